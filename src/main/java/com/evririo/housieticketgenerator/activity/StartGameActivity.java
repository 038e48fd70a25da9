package com.evririo.housieticketgenerator.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.adapter.NumberAdapter;
import app.db.model.Game;
import app.db.model.GameNumber;
import app.player.StartGameResetCoroutine;
import app.viewmodel.GameViewModel;
import app.viewmodel.UpdateGameNumberAction;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

import k.b.k.h;
import k.b.k.s;
import k.o.g0;
import k.o.r0;
import k.o.x;

import n.d;
import n.n_2;
import n.s.c.i_2;
import n.s.c.m_2;

/**
 * Runs one game: numbers are drawn from the pool of unplayed numbers, and the ones already called
 * are listed.
 */
public final class StartGameActivity extends h {

    /**
     * The draw pool. GameListObserver kind 0 refills it from getGameNumbers(id, false). drawNumber
     * pops from it after shuffling.
     */
    public final Stack<GameNumber> gameNumbers = new Stack<>();
    /**
     * The adapter keeps this exact list, so observers change its contents in place and never
     * replace it.
     */
    public final List<Integer> generatedNumbers = new ArrayList<>();
    public NumberAdapter gridAdapter;
    public final d viewModel = new r0<>(n.s.c.n_2.a(GameViewModel.class), new StartGameActivity$ViewModelStoreProvider(this), new StartGameActivity$ViewModelFactoryProvider(this));

