package app.db.dao;

import app.db.model.Player;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts every player in the list between one beginTransaction() call and one endTransaction()
 * call.
 */
public class InsertPlayerListCallable implements Callable<Unit> {
  public final PlayerDaoImpl dao;
  public final List<Player> players;


  public InsertPlayerListCallable(PlayerDaoImpl dao, List<Player> players) {
    this.dao = dao;
    this.players = players;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.insertionAdapter.insert(players);
      // Skipped if any insert throws. The finally still calls endTransaction().
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
