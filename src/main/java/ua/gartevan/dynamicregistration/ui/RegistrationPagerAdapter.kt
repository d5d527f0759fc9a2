/*
 * Supplies a fixed number of pages to a ViewPager2 and builds each page by passing its position to
 * RegistrationFragment.newInstance.
 */
package ua.gartevan.dynamicregistration.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class RegistrationPagerAdapter(
    activity: FragmentActivity,
    private val pageCount: Int
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = pageCount

    override fun createFragment(position: Int): Fragment {
        return RegistrationFragment.newInstance(position)
    }
}
