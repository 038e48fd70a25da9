package app.db.dao;

import android.database.Cursor;

import app.db.model.PlayerScannedTicket;

import java.util.concurrent.Callable;

/**
 * Returns the ticket from the first row only, or null when the cursor is empty.
 */
public class SingleGameQuery implements Callable<PlayerScannedTicket> {
  public final k.r.m_2 query;
  public final PlayerTicketDaoImpl database;

  public SingleGameQuery(PlayerTicketDaoImpl database, k.r.m_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public PlayerScannedTicket call() {
    Cursor query = k.r.t.b.a(database.database, this.query, false, null);
    try {
      int columnIndexOrThrow = k.b.k.s.a(query, "Id");
      int columnIndexOrThrow2 = k.b.k.s.a(query, "gameId");
      int columnIndexOrThrow3 = k.b.k.s.a(query, "ticket");
      int columnIndexOrThrow4 = k.b.k.s.a(query, "ticketNumber");
      int columnIndexOrThrow5 = k.b.k.s.a(query, "name");
      int columnIndexOrThrow6 = k.b.k.s.a(query, "gameName");
      int columnIndexOrThrow7 = k.b.k.s.a(query, "date");
      PlayerScannedTicket playerScannedTicket = null;
      // Rows after the first are ignored.
      if (query.moveToFirst()) {
        playerScannedTicket = new PlayerScannedTicket(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7));
      }
      return playerScannedTicket;
    } finally {
      query.close();
      // Released after the cursor closes, so each instance runs its query once.
      this.query.e();
    }
  }
}
