package app.db.dao;

import app.db.model.Prize;

/**
 * Binds Prize fields to the prize table. Each statement's placeholder order must match the column
 * list in its SQL.
 */
public final class PrizeDao extends TicketDao {

    public final k.r.k_2 database;
    public final k.r.e<Prize> insertAdapter;
    public final k.r.d<Prize> deleteAdapter;
    public final k.r.d<Prize> updateAdapter;

    /**
     * The cast to Prize makes any other type fail with ClassCastException before the database is
     * touched. The result is what PrizeInsertCall returns.
     */
    public Object insertSuspend(Object obj, n.q.d continuation) {
        Prize prize = (Prize) obj;

        return k.r.b.a(this.database, true, new PrizeInsertCall(this, prize), continuation);
    }

    /**
     * g() runs only when the update completes without throwing. d() runs in finally either way, so
     * an exception still passes through it.
     */
    public void update(Object obj) {
        Prize entity = (Prize) obj;
        this.database.b();
        this.database.c();
        try {
            this.updateAdapter.a(entity);
            this.database.g();
        } finally {
            this.database.d();
        }
    }

    public PrizeDao(k.r.k_2 database) {
        this.database = database;
        this.insertAdapter = new k.r.e(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                Prize entity = (Prize) obj;

                // nullif(?, 0) in the SQL turns an id of 0 into a NULL Id. Any other id is written
                // as given.
                statement.e.bindLong(1, (long) entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, name);
                }

                String description = entity.description;
                if (description == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, description);
                }

                String imageUrl = entity.imageUrl;
                if (imageUrl == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, imageUrl);
                }

                // Stored as 1 or 0. PrizeQuery reads any nonzero value back as true.
                statement.e.bindLong(5, entity.isDefaultPrize ? 1L : 0L);
            }

            public String b() {
                // With INSERT OR ABORT, a constraint violation fails this statement and undoes its
                // changes.
                return "INSERT OR ABORT INTO `prize` (`Id`,`name`,`desctiption`,`imageURL`,`isDefaultPrize`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        this.deleteAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                Prize entity = (Prize) obj;
                statement.e.bindLong(1, (long) entity.id);
            }

            public String b() {
                return "DELETE FROM `prize` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                Prize entity = (Prize) obj;

                statement.e.bindLong(1, (long) entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, name);
                }

                String description = entity.description;
                if (description == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, description);
                }

                String imageUrl = entity.imageUrl;
                if (imageUrl == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, imageUrl);
                }

                statement.e.bindLong(5, entity.isDefaultPrize ? 1L : 0L);
                // The id is bound twice, as the new Id and in the WHERE clause, so an update never
                // changes the key.
                statement.e.bindLong(6, (long) entity.id);
            }

            public String b() {
                return "UPDATE OR ABORT `prize` SET `Id` = ?,`name` = ?,`desctiption` = ?,`imageURL` = ?,`isDefaultPrize` = ? WHERE `Id` = ?";
            }
        };
    }
}
