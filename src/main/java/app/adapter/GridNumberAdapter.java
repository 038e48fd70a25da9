/*
 * Draws a ticket's numbers as cells, one per list entry, each showing its number, or blank when
 * the value is zero or less. mode picks the look: 1 gives a yellow background, any other value
 * gives white text on green for numbers in generatedList and the plain rounded background
 * otherwise. Each cell's click goes to listener with the cell's number and its adapter position.
 */
package app.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.ItemTicketNumberBinding;
import app.listener.OnItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class GridNumberAdapter extends RecyclerView.Adapter {
    /**
     * One entry per grid cell; values of zero or less are shown as blank cells.
     */
    public List<Integer> numbers;
    /**
     * Numbers to highlight in green outside mode 1; may be empty.
     */
    public List<Integer> generatedList;
    public final int mode;
    public OnItemClickListener listener;

    public GridNumberAdapter(List<Integer> items, List<Integer> generatedList, int mode, OnItemClickListener listener) {
        super();
        // Both lists must be non-null; the Kotlin check throws naming whichever is missing, items
        // first.
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        } else {
            if (generatedList == null) {
                Intrinsics.checkNotNullParameter(null, "generatedList");
                throw null;
            } else {
                this.numbers = items;
                this.generatedList = generatedList;
                this.mode = mode;
                this.listener = listener;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_number, parent, false);
            TextView tvNumber = itemView.findViewById(R.id.tvNumber);
            if (tvNumber == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("tvNumber"));
            }
            // The inflated root is cast to TextView, so the layout's root view must itself be a
            // TextView.
            ItemTicketNumberBinding binding = new ItemTicketNumberBinding((TextView) itemView, tvNumber);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemTicketNumberBinding.\u2026.context), parent, false)");

            return new GridViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GridViewHolder holder = (GridViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            try {
                int number = numbers.get(position).intValue();
                // Example in mode 2 with generatedList [5, 12]: 12 shows "12" on green, 7 shows
                // "7" on the plain background, 0 shows an empty cell.
                if (number > 0) {
                    TextView tvNumber = holder.binding.tvNumber;
                    Intrinsics.checkNotNullExpressionValue(tvNumber, "binding.tvNumber");
                    tvNumber.setText(String.valueOf(numbers.get(position).intValue()));
                    // Mode 1 sets only the background and leaves the text color untouched.
                    if (mode == 1) {
                        holder.binding.tvNumber.setBackgroundResource(R.drawable.round_yellow);
                    } else {
                        holder.binding.tvNumber.setTextColor(Color.WHITE);
                        if (generatedList.contains(number)) {
                            holder.binding.tvNumber.setBackgroundResource(R.drawable.round_green);
                        } else {
                            holder.binding.tvNumber.setBackgroundResource(R.drawable.round_cornor);
                        }
                    }
                } else {
                    TextView tvNumber = holder.binding.tvNumber;
                    Intrinsics.checkNotNullExpressionValue(tvNumber, "binding.tvNumber");
                    tvNumber.setText("");
                    holder.binding.tvNumber.setBackgroundResource(R.drawable.round_cornor);
                }

                // Set for blank cells too, so a click there reports the number it holds, zero or
                // less.
                holder.binding.root.setOnClickListener(new NumberClickListener(holder, number));
            } catch (Exception e) {
            }

        }
    }

    @Override
    public int getItemCount() {
        return this.numbers.size();
    }

    // bits 1, 2, 4 and 8 of defaults select empty lists, mode 1 and no listener
    public GridNumberAdapter(List list, List list1, int mode, OnItemClickListener listener, int defaults) {
        // Example: defaults 14 keeps list, replaces list1 with an empty list, forces mode 1 and
        // drops the listener.
        this((defaults & 1) != 0 ? new ArrayList() : list, (defaults & 2) != 0 ? new ArrayList() : list1,
                (defaults & 4) != 0 ? 1 : mode, (defaults & 8) != 0 ? null : listener);
    }

    /**
     * Holds the cell binding; adapter lets NumberClickListener reach the listener of the grid that
     * made the cell.
     */
    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public final ItemTicketNumberBinding binding;
        // owning adapter, read by the click listener
        final GridNumberAdapter adapter = GridNumberAdapter.this;

        public GridViewHolder(ItemTicketNumberBinding binding) {
            super(binding.root);
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            } else {
                this.binding = binding;
            }
        }
    }
}
