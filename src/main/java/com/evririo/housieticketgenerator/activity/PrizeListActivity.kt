/*
 * Lists the prizes of one game, passed in as a "game" extra, and lets the user search them, tick
 * them and save the ticked ones to that game. The prizes come from GameViewModel.getPrizes as
 * observed data. Each emission resets savedCount to the number already checked, and onBackPressed
 * compares that count with the adapter's current ticks to decide whether to offer saving. Both the
 * save button and the back prompt go through savePrizes, which writes in the view model's scope
 * and then closes the screen.
 */
package com.evririo.housieticketgenerator.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PrizeAdapter
import app.db.model.Game
import app.db.model.Prize
import app.listener.OnItemClickListener
import com.evririo.housieticketgenerator.utils.setupRecyclerView
import com.evririo.housieticketgenerator.utils.showAlertDialog
import app.viewmodel.GameViewModel
import app.viewmodel.saveAllGamePrize
import com.evririo.housieticketgenerator.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import kotlinx.coroutines.launch

class PrizeListActivity : AppCompatActivity() {
    private var game: Game? = null
    private lateinit var prizeAdapter: PrizeAdapter
    private val viewModel: GameViewModel by viewModels { defaultViewModelProviderFactory }

    /**
     * Checked-prize count of the latest stored list, used as the baseline for unsaved changes.
     */
    private var savedCount = 0

    override fun onBackPressed() {
        val checkList = prizeAdapter.getCheckedItems()
        // Only counts are compared: unticking one prize and ticking another keeps the sizes equal,
        // so back exits without the prompt.
        if (savedCount != checkList.size) {
            showAlertDialog(
                message = "Would you like to save these prizes for the game ?",
                positiveText = "Save",
                onPositiveClick = { savePrizes(this@PrizeListActivity) }
            )
            // Returning here keeps the screen open; it closes only through savePrizes, which calls
            // finish.
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_prize_list)

        title = "Prize List"
        game = intent.getParcelableExtra("game")
        val viewMode = intent.getBooleanExtra("viewMode", true)

        val itemClickListener = object : OnItemClickListener {
            override fun onItemClick(v: View, obj: Any?, i: Int) {
                // Only taps on the update button react, and they open the editor for that prize
                // with viewMode false.
                if (v.id == R.id.btUpdate) {
                    val prize = obj as Prize
                    val intent = Intent(this@PrizeListActivity, AddUpdatePrizeActivity::class.java)
                    intent.putExtra("prize", prize)
                    intent.putExtra("viewMode", false)
                    startActivity(intent)
                }
            }
        }

        findViewById<RecyclerView>(R.id.rvPrizeList).setupRecyclerView()

        prizeAdapter = PrizeAdapter(onItemClickListener = itemClickListener)
        findViewById<RecyclerView>(R.id.rvPrizeList).adapter = prizeAdapter

        viewModel.getPrizes(game?.gameUUID ?: "").observe(this, Observer {
            val list: List<Prize> = it
            // Runs on every emission of the observed prize list, resetting the baseline each time.
            savedCount = list.filter { it.isChecked }.size
            prizeAdapter.items = list
            prizeAdapter.cachedItems = list
            prizeAdapter.notifyDataSetChanged()
        })

        findViewById<EditText>(R.id.etSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit reruns the adapter's filter with the whole current text.
                prizeAdapter.filter.filter(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })


        findViewById<ExtendedFloatingActionButton>(R.id.fabSave).setOnClickListener {
            savePrizes(this@PrizeListActivity)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_new_prize) {
            // Opens the editor with no prize extra, unlike the update tap.
            startActivity(Intent(this, AddUpdatePrizeActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_new_prize, menu)
        return super.onCreateOptionsMenu(menu)
    }

    companion object {
        /**
         * Private in the companion, so it takes the activity as a parameter to reach its adapter,
         * game and view model.
         */
        private fun savePrizes(prizeListActivity: PrizeListActivity) {
            val checkedItems = prizeListActivity.prizeAdapter.getCheckedItems()
            // With nothing ticked it shows a non-cancelable dialog and leaves the screen open.
            if (checkedItems.isEmpty()) {
                prizeListActivity.showAlertDialog(
                    message = "Please select a prize.",
                    cancelable = false,
                    onPositiveClick = {}
                )
                return
            }
            prizeListActivity.game?.let {
                // The save is launched asynchronously, so the toast and finish below run without
                // waiting for it; if game is null nothing is saved, but they still run.
                prizeListActivity.viewModel.viewModelScope.launch {
                    saveAllGamePrize(checkedItems, it)
                }
            }
            Toast.makeText(prizeListActivity, "Prize has been saved successfully.", Toast.LENGTH_SHORT).show()
            prizeListActivity.finish()
        }

        /**
         * Builds the intent that onCreate reads; viewMode defaults to true, matching the default
         * onCreate uses when it reads the extra.
         */
        fun newIntent(context: Context, game: Game?, viewMode: Boolean = true): Intent {
            val intent = Intent(context, PrizeListActivity::class.java)
            intent.putExtra("game", game)
            intent.putExtra("viewMode", viewMode)
            return intent
        }
    }
}
