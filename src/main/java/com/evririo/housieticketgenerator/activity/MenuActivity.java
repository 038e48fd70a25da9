/*
 * The main menu screen, which wires each menu button to navigation, a dialog, the store page or
 * sharing. It also makes sure a game with id "caller" and a default prize list exist, and offers a
 * rating prompt and in-app update checks. Most buttons go through MenuClickListener, which passes
 * AdActivity.showAD a number matching one of the clickType cases in displayAd. One lazily created
 * GameViewModel backs all observers registered in onCreate. findCachedView looks each view up once
 * and keeps it in viewCache.
 */
package com.evririo.housieticketgenerator.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import app.ViewIds;
import app.db.dao.PrizeDao;
import app.db.model.Game;
import app.db.model.Prize;
import app.db.model.ScannedTicket;
import app.player.AdActivity;
import app.player.InAppUpdateListener;
import app.repo.GameRepo;
import app.viewmodel.GameViewModel;
import app.viewmodel.PrizeSizeCoroutine;
import app.viewmodel.ResetCallerCoroutine;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.evririo.housieticketgenerator.utils.Utils;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.MenuDialogClickListener;

public final class MenuActivity extends AdActivity {

    /**
     * Creates the GameViewModel on the first getValue, using this activity's ViewModelStore and
     * default factory. Both come from the two provider objects, so the store is not touched until
     * first access, which happens in onCreate.
     */
    public final Lazy viewModel$delegate;
    public AppUpdateManager appUpdateManager;
    /**
     * Set once the rate prompt has been shown, so onBackPressed offers it at most once per
     * activity instance; a recreated activity starts again with false.
     */
    public boolean rateDialogShown;

