/*
 * Suspend lambda that snapshots a view into an ARGB_8888 bitmap, returned inside a WeakReference.
 * Calling invoke creates a copy through create, bound to the given CoroutineScope, and runs its
 * body straight away without suspending. Drawing errors are caught and sent to Crashlytics instead
 * of propagating.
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

@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.OrganizerActivity$couponBitmap$2", f = "OrganizerActivity.kt", l = {}, m = "invokeSuspend")
public final class OrganizerCouponBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final View view;

    public OrganizerCouponBitmapCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Without a completion the copy cannot be built, so a null is reported by name and thrown.
        if (completion != null) {
            OrganizerCouponBitmapCoroutine coroutine = new OrganizerCouponBitmapCoroutine(this.view, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OrganizerCouponBitmapCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure in the incoming result is rethrown here, outside the try, so it reaches the
        // caller rather than Crashlytics.
        ResultKt.throwOnFailure(result);
        // If drawToBitmap throws, the exception goes to Crashlytics and the result is null. Callers
        // must expect null as well as a cleared reference.
        WeakReference weakReference = null;
        try {
            // drawToBitmap needs a view that has been laid out. The weak wrapper means the bitmap
            // can be reclaimed as soon as nothing else points at it.
            weakReference = new WeakReference(ViewKt.drawToBitmap(this.view, Bitmap.Config.ARGB_8888));
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return weakReference;
    }
}
