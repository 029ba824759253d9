/*
 * Loads the list of poker tours and flattens it into one RecyclerModel: each tour is followed by
 * its events, with a single banner card after the first tour that has events. onCreateView binds
 * the model, sets up pull-to-refresh and starts getPokerEvents; reloadData and refreshData run it
 * again. Each successful response rebuilds the list from scratch, while a failure subscribes to
 * network retry. turnOnBanner passes banner toggling to the model, and onDestroy cancels the last
 * request.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellazo.mystack.R
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.PokertourFragmentBinding
import com.ellazo.mystack.model.PokerTourModel
import com.ellazo.mystack.model.banner.BannerCard
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.utils.BannerUtil
import retrofit2.Call
import retrofit2.Response

class PokerTourFragment : BaseFragment(R.layout.pokertour_fragment) {

    lateinit var b: PokertourFragmentBinding
    var model = RecyclerModel()
    private var getListRequest: Call<PokerTourModel>? = null
    private var pageType: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        pageType = arguments?.getInt("feed_type")

        b = binding as PokertourFragmentBinding
        b.item = model
        setupRefreshLayout(b.refreshLayout)
        getPokerEvents()

        return binding.root
    }

    fun getPokerEvents() {
        b.refreshLayout.isRefreshing = true
        getListRequest = AppController.getInstance().rest_api?.getPokerEvents()

        getListRequest?.enqueue(object : NetworkCallback<PokerTourModel>(context, binding.root, View.OnClickListener { getPokerEvents() }) {

            override fun onMyResponse(call: Call<PokerTourModel>, response: Response<PokerTourModel>) {
                unsubscribeNetworkRetry()

                // The spinner is hidden before the success check, so both branches stop it.
                b.refreshLayout.isRefreshing = false
                if (response.isSuccessful) {
                    val tours = response.body()?.data

                    // Clearing first keeps a refresh from appending duplicates of the previous
                    // list.
                    model.clearData()
                    var isBannerAdded = false

                    // A null or empty tour list shows the empty state instead.
                    if (tours != null && tours.isNotEmpty()) {
                        model.emptyVisible = false

                        // Example: tours A with events a1 and a2, B with none and C with c1 give
                        // A, a1, a2, banner, B, C, c1.
                        for (tour in tours) {
                            model.addData(tour)
                            val title = tour.title
                            val events = tour.events

                            if (events.isNotEmpty()) {
                                // Only the last event of each tour gets the bottom shadow
                                // background.
                                events[events.size - 1].bg = R.drawable.bottom_shadow
                                for (event in events) {
                                    // Every event copies its tour's title.
                                    event.tourTitle = title
                                }
                                model.addAll(events)

                                // Only one banner, after the first tour that has events
                                if (!isBannerAdded) {
                                    model.addData(BannerCard(BannerUtil.msapp_hp_top))
                                    isBannerAdded = true
                                }

                            }
                        }
                    } else {
                        model.emptyVisible = true
                    }
                } else {
                    // An unsuccessful response goes to ErrorHelper and leaves the current list
                    // untouched, since clearing happens only on success.
                    ErrorHelper.getErrors(response, activity!!)
                }
            }

            override fun onMyFailure(call: Call<PokerTourModel>, t: Throwable) {
                b.refreshLayout.isRefreshing = false
                subscribeNetworkRetry()
            }
        })
    }

    override fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState: Boolean) {
        // The model holds the BannerCard items, so it applies both flags itself.
        model.turnOnBanner(turnOnBanners, ignoreLastState)
    }

    override fun reloadData() {
        getPokerEvents()
    }

    override fun refreshData() {
        getPokerEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the last enqueued request, if one was made.
        getListRequest?.cancel()
    }

}
