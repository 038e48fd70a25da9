package app.db.dao;

import app.db.model.PlayerScannedTicket;

import java.util.concurrent.Callable;

public class PlayerTicketInsertCallable implements Callable<Long> {
    public final PlayerTicketDaoImpl dao;
    public final PlayerScannedTicket ticket;
    public PlayerTicketInsertCallable(PlayerTicketDaoImpl dao, PlayerScannedTicket ticket) {
        this.dao = dao;
        this.ticket = ticket;
    }

    @Override
    public Long call() {
        dao.database.beginTransaction();
        try {
            // setTransactionSuccessful() is reached only if the insert returns. endTransaction()
            // runs either way, so a thrown insert skips setTransactionSuccessful().
            long _result = dao.insertionAdapter.insertAndReturnId(ticket);
            dao.database.setTransactionSuccessful();
            return _result;
        } finally {
            dao.database.endTransaction();
        }
    }
}
