/*
 * Shows one group's feed of member items in a sticky-header list and lets the viewer join, leave,
 * delete, invite to, follow members in, or kick members from that group through HTTP requests.
 * onCreate reads the required Group and an optional Event from the intent, sets up the toolbar
 * according to the group's status, builds the list and calls getFeed. getFeed's response refills
 * the shared feedArray and binds a fresh ChipItemAdapter. Every request goes through
 * AppController's Volley queue with the tag "join" or "feed". Most requests show the one shared
 * progress dialog before sending, and their success and error listeners dismiss it along with the
 * refresh spinner. Group actions pass through a confirmation popup first: a successful leave or
 * delete ends the activity with RESULT_OK, while join and kick reload the feed.
 */
package com.ellazo.mystack.old_activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.balysv.materialripple.MaterialRippleLayout
import com.eowise.recyclerview.stickyheaders.StickyHeadersBuilder
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.listener.onMoreOptions
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.old_adapter.ChipItemAdapter
import com.ellazo.mystack.old_adapter.ChipItemHeaderAdapter
import com.ellazo.mystack.old_model.ChipItem
import com.ellazo.mystack.old_model.Group
import com.ellazo.mystack.old_request.JSONRequest

import org.json.JSONException

class GroupActivity : AppCompatActivity() {
    var recyclerView: RecyclerView? = null
    var refreshLayout: SwipeRefreshLayout? = null
    /**
     * Replaced by getFeed on every non-empty response, so code that runs later, such as
     * replaceFollow, reaches the newest adapter through this field.
     */
    lateinit var adapter: ChipItemAdapter
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Set from the intent in onCreate before anything else reads it. Its status string ("owner",
     * "member" or anything else) decides the toolbar buttons and the adapter mode, and join
     * changes it to "member".
     */
    lateinit var group: Group
    private var actionbarView: Toolbar? = null
    private var textLeaveJoin: TextView? = null
    private var btnInvite: TextView? = null
    private var rippleText: MaterialRippleLayout? = null
    private var rippleInvite: MaterialRippleLayout? = null
    private var rippleRight: MaterialRippleLayout? = null
    /**
     * One dialog shared by every request that shows it, so the first response to arrive dismisses
     * it even if another request is still pending.
     */
    var progress: ProgressDialog? = null
    /**
     * Optional. Only its id is used, as the eid parameter of the feed request.
     */
    private var event: Event? = null
    /**
     * Shared list backing the item adapter, the sticky header adapter and replaceFollow. getFeed
     * clears it and refills it from each response.
     */
    val feedArray = ArrayList<ChipItem>()
    var empty_layout: View? = null

    private var menuRight: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerHelper.screenName(this,TrackerHelper.group_view)
        setContentView(R.layout.activity_group)
        // The intent must carry a Serializable Group under "group". Missing extras or a value of
        // another type throws here and ends onCreate.
        group = intent.extras!!.getSerializable("group") as Group
        progress=AppController.getInstance().getLoader(this)
        // The safe cast yields null when there is no "event" extra or it is of another type,
        // rather than throwing as the group lookup does.
        event = (intent?.extras?.get("event")) as? Event

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        recyclerView = findViewById(R.id.recyclerView)
        btnInvite=findViewById(R.id.btnInvite)
        rippleInvite=findViewById(R.id.rippleInvite)
        empty_layout = findViewById(R.id.empty)
        refreshLayout = findViewById(R.id.refresh)
        // The same colour is passed three times, so the refresh spinner does not cycle through
        // different colours.
        refreshLayout!!.setColorSchemeResources(R.color.color14, R.color.color14, R.color.color14)
        // A pull-to-refresh reloads the whole feed from the server.
        refreshLayout!!.setOnRefreshListener {
            getFeed()
        }
        // Must run after rippleInvite and btnInvite are looked up above, because setUpActionBar
        // dereferences both with !!.
        setUpActionBar()


        mLayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        // the adapter's view type depends on whether the user owns the group
        adapter = ChipItemAdapter(feedArray, applicationContext, if(group.status.equals("owner")) 118 else -1)
        recyclerView!!.adapter = adapter
        // The header adapter is built over the same feedArray, so headers follow whatever the item
        // list currently holds.
        val sectionItemDecoration = StickyHeadersBuilder()
                .setAdapter(adapter)
                .setRecyclerView(recyclerView)
                .setStickyHeadersAdapter(ChipItemHeaderAdapter(feedArray))
                .build()

