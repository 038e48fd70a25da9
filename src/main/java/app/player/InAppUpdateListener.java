package app.player;

import android.content.IntentSender;
import android.util.Log;
import android.widget.Toast;

import c.c.b.d.a.a.j;

import com.evririo.housieticketgenerator.activity.MenuActivity;

public final class InAppUpdateListener<ResultT> implements c.c.b.d.a.h.b {
    public final MenuActivity activity;

    public InAppUpdateListener(MenuActivity menuActivity) {
        this.activity = menuActivity;
    }

    @Override
    public void a(Object result) {
        c.c.b.d.a.a.a updateInfo = (c.c.b.d.a.a.a) result;
        j info = (j) updateInfo;
        // 2: an update is available
        if (info.c == 2) {
            // The toast appears even when reviewManager is null and nothing further happens.
            Toast.makeText(this.activity, "Update available", 0).show();
            // Only SendIntentException is caught, and it is only logged. Other exceptions reach
            // the caller.
            try {
                c.c.b.d.a.a.b manager = this.activity.reviewManager;
                if (manager != null) {
                    MenuActivity menuActivity = this.activity;
                    ((c.c.b.d.a.a.e) manager).a(updateInfo, 1, menuActivity, 10001);
                }
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                Log.d("inAppUpdate", "failed in app update");
            }
        }
    }
}
