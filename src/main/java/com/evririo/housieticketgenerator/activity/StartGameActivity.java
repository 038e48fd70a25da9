/*
 * Runs a number-calling game for a Game passed in the intent extra "game". GameViewModel supplies
 * two LiveData lists of GameNumber for the game's UUID. GameListObserver copies one list into the
 * gameNumbers pool and the other, as plain ints, into generatedNumbers, which NumberAdapter shows
 * in a horizontal RecyclerView. Start launches startGame and draws at once, and Next draws again.
 * drawNumber shuffles the pool, pops one number, marks it played, timestamps it and saves it
 * through UpdateGameNumberAction. The two observers replace their lists whole on each emission,
 * and the Share button sends currentNumber as text. The small listener classes pick their
 * behaviour with a kind switch.
 */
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
import app.board.BoardBottomDialog;
import app.db.model.Game;
import app.db.model.GameNumber;
import app.player.StartGameResetCoroutine;
import app.viewmodel.GameViewModel;
import app.viewmodel.StartGameCoroutine;
import app.viewmodel.UpdateGameNumberAction;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.evririo.housieticketgenerator.utils.Utils;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StartGameActivity extends AppCompatActivity {

    /**
     * Pool that numbers are drawn from. It is refilled whole by the kind 0 observer and popped by
     * drawNumber, and it is empty until the first emission, so a draw made before then returns 0.
     */
    public final Stack<GameNumber> gameNumbers = new Stack<>();
    /**
     * NumberAdapter holds this same list. The kind 1 observer clears and refills it in place and
     * then notifies the adapter, so the adapter is never rebuilt.
     */
    public final List<Integer> generatedNumbers = new ArrayList<>();
    public NumberAdapter gridAdapter;
    /**
     * Built on first getValue from the activity's ViewModelStore and default factory, supplied
     * through the two provider lambdas below. The same GameViewModel is therefore returned across
     * configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GameViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

    /**
     * Last drawn number. It stays 0 until drawNumber pops one, and the share action reads it.
     */
    public int currentNumber;
    // Code points of the characters '0' to '9'
    public final List<Integer> digitCharacters = CollectionsKt.listOf(new Integer[]{Integer.valueOf(48), Integer.valueOf(49), Integer.valueOf(50), Integer.valueOf(51), Integer.valueOf(52), Integer.valueOf(53), Integer.valueOf(54), Integer.valueOf(55), Integer.valueOf(56), Integer.valueOf(57)});

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_game);
        // The adapter is created before any observer is registered, because the kind 1 observer
        // needs gridAdapter to be non-null.
        gridAdapter = new NumberAdapter(generatedNumbers);

        // One shared holder for the reset lambda, the click listeners and the live game observer.
        // When the observer swaps in a fresh Game, each listener reads the latest one at click
        // time.
        Ref.ObjectRef<Game> gameRef = new Ref.ObjectRef<>();

        gameRef.element = getIntent().getParcelableExtra("game");

        GameViewModel viewModel = getViewModel();
        Game game = gameRef.element;
        // A missing "game" extra makes this check throw here, before the view model receives the
        // game.
        Intrinsics.checkNotNullExpressionValue(game, "game");

        viewModel.currentGame = game;

        String gameName = null;
        if(gameRef.element!=null) {
            gameName = gameRef.element.name;
        }
        // The reset button is made visible only when the name equals "caller" exactly, case
        // included. Otherwise it keeps the visibility set in the layout.
        if (gameName == null ? false : gameName.equals("caller")) {
            MaterialButton btResetCaller = (MaterialButton) getCachedView(ViewIds.btResetCaller);
            Intrinsics.checkNotNullExpressionValue(btResetCaller, "btResetCaller");
            Utils.visible(btResetCaller, true);
        }


        ((MaterialButton) this.getCachedView(ViewIds.btResetCaller)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // ResetBoardFunction is handed to the dialog helper as the action for the
                // confirmation.
                Utils.showAlertDialog(StartGameActivity.this, "This will delete all generated number and generate numbers from beginning. \nAre you sure you want to reset board ?", true, "OK", true, new ResetBoardFunction());
            }

            private final class ResetBoardFunction extends Lambda implements Function0 {

                private ResetBoardFunction() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // The reset coroutine runs in the activity's lifecycle scope, so it is
                    // cancelled when the activity is destroyed. It gets gameRef so that it sees
                    // the current Game.
                    LifecycleOwnerKt.getLifecycleScope(StartGameActivity.this).launchWhenCreated(new StartGameResetCoroutine(StartGameActivity.this, gameRef, null));
                    return Unit.INSTANCE;
                }


            }


        });

        ((MaterialButton) this.getCachedView(ViewIds.btPlayerBoard)).setOnClickListener(new ActionClickListener(0, this, gameRef));
        // false feeds the draw pool (kind 0) and true feeds the called-numbers list (kind 1). Both
        // assume gameRef.element is non-null.
        viewModel.getGameNumbers(gameRef.element.gameUUID, false).observe(this, new GameListObserver(0, this));
        viewModel.getGameNumbers(gameRef.element.gameUUID, true).observe(this, new GameListObserver(1, this));
        ((MaterialButton) this.getCachedView(ViewIds.btNext)).setOnClickListener(new NumberClickListener(0, this));
        ((MaterialButton) this.getCachedView(ViewIds.btShowBoard)).setOnClickListener(new NumberClickListener(1, this));
        ((MaterialButton) this.getCachedView(ViewIds.btStart)).setOnClickListener(new ActionClickListener(1, this, gameRef));
        // Horizontal strip of called numbers. Each refresh scrolls back to position 0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView rvGenerateNumber = (RecyclerView) this.getCachedView(ViewIds.rvGenerateNumber);
        Intrinsics.checkNotNullExpressionValue(rvGenerateNumber, "rvGenerateNumber");
        rvGenerateNumber.setLayoutManager(layoutManager);
        NumberAdapter numberAdapter = this.gridAdapter;
        if(numberAdapter != null) {
            rvGenerateNumber.setAdapter(numberAdapter);
            ((MaterialButton) this.getCachedView(ViewIds.btShareNumber)).setOnClickListener(new NumberClickListener(2, this));

            String gameId = null;
            if (gameRef.element != null) {
                gameId = gameRef.element.gameUUID;
            }
            // Falls back to an empty id when the game has no UUID.
            if (gameId == null) {
                gameId = "";
            }
            // Keeps gameRef in step with the stored game and relabels Start as "Resume" once the
            // game has started. A null emission leaves the held game unchanged, and the label is
            // never switched back.
            viewModel.getGameByIdLive(gameId).observe(this, new Observer() {
                @Override
                public void onChanged(Object value) {
                    Game it = (Game) value;
                    if(it != null) {
                        gameRef.element = it;
                        if(it.started) {
                            ((MaterialButton) StartGameActivity.this.getCachedView(ViewIds.btStart)).setText("Resume");
                        }
                    }
                }
            });

        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
            throw null;
        }
    }


    public final GameViewModel getViewModel() {
        return (GameViewModel)this.viewModel.getValue();
    }

    /**
     * Draws one number. Start is disabled first and turned back on only after a successful pop, so
     * with an empty pool it stays disabled and 0 is returned. On success the popped number becomes
     * currentNumber, is shown in tvNumber, is stamped and saved, and is returned.
     */
    public static final int drawNumber(StartGameActivity context) {
        int number = 0;
        MaterialButton btStart = (MaterialButton) context.getCachedView(ViewIds.btStart);
        Intrinsics.checkNotNullExpressionValue(btStart, "btStart");
        btStart.setEnabled(false);
        for (int round = 1; round <= 5; round++) {
            Collections.shuffle(context.gameNumbers);
        }

        if (!context.gameNumbers.isEmpty()) {
            // Stack.pop takes the last element, which the shuffle above has placed at random.
            GameNumber gameNumber = context.gameNumbers.pop();
            // The popped object is updated in place. It is no longer in the stack, and it comes
            // back only as part of whatever list the next observer emission brings.
            gameNumber.isPlayed = true;
            context.currentNumber = gameNumber.number;
            TextView tvNumber = (TextView) context.getCachedView(ViewIds.tvNumber);
            Intrinsics.checkNotNullExpressionValue(tvNumber, "tvNumber");
            tvNumber.setText(String.valueOf(gameNumber.number));

            // Whole seconds. For example, 12,345 ms becomes 12.
            gameNumber.date = System.currentTimeMillis()/1000;
            GameViewModel viewModel = context.getViewModel();
            Intrinsics.checkNotNullExpressionValue(gameNumber, "gameNumber");
            if (viewModel == null) {
                throw null;
            }
            // The save runs in viewModelScope, so it is not cancelled when the activity is
            // recreated on rotation.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateGameNumberAction(gameNumber, null));

            btStart.setEnabled(true);
            number = gameNumber.number;
        }
        return number;
    }


    /**
     * Builds an explicit intent that carries the Game as the Parcelable extra "game", which is the
     * key onCreate reads. A null context or game throws before the intent is built.
     */
    public static final Intent createIntent(Context context, Game game) {
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (game == null) {
            Intrinsics.checkNotNullParameter(null, "game");
            throw null;
        }
        Intent intent = new Intent(context, StartGameActivity.class);
        intent.putExtra("game", game);
        return intent;
    }

    public HashMap viewCache;

    /**
     * Caches findViewById results per resource id. A null result is looked up again on the next
     * call.
     */
    public View getCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(resId);
        if (view == null) {
            view = this.findViewById(resId);
            this.viewCache.put(resId, view);
        }
        return view;
    }

    /**
     * kind 0 opens GamePlayerBoardActivity with the held game's UUID under "gameId". kind 1 starts
     * the game. owner and gameRef are typed Object and cast in each case, and any other kind
     * throws a NullPointerException.
     */
    public static final class ActionClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View view) {
            switch(this.kind) {
                case 0:
                    Context context = (Context)this.owner;
                    // The game is read at click time, so this picks up any Game swapped in by the
                    // live observer.
                    String gameId = ((Game) ((Ref.ObjectRef)this.gameRef).element).gameUUID;
                    if(context == null) {
                        Intrinsics.checkNotNullParameter(null, "context");
                        throw null;
                    } else if(gameId == null) {
                        Intrinsics.checkNotNullParameter(null, "gameId");
                        throw null;
                    } else {
                        Intent intent = new Intent(context, GamePlayerBoardActivity.class);
                        intent.putExtra("gameId", gameId);
                        context.startActivity(intent);
                        return;
                    }
                case 1:
                    GameViewModel viewModel = ((StartGameActivity) owner).getViewModel();
                    Game game = (Game)((Ref.ObjectRef)gameRef).element;
                    Intrinsics.checkNotNullExpressionValue(game, "game");
                    if (viewModel == null) {
                        throw null;
                    }
                    // launch returns at once, so the views below are switched and the first number
                    // is drawn without waiting for startGame to finish. tvNumber, Next and Share
                    // are shown, and Start is hidden.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> StartGameCoroutine.startGame(game, continuation));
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
                    btStart.setVisibility(View.GONE);
                    StartGameActivity.drawNumber((StartGameActivity) this.owner);
                    return;
                default:
                    throw null;
            }
        }

        public ActionClickListener(int kind, Object owner, Object gameRef) {
            this.kind = kind;
            this.owner = owner;
            this.gameRef = gameRef;
        }

        public final int kind;
        public final Object owner;
        public final Object gameRef;
    }

    /**
     * kind 0 replaces the draw pool with the emitted list. kind 1 replaces the called numbers and
     * refreshes the strip. Any other kind throws a NullPointerException.
     */
    public static final class GameListObserver<T> implements Observer {

        @Override
        public final void onChanged(Object value) {
            List it;
            switch(kind) {
                case 0:
                    it = (List) value;
                    ((StartGameActivity) owner).gameNumbers.clear();
                    ((StartGameActivity) owner).gameNumbers.addAll(it);
                    break;
                case 1:
                    it = (List) value;
                    ((StartGameActivity) owner).generatedNumbers.clear();
                    List generatedNumbers = ((StartGameActivity) owner).generatedNumbers;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    // The list is pre-sized from the input, or to 10 if the input is not a
                    // Collection. Each GameNumber maps to its number, so [GameNumber 7, GameNumber
                    // 23] becomes [7, 23].
                    Collection numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
                    Iterator iterator = it.iterator();

                    while(iterator.hasNext()) {
                        GameNumber gameNumber = (GameNumber) iterator.next();
                        numbers.add(gameNumber.number);
                    }

                    generatedNumbers.addAll(numbers);
                    RecyclerView.Adapter adapter = ((StartGameActivity) owner).gridAdapter;
                    if(adapter != null) {
                        // The whole data set is reported as changed because the list was cleared
                        // and refilled, not edited item by item.
                        adapter.notifyDataSetChanged();
                        ((RecyclerView) ((StartGameActivity) owner).getCachedView(ViewIds.rvGenerateNumber)).smoothScrollToPosition(0);
                        break;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("gridAdapter");
                        throw null;
                    }
                default:
                    throw null;
            }

        }

        public GameListObserver(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }

        public final int kind;
        public final Object owner;
    }

    /**
     * kind 0 draws a number, kind 1 opens the board bottom sheet, and kind 2 shares currentNumber.
     * Any other kind throws a NullPointerException.
     */
    public static final class NumberClickListener implements View.OnClickListener {

        @Override
        public final void onClick(View it) {
            switch(this.kind) {
                case 0:
                    StartGameActivity.drawNumber((StartGameActivity) this.owner);
                    return;
                case 1:
                    (new BoardBottomDialog()).show(((StartGameActivity) this.owner).getSupportFragmentManager(), "BoardBottomDialog");
                    return;
                case 2:
                    // Builds the shared text from the digits of the current number
                    StringBuilder builder = new StringBuilder();
                    // Before any draw this is "0". For 42, the digits 4 and 2 select 52 and 50 from
                    // digitCharacters. Each one passes through codePointString and is followed by
                    // codePointString of 8419.
                    CharSequence stringCurrentNumber = String.valueOf(((StartGameActivity) owner).currentNumber);
                    // Each decimal character is parsed back to its value, from 0 to 9, and used as
                    // an index into digitCharacters.
                    for(int index = 0; index < stringCurrentNumber.length(); index++) {
                        char current = stringCurrentNumber.charAt(index);
                        StartGameActivity activity = (StartGameActivity) owner;
                        String number = Utils.codePointString(activity, ((Number) activity.digitCharacters.get(Integer.parseInt(String.valueOf(current)))).intValue());
                        String space = Utils.codePointString((StartGameActivity) owner, 8419);
                        builder.append(number);
                        builder.append(space);
                    }
                    // A plain-text ACTION_SEND is wrapped in a chooser with no title, so the user
                    // picks a target app each time.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.TEXT", builder.toString());
                    intent.setType("text/plain");
                    Intent chooser = Intent.createChooser(intent, (CharSequence)null);
                    ((StartGameActivity) owner).startActivity(chooser);
                    return;
                default:
                    throw null;
            }
        }

        public NumberClickListener(int kind, Object owner) {
            this.kind = kind;
            this.owner = owner;
        }

        public final int kind;
        public final Object owner;
    }

    /**
     * Called by ViewModelLazy when it needs a factory. Returns the activity's default
     * ViewModelProvider.Factory.
     */
    public static final class ViewModelFactoryProvider extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
            Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
            return factory;
        }

        public ViewModelFactoryProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        public final ComponentActivity activity;
    }

    /**
     * Called by ViewModelLazy to get the ViewModelStore that owns the GameViewModel.
     */
    public static final class ViewModelStoreProvider extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            ViewModelStore store = this.activity.getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(store, "viewModelStore");
            return store;
        }

        public ViewModelStoreProvider(ComponentActivity activity) {
            super(0);
            this.activity = activity;
        }

        public final ComponentActivity activity;
    }
}
