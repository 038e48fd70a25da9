/*
 * Coroutine body that flips the marked state of one number on several scanned tickets with a
 * single SQL update. It collects each ticket's scanned ticket id and builds a statement with two
 * IN lists that both hold those ids. It binds the ids with the number after each list, then runs
 * the statement inside a database transaction. create copies the action with a new completion and
 * stores the scope, and invoke runs the body directly with no suspension point.
 */
package app.viewmodel;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.db.dao.PlayerTicketNumberDaoImpl;
import app.db.dao.TicketNumberDao;
import app.db.model.PlayerScannedTicketWithMarkedNumber;
import app.repo.GameRepo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evririo.housieticketgenerator.viewmodel.GameViewModel$updateScannedTicket$1", f = "GameViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpdateScannedTicketAction extends SuspendLambda implements Function2<Object, Object, Object> {
  public CoroutineScope scope;
  public final int number;
  public final List tickets;

  @Override
  public final Object invokeSuspend(Object result) {
    kotlin.ResultKt.throwOnFailure(result);
    TicketNumberDao ticketNumberDao = GameRepo.getInstance().getScannedTicketNumberDao();
    int number = this.number;
    List<PlayerScannedTicketWithMarkedNumber> tickets = this.tickets;
    // Capacity starts at the ticket count, and the ids follow the tickets' list order. That same
    // order fixes the bind positions below.
    ArrayList ticketIds = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tickets, 10));
    for (PlayerScannedTicketWithMarkedNumber ticket : tickets) {
      ticketIds.add(Integer.valueOf(ticket.playerScannedTicket.scannedTicketId));
    }
    PlayerTicketNumberDaoImpl dao = (PlayerTicketNumberDaoImpl) ticketNumberDao;
    // Room's guard against running this blocking statement inside a suspending transaction.
    dao.database.assertNotSuspendingTransaction();
    // toggles isMarked of the number on every given ticket
    StringBuilder builder = new StringBuilder();
    // In the CASE, 1 becomes 0, 0 becomes 1, and any other value, NULL included, becomes 0. The
    // subquery reads the row being updated by its Id, so each matched row receives its own
    // toggled value.
    builder.append("update playerScannedTicketNumber set isMarked=(select CASE isMarked when 1 then 0 when 0 then 1 else 0 end from playerScannedTicketNumber t where t.Id=playerScannedTicketNumber.Id and playerScannedTicketId in (");
    int size = ticketIds.size();
    // Appends one ? per id, so the subquery's list takes bind positions 1 to size.
    StringUtil.appendPlaceholders(builder, size);
    builder.append(") and number=");
    builder.append("?");
    builder.append(") where playerScannedTicketId in (");
    StringUtil.appendPlaceholders(builder, ticketIds.size());
    String sql = builder.append(") and number=").append("?").toString();
    // Compiled only after the SQL text is complete. Its parameters are numbered from 1.
    SupportSQLiteStatement statement = dao.database.compileStatement(sql);
    int bindIndex = 1;
    for (Integer id : (ArrayList<Integer>) ticketIds) {
      if (id == null) {
        statement.bindNull(bindIndex);
      } else {
        long idValue = id.intValue();
        statement.bindLong(bindIndex, idValue);
      }
      bindIndex++;
    }
    long numberValue = number;
    // For ids 7, 8, 9 and number 42, positions 1 to 3 take the ids and 4 takes 42. Positions 5 to
    // 7 take the ids again, and 8 takes 42.
    statement.bindLong(size + 1, numberValue);
    // The outer WHERE list starts right after the subquery's number, at position size + 2.
    int secondStart = size + 2;
    Iterator iterator = ticketIds.iterator();
    int secondIndex = secondStart;
    while (iterator.hasNext()) {
      Integer id = (Integer) iterator.next();
      if (id == null) {
        statement.bindNull(secondIndex);
      } else {
        long idValue = id.intValue();
        statement.bindLong(secondIndex, idValue);
      }
      secondIndex++;
    }
    // The last position, 2 * size + 2, binds the number for the outer WHERE.
    statement.bindLong(secondStart + size, numberValue);
    // Unless setTransactionSuccessful runs, the endTransaction in finally rolls the update back. A
    // throw from executeUpdateDelete therefore leaves every row unchanged.
    dao.database.beginTransaction();
    try {
      statement.executeUpdateDelete();
      dao.database.setTransactionSuccessful();
    } finally {
      dao.database.endTransaction();
    }
    return Unit.INSTANCE;
  }

  /**
   * Toggles the number on the given tickets at once, on the calling thread.
   */
  public UpdateScannedTicketAction(int number, List tickets, Continuation completion) {
    super(2, completion);
    this.number = number;
    this.tickets = tickets;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> completion) {
    if (completion != null) {
      UpdateScannedTicketAction updateScannedTicketAction = new UpdateScannedTicketAction(
          this.number, this.tickets, completion);
      updateScannedTicketAction.scope = (CoroutineScope) value;
      return (Continuation<Unit>) (Continuation) updateScannedTicketAction;
    }
    Intrinsics.checkNotNullParameter(null, "completion");
    throw null;
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((UpdateScannedTicketAction) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }
}
