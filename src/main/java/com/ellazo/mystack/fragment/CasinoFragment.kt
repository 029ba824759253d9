/*
 * Loads casino tours from the REST API and flattens them into one RecyclerModel that the layout
 * binds to. Each tour is followed by its events, each tagged with the tour's title, and a single
 * banner card is inserted. The request starts when the view is created and runs again on reload,
 * refresh or a retry. The refresh indicator stays on while the call is pending, and the pending
 * call is kept so that onDestroy can cancel it.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellazo.mystack.R
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.CasinoFragmentBinding
import com.ellazo.mystack.model.CasinoTourModel
import com.ellazo.mystack.model.banner.BannerCard
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.utils.BannerUtil
import retrofit2.Call
import retrofit2.Response

class CasinoFragment : BaseFragment(R.layout.casino_fragment) {

    /**
     * Assigned in onCreateView, so getCasinoEvents must not run before the view exists, or this
     * lateinit access throws.
     */
    lateinit var b: CasinoFragmentBinding

    /**
     * Each new request overwrites this, so onDestroy cancels only the latest call.
     */
    private var getListRequest: Call<CasinoTourModel>? = null

    private var pageType: Int? = -1

    /**
     * The same instance is kept across requests and is cleared and refilled in place, so the
     * binding set up in onCreateView keeps pointing at live data.
     */
    var model = RecyclerModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        pageType = arguments?.getInt("feed_type")

        b = binding as CasinoFragmentBinding
        b.emptyLayout.title.setText(R.string.no_casino_tour)

        b.item = model
        setupRefreshLayout(b.refreshLayout)

        getCasinoEvents()

        return binding.root
    }

    fun getCasinoEvents() {
        b.refreshLayout.isRefreshing = true

        // If rest_api is null, no call is created and nothing is enqueued.
        getListRequest = AppController.getInstance().rest_api?.getCasinoEvents()
        // The listener re-runs this whole method and is handed to NetworkCallback as its retry
        // action.
        getListRequest?.enqueue(object : NetworkCallback<CasinoTourModel>(context, binding.root, View.OnClickListener { getCasinoEvents() }) {
            override fun onMyResponse(call: Call<CasinoTourModel>, response: Response<CasinoTourModel>) {
                unsubscribeNetworkRetry()

                b.refreshLayout.isRefreshing = false

                if (response.isSuccessful) {
                    val serverModel = response.body()
                    val tours = serverModel?.data

                    // Clearing happens only on a successful response, so an error or a failure
                    // leaves the previous list on screen.
                    model.clearData()

                    var isBannerAdded = false

                    // Example: tours A (2 events), B (0 events) and C (1 event) give A, A1, A2
                    // (shadow), banner, B, C, C1 (shadow); B still appears as a header with no
                    // events.
                    if (tours != null && tours.size > 0) {
                        model.emptyVisible = false

                        for (tour in tours) {
                            model.addData(tour)

                            val tourTitle = tour.title
                            val events = tour.events
                            if (events.size > 0) {
                                // The last event of each tour closes the group with a shadow
                                events[events.size - 1].bg = R.drawable.bottom_shadow
                                for (event in events) {
                                    event.tourTitle = tourTitle
                                }
                                model.addAll(events)

                                // A single banner goes after the first tour that has events
                                if (!isBannerAdded) {
                                    isBannerAdded = true

                                    model.addData(BannerCard(BannerUtil.msapp_hp_top))
                                }
                            }
                        }
                    } else {
                        // Covers both a null data list and an empty one.
                        model.emptyVisible = true
                    }
                } else {
                    // The request is cancelled at destroy, so the fragment is still attached
                    // to an activity when the response arrives.
                    ErrorHelper.getErrors(response, activity!!)
                }
            }

            // The list and the empty state are left as they were; only the spinner and the retry
            // subscription change.
            override fun onMyFailure(call: Call<CasinoTourModel>, t: Throwable) {
                b.refreshLayout.isRefreshing = false
                subscribeNetworkRetry()
            }
        })
    }

    override fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState: Boolean) {
        model.turnOnBanner(turnOnBanners, ignoreLastState)
    }

    override fun reloadData() {
        getCasinoEvents()
    }

    override fun refreshData() {
        getCasinoEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        getListRequest?.cancel()
    }
}
