/*
 * Implements SBRoomDatabase as Room expects. createOpenHelper wires GameDatabaseCallback into the
 * open helper, which calls back onCreate, onOpen and onDestructiveMigration here.
 * createInvalidationTracker names the eight tables that change notifications cover, and
 * clearAllTables empties them. Each getter builds its DAO at most once per database, under this
 * object's lock. The getters' declared types differ from the classes they build; for example,
 * ticketDao returns a PrizeDao.
 */
package com.evririo.housieticketgenerator.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.GameDatabaseCallback;
import app.db.dao.ClaimDao;
import app.db.dao.ClaimDaoBase;
import app.db.dao.DaoBase;
import app.db.dao.DaoBase2;
import app.db.dao.GameDao;
import app.db.dao.GameDaoImpl;
import app.db.dao.GameNumberDao;
import app.db.dao.PlayerDaoImpl;
import app.db.dao.PlayerTicketDao;
import app.db.dao.PlayerTicketDaoImpl;
import app.db.dao.PlayerTicketNumberDaoImpl;
import app.db.dao.PrizeDao;
import app.db.dao.ScannedTicketDao;
import app.db.dao.ScannedTicketDaoBase;
import app.db.dao.TicketDao;
import app.db.dao.TicketNumberDao;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of SBRoomDatabase: GameDatabaseCallback creates and checks the schema, and
 * each DAO is created on first use and then reused.
 */
public final class SBRoomDatabase_Impl extends SBRoomDatabase {
  /**
   * Each field caches one DAO. Its name follows the class it holds, not the getter, so _prizeDao
   * backs ticketDao and _gameNumberDao backs playerTicketDao.
   */
  private volatile PrizeDao _prizeDao;

  private volatile GameDaoImpl _gameDaoImpl;

  private volatile PlayerDaoImpl _playerDaoImpl;

  private volatile GameNumberDao _gameNumberDao;

  private volatile ClaimDao _claimDao;

  private volatile ScannedTicketDao _scannedTicketDao;

  private volatile PlayerTicketDaoImpl _playerTicketDaoImpl;

