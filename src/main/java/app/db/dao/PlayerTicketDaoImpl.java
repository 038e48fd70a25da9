/*
 * Implements persistence for PlayerScannedTicket on a RoomDatabase. The constructor builds insert,
 * update and delete adapters bound to the playerScannedTicket table. insert runs a
 * PlayerTicketInsertCallable through CoroutinesRoom, and getPlayerScannedTickets returns LiveData
 * that reruns a bound query when either ticket table changes. The public database, converter and
 * adapter fields are read by the callables and queries that receive this DAO.
 */
package app.db.dao;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.converter.NumberListConverter;
import app.db.model.PlayerScannedTicket;
import app.db.model.PlayerScannedTicketWithMarkedNumber;

import java.util.List;

import kotlin.coroutines.Continuation;

public final class PlayerTicketDaoImpl extends DaoBase2 {

    /**
     * Shared with PlayerTicketInsertCallable and PlayerTicketsQuery, which reach it through this
     * DAO.
     */
    public final RoomDatabase database;

    /**
     * PlayerTicketsQuery parses its ticketNumbers column with this converter.
     */
    public final NumberListConverter numberListConverter = new NumberListConverter();

    /**
     * Rewrites every column of the row whose Id equals scannedTicketId.
     */
    public final EntityDeletionOrUpdateAdapter<PlayerScannedTicket> updateAdapter;

    /**
     * insertAndReturnId on this adapter gives the new row id that insert returns.
     */
    public final EntityInsertionAdapter<PlayerScannedTicket> insertionAdapter;

    /**
     * Matches rows on scannedTicketId alone.
     */
    public final EntityDeletionOrUpdateAdapter<PlayerScannedTicket> deletionAdapter;

    public PlayerTicketDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<PlayerScannedTicket>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores a scannedTicketId of 0 as NULL in Id.
                final String _query = "INSERT OR ABORT INTO `playerScannedTicket` (`Id`,`gameId`,`ticket`,`ticketNumber`,`name`,`gameName`,`date`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
                return _query;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerScannedTicket value) {
                statement.bindLong(1, value.scannedTicketId);
                if (value.gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.gameId);
                }
                if (value.ticket == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.ticket);
                }
                // The ticketId field fills the ticketNumber column. The names differ, but it is
                // the fourth parameter in both the INSERT and the UPDATE.
                if (value.ticketId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.ticketId);
                }
                if (value.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.name);
                }
                if (value.gameName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.gameName);
                }
                statement.bindLong(7, value.date);
            }
        };
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<PlayerScannedTicket>(database) {
            public String createQuery() {
                return "DELETE FROM `playerScannedTicket` WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerScannedTicket value) {
                // Only the key is bound, so the other fields of the passed ticket do not select
                // the row.
                statement.bindLong(1, value.scannedTicketId);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<PlayerScannedTicket>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `playerScannedTicket` SET `Id` = ?,`gameId` = ?,`ticket` = ?,`ticketNumber` = ?,`name` = ?,`gameName` = ?,`date` = ? WHERE `Id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PlayerScannedTicket value) {
                // Parameter 1 sets Id and parameter 8 repeats scannedTicketId for the WHERE, so
                // the row keeps its Id.
                statement.bindLong(1, value.scannedTicketId);
                if (value.gameId == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.gameId);
                }
                if (value.ticket == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.ticket);
                }
                if (value.ticketId == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.ticketId);
                }
                if (value.name == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.name);
                }
                if (value.gameName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.gameName);
                }
                statement.bindLong(7, value.date);
                statement.bindLong(8, value.scannedTicketId);
            }
        };
    }

    /**
     * true asks Room to run the callable in a transaction; the suspended Long is the inserted row
     * id.
     */
    public Object insert(PlayerScannedTicket scannedTicket, Continuation<? super Long> $completion) {
        return CoroutinesRoom.execute(this.database, true, new PlayerTicketInsertCallable(this, scannedTicket), $completion);
    }

    /**
     * Every scanned ticket of the game in scan order, each with its cells as ticketList and the
     * numbers marked on it as markedNumber (joined by commas, NULL when none is marked). The list
     * is read again whenever either table changes.
     */
    public LiveData<List<PlayerScannedTicketWithMarkedNumber>> getPlayerScannedTickets(String gameId) {
        // There is one bind slot, for gameId. ticketList is just the ticket column again under a
        // second name, so each row carries that value twice.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select pst.*,pst.ticket ticketList,(select group_concat(pstn.number) from playerScannedTicketNumber pstn where pstn.playerScannedTicketId=pst.Id and pstn.isMarked=1) markedNumber from playerScannedTicket pst where pst.gameId=? order by pst.Id", 1);
        // A null gameId binds NULL, and pst.gameId=NULL is never true, so the query then matches
        // no rows.
        if (gameId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, gameId);
        }
        // Watching playerScannedTicketNumber as well means that marking a number reruns the query,
        // since markedNumber comes from that table. false means the read runs without a
        // transaction.
        return database.getInvalidationTracker().createLiveData(new String[]{"playerScannedTicket", "playerScannedTicketNumber"}, false, new PlayerBoardListQuery(this, query));
    }
}
