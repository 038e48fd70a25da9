/*
 * Shows a game's player tickets in an editable list where the organizer can add, delete and share
 * tickets, and opens the start-game and prize screens. GameViewModel supplies the tickets as
 * LiveData, and each emission is diffed against the adapter's current list. Edits held in the
 * adapter are written back through savePlayers before a delete, before an add and on pause.
 * Sharing draws the tapped row to a bitmap off the main thread, encodes the player's ticket and
 * game id as Base64 JSON inside a link, and passes both to shareBitmap. With viewMode false, the
 * game is first stored through GameRepo after a short delay, and only then is the add button
 * revealed.
 */
package com.evririo.housieticketgenerator.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import app.log.Logger
import com.evririo.housieticketgenerator.R
import app.adapter.EditableTicketAdapter
import app.db.model.Game
import app.db.model.Player
import app.listener.OnItemClickListener
import app.model.ShareTicket
import app.player.AdActivity
import app.repo.GameRepo
import com.evririo.housieticketgenerator.utils.setupRecyclerView
import com.evririo.housieticketgenerator.utils.shareBitmap
import com.evririo.housieticketgenerator.utils.showAlertDialog
import com.evririo.housieticketgenerator.utils.visible
import app.viewmodel.GameViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonIOException
import java.io.IOException
import java.io.StringWriter
import androidx.recyclerview.widget.RecyclerView
import android.graphics.Bitmap
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.db.model.GameTicket
import app.player.OrganizerCouponBitmapCoroutine
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch

class OrganizerActivity : AdActivity(){
    /**
     * Holds the shown ticket list and the editable flag; savePlayers and the LiveData observer
     * both work on this same list object.
     */
    private val playerAdapter: EditableTicketAdapter by lazy { EditableTicketAdapter() }

    private val viewModel: GameViewModel by viewModels()

    /**
     * Stays null until onCreateOptionsMenu runs, so the game observer uses a safe call. Both
     * places set the resume title because either may run first.
     */
    private var startGameMenuItem: MenuItem? = null
    private val rvPlayers by lazy { findViewById<RecyclerView>(R.id.rvPlayers) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }
    private val tvEmpty by lazy { findViewById<TextView>(R.id.tvEmpty) }
    private val fabPlayer by lazy { findViewById<FloatingActionButton>(R.id.fabPlayer) }
    private val llLoader by lazy { findViewById<LinearLayout>(R.id.llLoader) }

    /** The ticket drawn as a bitmap off the main thread; null when drawing fails. */
    private suspend fun getBitmapFromView(view: View) = withContext(Dispatchers.Default, OrganizerCouponBitmapCoroutine(view, null) as suspend CoroutineScope.() -> WeakReference<Bitmap>?)

    /**
     * Writes only while the adapter is in edit mode, then clears the flag. Repeated calls from
     * delete, add and onPause therefore save the list at most once per editing session.
     */
    private fun savePlayers() {
        if (playerAdapter.editable) {
            val tickets = playerAdapter.tickets
            viewModel.insertGame(tickets)
            playerAdapter.editable = false
        }
    }

