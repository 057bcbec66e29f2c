/*
 * Holds a second shared RecycledViewPool, separate from the one in SharedPoolHolder.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

class SharedPoolHolderB private constructor() {
    companion object {
        val instance = SharedPoolHolderB()
        val recycledPool = RecyclerView.RecycledViewPool()
    }

    /**
     * Returns the same pool on each call.
     */
    fun getRecycledPool() = Companion.recycledPool
}
