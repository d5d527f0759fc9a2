package ua.gartevan.cosmos.tabs

import androidx.fragment.app.Fragment

/** The tab item data contains [Fragment] to be shown when tab selected.
 * Tab can contain category [categoryPath]. */
data class SimpleTabItem(val fragment: Fragment, val title: String, val categoryPath: String = "")
