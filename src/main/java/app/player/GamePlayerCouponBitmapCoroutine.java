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
 * Suspend lambda without suspension points, so invokeSuspend returns its result in the same call.
 */
@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.GamePlayerBoardActivity$couponBitmap$2", f = "GamePlayerBoardActivity.kt", l = {}, m = "invokeSuspend")
public final class GamePlayerCouponBitmapCoroutine extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final View view;

    public GamePlayerCouponBitmapCoroutine(View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            GamePlayerCouponBitmapCoroutine coroutine = new GamePlayerCouponBitmapCoroutine(this.view, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.throwParameterIsNullException("completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((GamePlayerCouponBitmapCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c.c.b.c.e0.h.e(result);
        // Any exception from s.a is handed to c.c.c.h.c_2 and null is returned. Callers must
        // handle a null result as well as a cleared reference.
        WeakReference weakReference = null;
        try {
            weakReference = new WeakReference(s.a(this.view));
        } catch (Exception e) {
            c.c.c.h.c_2.a().a(e);
        }
        return weakReference;
    }
}
