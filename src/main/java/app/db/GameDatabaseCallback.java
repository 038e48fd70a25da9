/*
 * Acts as the Room open-helper delegate for an eight-table schema. createAllTables builds each
 * table and writes the schema identity hash into room_master_table, and dropAllTables removes the
 * eight tables for a destructive migration. onCreate and onOpen forward to the database object.
 * onValidateSchema describes each table as expected, reads the same table from disk and compares
 * them one table at a time, returning the first mismatch, or success when all match. The column
 * lists in createAllTables and onValidateSchema must change together, or a freshly created
 * database fails its own validation.
 */
package app.db;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.evririo.housieticketgenerator.db.SBRoomDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

public class GameDatabaseCallback extends RoomOpenHelper.Delegate {
    /**
     * Receives the onCreate, onOpen and onDestructiveMigration calls forwarded from this delegate.
     */
    public final SBRoomDatabase_Impl database;

    /**
     * version goes to the base Delegate as the schema version.
     */
    public GameDatabaseCallback(SBRoomDatabase_Impl database, int version) {
        super(version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        // IF NOT EXISTS leaves an existing table and its rows untouched, so running this on a
        // partly built database only adds what is missing. Each Id is an AUTOINCREMENT primary
        // key, so SQLite never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `gameUUID` TEXT NOT NULL, `completed` INTEGER NOT NULL, `date` INTEGER NOT NULL, `isStarted` INTEGER NOT NULL)");
        // date is the one column here without NOT NULL; onValidateSchema marks it nullable to
        // match.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gameNumber` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL, `number` INTEGER NOT NULL, `isPlayed` INTEGER NOT NULL, `date` INTEGER)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `gameprize` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL, `prizeId` INTEGER NOT NULL, `playerId` INTEGER NOT NULL, `claimed` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `player` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT NOT NULL, `name` TEXT NOT NULL, `ticketNumber` INTEGER NOT NULL, `ticket` TEXT NOT NULL, `prize` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // The column name desctiption is matched letter for letter by onValidateSchema, so it must
        // be renamed in both places at once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `prize` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `desctiption` TEXT NOT NULL, `imageURL` TEXT NOT NULL, `isDefaultPrize` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `scannedTicket` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `ticket` TEXT NOT NULL, `selectedNumber` TEXT NOT NULL, `prize` TEXT NOT NULL, `date` INTEGER NOT NULL)");
        // gameId may be null, and gameName falls back to 'Game' when an insert omits it;
        // onValidateSchema expects the same nullability and quoted default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `playerScannedTicket` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `gameId` TEXT, `ticket` TEXT NOT NULL, `ticketNumber` TEXT NOT NULL, `name` TEXT NOT NULL, `gameName` TEXT NOT NULL DEFAULT 'Game', `date` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `playerScannedTicketNumber` (`Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` INTEGER NOT NULL, `playerScannedTicketId` INTEGER NOT NULL, `isMarked` INTEGER NOT NULL, `date` INTEGER NOT NULL)");
        // dropAllTables does not drop room_master_table, so this creates it only when it is
        // absent.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id and overwrites any hash stored
        // by an earlier run. Room reads it back on later opens to spot a schema change.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c2098a72da70f4ae821e1a1f44f09742')");
    }

    /**
     * Drops all eight tables, for a destructive migration, then runs the builder's callbacks.
     */
    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        // None of these tables declares a foreign key, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `game`");
        db.execSQL("DROP TABLE IF EXISTS `gameNumber`");
        db.execSQL("DROP TABLE IF EXISTS `gameprize`");
        db.execSQL("DROP TABLE IF EXISTS `player`");
        db.execSQL("DROP TABLE IF EXISTS `prize`");
        db.execSQL("DROP TABLE IF EXISTS `scannedTicket`");
        db.execSQL("DROP TABLE IF EXISTS `playerScannedTicket`");
        db.execSQL("DROP TABLE IF EXISTS `playerScannedTicketNumber`");
        database.onDestructiveMigration(db);
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        // Runs after createAllTables on a brand-new database and hands that database to the
        // database object.
        database.onCreate(db);
    }

