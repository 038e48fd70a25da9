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
        dao.database.c();
        try {
            // g() is reached only if the insert returns. d() runs either way, so a thrown insert
            // skips g().
            long _result = dao.insertionAdapterOfPlayerScannedTicket.a(ticket);
            dao.database.g();
            return _result;
        } finally {
            dao.database.d();
        }
    }
}
