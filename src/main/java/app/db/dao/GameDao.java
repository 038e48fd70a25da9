/*
 * Declares one coroutine-style lookup that resolves a Game from its name.
 */
package app.db.dao;

import app.db.model.Game;

import kotlin.coroutines.Continuation;

public abstract class GameDao {

    public abstract Object findGameByName(String name, Continuation<? super Game> $completion);
}
