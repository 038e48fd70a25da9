/*
 * Base activity that records the last ad request in adPayload and adRequired, then hands it to the
 * subclass's displayAd. The one- and zero-argument forms go through showAD with a default mask.
 * That way every path stores both fields before the abstract method runs.
 */
package app.player;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.random.Random;

public abstract class AdActivity extends AppCompatActivity {
    public Object adPayload;
    public boolean adRequired;

    public abstract void displayAd(Object payload, boolean required, boolean flag);

    // The short forms the Kotlin screens call: the arguments left out take their defaults.
    public final void displayAd(Object payload) {
        // Mask 6 sets bits 2 and 4, so required and flag become false while the given payload is
        // kept.
        showAD(this, payload, false, false, 6, null);
    }

    public final void displayAd() {
        // Mask 7 sets all three bits, so the payload is null and both booleans are false.
        showAD(this, null, false, false, 7, null);
    }

    // Fills in default arguments for the bits set in mask, then shows the ad.
    public static void showAD(AdActivity adActivity, Object payload, boolean required, boolean flag, int mask, Object superMarker) {
        if (superMarker == null) {
            if ((mask & 1) != 0) {
                payload = null;
            }
            if ((mask & 2) != 0) {
                required = false;
            }
            if ((mask & 4) != 0) {
                flag = false;
            }
            adActivity.adPayload = payload;
            adActivity.adRequired = required;
            adActivity.displayAd(payload, required, flag);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showAD");
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Random.Default.nextInt(0, 3) == 2) {
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }
}
