package com.ellazo.mystack.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.ellazo.mystack.R
import com.ellazo.mystack.adapter.HistoryPagerAdapter
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.databinding.ActivityHistoryBinding
import java.util.Calendar
import kotlin.properties.Delegates

/**
 * Played games month by month, opened on the current month.
 */
class HistoryActivity : BaseActivity() {

    /**
     * Set in onCreate before first use; reading it earlier throws.
     */
    private var binding: ActivityHistoryBinding by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.activeGameHistory_view)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history)

        turnOnNetworkListener()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The month pager has no end (Int.MAX_VALUE pages), so no TabLayout is set up with it:
        // setupWithViewPager would build one tab per page.
        binding.pager.adapter = HistoryPagerAdapter(supportFragmentManager, resources.getStringArray(R.array.months))

        // Page 0 is January of HistoryPagerAdapter.firstYear, so March 2024 is page 14 * 12 + 2.
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from 0, so January of each year falls on a multiple of 12,
        // matching page 0 being January.
        binding.pager.currentItem = (calendar.get(Calendar.YEAR) - HistoryPagerAdapter.firstYear) * 12 + calendar.get(Calendar.MONTH)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up in the toolbar acts as Back. The result of super is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
