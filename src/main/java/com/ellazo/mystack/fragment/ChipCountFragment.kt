/*
 * Fetches chip counts for the event passed in the fragment arguments and hands them, together with
 * a new ChipCountHeader, to a ChipCountRecyclerModel bound to the layout. The request runs on view
 * creation, reload, refresh and retry, and its call is kept so onDestroy can cancel it. A refresh
 * also asks the hosting EventActivity to reload its event resources.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ChipCountFragmentBinding
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.events_model.ChipCountHeader
import com.ellazo.mystack.model.events_model.ChipCountModel
import com.ellazo.mystack.model.recycler.ChipCountRecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class ChipCountFragment : BaseFragment(R.layout.chip_count_fragment) {

    lateinit var b: ChipCountFragmentBinding

    private var getDataRequest: Call<ChipCountModel>? = null

    var model = ChipCountRecyclerModel()

    private var event: Event? = null
    private var pageType: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The safe cast yields null when the argument is missing or is not an Event.
        event = arguments?.get("event") as? Event
        pageType = arguments?.getInt("feed_type")

        b = binding as ChipCountFragmentBinding

        b.item = model
        setupRefreshLayout(b.refreshLayout)

        getData()

        return binding.root
    }

    fun getData() {
        b.refreshLayout.isRefreshing = true

        // With a null event this becomes getChipCount(null, 0).
        getDataRequest = AppController.getInstance().rest_api?.getChipCount(event?.event_type, event?.id ?: 0)
        getDataRequest?.enqueue(object : NetworkCallback<ChipCountModel?>(activity, binding.root, View.OnClickListener { getData() }) {
            override fun onMyResponse(call: Call<ChipCountModel?>, response: Response<ChipCountModel?>) {
                unsubscribeNetworkRetry()

                // A response without data, including an error response, leaves the current list
                // unchanged; an error response is shown.
                response.body()?.data?.let {
                    // A new header is built on every response that carries data.
                    model.setData(ChipCountHeader(), it)
                }
                if (!response.isSuccessful) ErrorHelper.showError(response, activity)

                // Runs after any data is applied, on success and on error alike.
                b.refreshLayout.isRefreshing = false
            }

            override fun onMyFailure(call: Call<ChipCountModel?>, t: Throwable) {
                subscribeNetworkRetry()

                b.refreshLayout.isRefreshing = false
            }
        })
    }

    override fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState: Boolean) {
        model.turnOnBanner(turnOnBanners, ignoreLastState)
    }

    override fun reloadData() {
        getData()
    }

    /**
     * Requires the host to be an EventActivity; the cast throws otherwise. The false argument is
     * passed through as given.
     */
    override fun refreshData() {
        getData()
        (activity as EventActivity).getEventResources(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending chip-count call once the fragment is destroyed.
        getDataRequest?.cancel()
    }
}
