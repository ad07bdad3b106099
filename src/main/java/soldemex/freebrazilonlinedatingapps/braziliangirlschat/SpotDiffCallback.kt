package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two card lists for DiffUtil: the same item is the same profile object, the same
 * contents are equal profiles.
 */
class SpotDiffCallback(private val old: List<Spot>, private val new: List<Spot>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = old.size

    override fun getNewListSize(): Int = new.size

    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return old[oldPosition] === new[newPosition]
    }

    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return old[oldPosition] == new[newPosition]
    }
}
