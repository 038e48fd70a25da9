/*
 * Dialog button handler that dismisses the dialog when one is passed, then always runs the stored
 * action, whichever button index arrives.
 */
package app;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final Function0 action;

    public DismissClickListener(Function0 action) {
        this.action = action;
    }

    public void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.action.invoke();
    }
}
