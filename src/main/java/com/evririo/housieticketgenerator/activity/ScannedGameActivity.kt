/*
 * Shows the player's scanned tickets grouped by game and opens the play screen for the game that
 * is tapped. onCreate sets the content view from the lazy binding, attaches the adapter and
 * observes a raw Room query wrapped in LiveData, so the list refreshes whenever the
 * playerScannedTicket table changes. A tap goes through displayAd, which reads the game id from
 * the tapped row and passes it as the "gameId" extra to PlayerPlayActivity.
 */
package com.evririo.housieticketgenerator.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.evririo.housieticketgenerator.R
import app.adapter.ScannedGameAdapter
import app.binding.RecyclerLinearBinding
import app.db.dao.PlayerTicketDaoImpl
import app.db.dao.PlayerTicketsQuery
import app.db.model.PlayerScannedTicketByGame
import app.listener.OnItemClickListener
import app.player.AdActivity
import app.repo.GameRepo
import app.viewmodel.GameViewModel
import com.evririo.housieticketgenerator.utils.setupRecyclerView
import androidx.lifecycle.Observer
import androidx.room.RoomSQLiteQuery

class ScannedGameActivity : AdActivity() {

    private val viewModel: GameViewModel by viewModels()

    private val binding: RecyclerLinearBinding by lazy {

        // With no parent the root is the whole layout, and the cast below requires that root to be
        // a LinearLayout.
        val root = layoutInflater.inflate(R.layout.activity_scanned_game, null, false)
        val rvGameList = root.findViewById<RecyclerView>(R.id.rvGameList)
            ?: throw NullPointerException("Missing required view with ID: " + "rvGameList")
        RecyclerLinearBinding(root as LinearLayout, rvGameList)

    }

    override fun displayAd(item: Any?, interstitial: Boolean, wait: Boolean) {

        // Throws if the item is not a PlayerScannedTicketByGame or if its gameId is null.
        val gameId = item.let {

            (it as PlayerScannedTicketByGame).playerScannedTicket.gameId!!

        }

        val intent = Intent(this, PlayerPlayActivity::class.java)
        intent.putExtra("gameId", gameId)

        startActivity(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view: View = binding.container
        setContentView(view)

        setTitle(getString(R.string.activity_scanned_game))

        val rv = binding.recyclerView
        // list helper with its default options
        rv.setupRecyclerView()

        val adapter = ScannedGameAdapter(listener = object :
            OnItemClickListener {
            override fun onItemClick(view: View, item: Any, pos: Int) {
                displayAd(item)
            }
        })

        rv.adapter = adapter

        // the view model is created here; the games are read straight from the dao
        viewModel
        val dao = GameRepo.getInstance().playerScannedTicketDao as PlayerTicketDaoImpl
        // Returns one row per gameid, newest first, and group_concat joins that game's ticket
        // numbers into one comma-separated ticketNumbers column. The query has zero bind
        // arguments.
        val query = RoomSQLiteQuery.acquire(
            "select *,group_concat(ticketNumber) ticketNumbers from playerScannedTicket group by gameid order by date desc",
            0
        )

        // The invalidation tracker re-runs PlayerTicketsQuery after each change to
        // playerScannedTicket. Passing false means the query does not run inside a transaction.
        dao.database.invalidationTracker.createLiveData(arrayOf("playerScannedTicket"), false, PlayerTicketsQuery(dao, query))
            .observe(this, Observer<List<PlayerScannedTicketByGame>> {

                // Each emission replaces the whole list and redraws every row.
                adapter.items = it
                adapter.notifyDataSetChanged()

            })

    }

}
