/*
 * Builds the sections of one event as fragments picked by each TabItem's type, and gives each
 * fragment the event and its feed type as arguments. registeredFragments mirrors the pages that
 * currently exist: instantiateItem adds to it, destroyItem removes from it, and getItem reuses a
 * cached entry first. turnOnBanner reaches a live page through that cache.
 */
package com.ellazo.mystack.adapter

import android.os.Bundle
import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ellazo.mystack.fragment.BaseFragment
import com.ellazo.mystack.fragment.ChipCountFragment
import com.ellazo.mystack.fragment.LiveReportingFragment
import com.ellazo.mystack.fragment.MainFeedFragment
import com.ellazo.mystack.fragment.PhotosFragment
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.tab.TabItem
import java.io.Serializable

class SectionsPagerAdapter(val fm: FragmentManager, var items: List<TabItem>, val event: Event) : FragmentStatePagerAdapter(fm) {

    var registeredFragments = SparseArray<Fragment>()

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val obj = super.instantiateItem(viewGroup, position)
        if (obj is Fragment) {
            registeredFragments.put(position, obj)
        }
        return obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        super.destroyItem(container, position, obj)
        // Dropping the entry means a page that left the pager is built again by getItem, with
        // fresh arguments.
        registeredFragments.remove(position)
    }

    override fun getItem(position: Int): Fragment {

        // A cached fragment is returned directly while its page lives, so its arguments are built
        // once per page.
        var fragment = registeredFragments.get(position, null)

        if (fragment == null) {

            val type = items[position].type

            // Type 2 gives LiveReportingFragment, 3 gives ChipCountFragment and 4 gives
            // PhotosFragment; every other type gets MainFeedFragment.
            fragment = when (type) {
                2 -> LiveReportingFragment()
                3 -> ChipCountFragment()
                4 -> PhotosFragment()
                else -> MainFeedFragment()
            }
            val args = Bundle()
            // The cast throws ClassCastException unless the Event is Serializable.
            args.putSerializable("event", event as Serializable)
            args.putInt("feed_type", items[position].type)
            fragment.arguments = args

            registeredFragments.put(position, fragment)
        }
        return fragment
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return items[position].title
    }

    /**
     * Only pages still cached can be reached, so a page that has been destroyed is skipped as
     * well.
     */
    fun turnOnBanner(position: Int) {

        // A page the pager has not made yet has no banners to turn on.
        val base = registeredFragments.get(position) as BaseFragment? ?: return
        base.turnOnBanner(true, true)
    }
}
