/*
 * Abstract class with no members, so subclasses inherit nothing from it.
 */
package app.db.dao;

public abstract class PlayerTicketDao {
}
