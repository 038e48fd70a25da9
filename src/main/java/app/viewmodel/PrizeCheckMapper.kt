/*
 * Marks each prize checked if its id is in the game's prize ids, then returns a new list.
 */
package app.viewmodel

import androidx.arch.core.util.Function
import app.db.model.Prize

class PrizeCheckMapper(private val gamePrizeIds: List<Int>) :
    Function<List<Prize>, List<Prize>> {
    override fun apply(input: List<Prize>): List<Prize> {
        for (prize in input) {
            prize.isChecked = gamePrizeIds.contains(prize.id)
        }
        // Checked prizes come first
        return if (input.size > 1) input.sortedWith(
            compareBy { !it.isChecked }
        ) else input.toList()
    }
}
