/*
 * Shows a paged event feed in a recycler, loading 30 items per request through one of two REST
 * calls picked by the "feed_type" argument and filling a shared FeedRecyclerModel. A cursor and an
 * existMore flag carry the paging state between calls. A swipe or a bus refresh clears them and
 * replaces the list, while scrolling to the last row appends the next page. Each row's more button
 * opens a popup that follows or unfollows the item's player, posting the new state on RxBus before
 * the request and posting the old state back if it fails.
 */
package com.ellazo.mystack.fragment

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.MainFeedFragmentBinding
import com.ellazo.mystack.listener.OnFeedMoreClickListener
import com.ellazo.mystack.model.BaseResponseObject
import com.ellazo.mystack.model.Cursor
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.FeedModel
import com.ellazo.mystack.model.events_model.FeedItem
import com.ellazo.mystack.model.recycler.FeedRecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.rxjava.EventRefresh
import com.ellazo.mystack.rxjava.ExpandToolbar
import com.ellazo.mystack.rxjava.Follow
import com.ellazo.mystack.rxjava.RxBus
import retrofit2.Response
import rx.Subscription
import rx.functions.Action1

class MainFeedFragment : BaseFragment(R.layout.main_feed_fragment) {
    /**
     * Taken from the "event" argument; its event_type and id (0 when absent) go with every feed
     * request.
     */
    private var event: Event? = null
    lateinit var b: MainFeedFragmentBinding
    private var refreshSubscriber: Subscription?=null
    var model = FeedRecyclerModel()
    private var setFollowRequest: retrofit2.Call<BaseResponseObject>?=null
    private var getFeedRequest: retrofit2.Call<FeedModel>?=null
    /**
     * Paging position returned by the last reply; null asks for the first page, otherwise its
     * after value is sent.
     */
    var cursor: Cursor?=null
    /**
     * Taken from the "feed_type" argument; 0 selects the main feed and 1 selects my feed.
     */
    private var pageType: Int?=-1
    /**
     * Set from the reply, and false when a reply has no body; while false, scrolling asks for no
     * more pages until a swipe resets it.
     */
    private var existMore=true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        event=arguments?.get("event") as? Event
        pageType=arguments?.getInt("feed_type")
        b = binding as MainFeedFragmentBinding
        model.clickListener = object : OnFeedMoreClickListener{
            override fun onMoreClick(view: View) {
                // The adapter tags the pressed view with its row index, and the model must hold a
                // FeedItem at that index.
                val position=view.getTag(R.id.position) as Int
                val feedItem:FeedItem=model.getData()[position] as FeedItem
                val layoutInflater: LayoutInflater = activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val inflateView=layoutInflater.inflate(R.layout.feed_more,null)
                val popupWindow= PopupWindow(inflateView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                popupWindow.isOutsideTouchable = true
                popupWindow.setBackgroundDrawable(BitmapDrawable(resources, ""))
                inflateView.findViewById<TextView>(R.id.follow).apply {
                    // The label follows the current state, so the same entry both follows and
                    // unfollows.
                    text=if(feedItem.player_favorite) {
                        "Unfollow"
                    }else{
                        "Follow"
                    }
                    setOnClickListener(object : View.OnClickListener{
                        override fun onClick(v: View?) {
                            popupWindow.dismiss()
                            // the follow state is switched at once and switched back if the request fails
                            if(feedItem.player_favorite){
                                feedItem.player_favorite=false
                                RxBus.instance.post(Follow(feedItem.player_favorite,feedItem.player_id))
                                // The lambda runs only on failure and restores the earlier state.
                                // For example, a failed unfollow sets player_favorite back to true
                                // and posts it again.
                                setFollowing("remove",feedItem.player_id){
                                    feedItem.player_favorite=true
                                    RxBus.instance.post(Follow(feedItem.player_favorite,feedItem.player_id))
                                }
                            }else{
                                feedItem.player_favorite=true
                                RxBus.instance.post(Follow(feedItem.player_favorite,feedItem.player_id))
                                setFollowing("add",feedItem.player_id){
                                    feedItem.player_favorite=false
                                    RxBus.instance.post(Follow(feedItem.player_favorite,feedItem.player_id))
                                }
                            }
                        }
                    })
                }
                // Opens below the pressed button, moved down by popup_margin_top.
                popupWindow.showAsDropDown(view, 0, resources.getDimensionPixelOffset(R.dimen.popup_margin_top))
            }
        }
        b.item = model
        setupRefreshLayout(b.refreshLayout)
        // Registered with each view and dropped in onDestroyView.
        subscribeRefresh()
        b.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Matches when the last visible row is the model's last item, e.g. 30 items and
                // last visible position 29.
                if((model.getData().size-1)==(b.recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()){
                    // A load in progress shows the spinner, so this keeps to one page request at a
                    // time.
                    if(!b.refreshLayout.isRefreshing && existMore){
                        getData(false,false)
                    }
                }
            }
        })
        // The first load counts as a swipe, so the paging state is reset and the list is replaced.
        getData(true,false)
        return binding.root
    }

    /**
     * Sends "add" or "remove" for userId with the spinner shown until a reply comes. error is
     * called on an unsuccessful response and on a failure, so the caller can undo its early
     * change.
     */
    fun setFollowing(follow:String, userId:String?, error: () -> Unit){
        b.refreshLayout.isRefreshing=true
        setFollowRequest=AppController.instance.rest_api?.setFollow(follow, userId)
        setFollowRequest?.enqueue(object : NetworkCallback<BaseResponseObject>(activity, binding.root,
            View.OnClickListener {
                // The failure took the change back, so it is shown again as it is retried.
                RxBus.instance.post(Follow(follow == "add", userId))
                // The retry passes the same error lambda, so a second failure undoes the change
                // again.
                setFollowing(follow, userId, error)
            }){
            override fun onMyResponse(call: retrofit2.Call<BaseResponseObject>, response: Response<BaseResponseObject>) {
                unsubscribeNetworkRetry()
                b.refreshLayout.isRefreshing=false
                if(!response.isSuccessful){
                    error.invoke()
                    // The undo runs before the error is shown.
                    ErrorHelper.showError(response, activity!!)
                }
            }

            override fun onMyFailure(call: retrofit2.Call<BaseResponseObject>, t: Throwable) {
                // On failure the retry is armed first, then the change is undone and the spinner
                // is cleared.
                subscribeNetworkRetry()
                error.invoke()
                b.refreshLayout.isRefreshing=false
            }
        })
    }

    fun subscribeRefresh() {
        // Any EventRefresh posted on the bus reloads from the first page and scrolls back to the
        // top.
        refreshSubscriber = RxBus.instance.register(EventRefresh::class.java, Action1 {
            getData(true,true)
        })
    }

    /**
     * fromSwipe resets the paging state and replaces the list instead of appending.
     * toFirstPosition scrolls to the top and expands the toolbar once the reply arrives.
     */
    fun getData(fromSwipe:Boolean, toFirstPosition:Boolean){
        if(fromSwipe){
            this.cursor=null
            this.existMore=true
        }
        b.refreshLayout.isRefreshing=true
        // A request still pending is superseded by this one.
        getFeedRequest?.cancel()
        when(pageType){
            0->{
                // Page size is fixed at "30"; a null cursor asks for the first page.
                getFeedRequest=AppController.instance.rest_api?.getMainFeed(event?.event_type, event?.id?:0,this.cursor?.after,"30")
            }
            1->{
                getFeedRequest=AppController.instance.rest_api?.getMyFeed(event?.event_type, event?.id?:0,this.cursor?.after,"30")
            }
        }
        getFeedRequest?.enqueue(object : NetworkCallback<FeedModel>(activity, binding.root,
            View.OnClickListener {
                // The retry keeps the same flags. The cursor changes only on a reply, so the same
                // page is asked for again.
                getData(fromSwipe,toFirstPosition)
        }){
            override fun onMyResponse(call: retrofit2.Call<FeedModel>, response: Response<FeedModel>) {
                unsubscribeNetworkRetry()
                val body=response.body()
                // A reply with no body or no data leaves the list as it was.
                body?.data?.let {
                    if(fromSwipe){
                        model.setData(it as MutableList<Any>, pageType)
                        if(toFirstPosition){
                            b.recycler.smoothScrollToPosition(0)
                            RxBus.instance.post(ExpandToolbar(true))
                        }
                    }else{
                        // A later page is appended below the rows already loaded.
                        model.addData(it as MutableList<Any>, pageType)
                        if(toFirstPosition){
                            b.recycler.smoothScrollToPosition(0)
                            RxBus.instance.post(ExpandToolbar(true))
                        }
                    }
                }
                // Replaced even when the body is null, which sends paging back to the first page
                // while existMore stops further loads.
                this@MainFeedFragment.cursor=body?.cursor
                if(body!=null) {
                    this@MainFeedFragment.existMore = body.existMore
                }else {
                    this@MainFeedFragment.existMore = false
                }
                b.refreshLayout.isRefreshing=false
                // Runs after both replies and failures, so the empty view always matches the
                // model.
                updateEmptyVisibility()
            }

            override fun onMyFailure(call: retrofit2.Call<FeedModel>, t: Throwable) {
                subscribeNetworkRetry()
                b.refreshLayout.isRefreshing=false
                updateEmptyVisibility()
            }
        })
    }

    fun updateEmptyVisibility() {
        // The empty view is shown only when the model holds zero items.
        if(model.getData().size==0){
            b.emptyFeed.root.visibility=View.VISIBLE
        }else{
            b.emptyFeed.root.visibility=View.GONE

        }
    }

    override fun reloadData() {
        // Loads the next page after the current cursor without clearing the list.
        getData(false,false)
    }

    override fun refreshData() {
        // Reloads from the first page and scrolls to the top, then casts the host to EventActivity
        // to reload its resources, so the host must be one.
        getData(true,true)
        (activity as EventActivity).getEventResources(false)
    }

    override fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState:Boolean) {
        // Forwarded unchanged to the recycler model.
        model.turnOnBanner(turnOnBanners, ignoreLastState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus subscription is made with each view, so it goes with the view.
        refreshSubscriber?.unsubscribe()
    }

    override fun onDestroy() {
        // Unsubscribes again here and cancels any pending follow and feed calls.
        refreshSubscriber?.unsubscribe()
        setFollowRequest?.cancel()
        getFeedRequest?.cancel()
        super.onDestroy()
    }
}
