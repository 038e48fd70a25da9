/*
 * Suspend lambda run when the start-game screen resets a board. It reads the game id from the
 * shared ObjectRef and launches ResetGameNumberCoroutine.resetGameNumber for that id in the view
 * model's scope. Without waiting for that, it puts the screen back to its pre-start state and
 * shows a confirmation toast. invoke builds a copy through create, bound to the given
 * CoroutineScope, and runs the body at once; it never suspends.
 */
package app.player;

import android.view.View;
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

@DebugMetadata(c = "com.evririo.housieticketgenerator.activity.StartGameActivity$onCreate$1$1$1", f = "StartGameActivity.kt", l = {}, m = "invokeSuspend")
public final class StartGameResetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final StartGameActivity activity;
    // Holds the Game shared with the enclosing code. It is read when the body runs, not when the
    // lambda is built, so the latest assigned game is used.
    public final Ref.ObjectRef gameRef;

    public StartGameResetCoroutine(StartGameActivity activity, Ref.ObjectRef gameRef, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.gameRef = gameRef;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A null completion is reported by name and thrown; otherwise the copy shares the same
        // activity and game holder.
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
        // The holder must already contain a Game; a null element fails here with
        // NullPointerException when gameUUID is read.
        String gameId = ((Game) this.gameRef.element).gameUUID;
        // A missing view model or game id aborts before anything is launched or any view changes.
        if (gameViewModel == null) {
            throw null;
        } else if (gameId == null) {
            Intrinsics.checkNotNullParameter(null, "gameId");
            throw null;
        } else {
            // launch returns immediately, so the views below change and the toast shows whatever
            // the outcome of the reset; the UI does not wait for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(gameViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResetGameNumberCoroutine.resetGameNumber(gameId, continuation));
            TextView tvNumber = (TextView) this.activity.getCachedView(ViewIds.tvNumber);
            Intrinsics.checkExpressionValueIsNotNull(tvNumber, "tvNumber");
            // Number, next and share are hidden and take no space.
            tvNumber.setVisibility(View.GONE);
            MaterialButton btNext = (MaterialButton) this.activity.getCachedView(ViewIds.btNext);
            Intrinsics.checkExpressionValueIsNotNull(btNext, "btNext");
            btNext.setVisibility(View.GONE);
            MaterialButton btShareNumber = (MaterialButton) this.activity.getCachedView(ViewIds.btShareNumber);
            Intrinsics.checkExpressionValueIsNotNull(btShareNumber, "btShareNumber");
            btShareNumber.setVisibility(View.GONE);
            MaterialButton btStart = (MaterialButton) this.activity.getCachedView(ViewIds.btStart);
            Intrinsics.checkExpressionValueIsNotNull(btStart, "btStart");
            // Only start remains, relabelled "Start".
            btStart.setVisibility(View.VISIBLE);
            btStart.setText("Start");
            Toast.makeText(this.activity, "Board has been reset successfully.", Toast.LENGTH_SHORT).show();
            // Unit signals completion to the caller right away.
            return Unit.INSTANCE;
        }
    }
}
