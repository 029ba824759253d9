/*
 * Shows one event, taken from the launching intent under the "event" key, as a pager of tabs
 * chosen from that event's resource list, and keeps the list current. onCreate binds the layout,
 * reads the event and builds the tabs through setupAdapter. It also registers two RxBus listeners:
 * one opens or collapses the app bar, the other refetches resources with a hard reset.
 * getEventResources asks the REST API for event info and rebuilds the tabs when the new resources
 * call for it. Banner updates and page changes both ask the adapter to turn on the banner for the
 * shown page, and onDestroy cancels the pending request and both subscriptions.
 */
package com.ellazo.mystack.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.ellazo.mystack.R
import com.ellazo.mystack.adapter.SectionsPagerAdapter
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.EventActivityBinding
import com.ellazo.mystack.fragment.BaseFragment
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.events_model.EventInfoModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.model.tab.TabItem
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.old_activity.GroupsActivity
import com.ellazo.mystack.rxjava.EventRefresh
import com.ellazo.mystack.rxjava.ExpandToolbar
import com.ellazo.mystack.rxjava.RxBus
import com.jalriria.bannersLibrary.model.BannersController
import com.jalriria.bannersLibrary.store.MemoryBannerStore
import java.io.Serializable
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Response
import rx.Subscription
import rx.functions.Action1

class EventActivity : BaseActivity(), MemoryBannerStore.BannersUpdateListener {
    var model = RecyclerModel()

    private var event: Event? = null
    /**
     * Reading binding before setContentView in onCreate assigns it throws IllegalStateException
     * from the notNull delegate.
     */
    private var binding: EventActivityBinding by Delegates.notNull()
    private var toolbarSubscriber: Subscription? = null
    private var refreshSubscriber: Subscription? = null

