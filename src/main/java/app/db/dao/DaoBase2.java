/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.db.dao;

public abstract class DaoBase2 {
}
