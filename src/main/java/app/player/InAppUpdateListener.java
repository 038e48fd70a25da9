/*
 * Success callback for an app-update info request. When the store reports an update available, it
 * shows a toast. If the menu activity also holds an update manager, it starts the immediate update
 * flow. Other availability states do nothing.
 */
package app.player;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.evririo.housieticketgenerator.activity.MenuActivity;

public final class InAppUpdateListener<ResultT> implements OnSuccessListener {
    public final MenuActivity activity;

    public InAppUpdateListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public void onSuccess(Object result) {
        AppUpdateInfo updateInfo = (AppUpdateInfo) result;
        // 2: an update is available
        if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // The toast appears even when appUpdateManager is null and nothing further happens.
            Toast.makeText(this.activity, "Update available", Toast.LENGTH_SHORT).show();
            try {
                AppUpdateManager manager = this.activity.appUpdateManager;
                if (manager != null) {
                    // IMMEDIATE runs the blocking full-screen update. The outcome returns to the
                    // activity's onActivityResult, where request code 10001 identifies this flow.
                    manager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, this.activity, 10001);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged.
                e.printStackTrace();
                Log.d("inAppUpdate", "failed in app update");
            }
        }
    }
}
