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

import k.b.k.s;

import n.s.c.h;
import n.s.c.m_2;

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
                    String gameId = ((Game) ((m_2)this.gameRef).e).gameUUID;
                    if(context == null) {
                        h.a("context");
                        throw null;
                    } else if(gameId == null) {
                        h.a("gameId");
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
                    Game game1 = (Game)((m_2)gameRef).e;
                    h.a(game1, "game");
                    if (game == null) {
                        throw null;
                    }
                    // StartGameCoroutine runs asynchronously. The screen switches and the first
                    // draw happens without waiting for it.
                    c.c.b.c.e0.h.a(s.a(game), null, null, new StartGameCoroutine(game1, null), 3, null);
                    TextView tvNumber = (TextView) ((StartGameActivity) owner).getCachedView(ViewIds.tvNumber);
                    h.a(tvNumber, "tvNumber");
                    tvNumber.setVisibility(View.VISIBLE);
                    MaterialButton btNext = (MaterialButton) ((StartGameActivity) owner).getCachedView(ViewIds.btNext);
                    h.a(btNext, "btNext");
                    btNext.setVisibility(View.VISIBLE);
                    MaterialButton btShareNumber = (MaterialButton) ((StartGameActivity) owner).getCachedView(ViewIds.btShareNumber);
                    h.a(btShareNumber, "btShareNumber");
                    btShareNumber.setVisibility(View.VISIBLE);
                    MaterialButton btStart = (MaterialButton) ((StartGameActivity) owner).getCachedView(ViewIds.btStart);
                    h.a(btStart, "btStart");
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
