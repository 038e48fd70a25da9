package app.player;

import android.view.View;

import java.lang.ref.WeakReference;

import k.b.k.s;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

/**
 * Suspend lambda with no suspension points, so invokeSuspend completes in a single call.
 */
@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.OrganizerActivity$couponBitmap$2", f = "OrganizerActivity.kt", l = {}, m = "invokeSuspend")
public final class OrganizerCouponBitmapCoroutine extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final View view;

    public OrganizerCouponBitmapCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            OrganizerCouponBitmapCoroutine coroutine = new OrganizerCouponBitmapCoroutine(this.view, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.throwParameterIsNullException("completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((OrganizerCouponBitmapCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c.c.b.c.e0.h.e(result);
        // If s.a throws, the exception goes to c.c.c.h.c_2 and the result is null. Callers must
        // expect null as well as a cleared reference.
        WeakReference weakReference = null;
        try {
            weakReference = new WeakReference(s.a(this.view));
        } catch (Exception e) {
            c.c.c.h.c_2.a().a(e);
        }
        return weakReference;
    }
}
