package com.bravitec.galileoo.kiwiobd;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.bravitec.galileo.kiwi_obd.R;

import java.util.List;

/**
 * The rows of VehicleListActivity. Each row shows one vehicle's text over a swipe-reveal layout
 * whose hidden side holds the Edit and Delete buttons; those call the activity's editOnClick and
 * deleteOnClick, which climb button, row, FrameLayout, SwipeRevealLayout to the ListView. Tapping
 * the text chooses that vehicle: its index is stored as "chooseVehicle" in myPref, which the home
 * screen and the gauge pages read, and the chosen row shows a check mark.
 */
public class ListAdapter extends ArrayAdapter<String> {

    public ListAdapter(Context context, List<String> vehicles) {
        super(context, R.layout.row_list_vehicle, R.id.row_list_vehicle_text, vehicles);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        final SharedPreferences pref = getContext().getApplicationContext().getSharedPreferences("myPref", Context.MODE_PRIVATE);
        CheckedTextView vehicleText = (CheckedTextView) row.findViewById(R.id.row_list_vehicle_text);
        vehicleText.setChecked(pref.getInt("chooseVehicle", -1) == position);
        vehicleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pref.edit().putInt("chooseVehicle", position).commit();
                notifyDataSetChanged();
            }
        });
        return row;
    }
}
