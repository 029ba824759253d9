/*
 * Pages through months with no end, starting at January of firstYear, and gives each page's
 * HistoryFragment its year and month as string arguments. getPageTitle uses the same position
 * arithmetic with the month names passed in.
 */
package com.ellazo.mystack.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ellazo.mystack.fragment.HistoryFragment
import java.util.Calendar

class HistoryPagerAdapter(fm: FragmentManager, months: Array<String>) : FragmentStatePagerAdapter(fm) {

    var c: Calendar = Calendar.getInstance()

    var months: Array<String>? = months

    override fun getItem(position: Int): Fragment {

        // Position 25 gives year 2 and month 1, so the page shows year firstYear + 2 with month
        // argument "2", which is one-based.
        val year = position / 12
        val month = position % 12
        val year_display = firstYear + year

        // The one shared Calendar is moved on every call.
        c.set(year_display, month, 1)
        val day_number = c.getActualMaximum(Calendar.DATE)

        val fragment = HistoryFragment()
        val args = Bundle()
        args.putString("year", year_display.toString())
        args.putString("month", (month + 1).toString())

        fragment.arguments = args
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {

        val year = position / 12
        val month = position % 12
        val year_display = firstYear + year
        // months needs at least twelve entries, indexed from 0 for January.
        return months!![month] + " " + year_display.toString()
    }

    companion object {

        val firstYear = 2010
    }

    /**
     * Reports Int.MAX_VALUE pages, so swiping forward never ends.
     */
    override fun getCount(): Int = Int.MAX_VALUE
}
