/*
 * Empty abstract type; PlayerTicketNumberDaoImpl extends it without inheriting any members.
 */
package app.db.dao;

public abstract class TicketNumberDao {
}
