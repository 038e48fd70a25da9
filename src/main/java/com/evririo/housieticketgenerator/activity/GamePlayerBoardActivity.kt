/*
 * Lists the tickets of one game, chosen by the "gameId" intent extra, and lets the user share a
 * ticket as an image. Tapping a ticket container renders that view to a bitmap on the Default
 * dispatcher, shares it, then recycles the bitmap and clears the weak reference. Without the
 * extra, the screen only shows a toast and the list stays empty.
 */
package com.evririo.housieticketgenerator.activity

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import com.evririo.housieticketgenerator.R
import app.adapter.TicketListAdapter
import com.evririo.housieticketgenerator.databinding.ActivityGamePlayerBoardBinding
import app.listener.OnItemClickListener
import app.viewmodel.GameViewModel
import kotlinx.coroutines.launch
import android.graphics.Bitmap
import app.player.OrganizerCouponBitmapCoroutine
import com.evririo.housieticketgenerator.utils.setupRecyclerView
import com.evririo.housieticketgenerator.utils.shareBitmap
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GamePlayerBoardActivity : AppCompatActivity() {

    private val binding: ActivityGamePlayerBoardBinding by lazy { ActivityGamePlayerBoardBinding.inflate(layoutInflater) }

    private val viewModel: GameViewModel by viewModels()

    /** The ticket drawn as a bitmap off the main thread; null when drawing fails. */
    private suspend fun getBitmapFromView(view: View) = withContext(Dispatchers.Default, OrganizerCouponBitmapCoroutine(view, null) as suspend CoroutineScope.() -> WeakReference<Bitmap>?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        title = getString(R.string.activity_player_board)
        binding.rvGameList.setupRecyclerView()
        val adapter = TicketListAdapter()
        binding.rvGameList.adapter = adapter
        adapter.listener = object : OnItemClickListener {
            override fun onItemClick(view: View?, item: Any?, position: Int) {
                // Only taps on the ticket container share an image; null views and other views are
                // ignored.
                if (view != null && view.id == R.id.llticketContainer) {
                    // The try covers only the launch call. Errors thrown inside the coroutine body
                    // go through the coroutine's own handling, not this catch.
                    try {
                        lifecycleScope.launch {
                            val bitmap = getBitmapFromView(view)
                            // If the weak reference is already empty, nothing is shared.
                            bitmap?.get()?.let {
                                shareBitmap(bitmap = it)
                            }
                            // The bitmap is released only after shareBitmap has returned.
                            bitmap?.get()?.recycle()
                            bitmap?.clear()
                        }
                    } catch (ex: Exception) {
                        Logger.logThrowable(ex)
                    }
                }
            }
        }

        if (intent.hasExtra("gameId")) {
            val gameId = intent.getStringExtra("gameId")
            // Observing keeps the adapter in step with this game's tickets for as long as the
            // activity is alive.
            viewModel.getTickets(gameId).observe(this, Observer {
                adapter.tickets = it
                adapter.notifyDataSetChanged()
            })
        } else {
            Toast.makeText(this, "Invalid Game", Toast.LENGTH_SHORT).show();
        }

    }
}
