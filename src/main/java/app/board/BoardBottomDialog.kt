/*
 * Shows the numbers 1 to 90 as a ten-column grid in a bottom sheet, highlights the numbers the
 * game view model reports as marked, and can share the board as an image. numbers is filled once
 * in onCreate, before onViewCreated builds the adapter over it. Two LiveData observers then keep
 * history and markedNumbers in step with the current game's numbers. The share button draws the
 * bitmap off the main thread, passes it to the activity's shareBitmap and recycles it afterwards.
 */
package app.board

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewIds
import app.adapter.GridNumberAdapter
import app.db.model.GameNumber
import app.viewmodel.GameViewModel
import com.evririo.housieticketgenerator.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import java.util.Stack
import com.evririo.housieticketgenerator.utils.shareBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

class BoardBottomDialog : BottomSheetDialogFragment() {

    private lateinit var gridAdapter: GridNumberAdapter
    private val numbers = mutableListOf<Int>()
    /**
     * Replaced in place by MarkedByDialog, so the adapter, which holds this same list object, sees
     * each change.
     */
    private val markedNumbers = mutableListOf<Int>()
    /**
     * Scoped to the activity, so the dialog reads the same game as the activity and its other
     * fragments.
     */
    private val viewModel: GameViewModel by viewModels({ requireActivity() }, { requireActivity().defaultViewModelProviderFactory })

    /**
     * Each update from the query with false replaces this stack; elements are pushed in list
     * order, so the last one ends on top.
     */
    private val history = Stack<GameNumber>()


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bottom_board_bottom, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = GridLayoutManager(activity, 10)
        gridAdapter = GridNumberAdapter(numbers, markedNumbers, 2)

        view.findViewById<RecyclerView>(ViewIds.rvGenerateNumber).apply {
            this.layoutManager = layoutManager
            adapter = gridAdapter
        }


        // Both queries use the current game's UUID and differ only in the flag; each result goes
        // to its own observer.
        viewModel.getGameNumbers(viewModel.game.gameUUID, false).observe(this, CancelledByDialog(this))
        viewModel.getGameNumbers(viewModel.game.gameUUID, true).observe(this, MarkedByDialog(this))

        view.findViewById<MaterialButton>(ViewIds.btshare).setOnClickListener {
            lifecycleScope.launch {
                // Drawing runs on Dispatchers.Default, while sharing and recycling resume on the
                // lifecycleScope's main dispatcher.
                val boardBitmap = withContext(Dispatchers.Default) {
                    BoardBitmapCoroutine(this@BoardBottomDialog)
                }
                // If the dialog is detached, activity is null and nothing is shared, but the
                // bitmap is still recycled.
                activity?.run {
                    shareBitmap(boardBitmap)
                }
                boardBitmap.recycle()
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Filled before onViewCreated runs, so the grid starts with all 90 numbers in order.
        for (i in 1..90) {
            numbers.add(i)
        }

    }

    class CancelledByDialog(private val dialog: BoardBottomDialog) : Observer<MutableList<GameNumber>> {
        override fun onChanged(m: MutableList<GameNumber>) {
            // Clearing first makes each update replace the history instead of adding to it.
            dialog.history.clear()
            dialog.history.addAll(m)
        }

    }

    class MarkedByDialog(private val dialog: BoardBottomDialog) : Observer<MutableList<GameNumber>> {
        override fun onChanged(m: MutableList<GameNumber>) {
            dialog.markedNumbers.clear()
            dialog.markedNumbers.addAll(m.map { it.number })
            // The whole grid is redrawn because any number may have changed state.
            dialog.gridAdapter.notifyDataSetChanged()
        }

    }


}

/** The board's bitmap, as BoardBitmapCoroutine's body draws it. */
private suspend fun CoroutineScope.BoardBitmapCoroutine(dialog: BoardBottomDialog) =
    (BoardBitmapCoroutine(dialog, null) as suspend CoroutineScope.() -> Bitmap)(this)
