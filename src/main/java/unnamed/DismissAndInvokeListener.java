package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class DismissAndInvokeListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    public DismissAndInvokeListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Variants 0 and 1 act the same: dismiss the dialog first, then call invoke on target,
        // which must be a Function0. Other variants throw NullPointerException.
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            dialogInterface.dismiss();
            ((Function0) this.target).invoke();
            return;
        }
        dialogInterface.dismiss();
        ((Function0) this.target).invoke();
    }
}
