/*
 * Shows one month's history of games as a list backed by a single RecyclerModel, filled by two
 * chained requests. getHeaderInfo turns the refresh spinner on and fetches the header info. Its
 * response adds that data to the model and then starts getData, whose response appends the list
 * rows and stops the spinner. Both requests send the month and year from the fragment arguments
 * along with the device's current UTC offset. refreshData, reloadData and a RefreshHistoryFragment
 * bus event each restart the chain from getHeaderInfo.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellazo.mystack.R
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.HistoryFragmentBinding
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.history.HistoryGamesInfoModel
import com.ellazo.mystack.model.history.HistoryGamesModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.rxjava.RefreshHistoryFragment
import com.ellazo.mystack.rxjava.RxBus
import retrofit2.Call
import retrofit2.Response
import rx.Subscription
import java.util.TimeZone

class HistoryFragment : BaseFragment(R.layout.history_fragment) {
    /**
     * Both responses write into this one model, which the layout shows through b.item.
     */
    var model: RecyclerModel
    lateinit var b: HistoryFragmentBinding
    /**
     * Bundle.getInt gives 0 for a missing key, and the safe call gives null when there are no
     * arguments at all.
     */
    private var pageType: Int? = -1
    private var event: Event? = null
    private var getDataRequest: Call<HistoryGamesModel>? = null
    private var getHeaderInfoRequest: Call<HistoryGamesInfoModel>? = null
    private var refreshSubscriber: Subscription? = null
    /**
     * month and year keep their defaults when the matching argument is missing, and are sent
     * unchanged in both requests.
     */
    var month = ""
    var year = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The as? cast turns a value of any other type into null instead of throwing.
        event = arguments?.get("event") as? Event
        pageType = arguments?.getInt("feed_type")
        // b must be set before any request starts, because every callback reaches b.refreshLayout.
        b = binding as HistoryFragmentBinding
        arguments?.getString("month")?.let {
            month = it
        }
        arguments?.getString("year")?.let {
            year = it
        }
        b.item = model
        setupRefreshLayout(b.refreshLayout)
        getHeaderInfo()
        // The handler ignores the event's payload and reruns the whole chain.
        refreshSubscriber = RxBus.getInstance().register(
            RefreshHistoryFragment::class.java
        ) { info: RefreshHistoryFragment? -> getHeaderInfo() }
        return binding.root
    }

    /**
     * Fetches the rows for month and year; only the header response starts it. For example, an
     * offset of 7200000 ms becomes "7200", and UTC-5 gives "-18000".
     */
    fun getData() {
        // UTC offset is sent in seconds, with daylight saving time in effect now
        getDataRequest = AppController.getInstance().rest_api?.getHistoryList(
            "https://www.tablejournal.example/api-app_mystack/journal:history:games:list?mystack=1",
            month,
            year,
            (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000).toString()
        )
        getDataRequest?.enqueue(
            object : NetworkCallback<HistoryGamesModel?>(activity, binding.root, {
                getData()
            }) {
                override fun onMyResponse(
                    call: Call<HistoryGamesModel?>,
                    response: Response<HistoryGamesModel?>
                ) {
                    // Any response, even one with an error status, stops the pending retry.
                    unsubscribeNetworkRetry()
                    if (response.isSuccessful) {
                        // A null body or null data adds nothing, but the spinner below still
                        // stops.
                        response.body()?.data?.let { model.addAll(it) }
                    } else {
                        ErrorHelper.showError(response, activity!!)
                    }
                    b.refreshLayout.setRefreshing(false)
                }

                override fun onMyFailure(call: Call<HistoryGamesModel?>, t: Throwable) {
                    // Failure arms the base class retry, which leads to the lambda above rerunning
                    // getData.
                    subscribeNetworkRetry()
                    b.refreshLayout.setRefreshing(false)
                }
            })
    }

    fun getHeaderInfo() {
        // The spinner turned on here is turned off by getData's response, or by either request's
        // failure handler.
        b.refreshLayout.setRefreshing(true)
        getHeaderInfoRequest = AppController.getInstance().rest_api?.getHistoryGamesInfo(
            "https://www.tablejournal.example/api-app_mystack/journal:history:games:info?dev=true&os=android&native=1&v=3.0",
            month,
            year,
            (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000).toString()
        )
        getHeaderInfoRequest?.enqueue(
            object : NetworkCallback<HistoryGamesInfoModel?>(activity, binding.root, {
                getHeaderInfo()
            }) {
                override fun onMyResponse(
                    call: Call<HistoryGamesInfoModel?>,
                    response: Response<HistoryGamesInfoModel?>
                ) {
                    unsubscribeNetworkRetry()
                    // The status is not checked here, so getData runs after any response, even
                    // when no header data arrived.
                    response.body()?.data?.let { model.addData(it, true) }
                    getData()
                }

                override fun onMyFailure(call: Call<HistoryGamesInfoModel?>, t: Throwable) {
                    subscribeNetworkRetry()
                    b.refreshLayout.setRefreshing(false)
                }
            })
    }

    override fun refreshData() {
        super.refreshData()
        // Going through getHeaderInfo keeps the header ahead of the rows.
        getHeaderInfo()
    }

    override fun reloadData() {
        super.reloadData()
        getHeaderInfo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus subscription is made with each view, so it goes with the view.
        refreshSubscriber?.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops late callbacks from touching the binding of a fragment that is already
        // gone.
        if (getDataRequest != null) getDataRequest!!.cancel()
        if (getHeaderInfoRequest != null) getHeaderInfoRequest!!.cancel()
        if (refreshSubscriber != null) refreshSubscriber!!.unsubscribe()
    }

    init {
        // model has no initializer, so it must be set here, before any view exists.
        model = RecyclerModel()
    }
}
