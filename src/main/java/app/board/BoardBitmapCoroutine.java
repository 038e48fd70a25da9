/*
 * Suspend lambda that renders the dialog's number-grid RecyclerView into an ARGB_8888 bitmap. A
 * caller invokes it with a CoroutineScope and a Continuation. invoke builds a fresh copy through
 * create, binding the scope, and runs invokeSuspend at once. The body never suspends, so the
 * bitmap comes back directly as the result.
 */
package app.board;

import android.graphics.Bitmap;

import androidx.core.view.ViewKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.evririo.housieticketgenerator.fragment.BoardBottomDialog$boardBitmap$2", f = "BoardBottomDialog.kt", l = {}, m = "invokeSuspend")
public final class BoardBitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public CoroutineScope scope;
    public final BoardBottomDialog dialog;

    public BoardBitmapCoroutine(BoardBottomDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // create needs a non-null completion; a null one is reported by name and thrown, and no
        // copy is made.
        if (completion != null) {
            BoardBitmapCoroutine coroutine = new BoardBitmapCoroutine(this.dialog, completion);
            coroutine.scope = (CoroutineScope) value;
            return (Continuation<Unit>) (Continuation) coroutine;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BoardBitmapCoroutine) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure carried by the incoming result before any view work starts.
        ResultKt.throwOnFailure(result);
        // Throws if rvGenerateNumber cannot be found, so the dialog's views must exist when this
        // runs. Exceptions from drawToBitmap also reach the caller.
        RecyclerView recyclerView = (RecyclerView) this.dialog.requireView().findViewById(ViewIds.rvGenerateNumber);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "rvGenerateNumber");
        // ARGB_8888 keeps full colour and alpha at four bytes a pixel, so a 1000x2000 grid takes
        // about 8 MB.
        return ViewKt.drawToBitmap(recyclerView, Bitmap.Config.ARGB_8888);
    }
}
