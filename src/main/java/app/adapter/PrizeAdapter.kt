/*
 * Shows prizes as checkable cards in a RecyclerView and narrows them by exact name. The filter
 * searches the full list in cachedList and publishes its result into items, which is the list rows
 * are bound from and counted by. getCheckedItems reads the full list instead, so a checked prize
 * still counts while the filter hides it. Card and update-button clicks go to a CardToggleListener
 * built with the row's position and holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemPrizeBinding
import app.db.model.Prize
import app.listener.OnItemClickListener
import com.evririo.housieticketgenerator.R
import com.evririo.housieticketgenerator.utils.visible
import unnamed.CardToggleListener

class PrizeAdapter(
        @JvmField var items: List<Prize> = mutableListOf(),//items is used for adapter
        private val cachedList: MutableList<Prize> = mutableListOf(),// used for Filtering
        @JvmField val clickListener: OnItemClickListener? = null
) : RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder>(), Filterable {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeViewHolder {
        return PrizeViewHolder(ItemPrizeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: PrizeViewHolder, position: Int) {
        try {
            // The update button is shown only for prizes that are not default ones.
            holder.binding.btUpdate.visible(!items[position].isDefaultPrize)
            holder.binding.root.isChecked = items[position].isChecked
            holder.updateBackground(position)
            // Both listeners get the bound position, which indexes items; code 0 is passed for the
            // card and 1 for the update button.
            holder.binding.root.setOnClickListener(CardToggleListener(0, position, holder))
            holder.binding.tvPrizeTitle.text = items[position].name
            holder.binding.tvDescription.text = items[position].description
            holder.binding.btUpdate.setOnClickListener(CardToggleListener(1, position, holder))
        } catch (ex: Exception) {
            // binding failures are ignored
        }
    }

    fun getCheckedItems() = cachedList.filter { it.isChecked }


    override fun getItemCount() = items.size

    /** The full set of prizes that the filter searches; setting it keeps a copy of the list. */
    var cachedItems: List<Prize>
        get() = cachedList
        set(value) {
            // Clearing and refilling in place keeps the same list object, so items also changes
            // when the last filter had an empty constraint and returned cachedList itself.
            cachedList.clear()
            cachedList.addAll(value)
        }

    override fun getFilter(): Filter {
        return PrizeFilter()
    }

    inner class PrizeFilter : Filter() {
        /**
         * Matching compares the whole name and ignores case, not a substring: "full house" keeps
         * "Full House" but "house" keeps nothing. An empty constraint returns cachedList itself,
         * not a copy.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val prizes = if (constraint.isEmpty())
                cachedList
            else
                cachedList.filter { it.name.equals(constraint.toString(), true) }

            return FilterResults().apply {
                values = prizes
                count = prizes.size
            }
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // The cast holds because performFiltering always stores a List<Prize>; the whole list
            // is redrawn, since any row may have changed.
            items = results.values as List<Prize>
            notifyDataSetChanged()
        }
    }

    inner class PrizeViewHolder(val binding: ItemPrizeBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Lets code that holds only a view holder reach the adapter and its items.
         */
        @JvmField val adapter = this@PrizeAdapter

        fun updateBackground(position: Int) {
            binding.root.setCardBackgroundColor(when {
                // Accent when the prize at this position is checked, primary otherwise.
                items[position].isChecked -> ContextCompat.getColor(binding.root.context, R.color.colorAccent)
                else -> ContextCompat.getColor(binding.root.context, R.color.colorPrimary)
            })
        }

    }


}
