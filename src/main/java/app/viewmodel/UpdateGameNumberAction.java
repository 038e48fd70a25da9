/*
 * Coroutine body that writes one changed game number through the repository's game number DAO.
 * invoke builds a fresh copy via create, which stores the scope, and runs invokeSuspend at once.
 * With no suspension points, the update happens entirely inside that call.
 */
package app.viewmodel;

import app.db.dao.GameNumberDao;
import app.db.model.GameNumber;
import app.repo.GameRepo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evririo.housieticketgenerator.viewmodel.GameViewModel$updateGameNumber$1", f = "GameViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateGameNumberAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public CoroutineScope scope;
  public final GameNumber gameNumber;

  @Override
  public final Object invokeSuspend(Object result) {
    // A failed incoming result is rethrown here, so the update is skipped.
    kotlin.ResultKt.throwOnFailure(result);
    GameRepo repo = GameRepo.getInstance();
    GameNumber gameNumber = this.gameNumber;
    // gameNumber is set once in the constructor. A null there surfaces only when the body runs, as
    // an exception naming gameNumber.
    if (gameNumber == null) {
      Intrinsics.checkNotNullParameter(null, "gameNumber");
      throw null;
    }
    ((GameNumberDao) repo.getGameNumberDao()).update(gameNumber);
    return Unit.INSTANCE;
  }

  public UpdateGameNumberAction(GameNumber gameNumber, Continuation completion) {
    super(2, completion);
    this.gameNumber = gameNumber;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    if (completion != null) {
      // The copy keeps the same gameNumber, so every run updates that same object.
      UpdateGameNumberAction updateGameNumberAction = new UpdateGameNumberAction(this.gameNumber, completion);
      updateGameNumberAction.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) updateGameNumberAction;
    }
    Intrinsics.checkNotNullParameter(null, "completion");
    throw null;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((UpdateGameNumberAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
