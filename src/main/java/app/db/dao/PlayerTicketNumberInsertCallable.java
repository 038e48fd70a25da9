/*
 * Inserts a list of ticket numbers as one transaction on the DAO's database and returns Unit when
 * it commits.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class PlayerTicketNumberInsertCallable implements Callable<Object> {
    public final PlayerTicketNumberDaoImpl dao;
    /**
     * A raw List whose elements are handed to the PlayerScannedTicketNumber insertion adapter,
     * which binds each one.
     */
    public final List tickets;
    public PlayerTicketNumberInsertCallable(PlayerTicketNumberDaoImpl dao, List tickets) {
        this.dao = dao;
        this.tickets = tickets;
    }

    @Override
    public Object call() {
        dao.database.beginTransaction();
        try {
            // The whole list goes through one insert(tickets) call between beginTransaction() and
            // endTransaction(). A throw skips setTransactionSuccessful().
            dao.insertionAdapter.insert(tickets);
            dao.database.setTransactionSuccessful();
            // Unit.INSTANCE marks a success that has no result value.
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
