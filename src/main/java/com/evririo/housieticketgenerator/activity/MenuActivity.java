package com.evririo.housieticketgenerator.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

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

import c.c.b.b.f.a.se2;
import c.c.b.c.e0.h;
import c.c.b.d.a.a.i_2;
import c.c.b.d.a.h.o_2;

import com.evririo.housieticketgenerator.R;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import k.b.k.g;
import k.b.k.s;
import k.o.g0;
import k.o.r0;

import n.d;
import n.s.c.n_2;
import n.u.c_2;

import unnamed.MenuDialogClickListener;

/**
 * Main menu. Most buttons go through AdActivity.showAD with a click type, and displayAd maps that
 * type to the screen to open.
 */
public final class MenuActivity extends AdActivity {

    public final d viewModel$delegate;
    public c.c.b.d.a.a.b reviewManager;
    public boolean rateDialogShown;

    public MenuActivity() {
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        // The GameViewModel is built from this activity's store and default factory, on first
        // getViewModel() call.
        viewModel$delegate = new r0<>(n_2.a(GameViewModel.class), new ViewModelStoreProvider(this), factoryProvider);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        se2.b().a(this, null, NoOpInitListener.INSTANCE);
        // onResume skips the update check while this is still null.
        reviewManager = new c.c.b.d.a.a.e(new i_2(this), this);

        ((MaterialButton) findCachedView(ViewIds.btScanTicket)).setOnClickListener(new MenuClickListener(0, this));

        ((MaterialButton) findCachedView(ViewIds.btEnterTicketCode)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {

                // Coupon dialog. Only Cancel or a successfully parsed code reaches dismiss(),
                // since setCancelable(false) blocks back and outside taps.
                View dialogView = getLayoutInflater().inflate(R.layout.layout_enter_coupon_code, null);
                final g alertDialog = new g.a(MenuActivity.this).a();
                n.s.c.h.a(alertDialog, "AlertDialog.Builder(this).create()");
                alertDialog.setTitle(getString(R.string.title_coupon_code));
                alertDialog.setCancelable(false);

                final EditText tecode = (EditText) dialogView.findViewById(R.id.etCode);
                // Any exception while decoding, splitting or storing the code ends in the
                // invalid-code toast instead of crashing.
                alertDialog.g_3.a(
                        DialogInterface.BUTTON_POSITIVE,
                        "OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The code is Base64 text whose parts are separated by '#'
                                    List<String> split = n.x.f.a(new String(Base64.decode(s.b(tecode), 0), n.x.a.a), new String[]{"#"}, false, 0, 6);
                                    n.x.f.a((CharSequence) n.p.b.b(split), new String[]{","}, false, 0, 6);
                                    String firstPart = (String) n.p.b.a(split);
                                    ScannedTicket scannedTicket = new ScannedTicket(0, null, (String) n.p.b.b(split), null, null, 0L, null, 123);
                                    // The ticket is stored before PlayerPlayActivity starts.
                                    viewModelOf(MenuActivity.this).replaceScannedTicket(scannedTicket);

                                    Intent intent = new Intent(MenuActivity.this, PlayerPlayActivity.class);
                                    startActivity(intent);
                                    alertDialog.dismiss();

                                } catch (Exception e) {
                                    // Duration 0 is Toast.LENGTH_SHORT.
                                    Toast.makeText(MenuActivity.this, getString(R.string.invalid_coupon_code), 0).show();
                                }
                            }
                        },
                        null,
                        null
                );

                alertDialog.g_3.a(
                        DialogInterface.BUTTON_NEGATIVE,
                        "Cancel",
                        new DismissDialogListener(alertDialog),
                        null,
                        null
                );