  private volatile PlayerTicketNumberDaoImpl _playerTicketNumberDaoImpl;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The identity hash is the one GameDatabaseCallback writes into room_master_table; no older
    // hash is known, so it stands as the legacy hash too.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new GameDatabaseCallback(this, 1), "c2098a72da70f4ae821e1a1f44f09742", "c2098a72da70f4ae821e1a1f44f09742");
    // The file name is the one given to the builder, sb_room_database, and the factory the builder
    // chose opens it.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The eight names passed
    // below are the only tables observers can watch.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game","gameNumber","gameprize","player","prize","scannedTicket","playerScannedTicket","playerScannedTicketNumber");
  }

  @Override
  public void clearAllTables() {
    // Room's check passes when the builder allowed main-thread queries, as SBRoomDatabase's does,
    // and throws on the main thread otherwise.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes run in one transaction, so an exception in any of them rolls back every
      // delete.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `game`");
      _db.execSQL("DELETE FROM `gameNumber`");
      _db.execSQL("DELETE FROM `gameprize`");
      _db.execSQL("DELETE FROM `player`");
      _db.execSQL("DELETE FROM `prize`");
      _db.execSQL("DELETE FROM `scannedTicket`");
      _db.execSQL("DELETE FROM `playerScannedTicket`");
      _db.execSQL("DELETE FROM `playerScannedTicketNumber`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, the checkpoint copies the write-ahead log into the main file.
      // VACUUM, which SQLite refuses inside a transaction, runs only when no outer transaction is
      // still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * GameDatabaseCallback.onCreate runs the builder's callbacks here.
   */
  public void onCreate(SupportSQLiteDatabase db) {
    // mCallbacks may be null, so each of these loops is guarded.
    if (mCallbacks != null) {
      for (RoomDatabase.Callback callback : mCallbacks) {
        callback.onCreate(db);
      }
    }
  }

  /**
   * GameDatabaseCallback.onOpen hands the opened database here: the invalidation tracker starts
   * watching it, which LiveData queries need to update, then the builder's callbacks run.
   */
  public void onOpen(SupportSQLiteDatabase db) {
    // The opened database is stored first, so queries issued from the callbacks below already find
    // it.
    mDatabase = db;
    internalInitInvalidationTracker(db);
    if (mCallbacks != null) {
      for (RoomDatabase.Callback callback : mCallbacks) {
        callback.onOpen(db);
      }
    }
  }

  /**
   * GameDatabaseCallback.dropAllTables runs the builder's callbacks here.
   */
  public void onDestructiveMigration(SupportSQLiteDatabase db) {
    if (mCallbacks != null) {
      for (RoomDatabase.Callback callback : mCallbacks) {
        callback.onDestructiveMigration(db);
      }
    }
  }

  @Override
  public TicketDao ticketDao() {
    // Double-checked: a non-null read returns without locking, and the second check under the lock
    // stops two threads from each building a DAO. Every getter below repeats this pattern.
    if (_prizeDao != null) {
      return _prizeDao;
    } else {
      synchronized(this) {
        if(_prizeDao == null) {
          _prizeDao = new PrizeDao(this);
        }
        return _prizeDao;
      }
    }
  }

  @Override
  public GameDao gameDao() {
    if (_gameDaoImpl != null) {
      return _gameDaoImpl;
    } else {
      synchronized(this) {
        if(_gameDaoImpl == null) {
          _gameDaoImpl = new GameDaoImpl(this);
        }
        return _gameDaoImpl;
      }
    }
  }

  @Override
  public DaoBase playerDao() {
    if (_playerDaoImpl != null) {
      return _playerDaoImpl;
    } else {
      synchronized(this) {
        if(_playerDaoImpl == null) {
          _playerDaoImpl = new PlayerDaoImpl(this);
        }
        return _playerDaoImpl;
      }
    }
  }

  /**
   * Hands out a GameNumberDao, the class the insertAllSuspend wrapper casts to.
   */
  @Override
  public PlayerTicketDao playerTicketDao() {
    if (_gameNumberDao != null) {
      return _gameNumberDao;
    } else {
      synchronized(this) {
        if(_gameNumberDao == null) {
          _gameNumberDao = new GameNumberDao(this);
        }
        return _gameNumberDao;
      }
    }
  }

  @Override
  public ClaimDaoBase claimDao() {
    if (_claimDao != null) {
      return _claimDao;
    } else {
      synchronized(this) {
        if(_claimDao == null) {
          _claimDao = new ClaimDao(this);
        }
        return _claimDao;
      }
    }
  }

  @Override
  public ScannedTicketDaoBase scannedTicketDao() {
    if (_scannedTicketDao != null) {
      return _scannedTicketDao;
    } else {
      synchronized(this) {
        if(_scannedTicketDao == null) {
          _scannedTicketDao = new ScannedTicketDao(this);
        }
        return _scannedTicketDao;
      }
    }
  }

  /**
   * Hands out a PlayerTicketDaoImpl under the DaoBase2 type.
   */
  @Override
  public DaoBase2 playerScannedTicketDao() {
    if (_playerTicketDaoImpl != null) {
      return _playerTicketDaoImpl;
    } else {
      synchronized(this) {
        if(_playerTicketDaoImpl == null) {
          _playerTicketDaoImpl = new PlayerTicketDaoImpl(this);
        }
        return _playerTicketDaoImpl;
      }
    }
  }

  @Override
  public TicketNumberDao ticketNumberDao() {
    if (_playerTicketNumberDaoImpl != null) {
      return _playerTicketNumberDaoImpl;
    } else {
      synchronized(this) {
        if(_playerTicketNumberDaoImpl == null) {
          _playerTicketNumberDaoImpl = new PlayerTicketNumberDaoImpl(this);
        }
        return _playerTicketNumberDaoImpl;
      }
    }
  }
}
