package unnamed;

import android.content.DialogInterface;

import com.evririo.housieticketgenerator.activity.MenuActivity;

import com.evririo.housieticketgenerator.utils.Utils;

public final class MenuDialogClickListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final Object target;

    public MenuDialogClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Variant 0 hands target to openStorePage. Variant 1 confirms exit. Any other variant
        // throws NullPointerException. target must be a MenuActivity in both cases.
        int variant = this.variant;
        if (variant != 0) {
            if (variant != 1) {
                throw null;
            }
            MenuActivity menuActivity = (MenuActivity) this.target;
            // Set before onBackPressed so that call already sees the exit as confirmed.
            menuActivity.rateDialogShown = true;
            menuActivity.onBackPressed();
            return;
        }
        Utils.openStorePage((MenuActivity) this.target);
    }
}
