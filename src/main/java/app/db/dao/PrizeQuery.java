/*
 * Runs a Room query on the PrizeDao's database and maps each row to a Prize, finding the five
 * columns by name so their order in the result does not matter. Each Prize is first made with
 * constructor values and then every field is overwritten from the row. The cursor is closed in
 * finally whether mapping succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.db.model.Prize;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public class PrizeQuery implements Callable {

    public final PrizeDao dao;
    public final RoomSQLiteQuery query;

    /**
     * Releases the query when this object is collected; call() never releases it, so repeated
     * calls reuse the same query.
     */
    public void finalize() {
        this.query.release();
    }

    public PrizeQuery(PrizeDao prizeDao, RoomSQLiteQuery query) {
        this.dao = prizeDao;
        this.query = query;
    }

    public Object call() {
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "Id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            // The column is named desctiption, matching what PrizeDao's adapters write.
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "desctiption");
            int imageUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "imageURL");
            int isDefaultPrizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "isDefaultPrize");
            // Capacity is the row count; no rows gives an empty list.
            ArrayList prizes = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // The fields assigned below replace these constructor values.
                Prize prize = new Prize(0, null, null, null, false, false, 63);

                prize.id = cursor.getInt(idColumn);

                // The text columns are non-null properties; a null value fails the null check
                String sname = cursor.getString(nameColumn);
                if (sname != null){
                    prize.name = sname;
                } else {
                    Intrinsics.checkNotNullParameter(null, "<set-?>");
                    throw null;
                }
                String desc = cursor.getString(descriptionColumn);
                if (desc != null){
                    prize.description = desc;
                } else {
                    Intrinsics.checkNotNullParameter(null, "<set-?>");
                    throw null;
                }
                String surl = cursor.getString(imageUrlColumn);
                if (surl != null){
                    prize.imageUrl = surl;
                } else {
                    Intrinsics.checkNotNullParameter(null, "<set-?>");
                    throw null;
                }

                // Any non-zero integer reads as true, matching the 1 or 0 the adapters store.
                prize.isDefaultPrize = cursor.getInt(isDefaultPrizeColumn) != 0;
                prizes.add(prize);
            }
            return prizes;
        } finally {
            cursor.close();
        }
    }
}
