package app.db.dao;

import app.db.model.Player;

import java.util.concurrent.Callable;

/**
 * Inserts one player and returns the Long produced by the insertion adapter.
 */
public class InsertPlayerCallable implements Callable<Long> {
  public final PlayerDaoImpl dao;
  public final Player player;

  public InsertPlayerCallable(PlayerDaoImpl dao, Player player) {
    this.dao = dao;
    this.player = player;
  }

  @Override
  public Long call() {
    Long insertedId;
    dao.database.beginTransaction();
    try {
      insertedId = dao.insertionAdapter.insertAndReturnId(player);
      // Reached only when the insert did not throw. endTransaction() below runs in either case.
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return insertedId;
  }
}