                AlertController controller = alertDialog.g_3;
                controller.h = dialogView;
                controller.i = 0;
                controller.n = false;
                alertDialog.show();

            }
        });

        ((MaterialButton) findCachedView(ViewIds.btCreateGame)).setOnClickListener(new MenuClickListener(1, this));
        ((MaterialButton) findCachedView(ViewIds.btViewScannedTicket)).setOnClickListener(new MenuClickListener(2, this));
        ((MaterialButton) findCachedView(ViewIds.btGameList)).setOnClickListener(new MenuClickListener(3, this));
        ((MaterialButton) findCachedView(ViewIds.btContact)).setOnClickListener(new MenuClickListener(4, this));
        ((MaterialButton) findCachedView(ViewIds.btRate)).setOnClickListener(new MenuClickListener(5, this));
        ((MaterialButton) findCachedView(ViewIds.btshare)).setOnClickListener(new MenuClickListener(6, this));

        // A null result means no game with id "caller" is stored, so ResetCallerCoroutine is
        // started; the caller button below reads that same game.
        getViewModel().getGameById("caller").a(this, new g0() {
            @Override
            public void a(Object value) {
                Game game = (Game) value;
                if (game == null) {
                    GameViewModel viewModelOf = viewModelOf(MenuActivity.this);
                    if (viewModelOf == null) {
                        throw null;
                    }
                    h.a(s.a(viewModelOf),
                            null, null,
                            new ResetCallerCoroutine(viewModelOf, null),
                            3, null);
                }
            }
        });
        if (getViewModel() == null) {
            throw null;
        }
        // A prize count of exactly 0 seeds the default prizes; a null count does nothing.
        s.a(null, 0L, new PrizeSizeCoroutine(null), 3).a(this, new g0() {
            @Override
            public void a(Object value) {
                Integer it = (Integer) value;
                if (it != null && it.intValue() == 0) {
                    GameViewModel viewModelOf = viewModelOf(MenuActivity.this);
                    Prize prize = Prize.EMPTY;
                    Context context = MenuActivity.this;
                    if (context == null) {
                        n.s.c.h.a("context");
                        throw null;
                    }
                    // Titles and descriptions pair by index, so prize_description needs at least
                    // as many entries as prize_title or indexing throws.
                    ArrayList prizes = new ArrayList<>();
                    String[] prizeTitles = context.getResources().getStringArray(R.array.prize_title);
                    n.s.c.h.a(prizeTitles, "context.resources.getStr\u2026rray(R.array.prize_title)");
                    String[] prizeDescriptions = context.getResources().getStringArray(R.array.prize_description);
                    n.s.c.h.a(prizeDescriptions, "context.resources.getStr\u2026.array.prize_description)");
                    int index = 0;
                    for (String s : prizeTitles) {
                        n.s.c.h.a(s, "s");
                        String description = prizeDescriptions[index];
                        n.s.c.h.a(description, "prizeDescription[index]");
                        prizes.add(new Prize(0, s, description, null, false, false, 57));
                        index++;
                    }
                    if (viewModelOf == null) {
                        throw null;
                    }
                    GameRepo repo = GameRepo.INSTANCE;
                    PrizeDao prizeDao = (PrizeDao) GameRepo.getInstance().prizeDao;
                    // Insert the default prizes in a single transaction
                    prizeDao.db.b();
                    prizeDao.db.c();
                    try {
                        prizeDao.insertionAdapter.a(prizes);
                        prizeDao.db.g();
                    } finally {
                        prizeDao.db.d();
                    }
                }
            }
        });

        ((MaterialButton) findCachedView(ViewIds.btCaller)).setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View view) {
                viewModelOf(MenuActivity.this).getGameById("caller").a(MenuActivity.this, new g0() {
                    @Override
                    public void a(Object value) {
                        Game it = (Game) value;
                        Activity activity = MenuActivity.this;
                        n.s.c.h.a(it, "it");
                        Intent callerIntent = StartGameActivity.createIntent(activity, it);
                        activity.startActivity(callerIntent);
                    }
                });
            }
        });

    }

    public final GameViewModel getViewModel() {
        return (GameViewModel) viewModel$delegate.getValue();
    }

    /**
     * Click types: 1 ticket generator, 2 new game, 3 scanned games, 4 game list, 6 report problem.
     */
    @Override public void displayAd(Object clickType, boolean confirm, boolean isAd) {
        Intent intent;
        if (n.s.c.h.a(clickType, (Object) 1)) {
            intent = new Intent(this, TicketGeneratorActivity.class);
        } else if (n.s.c.h.a(clickType, (Object) 2)) {
            intent = new Intent(this, NewGameActivity.class);
        } else if (n.s.c.h.a(clickType, (Object) 3)) {
            intent = new Intent(this, ScannedGameActivity.class);
        } else if (n.s.c.h.a(clickType, (Object) 4)) {
            intent = new Intent(this, GameListActivity.class);
        } else if (n.s.c.h.a(clickType, (Object) 5) || !n.s.c.h.a(clickType, (Object) 6)) {
            return;
        } else {
            intent = new Intent(this, ReportProblemActivity.class);
        }
        startActivity(intent);
    }

    @Override public void onBackPressed() {
        // Ask for a rating on a random one of three outcomes
        int times = h.a(new c_2(1, 3), n.t.c_2.b_3);
        // Only the value 2 shows the rating dialog; the other outcomes go straight to
        // BackPressHandler.
        if (times == 2) {
            if (rateDialogShown) {
                BackPressHandler.handle();
                return;
            }
            rateDialogShown = false;
            g.a alertDialogBuilder = new g.a(this);
            AlertController.b params = alertDialogBuilder.a;
            params.o = false;
            params.h = "Would You like to Rate this application ?";
            MenuDialogClickListener yesListener = new MenuDialogClickListener(0, this);
            params.i = "yes";
            params.j = yesListener;
            MenuDialogClickListener noListener = new MenuDialogClickListener(1, this);
            params.k = "No";
            params.l = noListener;
            Dialog dialog = alertDialogBuilder.a();
            n.s.c.h.a(dialog, "alertDialogBuilder.create()");
            dialog.show();
        } else {
            BackPressHandler.handle();
        }
    }

    /**
     * Created on first use by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Static accessor so the anonymous listeners can reach the view model.
     */
    public static final GameViewModel viewModelOf(MenuActivity activity) {
        return activity.getViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Request app update info for this package
        c.c.b.d.a.a.b manager = this.reviewManager;
        if (manager != null) {
            c.c.b.d.a.a.e managerImpl = (c.c.b.d.a.a.e) manager;
            i_2 service = managerImpl.a;
            String packageName = managerImpl.b.getPackageName();
            o_2 task;
            // With no bound service the request is not sent; a task is built locally and
            // onError(-9) is logged instead.
            if (service.a == null) {
                i_2.e.a(6, "onError(%d)", new Object[]{-9});
                task = new o_2();
                task.a(new c.c.b.d.a.d.a(-9));
            } else {
                i_2.e.a(4, "requestUpdateInfo(%s)", new Object[]{packageName});
                c.c.b.d.a.h.k_2 taskSource = new c.c.b.d.a.h.k_2<>();
                service.a.a(new c.c.b.d.a.a.g(service, taskSource, packageName, taskSource));
                task = taskSource.a;
            }

            // InAppUpdateListener receives the result on this activity.
            if (task != null) {
                task.a(c.c.b.d.a.h.d.a, new InAppUpdateListener<>(this));
            }
        }
    }

    /**
     * Caches findViewById results by id. A null result is stored, but it is looked up again on
     * every call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) viewCache = new HashMap();
        View groupBuilder = (View) viewCache.get(i);
        if (groupBuilder == null) {
            groupBuilder = findViewById(i);
            viewCache.put(i, groupBuilder);
        }
        return groupBuilder;
    }

}
