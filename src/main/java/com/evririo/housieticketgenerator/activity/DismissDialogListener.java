package com.evririo.housieticketgenerator.activity;

import android.content.DialogInterface;

import k.b.k.g;

public final class DismissDialogListener implements DialogInterface.OnClickListener {

    public final g dialog;

    public DismissDialogListener(g dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismisses the dialog given at construction; the dialog argument is ignored.
     */
    @Override public final void onClick(DialogInterface dialog, int which) {
        this.dialog.dismiss();
    }
}
