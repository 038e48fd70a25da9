package app.db.dao;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads column 0 of every row into a list.
 */
public class NullableIntListQuery implements Callable<List<Integer>> {
  public final k.r.m_2 query;
  public final PlayerTicketDaoImpl database;

  public NullableIntListQuery(PlayerTicketDaoImpl database, k.r.m_2 query) {
    this.database = database;
    this.query = query;
  }

  @Override
  public List<Integer> call() {
    Cursor query = k.r.t.b.a(database.database, this.query, false, null);
    try {
      ArrayList arrayList = new ArrayList(query.getCount());
      while (query.moveToNext()) {
        // A SQL NULL stays a null element, not 0, because isNull is checked before getInt.
        arrayList.add(query.isNull(0) ? null : Integer.valueOf(query.getInt(0)));
      }
      return arrayList;
    } finally {
      query.close();
      this.query.e();
    }
  }
}
