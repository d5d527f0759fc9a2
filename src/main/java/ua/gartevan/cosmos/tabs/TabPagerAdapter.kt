package ua.gartevan.cosmos.tabs

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabPagerAdapter(fragment: Fragment, list: List<SimpleTabItem>? = null) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

    /**
     * Copies the given list, so setItems never changes the caller's list; a null list gives an
     * empty pager.
     */
    private val items = list?.toMutableList() ?: mutableListOf()

    /** Returns the Fragment that represents the tab at specific position. */
    override fun createFragment(position: Int): Fragment {
        // Returns the same Fragment instance stored in the item on every call rather than creating
        // a new one.
        return items[position].fragment
    }

    override fun getItemCount() = items.size

    /** Returns tab item ([SimpleTabItem]) by position. */
    fun getTabItem(position: Int) = items[position]

    /** Returns category Tab position by category path, or 0 when no tab matches. */
    fun indexOfTabKey(tabKey: String) = items.indexOfFirst { it.categoryPath == tabKey }.coerceAtLeast(0)

    /** Returns tab title by position. */
    fun getTabTitle(position: Int) = items[position].title

    /** Sets [data] to the local list of tab items. */
    fun setItems(data: List<SimpleTabItem>) {
        items.clear()
        items += data
        // The whole list is replaced, so every page is invalidated.
        notifyDataSetChanged()
    }
}
