/*
 * Runs the home screen: a navigation drawer with a profile header and menu, and a three-tab pager
 * whose selected tab gets its banner and an analytics screen event. On creation it fills the
 * header from cached user info, or fetches that info, and keeps the header matched to every
 * UserInfo posted on RxBus. It also fetches pending account events and opens one approve/decline
 * dialog per group invitation or join request, sending each answer as its own request. Each
 * request's callback calls unsubscribeNetworkRetry on a response and subscribeNetworkRetry on
 * failure, and onDestroy cancels the calls held in the request fields.
 */
package com.ellazo.mystack.activity

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationView
import com.ellazo.mystack.R
import com.ellazo.mystack.adapter.HomePagerAdapter
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ActivityMainBinding
import com.ellazo.mystack.fragment.BaseFragment
import com.ellazo.mystack.helper.DialogHelper
import com.ellazo.mystack.model.UserInfo
import com.ellazo.mystack.model.account_events.AccountEventsModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.model.tab.TabItem
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.rxjava.RxBus
import com.jalriria.bannersLibrary.model.BannersController
import com.jalriria.bannersLibrary.store.MemoryBannerStore

import kotlin.properties.Delegates

import retrofit2.Call
import retrofit2.Response

import rx.Subscription
import rx.functions.Action1

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener,
        MemoryBannerStore.BannersUpdateListener {

    /**
     * Each request field keeps only the latest call of its kind, so onDestroy can cancel it;
     * starting another call of the same kind replaces the reference to the earlier one.
     */
    private var getUserInfoRequest: Call<UserInfo>? = null
    /**
     * The bus subscription's lambda reads binding and this activity, so onDestroy unsubscribes it.
     */
    private var userInfoSubscriber: Subscription? = null
    private var getAccountEventsRequest: Call<AccountEventsModel>? = null
    private var groupJoinRequest: Call<Any>? = null
    private var groupInvitationRequest: Call<Any>? = null
    var feedbackRequest: Call<Any>? = null

    /**
     * Delegates.notNull throws if binding is read before onCreate assigns it, and the private
     * setter stops other classes from replacing it.
     */
    var binding: ActivityMainBinding by Delegates.notNull()
        private set
    var model = RecyclerModel()

    private var homePagerAdapter: HomePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Binding is assigned first because later steps and every request callback read
        // binding.root or its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)

        subscribeNetworkRetry()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setupAdapter()

        getAccountEvents()

        // With cached info the header is filled at once; otherwise getUserInfo fetches it, and the
        // subscriber registered below fills the header when the response is posted.
        val userInfo = AppController.getInstance().getUserInfo()
        if (userInfo != null) {
            val imageProfile = binding.navigationView.getHeaderView(0).findViewById<ImageView>(R.id.imageProfile)
            val tvName = binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.name)
            val tvEmail = binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.email)
            // The avatar loads only when it is non-null and non-empty; otherwise the image view
            // keeps its layout content.
            if (userInfo.avatar != null && !userInfo.avatar!!.isEmpty()) {
                Glide.with(applicationContext).load(userInfo.avatar).fitCenter().into(imageProfile)
            }
            tvName.text = userInfo.name
            tvEmail.text = userInfo.email
        } else {
            getUserInfo()
        }

        // The subscriber runs for every UserInfo posted on RxBus, including the one getUserInfo
        // posts, and repeats the same header fill each time.
        userInfoSubscriber = RxBus.getInstance().register(UserInfo::class.java, Action1 {
            val imageProfile = binding.navigationView.getHeaderView(0).findViewById<ImageView>(R.id.imageProfile)
            val tvName = binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.name)
            val tvEmail = binding.navigationView.getHeaderView(0).findViewById<TextView>(R.id.email)
            if (it.avatar != null && !it.avatar!!.isEmpty()) {
                Glide.with(applicationContext).load(it.avatar).fitCenter().into(imageProfile)
            }
            tvName.text = it.name
            tvEmail.text = it.email
        })

        binding.navigationView.setNavigationItemSelectedListener(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The toggle links the drawer to the toolbar's home button, and syncState sets that icon
        // to match whether the drawer is open.
        val toggle = ActionBarDrawerToggle(this, binding.drawerLayout,
                binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()

        turnOnNetworkListener()
    }

    fun addGame(view: View) {
        startActivity(Intent(this, AddCustomGameActivity::class.java))
    }

    /**
     * After the base reload, account events are fetched again, so events the server still lists
     * reopen their dialogs.
     */
    override fun reloadData() {
        super.reloadData()
        getAccountEvents()
    }

    /**
     * The result is not written to the header here; a successful non-null body is posted on RxBus
     * for subscribers to apply, and a null body or an unsuccessful response is ignored. The retry
     * click listener calls getUserInfo again.
     */
    fun getUserInfo() {
        getUserInfoRequest = AppController.getInstance().rest_api?.getProfileInfo()
        getUserInfoRequest?.enqueue(object : NetworkCallback<UserInfo>(this, binding.root,
                View.OnClickListener { getUserInfo() }) {
            override fun onMyResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                unsubscribeNetworkRetry()
                if (response.isSuccessful) {
                    val userInfo = response.body()
                    if (userInfo != null) {
                        RxBus.getInstance().post(userInfo)
                    }
                }
            }

            override fun onMyFailure(call: Call<UserInfo>, t: Throwable) {
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * Each invitation and each join request gets its own dialog. For example, two invitations and
     * one request open three dialogs, where OK sends "approve" and Cancel sends "decline" for that
     * item's ids.
     */
    fun getAccountEvents() {
        getAccountEventsRequest = AppController.getInstance().rest_api?.getAccountEvents()
        getAccountEventsRequest?.enqueue(object : NetworkCallback<AccountEventsModel>(applicationContext, binding.root,
                View.OnClickListener { getAccountEvents() }) {
            override fun onMyResponse(call: Call<AccountEventsModel>, response: Response<AccountEventsModel>) {
                unsubscribeNetworkRetry()
                if (response.isSuccessful) {
                    val accountEventsModel = response.body()
                    accountEventsModel?.data?.groups?.joinInvitations?.forEach {
                        DialogHelper.showDialogOkCancel(this@MainActivity, "User ${it.user} want you to join his group \"" +
                                "${it.group}\"", { groupInvitation("approve", it.groupId) }, { groupInvitation("decline", it.groupId) })
                    }
                    accountEventsModel?.data?.groups?.joinRequests?.forEach {
                        DialogHelper.showDialogOkCancel(this@MainActivity, "User ${it.user} wants to join your group \"" +
                                "${it.group}\"", { groupJoin("approve", it.groupId, it.userId) }, { groupJoin("decline", it.groupId, it.userId) })
                    }
                }
            }

            override fun onMyFailure(call: Call<AccountEventsModel>, t: Throwable) {
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * The action string is placed in the endpoint path, so "approve" and "decline" reach different
     * endpoints. group_id is passed through unchanged and may be null. A non-successful response
     * is shown through ErrorHelper.
     */
    fun groupInvitation(action: String, group_id: Int?) {
        groupInvitationRequest = AppController.getInstance().rest_api?.groupInvitation("https://www.host.example/api-app_mystack/groups:player:$action:group:invitation", group_id)
        groupInvitationRequest?.enqueue(object : NetworkCallback<Any>(applicationContext, binding.root,
                View.OnClickListener { groupInvitation(action, group_id) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                unsubscribeNetworkRetry()
                if (!response.isSuccessful) {
                    ErrorHelper.showError(response, this@MainActivity)
                }
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * This works like groupInvitation, but it uses the join-request endpoint and also sends the
     * requesting user's id.
     */
    fun groupJoin(action: String, group_id: Int?, user_id: Int?) {
        groupJoinRequest = AppController.getInstance().rest_api?.groupJoinRequest("https://www.host.example/api-app_mystack/groups:owner:$action:join:request", group_id, user_id)
        groupJoinRequest?.enqueue(object : NetworkCallback<Any>(applicationContext, binding.root,
                View.OnClickListener { groupJoin(action, group_id, user_id) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                unsubscribeNetworkRetry()
                if (!response.isSuccessful) {
                    ErrorHelper.showError(response, this@MainActivity)
                }
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * The tabs are added in the order 5, 6, 7, so pager positions 0, 1 and 2 match the screens
     * tracked in onPageSelected.
     */
    private fun setupAdapter() {
        val list = ArrayList<TabItem>()

        // Tab ids 5, 6 and 7 are handed to HomePagerAdapter, which decides what each tab shows.
        list.add(TabItem(5, applicationContext.getString(R.string.ellazo)))
        list.add(TabItem(6, applicationContext.getString(R.string.casino)))
        list.add(TabItem(7, applicationContext.getString(R.string.custom)))

        // The first page is tracked here because the page-change listener reports later
        // selections, not the page shown at start.
        trackScreen(TrackerHelper.homepage_Ellazo_view)

        // The first fragment's banner is switched on right away for the same reason. The cast
        // throws if item 0 is not a BaseFragment.
        homePagerAdapter = HomePagerAdapter(supportFragmentManager, list)
        (homePagerAdapter?.getItem(0) as BaseFragment).turnOnBanner(true, false)
        binding.pager.adapter = homePagerAdapter
        // With three tabs, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // fragments.
        binding.pager.offscreenPageLimit = 4
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Positions 0 to 2 each send their own screen event, and any other position sends
            // none. The banner is then switched on for the newly selected page.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> trackScreen(TrackerHelper.homepage_Ellazo_view)
                    1 -> trackScreen(TrackerHelper.homepage_Casino_view)
                    2 -> trackScreen(TrackerHelper.homepage_CustomGames_view)
                }
                (binding.pager.adapter as HomePagerAdapter).turnOnBanner(position)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The banner store tells the screen shown last when its list arrives or a full-page
        // banner closes.
        BannersController.store?.setBannersUpdateListener(this)
    }

    /**
     * The banner is re-shown for whichever page is current, both when the store's list arrives and
     * when a full-page banner closes.
     */
    override fun onBannersUpdate() {
        homePagerAdapter?.turnOnBanner(binding.pager.currentItem)
    }

    override fun onFullPageActivityClose() {
        onBannersUpdate()
    }

    /**
     * The drawer closes for every item, including ids not handled here. Returning true marks the
     * item as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.statistics -> startActivity(Intent(this, StatisticsActivity::class.java))
            R.id.history -> startActivity(Intent(this, HistoryActivity::class.java))
            R.id.help_feedback -> sendFeedback()
        }
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * The message joins the cached name, nick and email with <br /> breaks before the typed text.
     * If user info is null, the templates insert the text "null". The retry listener reopens the
     * input dialog instead of resending the text, and the response body is not checked.
     */
    fun sendFeedback() {
        DialogHelper.showDialogInput(this, R.string.feedback, InputType.TYPE_CLASS_TEXT) {
            val text = "From: ${AppController.getInstance().getUserInfo()?.name} (${AppController.getInstance().getUserInfo()?.nick})" +
                    "<br />Email: ${AppController.getInstance().getUserInfo()?.email}<br /><br />$it"
            feedbackRequest = AppController.getInstance().rest_api?.sendFeedback("https://www.host.example/api-app_mystack/system:feedback", text)
            feedbackRequest?.enqueue(object : NetworkCallback<Any>(applicationContext, binding.root,
                    View.OnClickListener { sendFeedback() }) {
                override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                    unsubscribeNetworkRetry()
                }

                override fun onMyFailure(call: Call<Any>, t: Throwable) {
                    subscribeNetworkRetry()
                }
            })
        }
    }

    /**
     * While the drawer is open, back only closes it; the activity's default back handling runs
     * only when the drawer is already closed.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun showNetworkError() {
        super.showNetworkError()
    }

    /**
     * Pending calls are cancelled and the bus subscription dropped, so later callbacks or posts do
     * not run against views of this destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        getUserInfoRequest?.cancel()
        userInfoSubscriber?.unsubscribe()
        getAccountEventsRequest?.cancel()
        groupJoinRequest?.cancel()
        groupInvitationRequest?.cancel()
        feedbackRequest?.cancel()
    }
}
