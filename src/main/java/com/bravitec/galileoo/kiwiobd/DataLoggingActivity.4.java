package com.bravitec.galileoo.kiwiobd;

import android.Manifest;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.bravitec.galileo.kiwi_obd.R;
import com.telnetia.telnetia_ble_command.TelnetiaOSBLEManager;

import settings.SettingsActivity;

public class DataLoggingActivity extends AppCompatActivity {

    private Dialog mPermissionRationaleDialog;

    public TelnetiaOSBLEManager mTelnetiaOSBLEManager;


    /**
     * Stops the Bluetooth LE scan on the UI thread if the BLE manager exists.
     */
    private void stopScan() {
        if (mTelnetiaOSBLEManager != null) {
            // stopScan may be called from a Bluetooth callback thread, so the manager call is
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTelnetiaOSBLEManager.stopScan();
                }
            });
        }
    }

    /**
     * Determine if requirements are met for scanning and connecting to BLE device.
     *
     * @return True if all requirements are met.
     */
    private boolean requirementsMet() {
        // If Bluetooth is not initialised, the enable prompt is shown and the method returns
        // false; the caller must call again once the user has answered.
        if (!mTelnetiaOSBLEManager.isInitialised()) {
            startBLEEnableIntent();
        } else {
            if (requestPermissions()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Helper to run permission checks for this application.
     *
     * @return True if requested permissions are granted.
     */
    private boolean requestPermissions() {
        boolean bResult = true;

        // Returns false whenever the permission is missing, even though a request or rationale
        // dialog is now showing; the grant arrives later through the permission result callback.
        if ((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) {
            bResult = false;

            // True only after the user has denied the permission at least once, so the explanation
            // is shown before asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                showPermissionsRationaleDialog();
            } else {
                // Request code 2 marks this location request; a result callback must match 2 to
                // tell it apart from the Bluetooth enable request, which uses 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        2);
            }
        }

        return bResult;
    }

    /**
     * Show rationale for location permission.  Create and display a dialog asking the user
     * to enable it.
     */
    private void showPermissionsRationaleDialog() {

        // Create dialog to request location permission to be enabled.
        mPermissionRationaleDialog = new android.app.AlertDialog.Builder(this)
                .setTitle(R.string.permission_rationale_title)
                .setMessage(R.string.permission_rationale_msg)
                .setPositiveButton("Enable", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Close dialog and request permission from user again.
                        dialog.dismiss();
                        // Uses the same request code 2 as the direct request, so both paths share
                        // one result handler.
                        ActivityCompat.requestPermissions(DataLoggingActivity.this, new String[]
                                        {Manifest.permission.ACCESS_COARSE_LOCATION},
                                2);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        mPermissionRationaleDialog.show();
    }

    /**
     * Helper function to start intent to request bluetooth to be enabled.
     */
    private void startBLEEnableIntent() {
        // Request code 1 identifies the Bluetooth enable result in onActivityResult.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                1);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_datalogging, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch(id){
            case R.id.action_bar_add_parameters:
                startActivity(new Intent(DataLoggingActivity.this,
                        DataLoggingChooseParameterActivity.class));
                // Falls through to the superclass after starting the activity, so the item is
                // reported as handled only if the superclass handles it.
                break;
            case R.id.action_bar_settings:
                startActivity(new Intent(DataLoggingActivity.this, SettingsActivity.class));
                // Returns true so the selection is consumed and not passed on.
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
