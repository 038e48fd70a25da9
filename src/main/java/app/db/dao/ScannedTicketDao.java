package app.db.dao;

import app.db.model.ScannedTicket;

/**
 * Binds ScannedTicket fields to the scannedTicket table. Each bind index must match the position
 * of its placeholder in the SQL.
 */
public final class ScannedTicketDao extends ScannedTicketDaoBase {

    public final k.r.k_2 database;
    public final k.r.e<ScannedTicket> insertAdapter;
    public final k.r.d<ScannedTicket> deleteAdapter;
    public final k.r.d<ScannedTicket> updateAdapter;
    public final k.r.p_2 clearStatement;

    public ScannedTicketDao(k.r.k_2 database) {
        this.database = database;
        this.insertAdapter = new k.r.e(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                ScannedTicket entity = (ScannedTicket) obj;

                // An id of 0 becomes NULL through nullif(?, 0). Any other id is inserted as given.
                statement.e.bindLong(1, entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, name);
                }

                String ticket = entity.ticket;
                if (ticket == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, ticket);
                }

                String selectedNumber = entity.selectedNumber;
                if (selectedNumber == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, selectedNumber);
                }

                // Null strings are written as SQL NULL rather than as empty text.
                String prize = entity.prize;
                if (prize == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, prize);
                }

                // date is bound as a plain long, so every row gets a value.
                statement.e.bindLong(6, entity.date);
            }

            public String b() {
                // With OR ABORT, a constraint violation fails this insert and undoes its changes.
                return "INSERT OR ABORT INTO `scannedTicket` (`Id`,`name`,`ticket`,`selectedNumber`,`prize`,`date`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }
        };
        this.deleteAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                statement.e.bindLong(1, ((ScannedTicket) obj).id);
            }

            public String b() {
                return "DELETE FROM `scannedTicket` WHERE `Id` = ?";
            }
        };
        this.updateAdapter = new k.r.d(database) {
            public void a(k.t.a.f.f statement, Object obj) {
                ScannedTicket entity = (ScannedTicket) obj;

                statement.e.bindLong(1, entity.id);

                String name = entity.name;
                if (name == null) {
                    statement.e.bindNull(2);
                } else {
                    statement.e.bindString(2, name);
                }

                String ticket = entity.ticket;
                if (ticket == null) {
                    statement.e.bindNull(3);
                } else {
                    statement.e.bindString(3, ticket);
                }

                String selectedNumber = entity.selectedNumber;
                if (selectedNumber == null) {
                    statement.e.bindNull(4);
                } else {
                    statement.e.bindString(4, selectedNumber);
                }

                String prize = entity.prize;
                if (prize == null) {
                    statement.e.bindNull(5);
                } else {
                    statement.e.bindString(5, prize);
                }

                statement.e.bindLong(6, entity.date);
                // The id is bound again for the WHERE clause. Since both values match, the row
                // keeps its Id.
                statement.e.bindLong(7, entity.id);
            }

            public String b() {
                return "UPDATE OR ABORT `scannedTicket` SET `Id` = ?,`name` = ?,`ticket` = ?,`selectedNumber` = ?,`prize` = ?,`date` = ? WHERE `Id` = ?";
            }
        };
        this.clearStatement = new k.r.p_2(database) {
            public String b() {
                // There is no WHERE clause, so running this deletes every scanned ticket row.
                return "Delete from scannedTicket";
            }
        };
    }
}
