/*
 * Shows an event's info as a list fed by a RecyclerModel bound to the layout. onCreate reads the
 * Event extra and calls getData, which starts the refresh spinner and enqueues getEventInfo. A
 * successful answer replaces the model's rows. A failed request subscribes to NetworkRetry, so a
 * regained connection calls reloadData and thus getData again. The pending call is kept so
 * onDestroy can cancel it.
 */
package com.ellazo.mystack.activity

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ActivityInfoBinding
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.events_model.EventInfoModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import kotlin.properties.Delegates
import retrofit2.Call
import retrofit2.Response

/**
 * Event info: current level, player stats and the tournament's place and dates, one row each.
 */
class InfoActivity : BaseActivity() {
    /**
     * Bound as the layout's item; setData replaces the rows it shows.
     */
    var model = RecyclerModel()

    private var event: Event? = null
    private var binding: ActivityInfoBinding by Delegates.notNull()

    var getInfoRequest: Call<EventInfoModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.eventInfo_view)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info)
        binding.item = model

        turnOnNetworkListener()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // event stays null if the extra is missing or not an Event; the title is then blank.
        event = intent?.extras?.get("event") as? Event
        binding.title.text = event?.title

        setupRefreshLayout(binding.refreshLayout)
        getData()
    }

    fun getData() {
        binding.refreshLayout.isRefreshing = true

        // Without an event extra, both the type and the id are sent as null.
        getInfoRequest = AppController.getInstance().rest_api?.getEventInfo(event?.event_type,
                event?.id)
        getInfoRequest?.enqueue(object :
                NetworkCallback<EventInfoModel>(applicationContext,
                        binding.root,
                        View.OnClickListener { getData() }) {
            override fun onMyResponse(call: Call<EventInfoModel>,
                                      response: Response<EventInfoModel>) {
                // Data arrived, so waiting for a reconnect to retry is no longer needed.
                unsubscribeNetworkRetry()
                binding.refreshLayout.isRefreshing = false
                if (response.isSuccessful) {
                    // A null body or null data keeps the rows shown so far.
                    response.body()?.data?.let {
                        model.setData(it.list as MutableList<Any>)
                    }
                } else {
                    // Non-2xx answers are handed to ErrorHelper with this activity as context.
                    ErrorHelper.getErrors(response, this@InfoActivity)
                }
            }

            override fun onMyFailure(call: Call<EventInfoModel>, t: Throwable) {
                // The retry happens when BaseActivity's network listener sees the connection come
                // back.
                subscribeNetworkRetry()
                binding.refreshLayout.isRefreshing = false
            }
        })
    }

    override fun reloadData() {
        super.reloadData()
        getData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending call so its callback does not touch views after the activity is
        // gone.
        getInfoRequest?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }
}
