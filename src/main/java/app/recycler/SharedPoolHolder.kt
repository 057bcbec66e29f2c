/*
 * Holds one RecycledViewPool that lists can share to reuse view holders.
 */
package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * 共享的RecycledViewPool
 */
class SharedPoolHolder private constructor() {
    companion object {
        val instance = SharedPoolHolder()
        val recycledPool = RecyclerView.RecycledViewPool()
    }

    /**
     * Returns the same pool on every call.
     */
    fun getRecycledPool() = Companion.recycledPool
}
