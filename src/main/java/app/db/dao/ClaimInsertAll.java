package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class ClaimInsertAll implements Callable {

    public final ClaimDao dao;
    public final List claims;

    public ClaimInsertAll(ClaimDao claimDao, List list) {
        this.dao = claimDao;
        this.claims = list;
    }

    /**
     * All claims go in one adapter call. If any insert throws, g() is skipped and d() still runs.
     */
    public Object call() {
        this.dao.database.c();
        try {
            this.dao.insertAdapter.a(this.claims);
            this.dao.database.g();
            return n.n_2.a;
        } finally {
            this.dao.database.d();
        }
    }
}
