/*
 * These top-level functions share their adapter's name, so a Kotlin screen can write
 * PlayerAdapter(listener). Each returns an adapter whose other constructor arguments are null and
 * whose last int is fixed for that adapter.
 */
package app.adapter

import app.listener.OnItemClickListener

// Kotlin's named arguments and short forms don't reach the Java adapters' constructors: these take
// the forms the Kotlin screens use and leave the rest to each adapter's defaults (its mask
// constructor).

fun PlayerAdapter(listener: OnItemClickListener?) = PlayerAdapter(null, listener, 1)

fun ScannedGameAdapter(listener: OnItemClickListener?) = ScannedGameAdapter(null, listener, 1)

fun SelectedTicketAdapter(onItemClickListener: OnItemClickListener?) =
    SelectedTicketAdapter(null, null, onItemClickListener, 3)

fun TicketListAdapter() = TicketListAdapter(null, null, 3)

/**
 * items and generatedList reach the adapter unchanged; only the fourth argument is filled in, with
 * null.
 */
fun GridNumberAdapter(items: List<Int>, generatedList: List<Int>, mode: Int) =
    GridNumberAdapter(items, generatedList, mode, null, 8)

fun PrizeAdapter(onItemClickListener: OnItemClickListener?) = PrizeAdapter(clickListener = onItemClickListener)
