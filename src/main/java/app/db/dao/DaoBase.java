/*
 * Empty abstract class; it declares no fields or methods.
 */
package app.db.dao;

public abstract class DaoBase {
}
