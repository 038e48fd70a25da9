/*
 * Empty abstract base that ScannedTicketDao extends; it declares no members.
 */
package app.db.dao;

public abstract class ScannedTicketDaoBase {
}
