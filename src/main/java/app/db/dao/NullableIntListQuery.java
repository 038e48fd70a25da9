/*
 * Runs a Room query on the DAO's database and collects the first column of every row into a list
 * of Integers, keeping SQL NULL as a null element.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class NullableIntListQuery implements Callable<List<Integer>> {
  public final RoomSQLiteQuery query;
  public final PlayerTicketDaoImpl dao;

  public NullableIntListQuery(PlayerTicketDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public List<Integer> call() {
    Cursor cursor = DBUtil.query(dao.database, this.query, false, null);
    try {
      ArrayList numbers = new ArrayList(cursor.getCount());
      while (cursor.moveToNext()) {
        // isNull is checked first, so a NULL row yields null rather than whatever getInt returns
        // for it.
        numbers.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
      }
      return numbers;
    } finally {
      cursor.close();
      this.query.release();
    }
  }
}
