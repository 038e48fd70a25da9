package app.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

/**
 * Grid cell handler that reports the clicked view, the cell's number and
 * holder.getAdapterPosition() to the grid adapter's listener, if any. The number is 0 or less for a
 * blank cell.
 */
public final class NumberClickListener implements View.OnClickListener {
    public final GridNumberAdapter.GridViewHolder holder;
    public final int number;

    @Override
    public final void onClick(View view) {
        OnItemClickListener listener = holder.adapter.listener;

        if (listener != null) {
            listener.onItemClick(view, number, holder.getAdapterPosition());
        }
    }

    public NumberClickListener(GridNumberAdapter.GridViewHolder holder, int number) {
        this.holder = holder;
        this.number = number;
    }
}
