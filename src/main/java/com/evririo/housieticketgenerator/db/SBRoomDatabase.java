/*
 * Exposes one process-wide Room database, built lazily from the application context, with eight
 * abstract getters that reach its DAOs. Several getters declare base types such as DaoBase and
 * DaoBase2, so callers that need more cast to the class SBRoomDatabase_Impl returns.
 */
package com.evririo.housieticketgenerator.db;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.db.dao.ClaimDaoBase;
import app.db.dao.DaoBase;
import app.db.dao.DaoBase2;
import app.db.dao.GameDao;
import app.db.dao.PlayerTicketDao;
import app.db.dao.ScannedTicketDaoBase;
import app.db.dao.TicketDao;
import app.db.dao.TicketNumberDao;

import com.evririo.housieticketgenerator.HousieApp;

/**
 * The app's one Room database over the eight tables that GameDatabaseCallback creates.
 * SBRoomDatabase_Impl implements it; each getter hands out that DAO's single instance.
 */
public abstract class SBRoomDatabase extends RoomDatabase {

    /**
     * Volatile, so a thread that sees it non-null also sees the fully built database.
     */
    private static volatile SBRoomDatabase instance;

    /**
     * Opens the database on first use, with the application context, so HousieApp must have been
     * created. Screens query it on the main thread, so the builder allows that.
     */
    public static SBRoomDatabase getInstance() {
        // The first check skips the lock once the database exists. The second check, under the
        // lock, stops two threads that both saw null from each building one.
        if (instance == null) {
            synchronized (SBRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(HousieApp.instance, SBRoomDatabase.class, "sb_room_database")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract TicketDao ticketDao();

    public abstract GameDao gameDao();

    public abstract DaoBase playerDao();

    public abstract PlayerTicketDao playerTicketDao();

    public abstract ClaimDaoBase claimDao();

    public abstract ScannedTicketDaoBase scannedTicketDao();

    public abstract DaoBase2 playerScannedTicketDao();

    public abstract TicketNumberDao ticketNumberDao();
}
