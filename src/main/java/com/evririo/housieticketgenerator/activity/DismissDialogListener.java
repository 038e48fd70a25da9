/*
 * A button listener that dismisses the AlertDialog given at construction and ignores the
 * DialogInterface and button passed to onClick; MenuActivity uses it for Cancel.
 */
package com.evririo.housieticketgenerator.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