    public MenuActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(GameViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        // Starts the Mobile Ads SDK; NoOpInitListener ignores the completion status.
        MobileAds.initialize(this, NoOpInitListener.INSTANCE);
        // Kept for onResume, which checks it for null before it asks for update info.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        ((MaterialButton) findCachedView(ViewIds.btScanTicket)).setOnClickListener(new MenuClickListener(0, this));

        ((MaterialButton) findCachedView(ViewIds.btEnterTicketCode)).setOnClickListener(new View.OnClickListener() {
            // Each click builds a fresh coupon dialog from layout_enter_coupon_code, whose etCode
            // field holds the typed code.
            @Override public final void onClick(View view) {

                View dialogView = getLayoutInflater().inflate(R.layout.layout_enter_coupon_code, null);
                final AlertDialog alertDialog = new AlertDialog.Builder(MenuActivity.this).create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "AlertDialog.Builder(this).create()");
                alertDialog.setTitle(getString(R.string.title_coupon_code));
                // Back presses and outside touches cannot close it, so only Cancel or a successful
                // OK ends it.
                alertDialog.setCancelable(false);

                final EditText etCode = dialogView.findViewById(R.id.etCode);
                final DialogInterface.OnClickListener okListener;
                alertDialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        "OK",
                        okListener = new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                // Any exception while decoding, parsing or launching, such as
                                // IllegalArgumentException from bad Base64, shows the invalid-code
                                // toast and leaves the dialog open.
                                try {
                                    // The code is Base64 text whose parts are separated by '#'
                                    List<String> split = StringsKt.split(new String(Base64.decode(Utils.text(etCode), Base64.DEFAULT), Charsets.UTF_8), new String[]{"#"}, false, 0);
                                    StringsKt.split(CollectionsKt.last(split), new String[]{","}, false, 0);
                                    // split always returns at least one element, so last does not
                                    // throw, and the last '#' part becomes the ticket text. For
                                    // example, decoded "a#b#1,2,3" stores "1,2,3".
                                    ScannedTicket scannedTicket = new ScannedTicket(0, null, CollectionsKt.last(split), null, null, 0L, null, 123);
                                    // The ticket is stored through the view model before
                                    // PlayerPlayActivity starts.
                                    viewModelOf(MenuActivity.this).replaceScannedTicket(scannedTicket);

                                    Intent intent = new Intent(MenuActivity.this, PlayerPlayActivity.class);
                                    // The intent data is a URI holding only the query code=<typed
                                    // text>, so the player screen gets the raw entered code, not
                                    // the decoded value.
                                    intent.setData(new Uri.Builder().appendQueryParameter("code", Utils.text(etCode)).build());
                                    startActivity(intent);
                                    // The dialog is dismissed only after a successful start, so a
                                    // rejected code keeps it open for another try.
                                    alertDialog.dismiss();

                                } catch (Exception e) {
                                    Toast.makeText(MenuActivity.this, getString(R.string.invalid_coupon_code), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );

                // Cancel keeps the dialog's normal button handling, and DismissDialogListener also
                // dismisses it explicitly.
                alertDialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        "Cancel",
                        new DismissDialogListener(alertDialog)
                );

                alertDialog.setView(dialogView);
                // AlertDialog creates its buttons only when shown, so show must come before the
                // getButton call below.
                alertDialog.show();
                // The dialog's own button handler dismisses after every click, so OK calls the listener directly.
                alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> okListener.onClick(alertDialog, DialogInterface.BUTTON_POSITIVE));

            }
        });

        ((MaterialButton) findCachedView(ViewIds.btCreateGame)).setOnClickListener(new MenuClickListener(1, this));
        ((MaterialButton) findCachedView(ViewIds.btViewScannedTicket)).setOnClickListener(new MenuClickListener(2, this));
        ((MaterialButton) findCachedView(ViewIds.btGameList)).setOnClickListener(new MenuClickListener(3, this));
        ((MaterialButton) findCachedView(ViewIds.btContact)).setOnClickListener(new MenuClickListener(4, this));
        ((MaterialButton) findCachedView(ViewIds.btRate)).setOnClickListener(new MenuClickListener(5, this));
        ((MaterialButton) findCachedView(ViewIds.btshare)).setOnClickListener(new MenuClickListener(6, this));

        // Watches the game with id "caller" for the activity's lifetime. Each time the value
        // arrives as null, a coroutine in the view model's scope runs
        // ResetCallerCoroutine.resetCaller.
        getViewModel().getGameById("caller").observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Game game = (Game) value;
                if (game == null) {
                    GameViewModel viewModelOf = viewModelOf(MenuActivity.this);
                    if (viewModelOf == null) {
                        throw null;
                    }
                    // The coroutine is tied to viewModelScope, so it is cancelled when the view
                    // model is cleared, not when the activity is recreated.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModelOf),
                            EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> ResetCallerCoroutine.resetCaller(viewModelOf, continuation));
                }
            }
        });
        if (getViewModel() == null) {
            throw null;
        }
        // When the stored prize count is exactly 0, this seeds one Prize per prize_title entry; a
        // null or positive count does nothing.
        getViewModel().getPrizeSize().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                Integer it = (Integer) value;
                if (it != null && it.intValue() == 0) {
                    GameViewModel viewModelOf = viewModelOf(MenuActivity.this);
                    Context context = MenuActivity.this;
                    if (context == null) {
                        Intrinsics.checkNotNullParameter(null, "context");
                        throw null;
                    }
                    ArrayList prizes = new ArrayList<>();
                    String[] prizeTitles = context.getResources().getStringArray(R.array.prize_title);
                    Intrinsics.checkNotNullExpressionValue(prizeTitles, "context.resources.getStr\u2026rray(R.array.prize_title)");
                    String[] prizeDescriptions = context.getResources().getStringArray(R.array.prize_description);
                    Intrinsics.checkNotNullExpressionValue(prizeDescriptions, "context.resources.getStr\u2026.array.prize_description)");
                    // Titles and descriptions are paired by position. prize_description needs at
                    // least as many entries as prize_title, or indexing throws
                    // ArrayIndexOutOfBoundsException; any extra descriptions are ignored.
                    int index = 0;
                    for (String s : prizeTitles) {
                        Intrinsics.checkNotNullExpressionValue(s, "s");
                        String description = prizeDescriptions[index];
                        Intrinsics.checkNotNullExpressionValue(description, "prizeDescription[index]");
                        prizes.add(new Prize(0, s, description, null, false, false, 57));
                        index++;
                    }
                    if (viewModelOf == null) {
                        throw null;
                    }
                    // The insert runs synchronously on the thread that delivers the LiveData
                    // value, which for observe is the main thread.
                    PrizeDao prizeDao = (PrizeDao) GameRepo.getInstance().getPrizeDao();
                    // Insert the default prizes in a single transaction
                    prizeDao.database.assertNotSuspendingTransaction();
                    // The three transaction calls form one unit: if insert throws, endTransaction
                    // in finally runs without a successful mark, so a partial prize list is not
                    // committed.
                    prizeDao.database.beginTransaction();
                    try {
                        prizeDao.insertionAdapter.insert(prizes);
                        prizeDao.database.setTransactionSuccessful();
                    } finally {
                        prizeDao.database.endTransaction();
                    }
                }
            }
        });

        ((MaterialButton) findCachedView(ViewIds.btCaller)).setOnClickListener(new View.OnClickListener() {
            // The observer is registered at click time. It opens StartGameActivity with the caller
            // game whenever that LiveData delivers a non-null game, and skips null values.
            @Override public final void onClick(View view) {
                viewModelOf(MenuActivity.this).getGameById("caller").observe(MenuActivity.this, new Observer() {
                    @Override
                    public void onChanged(Object value) {
                        Game it = (Game) value;
                        if (it == null) {
                            return;
                        }
                        Intrinsics.checkNotNullExpressionValue(it, "it");
                        startActivity(StartGameActivity.createIntent(MenuActivity.this, it));
                    }
                });
            }
        });

    }

    /**
     * Reads viewModel$delegate, so the first call creates the GameViewModel and later calls return
     * that same instance.
     */
    public final GameViewModel getViewModel() {
        return (GameViewModel) viewModel$delegate.getValue();
    }

    /**
     * Maps clickType to a screen: 1 is TicketGeneratorActivity, 2 NewGameActivity, 3
     * ScannedGameActivity, 4 GameListActivity and 6 ReportProblemActivity; 5 and every other value
     * start nothing. These are the numbers MenuClickListener passes to AdActivity.showAD. The
     * confirm and isAd flags are not read.
     */
    @Override public void displayAd(Object clickType, boolean confirm, boolean isAd) {
        Intent intent;
        if (Intrinsics.areEqual(clickType, 1)) {
            intent = new Intent(this, TicketGeneratorActivity.class);
        } else if (Intrinsics.areEqual(clickType, 2)) {
            intent = new Intent(this, NewGameActivity.class);
        } else if (Intrinsics.areEqual(clickType, 3)) {
            intent = new Intent(this, ScannedGameActivity.class);
        } else if (Intrinsics.areEqual(clickType, 4)) {
            intent = new Intent(this, GameListActivity.class);
        } else if (Intrinsics.areEqual(clickType, 5) || !Intrinsics.areEqual(clickType, 6)) {
            return;
        } else {
            intent = new Intent(this, ReportProblemActivity.class);
        }
        startActivity(intent);
    }

    @Override public void onBackPressed() {
        // Ask for a rating on a random one of three outcomes
        int times = RangesKt.random(new IntRange(1, 3), Random.Default);
        // Only the value 2 shows the rating dialog; the other outcomes go straight to
        // super.onBackPressed().
        if (times == 2) {
            // Once the prompt has been shown, a roll of 2 behaves like the other outcomes.
            if (rateDialogShown) {
                super.onBackPressed();
                return;
            }
            rateDialogShown = true;
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            // Because it is not cancelable, the user must answer yes or no, and the back press
            // that opened it does not leave the screen.
            alertDialogBuilder.setCancelable(false);
            alertDialogBuilder.setMessage("Would You like to Rate this application ?");
            alertDialogBuilder.setPositiveButton("yes", new MenuDialogClickListener(0, this));
            alertDialogBuilder.setNegativeButton("No", new MenuDialogClickListener(1, this));
            Dialog dialog = alertDialogBuilder.create();
            Intrinsics.checkNotNullExpressionValue(dialog, "alertDialogBuilder.create()");
            dialog.show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps view ids to views for findCachedView; it is created on the first lookup.
     */
    public HashMap viewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A static accessor the anonymous listeners use to reach getViewModel.
     */
    public static final GameViewModel viewModelOf(MenuActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Request app update info for this package
        AppUpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            Task task = manager.getAppUpdateInfo();

            if (task != null) {
                // This runs on every resume, so update info is requested each time the screen
                // returns to the foreground. Only a successful result is handled, by
                // InAppUpdateListener.
                task.addOnSuccessListener(new InAppUpdateListener<>(this));
            }
        }
    }

    /**
     * A null from findViewById is stored but reads back as absent, so a missing view is looked up
     * again on each call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

}