        recyclerView!!.addItemDecoration(sectionItemDecoration)
        // Only the more-options callback does anything. It opens the kick menu for the tapped row.
        adapter.setOptionsListener(moreListener())
        adapter.setOnFollowClickListener(object : ChipItemAdapter.OnFollowClickListener {
            override fun onFollowClick(caller: View, follow: String, position: Int) {
                // Forwards the follow value and the row position to setFollowing, which sends the
                // favourite request.
                this@GroupActivity.setFollowing(follow, position)
            }
        })
        recyclerView!!.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            // While a fling is settling, the Volley queue is stopped so no responses are
            // dispatched during fast scrolling. Any other state, idle or dragging, starts it
            // again, so queued requests resume once the list slows.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        AppController.getInstance().requestQueue.stop()
                    }
                    else -> {
                        AppController.getInstance().requestQueue.start()
                    }
                }
            }
        })

        getFeed()
    }

    /**
     * Of the four callbacks, only onMoreOptions has a body. Delete, finish and comment taps are
     * ignored on this screen.
     */
    fun moreListener(): onMoreOptions {
        return object : onMoreOptions {
            override fun onDelete(position: Int) {}
            override fun onFinish(position: Int) {}
            override fun onComment(position: Int) {}
            override fun onMoreOptions(position: Int, v: View) {
                initMoreOptions(position, v)
            }

        }
    }

    /**
     * The type "player:leave" becomes the endpoint groups:player:leave once leaveDeleteGroup
     * builds its URL.
     */
    private fun leaveListener() : View.OnClickListener{
        return  object :View.OnClickListener{
            override fun onClick(p0: View?) {
                showAskPopup(group,"Do you want to leave the group?","player:leave")
            }

        }
    }

    /**
     * Opens InviteActivity for this group when the invite button is clicked.
     */
    private fun inviteListener() : View.OnClickListener{
        return object : View.OnClickListener{
            override fun onClick(p0: View?) {
                inviteUser()
        }
        }
    }

    /**
     * The type "owner:delete:group" becomes the endpoint groups:owner:delete:group in
     * leaveDeleteGroup.
     */
    private fun deleteListener() : View.OnClickListener{
        return object : View.OnClickListener{
            override fun onClick(p0: View?) {
                showAskPopup(group, "Do you want to delete this group?", "owner:delete:group")
            }

        }

    }
    private fun inviteUser()
    {
        val intent = Intent(this, InviteActivity::class.java)
        // The whole Group travels as a Serializable extra, so InviteActivity receives the group id
        // and other fields without a new request.
        intent.putExtra("group", group)
        startActivity(intent)
    }
    /**
     * Sends the action named by type for this group. For example, "player:leave" gives the path
     * groups:player:leave/?group_id=… followed by the fixed client parameters and the current user
     * id.
     */
    private fun leaveDeleteGroup(type: String) {
        val url = "https://www.app-backend.example/api/" + "groups:" + type + "/?" + "group_id=" + group.group_id + "&" + "dev=true&os=android&native=1&v=3.0&mystack=1" + "&user_id=" + AppController.getInstance().getUserInfo()?.user_id
        val request = JSONRequest(Request.Method.POST,
                url, null,
                Response.Listener { response ->
                    refreshLayout!!.isRefreshing = false
                    progress!!.dismiss()
                    try {
                        // The server answers with an array under "data", and only its first
                        // element is read. An empty array leaves the screen as it is, with the
                        // dialog already dismissed.
                        val responseArray = response.getJSONArray("data")
                        if (responseArray.length() > 0) {
                            val responseData = responseArray.getJSONObject(0)
                            if (responseData.getString("ok") == "1") {
                                val data = Intent()

                                // An empty result intent with RESULT_OK tells the calling screen
                                // that the group was left or deleted before this activity closes.
                                this@GroupActivity.setResult(Activity.RESULT_OK, data)
                                finish()
                            } else {
                                // Any "ok" other than "1" is treated as a failure, and the
                                // server's errorMsg text is shown to the user.
                                AppController.getInstance().toast(responseData.getString("errorMsg"))
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {
                    refreshLayout!!.isRefreshing = false
                    progress!!.dismiss()
                })
        // Shown before the request is queued, so that both listeners have a dialog to dismiss.
        progress!!.show()
        // 5000 ms initial timeout, at most one retry, backoff multiplier 1.0. Every request in
        // this class uses the same policy.
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        // The "join" tag lets onDestroy cancel this request along with the other group actions.
        AppController.getInstance().addToRequestQueue(request, "join")
    }

    /**
     * Expects an object, not an array, under "data". The parsed value is not used, so the response
     * only stops the spinner and dialog.
     */
    private fun getInfo() {
        val url = "https://www.app-backend.example/api/" + "groups:group:info/?" + "group_id=" + group.group_id + "&" + "dev=true&os=android&native=1&v=3.0&mystack=1" + "&user_id=" + AppController.getInstance().getUserInfo()?.user_id
        val request = JSONRequest(Request.Method.POST,
                url, null,
                Response.Listener { response ->
                    refreshLayout!!.isRefreshing = false
                    progress!!.dismiss()
                    try {
                        val responseData = response.getJSONObject("data")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {
                    refreshLayout!!.isRefreshing = false
                    progress!!.dismiss()
                })
        progress!!.show()
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        // Shares the "join" tag, so onDestroy's cancelAll("join") covers this request too.
        AppController.getInstance().addToRequestQueue(request, "join")
    }

    private fun getFeed() {
        try {
            // Cleared before the request is sent, so each load replaces the list instead of
            // appending to it, and a failed load leaves it empty.
            feedArray.clear()
            // The eid comes from the optional event, and the group id and current user id are read
            // when the URL is built.
            val url = "https://www.app-backend.example/api/" + "groups:group:feed/?eid=" + event?.id + "&group_id=" + group.group_id + "&" + "dev=true&os=android&native=1&v=3.0&mystack=1" + "&group_id=" + group.group_id + "&user_id=" + AppController.getInstance().getUserInfo()?.user_id
            val request = JSONRequest(Request.Method.POST,
                    url, null,
                    Response.Listener { response ->
                        refreshLayout!!.isRefreshing = false
                        progress!!.dismiss()
                        Log.d("JOIN", response.toString())
                        try {
                            val responseData = response.getJSONArray("data")
                            if (responseData.length() > 0) {
                                val end = responseData.length() - 1
                                // The range is inclusive: 3 items give end = 2, and indexes 0, 1
                                // and 2 are each turned into a ChipItem.
                                for (i in 0..end) {
                                    feedArray.add(ChipItem(responseData.getJSONObject(i)))
                                }
                                // A new adapter loses the listeners set on the old one, so the
                                // options and follow callbacks are attached again before it is
                                // bound. The mode argument is recomputed from group.status, which
                                // join may have changed.
                                adapter = ChipItemAdapter(feedArray, applicationContext, if(group.status.equals("owner")) 118 else -1)
                                adapter.setOptionsListener(moreListener())
                                adapter.setOnFollowClickListener(object : ChipItemAdapter.OnFollowClickListener {
                                    override fun onFollowClick(caller: View, follow: String, position: Int) {
                                        setFollowing(follow, position)
                                    }
                                })
                                recyclerView!!.adapter = adapter
                                empty_layout!!.visibility = View.GONE
                            } else {
                                // With no items, the existing adapter is only told to redraw,
                                // since feedArray was already emptied, and the empty placeholder
                                // is shown in place of the list.
                                adapter.notifyDataSetChanged()
                                empty_layout!!.visibility = View.VISIBLE

                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    },
                    Response.ErrorListener {
                        refreshLayout!!.isRefreshing = false
                        progress!!.dismiss()
                    })
            // Guarded so that a reload started while another request's dialog is up does not call
            // show a second time.
            if (!progress!!.isShowing)
                progress!!.show()
            request.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
            // Tagged "feed", like the follow request, so onDestroy cancels it under that tag.
            AppController.getInstance().addToRequestQueue(request, "feed")
        } catch (e: Exception) {
        }
    }

    fun setUpActionBar() {
        actionbarView = findViewById(R.id.toolbar)

        // Title and creation time are views inside the toolbar layout, not the support action
        // bar's own title, which onCreate blanks.
        val viewTitle = actionbarView!!.findViewById<TextView>(R.id.textTitle)
        val viewTime = actionbarView!!.findViewById<TextView>(R.id.textCreated)
        viewTitle.text = group.title
        val now = System.currentTimeMillis()
        // created_on must be a decimal count of seconds. Multiplying by 1000 gives milliseconds,
        // so "120" becomes 120000 ms after the epoch.
        val date = group.created_on!!.toLong() * 1000
        // Minute resolution means anything under a minute old is reported as a zero-minute span,
        // not in seconds.
        val relTime = DateUtils.getRelativeTimeSpanString(date, now, DateUtils.MINUTE_IN_MILLIS)
        viewTime.text = relTime.toString()
        rippleRight = actionbarView!!.findViewById(R.id.btnRipple)
        rippleText = actionbarView!!.findViewById(R.id.btnRippleText)
        textLeaveJoin = actionbarView!!.findViewById(R.id.textLeaveJoin)
        menuRight = actionbarView!!.findViewById(R.id.btnRight)
        menuRight!!.visibility = View.VISIBLE
         // Owner: the invite button is shown, and the right icon becomes a delete button that asks
         // before calling leaveDeleteGroup. The leave/join text is hidden but keeps its space.
         if (group.status.equals("owner")) {
            rippleInvite!!.visibility=View.VISIBLE
             btnInvite!!.setOnClickListener(inviteListener())

            menuRight!!.setImageResource(R.drawable.delete_white)
            menuRight!!.setOnClickListener {
                showAskPopup(group,"Do you want to delete this group?","owner:delete:group")
            }
            rippleText!!.visibility=View.INVISIBLE
        }
        else if(group.status.equals("member"))
         {
             rippleInvite!!.visibility=View.GONE
             rippleRight!!.visibility=View.INVISIBLE
             rippleText!!.visibility=View.VISIBLE
             textLeaveJoin!!.setText(R.string.leave)
             textLeaveJoin!!.setOnClickListener {
                 showAskPopup(group,"Do you want to leave the group?","player:leave")
             }
         }
        else{
             rippleInvite!!.visibility=View.GONE
             rippleRight!!.visibility=View.INVISIBLE
             rippleText!!.visibility=View.VISIBLE
             textLeaveJoin!!.setText(R.string.join)
             textLeaveJoin!!.setOnClickListener {
                 join()
             }
         }

        // Registers the toolbar again after its child views are configured; onCreate already
        // registered the same view.
        setSupportActionBar(actionbarView)

    }

    /**
     * On success it switches the toolbar into the member state, matching the member branch of
     * setUpActionBar, and reloads the feed. On failure it shows the server's errorMsg.
     */
    private fun join() {
        val joinRequest = JSONRequest(Request.Method.POST,
                "https://www.app-backend.example/api/" + "groups:player:join/?" + "dev=true&os=android&native=1&v=3.0&mystack=1" + "&group_id=" + group.group_id + "&user_id=" + AppController.getInstance().getUserInfo()?.user_id, null,
                Response.Listener {
                    refreshLayout!!.isRefreshing = false
                    progress!!.dismiss()
                    Log.d("JOIN", it.toString())

                    try {
                        val jsonArray = it.getJSONArray("data")
                        if (jsonArray.length() > 0) {
                            val node = jsonArray.getJSONObject(0)
                            if (node.getString("ok") == "1") {
                                // Updating the status keeps later reads consistent. For example,
                                // getFeed's adapter mode and the leave popup now see this viewer
                                // as a member.
                                group.status = "member"
                                rippleInvite!!.visibility=View.GONE
                                rippleRight!!.visibility=View.INVISIBLE
                                rippleText!!.visibility=View.VISIBLE
                                textLeaveJoin!!.setText(R.string.leave)
                                textLeaveJoin!!.setOnClickListener(object :View.OnClickListener{
                                    override fun onClick(p0: View?) {
                                        showAskPopup(group, "Do you want to leave the group?", "player:leave")

                                    }

                                })
                                // Setting isRefreshing from code only shows the spinner.
                                // SwipeRefreshLayout does not call the refresh listener for it, so
                                // getFeed is called here; its response turns the spinner off.
                                refreshLayout!!.isRefreshing = true
                                getFeed()
                            }else{
                                AppController.getInstance().toast(node.getString("errorMsg"))

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {
                    refreshLayout!!.isRefreshing = false
                    progress!!.dismiss()
                })
        // The request is tagged "join", which onDestroy cancels.
        progress!!.show()
        joinRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        AppController.getInstance().addToRequestQueue(joinRequest, "join")
    }

    /**
     * position must be a valid index into feedArray. The row's item is captured here, and only its
     * user_id is sent and later matched.
     */
    fun setFollowing(follow: String, position: Int) {
        val item = feedArray[position]

        // The builder encodes the two query values. For example, follow "1" for user "42" gives
        // …reporting:action:favorite?fav=1&user_id=42.
        var url = Uri.parse("https://www.app-backend.example/api/" + "reporting:action:favorite").buildUpon()
        url.appendQueryParameter("fav", follow)
        url.appendQueryParameter("user_id", item.user_id)
        // The built URI already has a query part, so the fixed client parameters are joined with
        // "&", not "?".
        var request = JSONRequest(Request.Method.GET, url.build().toString() + "&" + "dev=true&os=android&native=1&v=3.0&mystack=1", null,
                Response.Listener {
                    refreshLayout!!.isRefreshing = false
                    try {
                        progress!!.dismiss()
                        // Unlike the group requests, this endpoint returns an object under "data",
                        // not an array.
                        val responseData = it.getJSONObject("data")
                        if (responseData.getString("ok") == "1") {
                            // The list is updated locally only after the server confirms with "ok"
                            // equal to "1", so a failed request leaves the icons unchanged.
                            replaceFollow(follow, item.user_id)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    Log.d("FOLLOW", it.toString())
                }, Response.ErrorListener {
            refreshLayout!!.isRefreshing = false
            progress!!.dismiss()
        })
        progress!!.show()
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        AppController.getInstance().addToRequestQueue(request, "feed")
    }

    private fun replaceFollow(follow: String, user_id: String) {
        for (i in 0 until feedArray.size) {
            // The user_id is the one of the tapped row, so a feed refreshed since the tap is
            // matched by user and not by a stale position.
            if (feedArray.get(i).user_id.equals(user_id)) {
                feedArray.get(i).is_favorit = follow
            }
        }

        // The whole list is redrawn, because any number of rows, from none to several, may belong
        // to the matched user.
        adapter.notifyDataSetChanged()
    }


    /**
     * Confirmation for group-level actions. The group parameter is not read; type is passed
     * unchanged to leaveDeleteGroup when OK is pressed.
     */
    fun showAskPopup(group: Group, question: String, type: String) {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.input_popup, null)
        // Fills the screen and takes focus, so the confirmation sits over the activity and
        // receives input first.
        val mPopupWindow = PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        )

        mPopupWindow.animationStyle = R.style.popup_anim
        mPopupWindow.isOutsideTouchable = true
        // A background drawable is set together with isOutsideTouchable; on older Android versions
        // a PopupWindow is dismissed by outside touches only when it has a background.
        mPopupWindow.setBackgroundDrawable(BitmapDrawable(resources, ""))

        var btnOk = customView.findViewById<TextView>(R.id.btnOk)
        var btnCancel = customView.findViewById<TextView>(R.id.btnCancel)
        var textAlert = customView.findViewById<TextView>(R.id.textAlert)
        var rippleOk = customView.findViewById<MaterialRippleLayout>(R.id.rippleOk)
        textAlert.visibility = View.VISIBLE
        textAlert.text = question
        // The shared input_popup layout also holds a text field. Hiding it, and moving the OK
        // button below the question, turns it into a yes/no prompt.
        customView.findViewById<EditText>(R.id.editText).visibility = View.GONE
        // The cast requires rippleOk's parent in input_popup to be a RelativeLayout; any other
        // parent type throws here.
        val params = rippleOk.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.BELOW, R.id.textAlert)
        rippleOk.layoutParams = params



        // Touches that no child button handles reach this root listener and close the popup.
        // Returning false leaves the event unconsumed.
        customView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                mPopupWindow.dismiss()
                return false
            }
        })
        btnOk.setOnClickListener {
            // The request is queued before the popup closes. Its own progress dialog then covers
            // the wait.
            leaveDeleteGroup(type)
            mPopupWindow.dismiss()
        }
        btnCancel.setOnClickListener {
            mPopupWindow.dismiss()
        }

        mPopupWindow.showAtLocation(customView, Gravity.CENTER, -1, -1)
    }

    /**
     * Builds a small menu anchored under the tapped row's options view. It offers only the kick
     * action, reusing the first button of btn_popup and hiding the second.
     */
    private fun initMoreOptions(position: Int, v: View) {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.btn_popup, null)
        val mPopupWindow = PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        )


        mPopupWindow.animationStyle = R.style.popup_anim
        var btn1 = customView.findViewById<TextView>(R.id.btnRebuy)
        var btn2 = customView.findViewById<MaterialRippleLayout>(R.id.btn2)

        btn2.visibility = View.GONE
        btn1.setText(R.string.kick)
        // The item is captured when the menu opens, so the kick targets that user even if the feed
        // is refreshed while the popup stays open.
        val item = feedArray[position]
        btn1.setOnClickListener {
            mPopupWindow.dismiss()
            // Closing the menu first means only the confirmation popup is on screen when the user
            // decides.
            showAskPopup("Do you really want to kick this user?", item)
        }


        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.setBackgroundDrawable(BitmapDrawable(resources, ""))
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * Overload for confirming a kick. It mirrors the group confirmation, but OK sends kick for the
     * captured item instead of a group action.
     */
    private fun showAskPopup(question: String, item: ChipItem) {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customView = layoutInflater.inflate(R.layout.input_popup, null)
        val mPopupWindow = PopupWindow(
                customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                true
        )

        mPopupWindow.animationStyle = R.style.popup_anim
        mPopupWindow.isOutsideTouchable = true
        mPopupWindow.setBackgroundDrawable(BitmapDrawable(resources, ""))

        var btnOk = customView.findViewById<TextView>(R.id.btnOk)
        var btnCancel = customView.findViewById<TextView>(R.id.btnCancel)
        var textAlert = customView.findViewById<TextView>(R.id.textAlert)
        var rippleOk = customView.findViewById<MaterialRippleLayout>(R.id.rippleOk)
        textAlert.visibility = View.VISIBLE
        textAlert.text = question
        customView.findViewById<EditText>(R.id.editText).visibility = View.GONE
        val params = rippleOk.layoutParams as RelativeLayout.LayoutParams
        params.addRule(RelativeLayout.BELOW, R.id.textAlert)
        rippleOk.layoutParams = params



        customView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
                mPopupWindow.dismiss()
                return false
            }
        })
        btnOk.setOnClickListener {
            kick(item)
            mPopupWindow.dismiss()
        }
        btnCancel.setOnClickListener {
            mPopupWindow.dismiss()
        }

        mPopupWindow.showAtLocation(customView, Gravity.CENTER, -1, -1)
    }

    /**
     * Removes item's user from the group as owner. Unlike the other requests, it neither shows the
     * progress dialog nor touches the refresh spinner.
     */
    private fun kick(item: ChipItem) {
        val joinRequest = JSONRequest(Request.Method.POST,
                "https://www.app-backend.example/api/" + "groups:owner:kick:player/?" + "dev=true&os=android&native=1&v=3.0&mystack=1" + "&group_id=" + group.group_id + "&user_id=" + AppController.getInstance().getUserInfo()?.user_id + "&target_user_id=" + item.user_id, null,
                Response.Listener {

                    Log.d("JOIN", it.toString())

                    try {
                        val jsonArray = it.getJSONArray("data")
                        if (jsonArray.length() > 0) {
                            val node = jsonArray.getJSONObject(0)
                            if (node.getString("ok") == "1") {
                                // A confirmed kick reloads the feed from the server rather than
                                // removing the row locally.
                                getFeed()
                            }else{
                                AppController.getInstance().toast(node.getString("errorMsg"))

                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {

                })
        joinRequest.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        // Tagged "join", so onDestroy's cancelAll("join") covers a kick still in flight.
        AppController.getInstance().addToRequestQueue(joinRequest, "join")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both tags are cancelled only when the queue exists; AppController owns the queue, and it
        // outlives this activity.
        if (AppController.getInstance().requestQueue != null) {
            // Requests tagged "join" cover leave/delete, getInfo, join and kick, and "feed" covers
            // the feed and follow requests, so none delivers to its listeners after the activity
            // is gone.
            AppController.getInstance().requestQueue.cancelAll("join")
            AppController.getInstance().requestQueue.cancelAll("feed")
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button. Because the result is still
                // passed to super, the method does not report the event as handled.
                onBackPressed()
            }

        }
        return super.onOptionsItemSelected(item)
    }
}
