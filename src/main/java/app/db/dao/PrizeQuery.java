package app.db.dao;

import android.database.Cursor;

import app.db.model.Prize;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PrizeQuery implements Callable {

    public final PrizeDao dao;
    public final k.r.m_2 query;

    public void finalize() {
        this.query.e();
    }

    public PrizeQuery(PrizeDao prizeDao, k.r.m_2 query) {
        this.dao = prizeDao;
        this.query = query;
    }

    /**
     * Reads every prize row. A NULL name, desctiption or imageURL ends the whole read with an
     * exception, so no partial list is returned.
     */
    public Object call() {
        Cursor cursor = k.r.t.b.a(this.dao.database, this.query, false, null);
        try {
            int idColumn = k.b.k.s.a(cursor, "Id");
            int nameColumn = k.b.k.s.a(cursor, "name");
            int descriptionColumn = k.b.k.s.a(cursor, "desctiption");
            int imageUrlColumn = k.b.k.s.a(cursor, "imageURL");
            int isDefaultPrizeColumn = k.b.k.s.a(cursor, "isDefaultPrize");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                Prize prize = new Prize(0, null, null, null, false, false, 63);

                prize.id = cursor.getInt(idColumn);

                // The text columns are non-null properties; a null value fails the null check
                String sname = cursor.getString(nameColumn);
                if (sname != null){
                    prize.name = sname;
                } else {
                    n.s.c.h.a("<set-?>");
                    // throw null raises a NullPointerException if the call before it returns, so
                    // this branch never falls through.
                    throw null;
                }
                String desc = cursor.getString(descriptionColumn);
                if (desc != null){
                    prize.description = desc;
                } else {
                    n.s.c.h.a("<set-?>");
                    throw null;
                }
                String surl = cursor.getString(imageUrlColumn);
                if (surl != null){
                    prize.imageUrl = surl;
                } else {
                    n.s.c.h.a("<set-?>");
                    throw null;
                }

                // Any nonzero stored value reads as true, matching the 1 or 0 written by PrizeDao.
                prize.isDefaultPrize = cursor.getInt(isDefaultPrizeColumn) != 0;
                arrayList.add(prize);
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
