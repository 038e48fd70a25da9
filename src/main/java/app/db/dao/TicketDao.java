/*
 * Declares no members; it is only an empty abstract type.
 */
package app.db.dao;

public abstract class TicketDao {
}
