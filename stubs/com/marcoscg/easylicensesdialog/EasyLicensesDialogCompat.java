/*
 * Stand-in for EasyLicensesDialog (not served): a framework AlertDialog builder that the app gives
 * its title and its accept and cancel buttons.
 */
package com.marcoscg.easylicensesdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class EasyLicensesDialogCompat {
    private final AlertDialog.Builder builder;

    public EasyLicensesDialogCompat(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public EasyLicensesDialogCompat setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public EasyLicensesDialogCompat setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public EasyLicensesDialogCompat setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
