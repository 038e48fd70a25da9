package app.db.dao;

import app.db.model.Prize;

import java.util.concurrent.Callable;

public class PrizeInsertCall implements Callable {

    public final PrizeDao dao;
    public final Prize prize;

    public PrizeInsertCall(PrizeDao prizeDao, Prize prize) {
        this.dao = prizeDao;
        this.prize = prize;
    }

    /**
     * Returns the long from insertionAdapter.insertAndReturnId, boxed as Long.
     * setTransactionSuccessful() is skipped if the insert throws, while endTransaction() still
     * runs.
     */
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            long insertAndReturnId = this.dao.insertionAdapter.insertAndReturnId(this.prize);
            this.dao.database.setTransactionSuccessful();
            return Long.valueOf(insertAndReturnId);
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
