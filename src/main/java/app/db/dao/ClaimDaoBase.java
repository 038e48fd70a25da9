/*
 * Empty abstract base that ClaimDao extends; it declares no members.
 */
package app.db.dao;

public abstract class ClaimDaoBase {
}
