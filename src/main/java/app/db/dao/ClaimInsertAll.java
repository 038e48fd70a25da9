package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public class ClaimInsertAll implements Callable {

    public final ClaimDao dao;
    public final List claims;

    public ClaimInsertAll(ClaimDao claimDao, List claims) {
        this.dao = claimDao;
        this.claims = claims;
    }

    /**
     * All claims go in one adapter call. If any insert throws, setTransactionSuccessful() is
     * skipped and endTransaction() still runs.
     */
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.insert(this.claims);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
