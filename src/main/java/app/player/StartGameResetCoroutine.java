package app.player;

import android.widget.TextView;
import android.widget.Toast;

import app.ViewIds;

import app.db.model.Game;

import app.viewmodel.GameViewModel;

import app.viewmodel.ResetGameNumberCoroutine;

import com.google.android.material.button.MaterialButton;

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
 * Suspend lambda with no suspension points, so the whole reset runs in one invokeSuspend call.
 */
@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.StartGameActivity$onCreate$1$1$1", f = "StartGameActivity.kt", l = {}, m = "invokeSuspend")
public final class StartGameResetCoroutine extends SuspendLambda implements Function2 {
    public CoroutineScope scope;
    public final ResetBoardListener.ConfirmListener listener;

    public StartGameResetCoroutine(ResetBoardListener.ConfirmListener listener, Continuation continuation) {
        super(2, continuation);
        this.listener = listener;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            StartGameResetCoroutine coroutine = new StartGameResetCoroutine(this.listener, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.throwParameterIsNullException("completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StartGameResetCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        c.c.b.c.e0.h.e(result);
        GameViewModel gameViewModel = this.listener.this$1.this$0.getGameViewModel();
        String gameId = ((Game) this.listener.this$1.val$f.element).gameId;
        // A null view model or gameId throws before the reset starts or any view changes.
        if (gameViewModel == null) {
            throw null;
        } else if (gameId == null) {
            Intrinsics.throwParameterIsNullException("gameId");
            throw null;
        } else {
            // The views below are updated right after this call and do not use its outcome.
            c.c.b.c.e0.h.a(s.a(gameViewModel), null, null, new ResetGameNumberCoroutine(gameId, null), 3, null);
            // Each lookup throws if its view is missing, leaving the views changed before it
            // already updated.
            TextView textView = (TextView) this.listener.this$1.this$0.findViewCached(ViewIds.tvNumber);
            Intrinsics.checkExpressionValueIsNotNull(textView, "tvNumber");
            // 8 is View.GONE, so number, next and share are hidden and take no space.
            textView.setVisibility(8);
            MaterialButton materialButton = (MaterialButton) this.listener.this$1.this$0.findViewCached(ViewIds.btNext);
            Intrinsics.checkExpressionValueIsNotNull(materialButton, "btNext");
            materialButton.setVisibility(8);
            MaterialButton materialButton2 = (MaterialButton) this.listener.this$1.this$0.findViewCached(ViewIds.btShareNumber);
            Intrinsics.checkExpressionValueIsNotNull(materialButton2, "btShareNumber");
            materialButton2.setVisibility(8);
            MaterialButton materialButton3 = (MaterialButton) this.listener.this$1.this$0.findViewCached(ViewIds.btStart);
            Intrinsics.checkExpressionValueIsNotNull(materialButton3, "btStart");
            // 0 is View.VISIBLE, so only start remains, relabelled "Start".
            materialButton3.setVisibility(0);
            ((MaterialButton) this.listener.this$1.this$0.findViewCached(ViewIds.btStart)).setText("Start");
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.listener.this$1.this$0, "Board has been reset successfully.", 0).show();
            return Unit.INSTANCE;
        }
    }
}
