package app.player

import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.ViewIds
import com.evririo.housieticketgenerator.activity.PlayerPlayActivity
import java.lang.ref.WeakReference
import k.b.k.s
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlayerShareListener(private val activity: PlayerPlayActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        try {
            activity.lifecycleScope.launch {
                val scrollView = activity.findViewById<LinearLayout>(ViewIds.llShare)
                // The bitmap is built off the main thread and may come back null.
                val bitmapWeakReference: WeakReference<Bitmap>? = withContext(Dispatchers.Default) {
                    PlayerCouponBitmapCoroutine(scrollView)
                }
                // The referent can be collected at any time, so a null bitmap skips sharing.
                val bitmap = bitmapWeakReference?.get()
                bitmap?.let {
                    s.a(activity, it)
                }
                // Releases the bitmap after sharing.
                bitmapWeakReference?.get()?.recycle()
                bitmapWeakReference?.clear()
            }

        } catch (exception: Exception) {
            q.a.a.a(exception)
        }
    }


}
