/*
 * Passes a grid cell click on to the TicketListAdapter listener, swapping the cell view for the
 * ticket row's root view and keeping the cell's item and position; with no listener set it does
 * nothing.
 */
package app.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

public final class NumberClickForwarder implements OnItemClickListener {
    public final TicketListAdapter.TicketViewHolder holder;

    @Override
    public void onItemClick(View view, Object item, int position) {
        OnItemClickListener listener = holder.adapter.listener;

        if (listener != null) {
            listener.onItemClick(holder.binding.root, item, position);
        }
    }

    public NumberClickForwarder(TicketListAdapter.TicketViewHolder holder) {
        this.holder = holder;
    }
}
