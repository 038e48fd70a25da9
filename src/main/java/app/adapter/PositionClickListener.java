/*
 * Reports a click to the ScannedGameAdapter listener with the item found at click time at the
 * position fixed at construction, plus that same position; does nothing when the listener is null.
 */
package app.adapter;

import android.view.View;

import app.listener.OnItemClickListener;

public final class PositionClickListener implements View.OnClickListener {
    public final ScannedGameAdapter.ScannedGameHolder holder;
    public final int position;

    @Override
    public final void onClick(View view) {
        ScannedGameAdapter adapter = holder.adapter;
        OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(view, adapter.items.get(position), position);
        }
    }

    public PositionClickListener(ScannedGameAdapter.ScannedGameHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }
}
