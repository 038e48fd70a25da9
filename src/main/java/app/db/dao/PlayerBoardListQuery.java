/*
 * Runs a Room query on the DAO's database and turns each row into a
 * PlayerScannedTicketWithMarkedNumber. The ticket columns become a PlayerScannedTicket, and two
 * text columns are parsed into integer lists through the DAO's numberListConverter. Column indexes
 * are looked up once by name before the rows are walked, and the cursor is closed in finally. The
 * query object is released from finalize, not from call.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.PlayerScannedTicket;
import app.db.model.PlayerScannedTicketWithMarkedNumber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PlayerBoardListQuery implements Callable<List<PlayerScannedTicketWithMarkedNumber>> {
  public final RoomSQLiteQuery query;
  public final PlayerTicketDaoImpl dao;

  public PlayerBoardListQuery(PlayerTicketDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public void finalize() {
    query.release();
  }

  @Override
  public List<PlayerScannedTicketWithMarkedNumber> call() {
    Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks any of these names, so the query must
      // select all nine columns.
      int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
      int gameIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameId");
      int ticketColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticket");
      int ticketNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketNumber");
      int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
      int gameNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "gameName");
      int dateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "date");
      int markedNumberColumn = CursorUtil.getColumnIndexOrThrow(cursor, "markedNumber");
      int ticketListColumn = CursorUtil.getColumnIndexOrThrow(cursor, "ticketList");
      // Sized from the row count, so the list does not need to grow while rows are added.
      ArrayList boards = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        String markedNumberText = cursor.getString(markedNumberColumn);
        // Both list columns are parsed for every row, including rows whose ticket columns are all
        // null.
        List<Integer> markedNumbers = dao.numberListConverter.parseIntList(markedNumberText);
        String ticketListText = cursor.getString(ticketListColumn);
        PlayerScannedTicket playerScannedTicket = null;
        List<Integer> ticketList = dao.numberListConverter.parseIntList(ticketListText);
        // The ticket stays null only when all of its columns are null
        if (!cursor.isNull(idColumn) || !cursor.isNull(gameIdColumn) || !cursor.isNull(ticketColumn) || !cursor.isNull(ticketNumberColumn) || !cursor.isNull(nameColumn) || !cursor.isNull(gameNameColumn) || !cursor.isNull(dateColumn)) {
          playerScannedTicket = new PlayerScannedTicket(cursor.getInt(idColumn), cursor.getString(gameIdColumn), cursor.getString(ticketColumn), cursor.getString(ticketNumberColumn), cursor.getString(nameColumn), cursor.getString(gameNameColumn), cursor.getLong(dateColumn));
        }
        // A row whose ticket columns are all null still adds an entry, with a null ticket and the
        // two parsed lists.
        boards.add(new PlayerScannedTicketWithMarkedNumber(playerScannedTicket, ticketList, markedNumbers));
      }
      return boards;
    } finally {
      cursor.close();
    }
  }
}
