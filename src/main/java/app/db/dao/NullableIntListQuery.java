package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads column 0 of every row into a list.
 */
public class NullableIntListQuery implements Callable<List<Integer>> {
  public final RoomSQLiteQuery query;
  public final PlayerTicketDaoImpl database;

  public NullableIntListQuery(PlayerTicketDaoImpl database, RoomSQLiteQuery query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public List<Integer> call() {
    Cursor query = DBUtil.query(database.database, this.query, false, null);
    try {
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        // A SQL NULL stays a null element, not 0, because isNull is checked before getInt.
        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
      }
      return arrayList;
    } finally {
      query.close();
      this.query.release();
    }
  }
}
