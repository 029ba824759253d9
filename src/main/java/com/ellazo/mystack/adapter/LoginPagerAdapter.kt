/*
 * Serves the login and sign-up steps as fixed pages: a position picks the fragment, and item_count
 * decides how many steps the pager shows. Made fragments are kept in registeredFragments by
 * position, filled by both instantiateItem and getItem, so a step's fragment is reused rather than
 * rebuilt.
 */
package com.ellazo.mystack.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.ellazo.mystack.fragment.AddEmailFragment
import com.ellazo.mystack.fragment.AddLoginDetailsFragment
import com.ellazo.mystack.fragment.AddPersonalDetailsFragment
import com.ellazo.mystack.fragment.LoginFragment
import com.ellazo.mystack.model.tab.TabItem

class LoginPagerAdapter(val fm: FragmentManager, var list_items: List<TabItem>) : FragmentPagerAdapter(fm) {

    internal var registeredFragments = SparseArray<Fragment>()
    private val baseId = 1L
    /**
     * Starts with two pages, login and email; raising it to 3 or 4 reveals the next steps. The
     * setter refreshes only on a real change.
     */
    var item_count: Int = 2
        set(value) {

            if (field != value) {
                field = value
                notifyDataSetChanged()
            }
        }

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
        // Cache entries survive destroyItem, so a step keeps its fragment instance when paged
        // away.
        var fragment = registeredFragments.get(position, null)

        if (fragment == null) {
            // Positions beyond 3 get a plain Fragment.
            fragment = when (position) {
                0 -> LoginFragment()
                1 -> AddEmailFragment()
                2 -> AddLoginDetailsFragment()
                3 -> AddPersonalDetailsFragment()
                else -> Fragment()
            }
            registeredFragments.put(position, fragment)
        }
        return fragment
    }

    override fun getCount(): Int = item_count
}
