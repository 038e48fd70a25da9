/*
 * Suspend lambda that turns a given view into an ARGB_8888 bitmap held by a WeakReference. invoke
 * uses create to make a copy carrying the same view and the passed CoroutineScope, then runs
 * invokeSuspend at once. The body contains no suspension point.
 */
package app.player;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.PlayerPlayActivity$couponBitmap$2", f = "PlayerPlayActivity.kt", l = {}, m = "invokeSuspend")
public final class PlayerCouponBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set by create; the body never reads it.
    public CoroutineScope scope;
    public final View view;

    public PlayerCouponBitmapCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion is reported by name and thrown before any copy exists.
        if (completion != null) {
            PlayerCouponBitmapCoroutine coroutine = new PlayerCouponBitmapCoroutine(this.view, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PlayerCouponBitmapCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the incoming result before drawing. drawToBitmap throws
        // IllegalStateException if the view is not laid out yet. At four bytes a pixel, a
        // 1080x1920 view needs about 8.3 MB.
        ResultKt.throwOnFailure(result);
        // Nothing is caught here, so exceptions from drawToBitmap reach the caller. The returned
        // reference is never null, but its referent can be collected once unreferenced.
        return new WeakReference(ViewKt.drawToBitmap(this.view, Bitmap.Config.ARGB_8888));
    }
}
