/*
 * Feeds a fixed list of DropDownMenuItem values to an Android dropdown. getView reuses or inflates
 * the row layout, puts the item's name in a TextView and stores the item's code in the row's tag.
 * getItem and getCount read the list passed to the constructor.
 */
package ua.gartevan.dynamicregistration.components.dropdown

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class DropDownAdapter(
    context: Context,
    private val layoutRes: Int,
    private val textViewId: Int = 0,
    private val items: List<DropDownMenuItem>
) : ArrayAdapter<DropDownMenuItem>(context, layoutRes, textViewId, items) {
    private fun createItemView(convertView: View?, position: Int, parent: ViewGroup, resource: Int): View {
        val context = parent.context
        // A recycled row is reused as is; only when none is given is the layout inflated. Passing
        // false keeps it from being attached to parent.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)

        val textView = try {
            // When textViewId is 0, the whole row layout must itself be a TextView; otherwise the
            // TextView is found inside the row by that id.
            if (textViewId == 0) view as TextView else view.findViewById<View>(textViewId) as TextView
        } catch (e: ClassCastException) {
            throw IllegalStateException("ArrayAdapter requires the resource ID to be a TextView", e)
        }

        val item: DropDownMenuItem = getItem(position)

        textView.text = item.name
        // Code that holds only the row view can read the item's code from its tag.
        view.tag = item.code

        return view
    }

    override fun getItem(i: Int): DropDownMenuItem {
        return items[i]
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return createItemView(convertView, position, parent, layoutRes)
    }
}
