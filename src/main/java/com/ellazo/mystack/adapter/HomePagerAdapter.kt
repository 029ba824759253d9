/*
 * Builds the home tabs as fragments chosen by each TabItem's type. Made fragments are kept in
 * registeredFragments, keyed by position, so turnOnBanner can reach them. instantiateItem records
 * whatever the fragment manager returns, including fragments it restored, and getItem reuses a
 * cached entry before building a new one. Setting items refreshes the pager.
 */
package com.ellazo.mystack.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellazo.mystack.fragment.BaseFragment
import com.ellazo.mystack.fragment.CasinoFragment
import com.ellazo.mystack.fragment.CustomGameFragment
import com.ellazo.mystack.fragment.PokerTourFragment
import com.ellazo.mystack.model.tab.TabItem

class HomePagerAdapter(val fm: FragmentManager, var list_items: List<TabItem>) : FragmentPagerAdapter(fm) {

    /**
     * Entries are never removed, neither in destroyItem nor when items changes, so each position
     * keeps the first fragment made or restored for it.
     */
    internal var registeredFragments = SparseArray<Fragment>()
    var items: List<TabItem> = list_items
        set(list) {
            field = list
            notifyDataSetChanged()
        }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(viewGroup, position)
        if (obj is Fragment) {
            registeredFragments.put(position, obj)
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
    }

    override fun getItem(position: Int): Fragment {
        var fragment = registeredFragments.get(position, null)

        if (fragment == null) {
            val event = items[position].type

            // Type 5 gives PokerTourFragment, 6 gives CasinoFragment and 7 gives
            // CustomGameFragment; any other type gets a plain Fragment.
            fragment = when (event) {
                5 -> PokerTourFragment()
                6 -> CasinoFragment()
                7 -> CustomGameFragment()
                else -> Fragment()
            }
            val args = Bundle()
            // Each new fragment receives its tab type as feed_type.
            args.putInt("feed_type", items[position].type)
            fragment.arguments = args
            registeredFragments.put(position, fragment)
        }
        return fragment
    }

    override fun getCount(): Int = items.size

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }

    fun turnOnBanner(position: Int) {

        // A page the pager has not made yet has no banners to turn on; a made page must be a
        // BaseFragment, or this cast throws.
        val base = registeredFragments.get(position) as BaseFragment? ?: return
        base.turnOnBanner(true, true)
    }

}