    /**
     * Hands the opened database to the invalidation tracker, without which no LiveData query
     * updates.
     */
    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        database.onOpen(db);
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Column arguments are the name, SQL type, NOT NULL flag, primary-key position (1 for Id,
        // 0 otherwise), default value and where the column was defined. The map capacity matches
        // the table's column count.
        HashMap gameColumns = new HashMap(6);
        gameColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        gameColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        gameColumns.put("gameUUID", new TableInfo.Column("gameUUID", "TEXT", true, 0, null, 1));
        gameColumns.put("completed", new TableInfo.Column("completed", "INTEGER", true, 0, null, 1));
        gameColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        gameColumns.put("isStarted", new TableInfo.Column("isStarted", "INTEGER", true, 0, null, 1));
        // The two empty sets mean no foreign keys and no indices are expected, so an index added
        // on disk makes the table differ.
        TableInfo gameInfo = new TableInfo("game", gameColumns, new HashSet(0), new HashSet(0));
        // TableInfo.read queries the live table's columns, foreign keys and indices from SQLite. A
        // missing table reads back with no columns and so fails the comparison.
        TableInfo gameExisting = TableInfo.read(db, "game");
        // Tables are checked in a fixed order and the first difference returns at once, so if game
        // and prize both differ, only game is reported.
        if (!gameInfo.equals(gameExisting)) {
            // The message names the table and its model class, then prints the expected and found
            // descriptions one after the other; Room shows it when the open fails.
            return new RoomOpenHelper.ValidationResult(false, "game(com.evririo.housieticketgenerator.db.model.Game).\n Expected:\n" + gameInfo + "\n Found:\n" + gameExisting);
        }
        HashMap gameNumberColumns = new HashMap(5);
        gameNumberColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        gameNumberColumns.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, 1));
        gameNumberColumns.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
        gameNumberColumns.put("isPlayed", new TableInfo.Column("isPlayed", "INTEGER", true, 0, null, 1));
        // notNull is false here, mirroring the gameNumber date column that has no NOT NULL.
        gameNumberColumns.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, 1));
        TableInfo gameNumberInfo = new TableInfo("gameNumber", gameNumberColumns, new HashSet(0), new HashSet(0));
        TableInfo gameNumberExisting = TableInfo.read(db, "gameNumber");
        if (!gameNumberInfo.equals(gameNumberExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "gameNumber(com.evririo.housieticketgenerator.db.model.GameNumber).\n Expected:\n" + gameNumberInfo + "\n Found:\n" + gameNumberExisting);
        }
        HashMap gamePrizeColumns = new HashMap(5);
        gamePrizeColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        gamePrizeColumns.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, 1));
        gamePrizeColumns.put("prizeId", new TableInfo.Column("prizeId", "INTEGER", true, 0, null, 1));
        gamePrizeColumns.put("playerId", new TableInfo.Column("playerId", "INTEGER", true, 0, null, 1));
        gamePrizeColumns.put("claimed", new TableInfo.Column("claimed", "INTEGER", true, 0, null, 1));
        TableInfo gamePrizeInfo = new TableInfo("gameprize", gamePrizeColumns, new HashSet(0), new HashSet(0));
        TableInfo gamePrizeExisting = TableInfo.read(db, "gameprize");
        if (!gamePrizeInfo.equals(gamePrizeExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "gameprize(com.evririo.housieticketgenerator.db.model.GamePrize).\n Expected:\n" + gamePrizeInfo + "\n Found:\n" + gamePrizeExisting);
        }
        HashMap playerColumns = new HashMap(7);
        playerColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        playerColumns.put("gameId", new TableInfo.Column("gameId", "TEXT", true, 0, null, 1));
        playerColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        playerColumns.put("ticketNumber", new TableInfo.Column("ticketNumber", "INTEGER", true, 0, null, 1));
        playerColumns.put("ticket", new TableInfo.Column("ticket", "TEXT", true, 0, null, 1));
        playerColumns.put("prize", new TableInfo.Column("prize", "TEXT", true, 0, null, 1));
        playerColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        TableInfo playerInfo = new TableInfo("player", playerColumns, new HashSet(0), new HashSet(0));
        TableInfo playerExisting = TableInfo.read(db, "player");
        if (!playerInfo.equals(playerExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "player(com.evririo.housieticketgenerator.db.model.Player).\n Expected:\n" + playerInfo + "\n Found:\n" + playerExisting);
        }
        HashMap prizeColumns = new HashMap(5);
        prizeColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        prizeColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        prizeColumns.put("desctiption", new TableInfo.Column("desctiption", "TEXT", true, 0, null, 1));
        prizeColumns.put("imageURL", new TableInfo.Column("imageURL", "TEXT", true, 0, null, 1));
        prizeColumns.put("isDefaultPrize", new TableInfo.Column("isDefaultPrize", "INTEGER", true, 0, null, 1));
        TableInfo prizeInfo = new TableInfo("prize", prizeColumns, new HashSet(0), new HashSet(0));
        TableInfo prizeExisting = TableInfo.read(db, "prize");
        if (!prizeInfo.equals(prizeExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "prize(com.evririo.housieticketgenerator.db.model.Prize).\n Expected:\n" + prizeInfo + "\n Found:\n" + prizeExisting);
        }
        // scannedTicket has no gameId column, unlike playerScannedTicket, and all six of its
        // columns are required.
        HashMap scannedTicketColumns = new HashMap(6);
        scannedTicketColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        scannedTicketColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        scannedTicketColumns.put("ticket", new TableInfo.Column("ticket", "TEXT", true, 0, null, 1));
        scannedTicketColumns.put("selectedNumber", new TableInfo.Column("selectedNumber", "TEXT", true, 0, null, 1));
        scannedTicketColumns.put("prize", new TableInfo.Column("prize", "TEXT", true, 0, null, 1));
        scannedTicketColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        TableInfo scannedTicketInfo = new TableInfo("scannedTicket", scannedTicketColumns, new HashSet(0), new HashSet(0));
        TableInfo scannedTicketExisting = TableInfo.read(db, "scannedTicket");
        if (!scannedTicketInfo.equals(scannedTicketExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "scannedTicket(com.evririo.housieticketgenerator.db.model.ScannedTicket).\n Expected:\n" + scannedTicketInfo + "\n Found:\n" + scannedTicketExisting);
        }
        HashMap playerScannedTicketColumns = new HashMap(7);
        playerScannedTicketColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        // gameId is this table's nullable column, and gameName alone carries a default, written
        // with its quotes as SQLite reports it.
        playerScannedTicketColumns.put("gameId", new TableInfo.Column("gameId", "TEXT", false, 0, null, 1));
        playerScannedTicketColumns.put("ticket", new TableInfo.Column("ticket", "TEXT", true, 0, null, 1));
        playerScannedTicketColumns.put("ticketNumber", new TableInfo.Column("ticketNumber", "TEXT", true, 0, null, 1));
        playerScannedTicketColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        playerScannedTicketColumns.put("gameName", new TableInfo.Column("gameName", "TEXT", true, 0, "'Game'", 1));
        playerScannedTicketColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        TableInfo playerScannedTicketInfo = new TableInfo("playerScannedTicket", playerScannedTicketColumns, new HashSet(0), new HashSet(0));
        TableInfo playerScannedTicketExisting = TableInfo.read(db, "playerScannedTicket");
        if (!playerScannedTicketInfo.equals(playerScannedTicketExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "playerScannedTicket(com.evririo.housieticketgenerator.db.model.PlayerScannedTicket).\n Expected:\n" + playerScannedTicketInfo + "\n Found:\n" + playerScannedTicketExisting);
        }
        // This is the last table checked, so a mismatch here means all seven earlier tables
        // already matched.
        HashMap playerScannedTicketNumberColumns = new HashMap(5);
        playerScannedTicketNumberColumns.put("Id", new TableInfo.Column("Id", "INTEGER", true, 1, null, 1));
        playerScannedTicketNumberColumns.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
        playerScannedTicketNumberColumns.put("playerScannedTicketId", new TableInfo.Column("playerScannedTicketId", "INTEGER", true, 0, null, 1));
        playerScannedTicketNumberColumns.put("isMarked", new TableInfo.Column("isMarked", "INTEGER", true, 0, null, 1));
        playerScannedTicketNumberColumns.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        TableInfo playerScannedTicketNumberInfo = new TableInfo("playerScannedTicketNumber", playerScannedTicketNumberColumns, new HashSet(0), new HashSet(0));
        TableInfo playerScannedTicketNumberExisting = TableInfo.read(db, "playerScannedTicketNumber");
        if (!playerScannedTicketNumberInfo.equals(playerScannedTicketNumberExisting)) {
            return new RoomOpenHelper.ValidationResult(false, "playerScannedTicketNumber(com.evririo.housieticketgenerator.db.model.PlayerScannedTicketNumber).\n Expected:\n" + playerScannedTicketNumberInfo + "\n Found:\n" + playerScannedTicketNumberExisting);
        }
        // Reached only when all eight tables match; the message is null because there is nothing
        // to report.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
