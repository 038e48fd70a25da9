/*
 * Forwards a grid cell click to the SelectedTicketAdapter listener, reporting the ticket row's
 * root view instead of the cell view while passing the cell's number and position on unchanged;
 * with no listener it does nothing.
 */
package app.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

public final class SelectedNumberForwarder implements OnItemClickListener {
    public final SelectedTicketAdapter.SelectedTicketViewHolder holder;

    @Override
    public void onItemClick(View view, Object item, int position) {
        OnItemClickListener listener = holder.adapter.listener;

        if (listener != null) {
            listener.onItemClick(holder.binding.root, item, position);
        }
    }

    public SelectedNumberForwarder(SelectedTicketAdapter.SelectedTicketViewHolder holder) {
        this.holder = holder;
    }
}
