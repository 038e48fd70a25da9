package app.player;

import android.widget.TextView;
import android.widget.Toast;

import app.ViewIds;

import app.db.model.Game;

import app.viewmodel.GameViewModel;

import app.viewmodel.ResetGameNumberCoroutine;

import com.evririo.housieticketgenerator.activity.StartGameActivity;
import com.google.android.material.button.MaterialButton;

import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

/**
 * Suspend lambda with no suspension points, so the whole reset runs in one invokeSuspend call.
 */
@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.StartGameActivity$onCreate$1$1$1", f = "StartGameActivity.kt", l = {}, m = "invokeSuspend")
public final class StartGameResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final StartGameActivity activity;
    public final Ref.ObjectRef gameRef;

    public StartGameResetCoroutine(StartGameActivity activity, Ref.ObjectRef gameRef, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.gameRef = gameRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion != null) {
            StartGameResetCoroutine coroutine = new StartGameResetCoroutine(this.activity, this.gameRef, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((StartGameResetCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        GameViewModel gameViewModel = this.activity.getViewModel();
        String gameId = ((Game) this.gameRef.element).gameUUID;
        // A null view model or gameId throws before the reset starts or any view changes.
        if (gameViewModel == null) {
            throw null;
        } else if (gameId == null) {
            Intrinsics.checkNotNullParameter(null, "gameId");
            throw null;
        } else {
            // The views below are updated right after this call and do not use its outcome.
            BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResetGameNumberCoroutine.resetGameNumber(gameId, continuation));
            // Each lookup throws if its view is missing, leaving the views changed before it
            // already updated.
            TextView tvNumber = (TextView) this.activity.getCachedView(ViewIds.tvNumber);
            Intrinsics.checkExpressionValueIsNotNull(tvNumber, "tvNumber");
            // 8 is View.GONE, so number, next and share are hidden and take no space.
            tvNumber.setVisibility(8);
            MaterialButton btNext = (MaterialButton) this.activity.getCachedView(ViewIds.btNext);
            Intrinsics.checkExpressionValueIsNotNull(btNext, "btNext");
            btNext.setVisibility(8);
            MaterialButton btShareNumber = (MaterialButton) this.activity.getCachedView(ViewIds.btShareNumber);
            Intrinsics.checkExpressionValueIsNotNull(btShareNumber, "btShareNumber");
            btShareNumber.setVisibility(8);
            MaterialButton btStart = (MaterialButton) this.activity.getCachedView(ViewIds.btStart);
            Intrinsics.checkExpressionValueIsNotNull(btStart, "btStart");
            // 0 is View.VISIBLE, so only start remains, relabelled "Start".
            btStart.setVisibility(0);
            btStart.setText("Start");
            // 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.activity, "Board has been reset successfully.", 0).show();
            return Unit.INSTANCE;
        }
    }
}
