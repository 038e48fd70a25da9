package com.evririo.housieticketgenerator.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ViewIds;
import app.db.model.Game;
import app.viewmodel.GameViewModel;
import app.viewmodel.StartGameCoroutine;

import com.google.android.material.button.MaterialButton;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * kind 0 opens the player board for the current game. kind 1 starts the game and draws the first
 * number.
 */
public final class StartGameActivity$ActionClickListener implements View.OnClickListener {



        @Override
        public final void onClick(View view) {
            switch(this.kind) {
                case 0:
                    Context context = (Context)this.owner;
                    // The Game is read at click time, so the newest value from the live query is
                    // used.
                    String gameId = ((Game) ((Ref.ObjectRef)this.gameRef).element).gameUUID;
                    if(context == null) {
                        Intrinsics.checkNotNullParameter(null, "context");
                        throw null;
                    } else if(gameId == null) {
                        Intrinsics.checkNotNullParameter(null, "gameId");
                        throw null;
                    } else {
                        Intent intent = new Intent(context, GamePlayerBoardActivity.class);
                        // GamePlayerBoardActivity is given only the id under "gameId", not the
                        // whole Game.
                        intent.putExtra("gameId", gameId);
                        context.startActivity(intent);
                        return;
                    }
                case 1:
                    GameViewModel game = ((StartGameActivity) owner).getViewModel();
                    Game game1 = (Game)((Ref.ObjectRef)gameRef).element;
                    Intrinsics.checkNotNullExpressionValue(game1, "game");
                    if (game == null) {
                        throw null;
                    }
                    // StartGameCoroutine runs asynchronously. The screen switches and the first
                    // draw happens without waiting for it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(game), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartGameCoroutine.startGame(game1, continuation));
                    TextView tvNumber = (TextView) ((StartGameActivity) owner).getCachedView(ViewIds.tvNumber);
                    Intrinsics.checkNotNullExpressionValue(tvNumber, "tvNumber");
                    tvNumber.setVisibility(View.VISIBLE);
                    MaterialButton btNext = (MaterialButton) ((StartGameActivity) owner).getCachedView(ViewIds.btNext);
                    Intrinsics.checkNotNullExpressionValue(btNext, "btNext");
                    btNext.setVisibility(View.VISIBLE);
                    MaterialButton btShareNumber = (MaterialButton) ((StartGameActivity) owner).getCachedView(ViewIds.btShareNumber);
                    Intrinsics.checkNotNullExpressionValue(btShareNumber, "btShareNumber");
                    btShareNumber.setVisibility(View.VISIBLE);
                    MaterialButton btStart = (MaterialButton) ((StartGameActivity) owner).getCachedView(ViewIds.btStart);
                    Intrinsics.checkNotNullExpressionValue(btStart, "btStart");
                    // Hiding the start button keeps the game from being started twice from this
                    // screen. drawNumber still toggles its enabled state while it is hidden.
                    btStart.setVisibility(View.GONE);
                    // If the pool has not been delivered yet, nothing is drawn and the number view
                    // keeps its old text.
                    StartGameActivity.drawNumber((StartGameActivity) this.owner);
                    return;
                default:
                    throw null;
            }
        }

        public StartGameActivity$ActionClickListener(int kind, Object owner, Object gameRef) {
            this.kind = kind;
            this.owner = owner;
            this.gameRef = gameRef;
        }

        public final int kind;
        public final Object owner;
        public final Object gameRef;
    }
