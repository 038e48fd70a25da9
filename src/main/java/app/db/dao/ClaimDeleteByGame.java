package app.db.dao;

import java.util.concurrent.Callable;

public class ClaimDeleteByGame implements Callable {

    public final ClaimDao dao;
    public final String gameId;

    public ClaimDeleteByGame(ClaimDao claimDao, String gameId) {
        this.dao = claimDao;
        this.gameId = gameId;
    }

    public Object call() {
        // The statement is bound before c(). A null gameId binds NULL, and gameId=NULL deletes no
        // rows.
        k.t.a.f.f statement = this.dao.deleteByGameStatement.a();
        String gameId = this.gameId;
        if (gameId == null) {
            statement.e.bindNull(1);
        } else {
            statement.e.bindString(1, gameId);
        }
        this.dao.database.c();
        try {
            statement.a();
            this.dao.database.g();
            return n.n_2.a;
        } finally {
            this.dao.database.d();
            // Release the shared statement so it can be reused
            k.r.p_2 deleteStatement = this.dao.deleteByGameStatement;
            // Only the shared statement instance is reset. Any other instance returned by a() is
            // left as it is.
            if (statement == deleteStatement.c) {
                deleteStatement.a.set(false);
            }
        }
    }
}
