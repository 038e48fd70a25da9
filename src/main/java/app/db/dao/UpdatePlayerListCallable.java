package app.db.dao;

import app.db.model.Player;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Updates every player in the list between one c() call and one d() call.
 */
public class UpdatePlayerListCallable implements Callable<n.n_2> {
  public final PlayerDaoImpl dao;
  public final List<Player> players;


  public UpdatePlayerListCallable(PlayerDaoImpl dao, List<Player> players) {
    this.dao = dao;
    this.players = players;
  }

  @Override
  public n.n_2 call() {
    dao.database.c();
    try {
      dao.updateAdapter.a(players);
      // Skipped if any update throws. The finally still calls d().
      dao.database.g();
      return n.n_2.a;
    } finally {
      dao.database.d();
    }
  }
}
