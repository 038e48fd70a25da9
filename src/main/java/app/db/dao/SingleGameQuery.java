/*
 * Runs a Room query on the DAO's database and maps its first row to a PlayerScannedTicket. It
 * returns null when the query yields no rows. The cursor is closed and the query released in
 * finally, whether mapping succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.PlayerScannedTicket;

import java.util.concurrent.Callable;

public class SingleGameQuery implements Callable<PlayerScannedTicket> {
  public final RoomSQLiteQuery query;
  public final PlayerTicketDaoImpl dao;

  public SingleGameQuery(PlayerTicketDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public PlayerScannedTicket call() {
    Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      // Columns are resolved by name, and each lookup throws if the result lacks that column.
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
      int gameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
      int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticket");
      int ticketNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
      int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int gameNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameName");
      int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      PlayerScannedTicket playerScannedTicket = null;
      // Only the first row is read, and any later rows are ignored.
      if (cursor.moveToFirst()) {
        playerScannedTicket = new PlayerScannedTicket(cursor.getInt(idColumn), cursor.getString(gameIdColumn), cursor.getString(ticketColumn), cursor.getString(ticketNumberColumn), cursor.getString(nameColumn), cursor.getString(gameNameColumn), cursor.getLong(dateColumn));
      }
      return playerScannedTicket;
    } finally {
      cursor.close();
      // Releasing hands the query object back to Room, so it must not be used after this call.
      this.query.release();
    }
  }
}
