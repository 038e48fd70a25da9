/*
 * Shows the housie tickets a player has scanned for one game and lets them mark numbers on those
 * tickets. The game id comes from a "gameId" extra, from a random UUID made when the activity is
 * built, or, for a JSON share link, from the ticket itself. A deep link's "code" query parameter
 * is Base64-decoded and passed to parseHashCode or parseJsonTicket, and each of these inserts a
 * PlayerScannedTicket through the view model. onCreate settles the id before it observes
 * getPlayerScannedTickets, so the list shows the rows stored under that id.
 */
package com.evririo.housieticketgenerator.activity

import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.adapter.SelectedTicketAdapter
import app.db.model.PlayerScannedTicket
import app.listener.OnItemClickListener
import app.model.ShareTicket
import app.player.PlayerShareListener
import com.evririo.housieticketgenerator.utils.setupRecyclerView
import app.viewmodel.GameViewModel
import app.viewmodel.UpdateScannedTicketAction
import com.evririo.housieticketgenerator.R
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class PlayerPlayActivity : AppCompatActivity() {
    private val viewModel: GameViewModel by viewModels { defaultViewModelProviderFactory }
    /**
     * Default id for links that carry no game; the "gameId" extra replaces it in onCreate and
     * parseJsonTicket overwrites it.
     */
    private var gameId: String = UUID.randomUUID().toString()
    private lateinit var adapter: SelectedTicketAdapter

    /**
     * Handles codes split on "#": two parts give a title and a ticket UUID, three give a title, a
     * share code and a ticket number, and any other count shows the invalid-coupon toast.
     */
    private fun parseHashCode(couponCode: String) {
        val userData = couponCode.split("#")
        if (userData.size == 2) {
            val nameData = userData.first().split(" ")
            val ticketCode: String = try {

                // For "Player 5#abc" the title splits into ["Player", "5"], so the code is "5"; a
                // title that does not split into exactly two words gets a random code from 1 to
                // 10.
                if (nameData.size == 2) nameData.last() else (1..10).random().toString()
            } catch (ignored: Exception) {
                (1..10).random().toString()
            }
            val scannedTicket = PlayerScannedTicket(
                gameUUID = this.gameId,
                ticketUUID = userData.last(),
                ticketCode = ticketCode,
                ticketTitle = userData.first()
            )
            viewModel.insertPlayerScannedTicket(scannedTicket)
        } else if (userData.size == 3) {
            // For "Team#xyz#7" the UUID is "xyz", the code is "7" and the title is "T-7 Team".
            val shareCode =
                userData[1]

            val scannedTicket = PlayerScannedTicket(
                gameUUID = this.gameId,
                ticketUUID = shareCode,
                ticketCode = userData.last().toString(),
                ticketTitle = "T-" + userData.last() + " " + userData.first()

            )
            viewModel.insertPlayerScannedTicket(scannedTicket)
        } else {
            Toast.makeText(
                this,
                R.string.invalid_coupon_code,
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    /**
     * Gson maps the decoded text onto ShareTicket; a failure here throws into the catch in
     * onCreate, which shows the invalid-ticket toast.
     */
    private fun parseJsonTicket(shareTicketCode: String) {
        val shareTicket = Gson().fromJson(shareTicketCode, ShareTicket::class.java)
        val ticket = PlayerScannedTicket(
            0, shareTicket.gameId,
            shareTicket.title,
            shareTicket.ticketNumber.toString(),
            shareTicket.playerName, null, 0L, 97
        )
        // This must run before onCreate observes the list, or the inserted ticket would sit under
        // a different id than the one shown.
        this.gameId = shareTicket.gameId
        viewModel.insertPlayerScannedTicket(ticket)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_player_play)

        title = "Your Housie Tickets"


        when {
            intent.hasExtra("gameId") -> {
                this.gameId = intent.getStringExtra("gameId")!!
            }

            // Any exception below, including a missing code parameter or bad Base64, ends in the
            // same invalid-ticket toast and leaves the screen open.
            intent.data != null -> {
                val link = intent.data!!
                try {
                    val code = link.getQueryParameter("code")
                    val bytes = Base64.decode(code, Base64.DEFAULT)
                    val decodeString = String(bytes)
                    if (decodeString.contains("#")) {
                        parseHashCode(decodeString)
                    } else {

                        // Text without "#" counts as a ticket only if it parses as a JSON object
                        // or a JSON array; anything else gets the toast.
                        val isJsonEncoded = try {
                            JSONObject(decodeString)
                            true
                        } catch (e: JSONException) {
                            try {
                                JSONArray(decodeString)
                                true
                            } catch (e: JSONException) {
                                false
                            }
                        }
                        if (isJsonEncoded) {
                            parseJsonTicket(decodeString)
                        } else
                            Toast.makeText(
                                this,
                                getString(R.string.invalid_ticket_code),
                                Toast.LENGTH_SHORT
                            ).show()
                    }
                } catch (ignored: Exception) {
                    Toast.makeText(
                        this,
                        getString(R.string.invalid_ticket_code),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }



        findViewById<RecyclerView>(R.id.rvNumbers).setupRecyclerView()
        adapter = SelectedTicketAdapter(onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(v: View, obj: Any?, position: Int) {
                // Reads the list the adapter holds at click time and passes it, with the tapped
                // number, to UpdateScannedTicketAction on the IO dispatcher.
                val data = adapter.tickets
                val number = obj as Int
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    (UpdateScannedTicketAction(number, data, null) as suspend CoroutineScope.() -> Unit)(this)
                }
            }
        })
        findViewById<RecyclerView>(R.id.rvNumbers).adapter = adapter

        // Observed only after the when block, so gameId is already final; each emission replaces
        // the whole list and redraws every row.
        viewModel.getPlayerScannedTickets(gameId)
            .observe(this, Observer {

                adapter.tickets = it
                adapter.notifyDataSetChanged();
            })

        findViewById<MaterialButton>(R.id.btShare).setOnClickListener(PlayerShareListener(this))
    }
}