    /**
     * Last drawn number, or 0 before any draw. The share button spells out its digits.
     */
    public int currentNumber;
    // Code points of the characters '0' to '9'
    public final List<Integer> digitCharacters = n.p.b.a(new Integer[]{Integer.valueOf(48), Integer.valueOf(49), Integer.valueOf(50), Integer.valueOf(51), Integer.valueOf(52), Integer.valueOf(53), Integer.valueOf(54), Integer.valueOf(55), Integer.valueOf(56), Integer.valueOf(57)});

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);;
        setContentView(R.layout.activity_start_game);
        gridAdapter = new NumberAdapter(generatedNumbers);

        m_2<Game> gameRef = new m_2<>();

        // The Game is kept in a mutable holder so the listeners see the newer Game stored by the
        // live query below.
        gameRef.e = getIntent().getParcelableExtra("game");

        GameViewModel viewModel = getViewModel();
        Game game = gameRef.e;
        n.s.c.h.a(game, "game");

        viewModel.currentGame = game;

        String gameName = null;
        if(gameRef.e!=null) {
            gameName = gameRef.e.name;
        }
        // Only a game named exactly "caller" gets this extra step. The match is case-sensitive,
        // and a null name skips it.
        if (gameName == null ? false : gameName.equals("caller")) {
            MaterialButton btResetCaller = (MaterialButton) getCachedView(ViewIds.btResetCaller);
            n.s.c.h.a(btResetCaller, "btResetCaller");
            s.a(btResetCaller, true);
        }


        ((MaterialButton) this.getCachedView(ViewIds.btResetCaller)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The board is not reset here. ResetBoardFunction is the callback that launches
                // StartGameResetCoroutine.
                s.a(StartGameActivity.this, null, "This will delete all generated number and generate numbers from beginning. \nAre you sure you want to reset board ?", false, null, null, null, false, false, null, null, new ResetBoardFunction(), 1021);
            }

            private final class ResetBoardFunction extends i_2 implements n.s.b.a {

                private ResetBoardFunction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    x.a(StartGameActivity.this).a(new StartGameResetCoroutine(this, null));
                    return n_2.a;
                }


            }


        });

        ((MaterialButton) this.getCachedView(ViewIds.btPlayerBoard)).setOnClickListener(new StartGameActivity$ActionClickListener(0, this, gameRef));
        GameViewModel gameViewModel = this.getViewModel();
        // false feeds the draw pool (kind 0) and true feeds the called-numbers list (kind 1). Both
        // assume gameRef.e is non-null.
        gameViewModel.getGameNumbers(((Game) gameRef.e).gameUUID, false).a(this, new StartGameActivity$GameListObserver(0, this));
        GameViewModel gameViewModel2 = this.getViewModel();
        gameViewModel2.getGameNumbers(((Game) gameRef.e).gameUUID, true).a(this, new StartGameActivity$GameListObserver(1, this));
        ((MaterialButton) this.getCachedView(ViewIds.btNext)).setOnClickListener(new StartGameActivity$NumberClickListener(0, this));
        ((MaterialButton) this.getCachedView(ViewIds.btShowBoard)).setOnClickListener(new StartGameActivity$NumberClickListener(1, this));
        ((MaterialButton) this.getCachedView(ViewIds.btStart)).setOnClickListener(new StartGameActivity$ActionClickListener(1, this, gameRef));
        LinearLayoutManager layoutManager = new LinearLayoutManager(0, false);
        RecyclerView rvGenerateNumber = (RecyclerView) this.getCachedView(ViewIds.rvGenerateNumber);
        n.s.c.h.a(rvGenerateNumber, "rvGenerateNumber");
        rvGenerateNumber.setLayoutManager(layoutManager);
        RecyclerView rvGenerateNumber2 = (RecyclerView) this.getCachedView(ViewIds.rvGenerateNumber);
        n.s.c.h.a(rvGenerateNumber2, "rvGenerateNumber");
        NumberAdapter numberAdapter = this.gridAdapter;
        if(numberAdapter != null) {
            rvGenerateNumber2.setAdapter(numberAdapter);
            ((MaterialButton) this.getCachedView(ViewIds.btShareNumber)).setOnClickListener(new StartGameActivity$NumberClickListener(2, this));

            Game gameid = gameRef.e;
            String gameId = null;
            if (gameid != null) {
                gameId = gameid.gameUUID;
            }
            // A missing id becomes "" so the live query always gets a non-null argument.
            if (gameId == null) {
                gameId = "";
            }
            GameViewModel getGame = this.getViewModel();
            getGame.getGameByIdLive(gameId).a(this, new g0() {
                @Override
                public void a(Object value) {
                    Game it = (Game) value;
                    // A null emission keeps the previous Game. Once a game has started, the label
                    // becomes "Resume" and is never set back here.
                    if(it != null) {
                        gameRef.e = it;
                        if(it.started) {
                            ((MaterialButton) StartGameActivity.this.getCachedView(ViewIds.btStart)).setText("Resume");
                        }
                    }
                }
            });

        } else {
            n.s.c.h.b("gridAdapter");
            throw null;
        }
    }


    public final GameViewModel getViewModel() {
        return (GameViewModel)this.viewModel.getValue();
    }

    /**
     * Returns the number drawn, or 0 if the pool is empty. In that case btStart stays disabled,
     * because it is re-enabled only after a successful draw.
     */
    public static final int drawNumber(StartGameActivity context) {
        int v = 0;
        MaterialButton btStart = (MaterialButton) context.getCachedView(ViewIds.btStart);
        n.s.c.h.a(btStart, "btStart");
        btStart.setEnabled(false);
        int round = 1;

        for (; round <=5; ++round) {
            Collections.shuffle(context.gameNumbers);
        }

        if (!context.gameNumbers.isEmpty()) {
            GameNumber gameNumber = context.gameNumbers.pop();
            // The number is marked played before it is saved. Popping removes it only from the
            // local pool, and the observer may refill that pool later.
            gameNumber.isPlayed = true;
            context.currentNumber = gameNumber.number;
            TextView t = (TextView) context.getCachedView(ViewIds.tvNumber);
            n.s.c.h.a(t, "tvNumber");
            t.setText((CharSequence) String.valueOf(gameNumber.number));

            // Stored in seconds, not milliseconds; for example 12345 ms becomes 12.
            gameNumber.date = System.currentTimeMillis()/1000;
            GameViewModel viewModel = context.getViewModel();
            n.s.c.h.a(gameNumber, "gameNumber");
            if (viewModel == null) {
                throw null;
            }
            // Saving runs asynchronously. The screen shows the number before the save completes.
            c.c.b.c.e0.h.a(s.a(viewModel), null, null, new UpdateGameNumberAction(gameNumber, null), 3, null);

            MaterialButton materialButton = (MaterialButton) context.getCachedView(ViewIds.btStart);
            n.s.c.h.a(materialButton, "btStart");
            materialButton.setEnabled(true);
            v = gameNumber.number;
        }
        return v;
    }


    /**
     * Both arguments are required. The Game travels under the key "game", which onCreate reads
     * back with getParcelableExtra.
     */
    public static final Intent createIntent(Context context, Game game) {
        if (context == null) {
            n.s.c.h.a("context");
            throw null;
        }
        if (game == null) {
            n.s.c.h.a("game");
            throw null;
        }
        Intent intent = new Intent(context, StartGameActivity.class);
        intent.putExtra("game", game);
        return intent;
    }

    public HashMap viewCache;

    /**
     * Each view is looked up once and then served from the map. A null lookup is stored, but it is
     * still treated as a miss next time.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View veiw = (View) this.viewCache.get(resId);
        if (veiw == null) {
            veiw = this.findViewById(resId);
            this.viewCache.put(resId, veiw);
        }
        return veiw;
    }
}
