/*
 * Suspend lambda that draws a given view into an ARGB_8888 bitmap and returns it wrapped in a
 * WeakReference. invoke makes a fresh copy via create, bound to the passed CoroutineScope, and
 * runs invokeSuspend immediately. The body never suspends. Errors while drawing are recorded with
 * Crashlytics rather than thrown.
 */
package app.player;

import android.graphics.Bitmap;
import android.view.View;

import java.lang.ref.WeakReference;

import androidx.core.view.ViewKt;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.GamePlayerBoardActivity$couponBitmap$2", f = "GamePlayerBoardActivity.kt", l = {}, m = "invokeSuspend")
public final class GamePlayerCouponBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final View view;

    public GamePlayerCouponBitmapCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion is reported by name and thrown; otherwise the new copy shares the same
        // view.
        if (completion != null) {
            GamePlayerCouponBitmapCoroutine coroutine = new GamePlayerCouponBitmapCoroutine(this.view, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GamePlayerCouponBitmapCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure already carried by the incoming result is rethrown here. Unlike drawing errors
        // below, it is not sent to Crashlytics.
        ResultKt.throwOnFailure(result);
        // Any exception from drawToBitmap is handed to Crashlytics and null is returned. Callers
        // must handle a null result as well as a cleared reference.
        WeakReference weakReference = null;
        try {
            // Only the WeakReference holds the bitmap, so a caller must take a strong reference
            // right away or the garbage collector may clear it.
            weakReference = new WeakReference(ViewKt.drawToBitmap(this.view, Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return weakReference;
    }
}
