/*
 * Coroutine body that deletes one player through the repository's player DAO. create makes a fresh
 * copy bound to a completion and stores the scope, and invoke creates that copy and runs its body
 * at once. The body has no suspension points, so the delete runs entirely on the thread that
 * executes invokeSuspend.
 */
package app.viewmodel;

import app.db.dao.PlayerDaoImpl;
import app.db.model.Player;
import app.repo.GameRepo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evririo.housieticketgenerator.viewmodel.GameViewModel$deletePlayer$1", f = "GameViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeletePlayerAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public CoroutineScope scope;
  public final Player player;

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows if the incoming result carries a failure, before any database work starts.
    kotlin.ResultKt.throwOnFailure(result);
    GameRepo repo = GameRepo.getInstance();
    Player player = this.player;
    if (player == null) {
      Intrinsics.checkNotNullParameter(null, "player");
      throw null;
    }
    ((PlayerDaoImpl) repo.playerDao).deletePlayer(player);
    return Unit.INSTANCE;
  }

  public DeletePlayerAction(Player player, Continuation completion) {
    // Arity 2 matches Function2, whose two arguments are the scope and the completion.
    super(2, completion);
    this.player = player;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    if (completion != null) {
      // Each call gets a new instance that shares the same player, so the player passed to the
      // constructor is the one deleted on every run.
      DeletePlayerAction deletePlayerAction = new DeletePlayerAction(this.player, completion);
      deletePlayerAction.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) deletePlayerAction;
    }
    Intrinsics.checkNotNullParameter(null, "completion");
    throw null;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((DeletePlayerAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