    /**
     * Kept so onDestroy can cancel it; each getEventResources call replaces it, so only the latest
     * request is cancelled.
     */
    var getInfoRequest: Call<EventInfoModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.event_activity)
        // A successful response in getEventResources calls unsubscribeNetworkRetry, and a failed
        // one subscribes again.
        subscribeNetworkRetry()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // If the extra is missing or not an Event, event stays null, the title is empty and
        // setupAdapter attaches no adapter.
        event = intent?.extras?.get("event") as? Event
        binding.title.text = event?.title
        setupAdapter()
        // Held so onDestroy can unsubscribe; expand true opens the app bar with animation,
        // anything else collapses it.
        toolbarSubscriber = RxBus.instance.register(ExpandToolbar::class.java,
                Action1 {
                    if (it.expand)
                        binding.appBar.setExpanded(true, true)
                    else
                        binding.appBar.setExpanded(false, true)
                })
        subscribeRefresh()
    }

    override fun onResume() {
        super.onResume()
        // The banner store tells the screen shown last when its list arrives or a full-page
        // banner closes.
        BannersController.store?.setBannersUpdateListener(this)
    }

    // Without an event no pager adapter is built, so there are no banners to turn on.
    override fun onBannersUpdate() {
        (binding.pager.adapter as? SectionsPagerAdapter)?.turnOnBanner(binding.pager.currentItem)
    }

    override fun onFullPageActivityClose() {
        onBannersUpdate()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // After going back, the call still falls through to super, whose result is returned.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupAdapter() {
        // The listeners of an earlier build go; setupWithViewPager below adds the tabs' own again.
        binding.pager.clearOnPageChangeListeners()
        val tabsItems = ArrayList<TabItem>()
        var onFeed = false
        var onChips = false
        var onPhotos = false
        var onOwn = false
        // Offline, the event's own list is emptied, so only the main feed tab is built; a later
        // fetch returning ["feed"] then differs and rebuilds even without a hard reset.
        if (isOnline()) {
            // Unknown strings are ignored, and a repeated string only sets its flag again.
            event?.resources?.forEach {
                when (it) {
                    "feed" -> onFeed = true
                    "chips" -> onChips = true
                    "photos" -> onPhotos = true
                    "chips-feed/own" -> onOwn = true
                }
            }
        } else event?.resources = emptyList()
        // Tab types: 0 main feed, 1 my feed, 2 live reportings, 3 chip count, 4 photos
        tabsItems.add(TabItem(0, applicationContext.getString(R.string.main_feed)))
        // Tab order is fixed whatever the order of resources: ["photos", "feed"] gives main feed
        // at 0, live reportings at 1, photos at 2.
        if (onOwn)
            tabsItems.add(TabItem(1, applicationContext.getString(R.string.my_feed)))
        if (onFeed)
            tabsItems.add(TabItem(2, applicationContext.getString(R.string.live_reportings)))
        if (onChips)
            tabsItems.add(TabItem(3, applicationContext.getString(R.string.chip_count)))
        if (onPhotos)
            tabsItems.add(TabItem(4, applicationContext.getString(R.string.photos)))
        if (event != null) {
            trackScreen(TrackerHelper.mainFeed_view)
            binding.pager.adapter = null
            val adapter = SectionsPagerAdapter(supportFragmentManager, tabsItems,
                    event as Event)
            (adapter.getItem(0) as BaseFragment).turnOnBanner(true, false)
            binding.pager.adapter = adapter
            // With at most five tabs, a limit of 4 keeps every page alive from any position.
            binding.pager.offscreenPageLimit = 4
            binding.tabs.setupWithViewPager(binding.pager)
        }
        // Each build adds one listener, for the tabs it has just made.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Positions past the tab list are ignored, so no screen is tracked and no banner
                // turned on.
                if (tabsItems.size > position) {
                    when (tabsItems[position].type) {
                        0 -> trackScreen(TrackerHelper.mainFeed_view)
                        1 -> trackScreen(TrackerHelper.myFeed_view)
                        2 -> trackScreen(TrackerHelper.pNFeed_view)
                        3 -> trackScreen(TrackerHelper.chipcount_view)
                        4 -> trackScreen(TrackerHelper.livePhoto_view)
                    }
                    (binding.pager.adapter as SectionsPagerAdapter).turnOnBanner(position)
                }
            }

        })
    }

    /**
     * hardReset true rebuilds the tabs whenever resources come back; false rebuilds only when they
     * differ from the event's current list.
     */
    fun getEventResources(hardReset: Boolean) {
        // If rest_api is null, no request is sent and getInfoRequest becomes null.
        getInfoRequest = AppController.instance.rest_api?.getEventInfo(event?.event_type,
                event?.id)
        getInfoRequest?.enqueue(object :
                NetworkCallback<EventInfoModel>(applicationContext,
                        binding.root,
                        View.OnClickListener { getEventResources(hardReset) }) {
            override fun onMyFailure(call: Call<EventInfoModel>, t: Throwable) {
                subscribeNetworkRetry()
            }

            override fun onMyResponse(call: Call<EventInfoModel>,
                                      response: Response<EventInfoModel>) {
                unsubscribeNetworkRetry()
                // A missing body, data or resources list leaves the event and tabs unchanged.
                val resources = response.body()?.data?.resources
                resources?.let {
                    if (hardReset) {
                        event?.resources = resources
                        setupAdapter()
                    } else {
                        // Compared with equals: ["feed"] against ["feed", "photos"] differs, so
                        // the list is stored and the tabs rebuilt.
                        if (event?.resources != resources) {
                            event?.resources = resources
                            setupAdapter()
                        }
                    }
                }
            }

        })
    }

    /**
     * Called from onCreate; refreshSubscriber holds the registration that onDestroy unsubscribes.
     */
    fun subscribeRefresh() {
        refreshSubscriber = RxBus.instance.register(EventRefresh::class.java,
                Action1 {
                    getEventResources(true)
                })
    }

    /**
     * Request code 100 ties this launch to onActivityResult, which reloads on RESULT_OK.
     */
    fun onUpdateClick(view: View) {
        val intent = Intent(this, UpdateActivity::class.java)
        // Passed under the same "event" key that onCreate reads; a null event is put as a null
        // extra.
        intent.putExtra("event", event as Serializable?)
        startActivityForResult(intent, 100)
    }

    fun onInfoClick(view: View) {
        val intent = Intent(this, InfoActivity::class.java)
        intent.putExtra("event", event as Serializable?)
        startActivity(intent)
    }

    fun onGroupsClick(view: View) {
        val intent = Intent(this, GroupsActivity::class.java)
        intent.putExtra("event", event as Serializable?)
        startActivity(intent)
    }

    /**
     * A soft reload: the tabs are rebuilt only if the fetched resources differ.
     */
    override fun reloadData() {
        super.reloadData()
        getEventResources(false)
    }

    override fun showNetworkError() {
        super.showNetworkError()
    }

    override fun onDestroy() {
        // Cancelling first keeps a late response from rebuilding tabs on a destroyed screen.
        getInfoRequest?.cancel()
        toolbarSubscriber?.unsubscribe()
        refreshSubscriber?.unsubscribe()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled update, leaves the data as it is.
        if (resultCode == Activity.RESULT_OK)
            when (requestCode) {
                100 -> reloadData()
            }
    }
}
