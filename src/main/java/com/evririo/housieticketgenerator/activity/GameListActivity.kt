/*
 * Shows the active games in a list that refreshes from the view model's LiveData. Taps on a row
 * are routed by the id of the tapped view: delete asks for confirmation, the prize button opens
 * that game's prize list, and any other view opens the organizer screen in view mode. The floating
 * button starts the new-game screen.
 */
package com.evririo.housieticketgenerator.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.log.Logger
import com.evririo.housieticketgenerator.R
import app.adapter.PlayerAdapter
import app.db.model.Game
import app.listener.OnItemClickListener
import app.viewmodel.GameViewModel
import androidx.recyclerview.widget.RecyclerView
import com.evririo.housieticketgenerator.utils.setupRecyclerView
import com.evririo.housieticketgenerator.utils.showAlertDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton

class GameListActivity : AppCompatActivity() {

    private val viewModel: GameViewModel by viewModels()
    private val rvGameList by lazy { findViewById<RecyclerView>(R.id.rvGameList) }
    private val fabAddNewGame by lazy { findViewById<FloatingActionButton>(R.id.fabAddNewGame) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game_list)

        val playerAdapterListener = object : OnItemClickListener {
            override fun onItemClick(view: View, item: Any?, position: Int) {
                // The choice of action depends on the adapter passing the actual child view that
                // was tapped, since its id picks the branch.
                when (view.id) {
                    R.id.btDelete -> {
                        verifyDelete(item)
                    }
                    else -> {
                        val intent = when (view.id) {
                            R.id.btPrize -> {
                                PrizeListActivity.newIntent(this@GameListActivity, item as Game)
                            }
                            else -> {
                                Logger.log("clicked")

                                OrganizerActivity.createIntent(this@GameListActivity, item as Game, viewMode = true)
                            }
                        }
                        startActivity(intent)
                    }
                }
            }
        }

        rvGameList.setupRecyclerView()

        val playerAdapter = PlayerAdapter(listener = playerAdapterListener)


        rvGameList.adapter = playerAdapter
        val activeGames = viewModel.getActiveGames()
        activeGames.observe(this, Observer {
            // Each emission replaces the whole list and redraws every row.
            playerAdapter.items = it
            playerAdapter.notifyDataSetChanged()
        })
        fabAddNewGame.setOnClickListener {
            startActivity(Intent(this, NewGameActivity::class.java))
        }
    }

    private fun verifyDelete(item: Any?) {
        // The game is deleted only on the positive button, and the item is cast to Game only at
        // that point.
        showAlertDialog(
            message = "Are you sure you want delete this game?",
            onPositiveClick = {
                viewModel.deleteGame(item as Game)
            })
    }


}
