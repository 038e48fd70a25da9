/*
 * Shares the player's tickets as an image when the bound view is clicked. The coroutine runs in
 * the activity's lifecycleScope and draws the llShare layout into a bitmap on Dispatchers.Default,
 * getting it back behind a WeakReference. It then shares the bitmap on the main dispatcher,
 * recycles it and clears the reference.
 */
package app.player

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ViewIds
import com.evririo.housieticketgenerator.activity.PlayerPlayActivity
import java.lang.ref.WeakReference
import com.evririo.housieticketgenerator.utils.shareBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Logger
import kotlinx.coroutines.CoroutineScope

class PlayerShareListener(private val activity: PlayerPlayActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only exceptions thrown while launching reach this catch; the coroutine body runs later.
        try {
            activity.lifecycleScope.launch {
                val llShare = activity.findViewById<LinearLayout>(ViewIds.llShare)
                val bitmapWeakReference: WeakReference<Bitmap>? = withContext(Dispatchers.Default) {
                    PlayerCouponBitmapCoroutine(llShare)
                }
                // If the reference is null or already cleared, nothing is shared.
                val bitmap = bitmapWeakReference?.get()
                bitmap?.let {
                    activity.shareBitmap(it)
                }
                // The reference is read again here, so recycling happens only if the bitmap is
                // still reachable.
                bitmapWeakReference?.get()?.recycle()
                bitmapWeakReference?.clear()
            }

        } catch (exception: Exception) {
            Logger.logThrowable(exception)
        }
    }


}

/** The tickets area's bitmap, as PlayerCouponBitmapCoroutine's body draws it. */
private suspend fun CoroutineScope.PlayerCouponBitmapCoroutine(view: View) =
    (PlayerCouponBitmapCoroutine(view, null) as suspend CoroutineScope.() -> WeakReference<Bitmap>?)(this)
