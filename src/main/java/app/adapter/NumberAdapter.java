/*
 * Lists numbers one per row, each in its own item_last_generatednumber view showing the number as
 * text on the rounded background. The list is held by reference, so rows show whatever the
 * caller's list holds when they are bound.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evririo.housieticketgenerator.R;

import java.util.List;

import app.binding.ItemLastGeneratednumberBinding;
import kotlin.jvm.internal.Intrinsics;

public final class NumberAdapter extends RecyclerView.Adapter {
    public List<Integer> numbers;

    /**
     * A null list makes the Kotlin check throw, naming items.
     */
    public NumberAdapter(List<Integer> items) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(null, "items");
            throw null;
        } else {
            this.numbers = items;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_last_generatednumber, parent, false);
            // A layout without the tvNumber view fails here with a NullPointerException naming the
            // id.
            TextView tvNumber = itemView.findViewById(R.id.tvNumber);
            if (tvNumber == null) {
                throw new NullPointerException("Missing required view with ID: ".concat("tvNumber"));
            }
            // The root view is cast to TextView, so the layout's root must itself be one.
            ItemLastGeneratednumberBinding binding = new ItemLastGeneratednumberBinding((TextView) itemView, tvNumber);
            Intrinsics.checkNotNullExpressionValue(binding, "ItemLastGeneratednumberB\u2026.context), parent, false)");
            return new NumberViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NumberViewHolder holder = (NumberViewHolder) viewHolder;
        if (holder == null) {
            Intrinsics.checkNotNullParameter(null, "holder");
            throw null;
        } else {
            try {
                numbers.get(position).intValue();
                TextView tvNumber = holder.binding.tvNumber;
                Intrinsics.checkNotNullExpressionValue(tvNumber, "binding.tvNumber");
                // Unlike GridNumberAdapter, zero and negative values are printed too, e.g. -1
                // shows "-1".
                tvNumber.setText(String.valueOf(numbers.get(position).intValue()));
                holder.binding.tvNumber.setBackgroundResource(R.drawable.round_cornor);
            } catch (Exception e) {
            }

        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so an empty list shows no rows.
        return this.numbers.size();
    }

    /**
     * Holds the binding only; rows here take no clicks.
     */
    public final class NumberViewHolder extends RecyclerView.ViewHolder {
        public final ItemLastGeneratednumberBinding binding;

        public NumberViewHolder(ItemLastGeneratednumberBinding binding) {
            super(binding.root);
            if (binding == null) {
                Intrinsics.checkNotNullParameter(null, "binding");
                throw null;
            }

            this.binding = binding;
        }
    }
}