    /**
     * Starts as the intent extra and is replaced by each non-null game from getGameByIdLive, so
     * its started flag follows the stored game.
     */
    private var game: Game? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_organizer)

        rvPlayers.setupRecyclerView()

        playerAdapter.listener = object : OnItemClickListener {
            override fun onItemClick(view: View, value: Any?, position: Int) {
                value as Player
                // The delete button asks for confirmation; a tap anywhere else on the row shares
                // that ticket.
                if (view.id == R.id.btDelete) {


                    val msg = getString(R.string.delete_player)
                    // Pending edits are saved before the delete so they are not lost when the list
                    // reloads without the removed player.
                    this@OrganizerActivity.showAlertDialog(
                            message = msg, onPositiveClick = {
                        savePlayers()
                        viewModel.deletePlayer(value)
                    })
                } else {
                    try {
                        lifecycleScope.launch {
                            // Paints the row white before drawing so the captured bitmap has an
                            // opaque background.
                            view.setBackgroundColor(Color.WHITE)
                            val bitmapWeakReference = getBitmapFromView(view)
                            // Covers both a failed drawing (null reference) and a bitmap that has
                            // already been cleared.
                            if (bitmapWeakReference?.get() == null) {
                                Toast.makeText(
                                        this@OrganizerActivity,
                                        R.string.unable_to_share,
                                        Toast.LENGTH_SHORT
                                ).show()
                                return@launch
                            }
                            // Needs a loaded game; with a null game the !! throws.
                            val shareTicket = ShareTicket(value.name, value.ticket, value.ticketNumber, game?.gameUUID!!)
                            val gson= Gson()
                            val stringWriter = StringWriter()

                            // Gson's writer-based toJson can throw IOException, which is rethrown
                            // as Gson's unchecked JsonIOException.
                            try {
                                gson.toJson(shareTicket, ShareTicket::class.java, gson.newJsonWriter(stringWriter))
                            } catch (e: IOException) {
                                throw JsonIOException(e)
                            }

                            val couponCode = stringWriter.toString()
                            // NO_WRAP keeps the code on one line for the link. Base64 turns every
                            // 3 bytes into 4 characters, so 90 bytes of JSON become 120
                            // characters.
                            val encodedCode = Base64.encodeToString(couponCode.toByteArray(), Base64.NO_WRAP)

                            val summary =
                                    "Housie Coupon Code\n" + "click to open your ticket\n" + "https://coupon.example/open.html?code=$encodedCode"
                            Logger.log(encodedCode)
                            // The weak reference is read again because the bitmap may have been
                            // cleared during the JSON work; sharing happens only if it still
                            // exists.
                            val bitmap = bitmapWeakReference?.get()
                            if (bitmap != null) {
                                this@OrganizerActivity.shareBitmap(
                                        bitmap,
                                        summary
                                )
                            }
                        }


                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                        Toast.makeText(
                                this@OrganizerActivity,
                                R.string.unable_to_share,
                                Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        }
        rvPlayers.adapter = playerAdapter
        game = intent.getParcelableExtra("game")
        // Defaults to true when the extra is absent.
        val viewMode = intent.getBooleanExtra("viewMode", true)

        viewModel.getPlayers(game?.gameUUID?:"").observe(this, Observer { tickets ->
            // swap in the new list and dispatch only the changed rows
            val newTickets: MutableList<GameTicket> =
                    tickets.toMutableList()
            // The callback receives playerAdapter.tickets itself, so the diff must be computed
            // before that list is cleared and refilled below.
            val diff = DiffUtil.calculateDiff(
                    EditableTicketAdapter.TicketDiffCallback(
                            playerAdapter.tickets,
                            newTickets
                    )
            )
            playerAdapter.tickets.clear()
            playerAdapter.tickets.addAll(newTickets)
            diff.dispatchUpdatesTo(playerAdapter)
            // Only in view mode does the first load hide the spinner and show the empty message
            // when there are no tickets.
            if (viewMode) {
                progressBar.visible(false)
                tvEmpty.visible(tickets.isEmpty())
                val msg = getString(R.string.no_ticket_found)
                tvEmpty.text = msg
            }
        })

        // When not in view mode, the add button stays hidden until the game has been inserted.
        if (!viewMode) {
            fabPlayer.visible(false)
            // Waits 600 ms on the main looper, then runs in a coroutine that starts once the
            // activity is at least CREATED.
            Handler().postDelayed({
                lifecycleScope.launchWhenCreated {
                    val gameRepo = GameRepo()
                    // With no game, nothing is inserted and the loader stays visible.
                    val currentGame = game ?: return@launchWhenCreated
                    gameRepo.insertGame(currentGame)
                    displayAd()
                    fabPlayer.visible(true)
                    llLoader.visible(false)
                }
            }, 600)
        }
        fabPlayer.setOnClickListener {
            // Saves edits first, then adds a player.
            savePlayers()
            viewModel.addPlayer(game)
            // Scrolls to itemCount, one past the last index; the new row appears when the LiveData
            // emits.
            rvPlayers.smoothScrollToPosition(rvPlayers?.adapter?.itemCount ?: 0)
        }
        viewModel.getGameByIdLive(game?.gameUUID?:"").observe(this, Observer {
            if (it != null) {
                game = it
                if (it.started) {
                    startGameMenuItem?.title = "Resume Game"
                }
            }
        })
    }

   override fun onCreateOptionsMenu(menu: Menu?): Boolean {
       menuInflater.inflate(R.menu.item_start_game, menu)
       startGameMenuItem = menu?.findItem(R.id.menu_start_game)
       if (game?.started == true) {
           startGameMenuItem?.title = "Resume Game"
       }
       return super.onCreateOptionsMenu(menu)
   }

   /**
    * Start or resume needs a non-null game, while the prize screen is opened even when game is
    * null.
    */
   override fun onOptionsItemSelected(item: MenuItem): Boolean {
       when (item.itemId) {

           R.id.menu_start_game -> {
               game?.let {
                   val intent: Intent = StartGameActivity.createIntent(
                           this,
                           it
                   )
                   startActivity(intent)
               }

           }

           R.id.menu_prize -> {
               val intent = PrizeListActivity.newIntent(
                       this,
                       game
               )
               startActivity(intent)
           }
       }
       return super.onOptionsItemSelected(item)
   }

    /**
     * Persists any edits whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        savePlayers()
    }

    override fun onResume() {
        super.onResume()
        // onPause has already saved before any return to the foreground, so clearing edit mode
        // here drops no earlier edits.
        playerAdapter.editable = false
    }

    /**
     * This three-argument ad call does nothing on this screen.
     */
    override fun displayAd(adListener: Any?, showInstAd: Boolean, force: Boolean) {
    }

    companion object {

        /**
         * The extra keys "game" and "viewMode" must match the ones read in onCreate.
         */
        fun createIntent(context: Context, game : Game, viewMode : Boolean) : Intent {
            return Intent(context,OrganizerActivity::class.java).apply {
                putExtra("game",game)
                putExtra("viewMode",viewMode)
            }
        }
    }
}
