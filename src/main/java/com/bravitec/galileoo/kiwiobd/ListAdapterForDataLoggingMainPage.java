/*
 * Binds a list of two-string rows to ListView items, showing the left and right labels of each
 * row. Views are inflated once and reused through a holder kept in the view's tag. updateList
 * swaps the rows in place and refreshes the list, and the state methods hand a Bundle to a
 * ViewBinderHelper.
 */
package com.bravitec.galileoo.kiwiobd;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.bravitec.galileo.kiwi_obd.R;

import java.util.ArrayList;

public class ListAdapterForDataLoggingMainPage extends BaseAdapter {

    /**
     * Only saveStates and restoreStates use this helper.
     */
    private final ViewBinderHelper binderHelper;
    private final LayoutInflater mInflater;
    private ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> objects;

    /**
     * The caller's list is kept by reference, so updateList later clears and refills that same
     * list.
     */
    public ListAdapterForDataLoggingMainPage(Context context, ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> objects) {
        mInflater = LayoutInflater.from(context);
        this.objects = objects;
        binderHelper = new ViewBinderHelper();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public DataLoggingRowObject getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so it changes when rows are reordered or replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListAdapterForDataLoggingMainPage.ViewHolderDataLogging holder;

        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching to the ListView. The holder saves repeated findViewById lookups on
        // reused views.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_list_datalogging, parent, false);
            holder = new ListAdapterForDataLoggingMainPage.ViewHolderDataLogging();
            holder.leftTextView = convertView.findViewById(R.id.data_logging_left_label);
            holder.rightTextView = convertView.findViewById(R.id.data_logging_right_label);
            convertView.setTag(holder);
        } else {
            holder = (ListAdapterForDataLoggingMainPage.ViewHolderDataLogging) convertView.getTag();
        }

        String leftString = objects.get(position).getLeftString();

        String rightString = objects.get(position).getRightString();

        // A null label skips setText, so a reused row keeps the text it last showed. For example,
        // a row ("RPM", null) shows whatever right label that view had before.
        if (leftString != null) {
            holder.leftTextView.setText(leftString);
        }

        if (rightString != null) {
            holder.rightTextView.setText(rightString);
        }

        return convertView;
    }

    /**
     * Passes the Bundle to ViewBinderHelper so it can save, and later restore, its own state
     * across activity re-creation.
     */
    public void saveStates(Bundle outState) {
        binderHelper.saveStates(outState);
    }

    public void restoreStates(Bundle inState) {
        binderHelper.restoreStates(inState);
    }

    /**
     * The list is cleared before it is copied into. If newValue is the adapter's own list, clear()
     * empties it first, addAll adds nothing, and the list ends up empty.
     */
    public void updateList(ArrayList<ListAdapterForDataLoggingMainPage.DataLoggingRowObject> newValue) {
        this.objects.clear();
        this.objects.addAll(newValue);
        this.notifyDataSetChanged();
    }

    private class ViewHolderDataLogging {
        TextView leftTextView;
        TextView rightTextView;
    }

    /**
     * An immutable pair of labels. Either label may be null, and getView then leaves that side
     * unchanged.
     */
    public static class DataLoggingRowObject {
        private String leftString;
        private String rightString;

        public DataLoggingRowObject(String leftString, String rightString) {
            this.leftString = leftString;
            this.rightString = rightString;
        }

        public String getLeftString() {
            return leftString;
        }

        public String getRightString() {
            return rightString;
        }
    }
}
