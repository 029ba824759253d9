/*
 * Shows statistics in three tabs, each a StatsFragment, and a full-screen popup that picks the
 * date range they cover. initPopup fills the popup with a range from one month ago to today. A
 * single DatePickerDialog serves both fields, and dateType decides which TextView gets the picked
 * date. Confirming copies both texts into startDate and endDate and installs a new pager adapter.
 * The adapter's getItem reads those two fields when it builds each fragment's arguments.
 */
package com.ellazo.mystack.activity

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.balysv.materialmenu.MaterialMenuDrawable
import com.balysv.materialmenu.MaterialMenuView
import com.balysv.materialripple.MaterialRippleLayout
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.databinding.ActivityStatisticsBinding
import com.ellazo.mystack.old_fragment.StatsFragment

import java.util.Calendar

class StatisticsActivity : BaseActivity() {
    // 107 picks the start date, 108 the end date
    internal var dateType = 107
    private lateinit var datePickerDialog: DatePickerDialog
    lateinit var binding: ActivityStatisticsBinding
    private lateinit var selectDate: PopupWindow
    private var adapter: ScreenSlidePagerAdapter? = null
    lateinit var start: TextView
    lateinit var end: TextView
    /**
     * Both dates stay empty until the popup is first confirmed, so the fragments built in onCreate
     * get empty start and end arguments.
     */
    var startDate = ""
    var endDate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.statistics_view)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_statistics)

        turnOnNetworkListener()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        binding.pager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.pager)
        // With three pages, a limit of 3 keeps every tab alive once it is created, so switching
        // tabs does not rebuild fragments.
        binding.pager.offscreenPageLimit = 3
        initPopup()
    }

    private fun initPopup() {
        val inflater: LayoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val layout: View = inflater.inflate(R.layout.select_date, null)
        // A focusable, full-screen popup takes all touches until it is dismissed.
        selectDate = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        selectDate.animationStyle = R.style.popup_anim
        val startLayout = layout.findViewById<MaterialRippleLayout>(R.id.startDate)
        val endLayout = layout.findViewById<MaterialRippleLayout>(R.id.endDate)
        startLayout.findViewById<TextView>(R.id.text).setText(R.string.from_date)
        endLayout.findViewById<TextView>(R.id.text).setText(R.string.to_date)

        this.start = startLayout.findViewById(R.id.textView)
        this.end = endLayout.findViewById(R.id.textView)
        val actionBar = layout.findViewById<ViewGroup>(R.id.action_bar)
        actionBar.findViewById<TextView>(R.id.textTitle).setText("Choose Date")

        actionBar.findViewById<MaterialMenuView>(R.id.action_bar_menu).setState(MaterialMenuDrawable.IconState.X)
        actionBar.findViewById<MaterialMenuView>(R.id.menuRight).setState(MaterialMenuDrawable.IconState.CHECK)
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        datePickerDialog = DatePickerDialog(this, object : DatePickerDialog.OnDateSetListener {
            // The DatePicker's month is 0-based; getDate adds one before formatting.
            override fun onDateSet(p0: DatePicker?, year: Int, month: Int, day: Int) {
                if (dateType == 107) {
                    this@StatisticsActivity.start.setText(getDate(year, month, day))
                } else {
                    this@StatisticsActivity.end.setText(getDate(year, month, day))
                }
            }

        }, year, month, day)
        actionBar.findViewById<MaterialMenuView>(R.id.action_bar_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                selectDate.dismiss()
            }
        })
        // The check icon applies the range; the X icon above closes the popup without changing
        // startDate or endDate.
        actionBar.findViewById<MaterialMenuView>(R.id.menuRight).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                startDate = this@StatisticsActivity.start.text.toString()
                endDate = this@StatisticsActivity.end.text.toString()
                // A fresh adapter is needed because the old one would keep its fragments with the
                // old arguments; the new one makes getItem run again with the new dates.
                adapter = ScreenSlidePagerAdapter(supportFragmentManager)
                binding.pager.adapter = adapter
                binding.filterLayout.visibility = View.VISIBLE
                binding.textFilter.text = "From " + this@StatisticsActivity.start.text.toString() + " to " + this@StatisticsActivity.end.text.toString()
                selectDate.dismiss()
            }
        })
        // The end defaults to today. The same Calendar is then moved back one month for the start,
        // so today's date must be formatted before the add.
        this.end.setText(getDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
        calendar.add(Calendar.MONTH, -1)
        this.start.setText(getDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)))
        startLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dateType = 107
                datePickerDialog.show()
            }
        })
        endLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dateType = 108
                datePickerDialog.show()
            }
        })
    }

    /**
     * Builds a zero-padded year-month-day text, e.g. (y, 8, 3) gives "y-09-03" because the month
     * is shifted from 0-based.
     */
    private fun getDate(year: Int, month: Int, day: Int): String {
        return "${format(year)}-${format(month + 1)}-${format(day)}"
    }

    /**
     * Pads only values below 10, e.g. 7 gives "07" and 12 stays "12"; years pass through
     * unchanged.
     */
    private fun format(value: Int): String {
        if (value < 10) {
            return "0$value"
        }
        return value.toString()
    }

    public override fun reloadData() {
        super.reloadData()
    }

    public override fun showNetworkError() {
        super.showNetworkError()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    public override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun onFilterClick(view: View) {
        showSelectDate()
    }

    private fun showSelectDate() {
        // The negative y offset equal to the toolbar height lifts the popup so its top lines up
        // with the toolbar's top.
        selectDate.showAsDropDown(binding.toolbar, 0, -binding.toolbar.height)
    }

    private inner class ScreenSlidePagerAdapter internal constructor(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        /**
         * Each call builds a new fragment with "filter", "start" and "end" keys. The initial
         * "overall" filter is overwritten by position: 0 is overall, 1 is tournament and any other
         * position is cashgame.
         */
        override fun getItem(position: Int): Fragment {
            val args: Bundle = Bundle()
            args.putString("filter", "overall")
            args.putString("start", startDate)
            args.putString("end", endDate)
            val fragment: Fragment = StatsFragment()
            if (position == 0) {
                args.putString("filter", "overall")
            } else if (position == 1) {
                args.putString("filter", "tournament")
            } else {
                args.putString("filter", "cashgame")
            }
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Titles follow the same position order as getItem, so tab labels match the filter each
         * page gets.
         */
        override fun getPageTitle(position: Int): CharSequence {
            if (position == 0) {
                return "OVERALL"
            } else if (position == 1) {
                return "TOURNAMENT"
            }
            return "CASH GAME"
        }

        /**
         * Must stay at 3 to match the three filter branches in getItem and the three titles.
         */
        override fun getCount(): Int {
            return 3
        }
    }
}
