package app.db.dao;

/**
 * The player DAO as PlayerDaoImpl implements it over Room; GameRepo holds it as a DaoBase.
 */
public abstract class PlayerDao extends DaoBase {
}
