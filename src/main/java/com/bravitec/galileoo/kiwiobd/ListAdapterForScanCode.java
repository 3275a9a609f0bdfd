/*
 * Shows scan-code results from parallel arrays, where errorCodeNumber decides both the row count
 * and each row's kind. getItemViewType marks a row as a section header or a code row. getView uses
 * that type to inflate and fill the matching layout: a single title for headers, and number and
 * detail text for code rows.
 */
package com.bravitec.galileoo.kiwiobd;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;

public class ListAdapterForScanCode extends ArrayAdapter<String> {

    /**
     * View type values must run from 0 to getViewTypeCount() - 1, so these two constants match a
     * count of 2.
     */
    private static final int ERROR_CODE = 0;
    private static final int HEADER = 1;
    ArrayList<Object> list;
    private LayoutInflater inflater;
    private final Activity context;
    private final String[] errorCodeNumber;
    private final String[] errorCodeDetails;
    private final Integer[] imgId;

    public ListAdapterForScanCode(Activity context, String[] errorCodeNumber, String[] errorCodeDetails, Integer[] imgId) {
        // The array also goes to ArrayAdapter, but getCount and getItem are overridden to read
        // errorCodeNumber directly.
        super(context, R.layout.activity_scan_code_single_list, errorCodeNumber);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        this.context = context;
        this.errorCodeNumber = errorCodeNumber;
        this.errorCodeDetails = errorCodeDetails;
        this.imgId = imgId;
    }

    @Override
    public int getItemViewType(int position) {
        // Strings of more than five characters are headers unless they are one of the five status
        // messages listed. For example, "P0301" has length 5, so it is a code row. "No Trouble
        // Code Found" is long but excluded, so it is also a code row, and its detail text comes
        // from errorCodeDetails.
        if (errorCodeNumber[position].length() > 5
                && !errorCodeNumber[position].equals("No Active Freeze Frame")
                && !errorCodeNumber[position].equals("Active Freeze Frame")
                && !errorCodeNumber[position].equals("No Permanent Code Found")
                && !errorCodeNumber[position].equals("No Trouble Code Found")
                && !errorCodeNumber[position].equals("No Pending Code Found"))
            return HEADER;
        else
            return ERROR_CODE;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getCount() {
        // errorCodeDetails must be at least this long, or code rows near the end throw
        // ArrayIndexOutOfBoundsException.
        return errorCodeNumber.length;
    }

    @Override
    public String getItem(int position) {
        return errorCodeNumber[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView passes back only views of the same type, so a recycled convertView already has
        // the right layout. New views are inflated without a parent.
        if (convertView == null) {
            switch (getItemViewType(position)) {
                case HEADER:
                    convertView = inflater.inflate(R.layout.activity_scan_code_section_header, null);
                    break;
                case ERROR_CODE:
                    convertView = inflater.inflate(R.layout.activity_scan_code_single_list, null);
                    break;
            }
        }
        // The type is computed again here because convertView may have been recycled rather than
        // just inflated.
        switch (getItemViewType(position)) {
            case HEADER:
                TextView header = (TextView) convertView.findViewById(R.id.scan_code_section_header);
                header.setText(errorCodeNumber[position]);
                break;
            case ERROR_CODE:
                ImageView imageView = convertView.findViewById(R.id.scan_code_icon);
                TextView scanCodeNumber = convertView.findViewById(R.id.scan_code_number);
                TextView scanCodeDetails = convertView.findViewById(R.id.scan_code_detail);
                scanCodeNumber.setText(errorCodeNumber[position]);
                scanCodeDetails.setText(errorCodeDetails[position]);
                break;
        }
        return convertView;
    }

}
