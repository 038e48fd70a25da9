/*
 * Click handler that either closes the given activity or runs the supplied action. The flag chosen
 * at construction decides which one, and a single click never does both.
 */
package app;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final boolean finishActivity;
    public final Function0 action;

    public ActionClickListener(AppCompatActivity activity, boolean finishActivity, Function0 action) {
        this.activity = activity;
        this.finishActivity = finishActivity;
        this.action = action;
    }

    public final void onClick(View view) {
        if (this.finishActivity) {
            this.activity.finish();
            return;
        }
        this.action.invoke();
    }
}
