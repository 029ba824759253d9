/*
 * Shows an event's live reporting posts as HTML pages, each in its own WebView, stacked inside a
 * scrolling container and fetched five items at a time. getData requests a page from the REST API
 * with the current cursor. A response starts a BackgroundTask that builds an HTML string on a
 * worker thread, then creates a WebView for it on the main thread and appends it to the container.
 * Scrolling to the bottom calls getData(false) to append the next page. getData(true) clears the
 * cursor and, once the page arrives, drops every WebView after the container's first child. The
 * cursor, existMore and the refresh spinner are shared by the callback, the task and the scroll
 * listener.
 */
package com.ellazo.mystack.fragment

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ellazo.mystack.R
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.LiveReportingFragmentBinding
import com.ellazo.mystack.model.Cursor
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.banner.BannerPNFeed
import com.ellazo.mystack.model.events_model.LiveReportingModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.utils.BannerUtil

import retrofit2.Call
import retrofit2.Response

class LiveReportingFragment : BaseFragment(R.layout.live_reporting_fragment){
    private var event: Event? = null
    private var pageType: Int? = -1
    var model = RecyclerModel()
    lateinit var b: LiveReportingFragmentBinding
    /**
     * Paging position from the last response, or null for the first page; its after value is sent
     * with each request.
     */
    var cursor: Cursor? = null
    /**
     * Buffer that BackgroundTask rebuilds from this same header for each page. The stylesheet link
     * resolves against the asset base URL given to loadDataWithBaseURL.
     */
    private var html = "<html><head><title></title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" /></head><body> <section id=\"reportingPosts\">"
    private var timestamp = ""
    private var getDataRequest: Call<LiveReportingModel>? = null
    private var backgroundTask: AsyncTask<Any, Any, String>? = null
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Taken from the last response and reset to true on a swipe; while false, reaching the bottom
     * starts no request.
     */
    private var existMore = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        event = arguments?.get("event") as? Event
        pageType = arguments?.getInt("feed_type")
        b = binding as LiveReportingFragmentBinding

        setupRefreshLayout(b.refreshLayout)

        scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
            override fun onScrollChanged() {
                // Bottom is reached when content height is at most scroll offset plus visible
                // height; e.g. container 2000, scrollY 1200, scroll height 800 gives 2000 <= 2000,
                // so the next page loads.
                if (b.container.measuredHeight <= b.scroll.scrollY + b.scroll.height) {
                    // The spinner acts as an in-flight flag: getData sets it and the callback or
                    // task clears it, so repeated scroll events during a load start no second
                    // request.
                    if (!b.refreshLayout.isRefreshing  && existMore) {
                        getData(false)
                    }
                }
            }
        }
        b.scroll.viewTreeObserver.addOnScrollChangedListener(scrollListener)

        // The first load counts as a swipe, so paging starts from a cleared cursor.
        getData(true)
        return binding.root
    }

    /**
     * fromSwipe restarts paging at the first page and makes the task replace earlier pages instead
     * of appending.
     */
    fun getData(fromSwipe: Boolean) {
        if (fromSwipe) {
            cursor = null
            existMore = true
        }

        b.refreshLayout.isRefreshing = true

        // The event id falls back to 0 when no event argument was given; the page size is fixed at
        // 5 items.
        getDataRequest = AppController.instance.rest_api?.getLiveReporting(event?.id ?: 0, cursor?.after, "5")
        // The click listener given to NetworkCallback repeats this call with the same fromSwipe
        // value.
        getDataRequest?.enqueue(object : NetworkCallback<LiveReportingModel>(activity, binding.root, View.OnClickListener {
            getData(fromSwipe)
        }) {
            override fun onMyResponse(call: Call<LiveReportingModel>, response: Response<LiveReportingModel>) {
                unsubscribeNetworkRetry()
                val data = response.body()

                data?.let { backgroundTask = BackgroundTask(this@LiveReportingFragment, it, fromSwipe).execute() }
                // Without a body no task runs to stop the spinner.
                if (data == null) b.refreshLayout.isRefreshing = false

                // Cursor and existMore change right away, before the task finishes, so the next
                // scroll request pages on from the new position.
                cursor = data?.cursor
                if (data != null) {
                    existMore = data.existMore
                } else {
                    existMore = false
                }
            }

            override fun onMyFailure(call: Call<LiveReportingModel>, t: Throwable) {
                subscribeNetworkRetry()
                b.refreshLayout.isRefreshing = false
            }
        })
    }

    /**
     * Nested class that reaches the fragment through outer: it writes outer.html on a worker
     * thread and uses outer's binding in onPostExecute.
     */
    class BackgroundTask(
        private val outer: LiveReportingFragment,
        data: LiveReportingModel,
        var fromSwipe: Boolean,
    ) :
        AsyncTask<Any, Any, String>() {
        var data: LiveReportingModel? = data

        override fun doInBackground(vararg params: Any): String {
            // Resetting the shared buffer means the returned string holds only this response's
            // items.
            outer.html = "<html><head><title></title><link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/style.css\" /></head><body> <section id=\"reportingPosts\">"

            data?.let { reportingModel ->

                reportingModel.data.forEachIndexed { index, item ->
                    outer.html += "<article><h1>" + item.title + "</h1>"

                    outer.html += "<span class=\"meta\">"
                    // Items with a public URL get "Posted" plus the date before the meta text; the
                    // rest show only meta.
                    if (item.urlPub != "") {
                        outer.html += "Posted " + item.date
                        if (item.meta != "") {
                            outer.html += item.meta
                        }
                    } else {
                        if (item.meta != "") {
                            outer.html += item.meta
                        }
                    }
                    outer.html += "</span>"


                    item.image?.let {
                        outer.html += "<p class=\"tac\"><img class=\"leadingImg\" src=\"" + item.image?.src + "\" /></p>"
                    }

                    if (item.body != "") {
                        // Items of type day or round get the actionPost style, and further down
                        // they get no Share link.
                        if (item.type == "day" || item.type == "round") {
                            outer.html += "<div class=\"actionPost\">"
                            outer.html += item.body
                            outer.html += "</div>"
                        } else {
                            outer.html += "<div>"
                            outer.html += item.body
                            outer.html += "</div>"

                        }
                    }

                    if (item.title != "") {
                        if (item.type != "day" && item.type != "round") {
                            outer.html += "<a class=\"share\" href=\"share://"
                            outer.html += "#.#"
                            outer.html += item.urlPub
                            outer.html += "\">Share</a>"
                        }
                    }
                    outer.html += "</article>"
                }

                // Closing tags are added only when there were items; with an empty list the string
                // is just the opening header.
                if (reportingModel.data.isNotEmpty())
                    outer.html += "</section></body></html>"
            }
            return outer.html
        }

        override fun onPostExecute(html: String?) {
            super.onPostExecute(html)
            // A fresh WebView is made for each page from the application context.
            val webView = WebView(outer.activity!!.applicationContext)
            webView.isHorizontalScrollBarEnabled = false
            webView.settings.javaScriptEnabled = true
            webView.settings.databaseEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.setAppCacheEnabled(true)
            webView.settings.loadWithOverviewMode = true
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // The asset base URL lets the header's style.css link load from the app's assets.
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "UTF-8", null)

          if (fromSwipe) {
                if (outer.b.container.childCount > 1) {
                    // Keeps child 0 and removes every view after it, so a refresh replaces the old
                    // pages; e.g. with 4 children, removeViews(1, 3) leaves one.
                    outer.b.container.removeViews(1, outer.b.container.childCount - 1)
                }
            }

            // Added last, so pages stack in the order they were requested.
            outer.b.container.addView(webView)

            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {

                }
            }

            webView.webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Share links look like "share://#.#<url>"; the separator is matched as a regex
                    val tokens = url.split(Regex("#.#")).dropLastWhile { it.isEmpty() }.toTypedArray()

                    if (tokens.size == 2 && tokens[0] == "share://") {
                        outer.share(tokens[1])
                    } else {
                        // Any exception from starting the viewer, such as no app being able to
                        // handle the URL, is caught and ignored.
                        try {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse(url)
                            outer.startActivity(i)
                        } catch (e: Exception) {
                        }
                    }
                    // Returning true stops every link from loading inside the WebView itself.
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                }
            }
            // Clearing the spinner ends the load and lets the scroll listener ask for the next
            // page.
            outer.b.refreshLayout.isRefreshing = false
        }

    }

    /**
     * Opens the system chooser to send msg as plain text.
     */
    private fun share(msg: String) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg)
        sendIntent.type = "text/plain"
        startActivity(Intent.createChooser(sendIntent, "Share using"))
    }

    override fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState: Boolean) {
        if (turnOnBanners) {
            // Only turns banners on; a false value leaves the current banner bound.
            b.banner = BannerPNFeed(BannerUtil.msapp_event_posts_top)
        }
    }

    override fun reloadData() {
        getData(false)
    }

    /**
     * Reloads from the first page, then casts the host to EventActivity to reload its resources as
     * well.
     */
    override fun refreshData() {
        getData(true)
        (activity as EventActivity).getEventResources(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view has left the window by now, so the listener is taken off the window's root.
        activity?.window?.decorView?.viewTreeObserver?.removeOnScrollChangedListener(scrollListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // cancel(false) lets a running doInBackground finish but prevents onPostExecute from
        // running.
        getDataRequest?.cancel()
        backgroundTask?.cancel(false)
    }
}
