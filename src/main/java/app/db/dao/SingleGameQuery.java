package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.PlayerScannedTicket;

import java.util.concurrent.Callable;

/**
 * Returns the ticket from the first row only, or null when the cursor is empty.
 */
public class SingleGameQuery implements Callable<PlayerScannedTicket> {
  public final RoomSQLiteQuery query;
  public final PlayerTicketDaoImpl database;

  public SingleGameQuery(PlayerTicketDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public PlayerScannedTicket call() {
    Cursor query = DBUtil.query(database.database, this.query, false, null);
    try {
      int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "Id");
      int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "gameId");
      int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "ticket");
      int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "ticketNumber");
      int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "name");
      int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "gameName");
      int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "date");
      PlayerScannedTicket playerScannedTicket = null;
      // Rows after the first are ignored.
      if (query.moveToFirst()) {
        playerScannedTicket = new PlayerScannedTicket(query.getInt(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3), query.getString(columnIndexOrThrow4), query.getString(columnIndexOrThrow5), query.getString(columnIndexOrThrow6), query.getLong(columnIndexOrThrow7));
      }
      return playerScannedTicket;
    } finally {
      query.close();
      // Released after the cursor closes, so each instance runs its query once.
      this.query.release();
    }
  }
}
