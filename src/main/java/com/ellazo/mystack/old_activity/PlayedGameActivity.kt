/*
 * Shows one played game taken from the "game" intent extra, loading its info, stats and notes with
 * a Volley POST and passing them to the list adapter, and lets the user delete it through a
 * Retrofit call. onCreate wires the views and starts the first load, and pull-to-refresh re-runs
 * the same load. Deleting goes from the toolbar icon to a confirmation popup, then deleteGame; on
 * success it returns RESULT_OK with "refresh" set, finishes, and posts RefreshHistoryFragment on
 * RxBus. Both flows share one progress dialog, which each shows before starting and dismisses in
 * its callbacks, and onDestroy cancels whatever is still pending.
 */
package com.ellazo.mystack.old_activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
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
import com.android.volley.VolleyError
import com.balysv.materialripple.MaterialRippleLayout
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.helper.StringHelper
import com.ellazo.mystack.model.history.PlayedGame
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.old_adapter.JournalHistoryItemAdapter
import com.ellazo.mystack.old_request.JSONRequest
import com.ellazo.mystack.rxjava.RefreshHistoryFragment
import com.ellazo.mystack.rxjava.RxBus

import java.util.ArrayList

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

class PlayedGameActivity : AppCompatActivity() {
    /**
     * Set once in onCreate; getData and deleteGame dereference it with !!, so they depend on
     * onCreate having run first.
     */
    private var game: PlayedGame? = null
    private var progress: ProgressDialog? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var mAdapter: JournalHistoryItemAdapter? = null
    private var mLayoutManager: LinearLayoutManager? = null
    /**
     * Kept so onDestroy can cancel it; each deleteGame call, including a retry, replaces it.
     */
    private var deleteRequest: Call<Any>? = null
    private var actionbarView: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        TrackerHelper.screenName(this@PlayedGameActivity, TrackerHelper.activeGamesHistoryDetails_view)
        setContentView(R.layout.activity_played_game)
        progress = AppController.getInstance().getLoader(this@PlayedGameActivity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The !! throws if the intent has no extras, and the cast fails if "game" is missing or
        // not a PlayedGame.
        game = intent.extras!!["game"] as PlayedGame
        setUpActionBar()
        recyclerView = findViewById(R.id.recycler)
        mLayoutManager = LinearLayoutManager(this@PlayedGameActivity)
        recyclerView!!.layoutManager = mLayoutManager
        recyclerView!!.itemAnimator = DefaultItemAnimator()
        // The adapter starts with an empty list and empty JSON objects so the RecyclerView can be
        // attached before any data arrives; setInfoStats fills it later.
        mAdapter = JournalHistoryItemAdapter(ArrayList(), JSONObject(), JSONObject(), applicationContext)
        recyclerView!!.adapter = mAdapter
        refreshLayout = findViewById(R.id.refresh)
        refreshLayout!!.setColorSchemeResources(R.color.main, R.color.main, R.color.main)
        refreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                getData()
            }
        })
        // The first load uses the same path as pull-to-refresh.
        getData()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        val id = item?.itemId
        // The Up arrow acts like Back; the item is still passed to super afterwards.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun getData() {
        // The Uri builder encodes the id, and the fixed parameters are then appended as a raw
        // string. For id "42", the URL ends "?id=42&dev=true&os=android&native=1&v=3.0&mystack=1".
        val postUrl = Uri.parse("https://www.service.example/api-app_mystack/journal:history:game:item").buildUpon()
                .appendQueryParameter("id", game!!.id).build().toString() + "&dev=true&os=android&native=1&v=3.0&" +
                "mystack=1"
        val postReq = JSONRequest(Request.Method.POST, postUrl, null,
                object : Response.Listener<JSONObject> {
                    override fun onResponse(response: JSONObject) {
                        progress!!.dismiss()
                        refreshLayout!!.isRefreshing = false
                        try {
                            val data = response.getJSONObject("data")
                            // "ok" is compared as the string "1"; any other value shows errorMsg
                            // as a toast. A missing key makes getString throw, and that is caught
                            // below.
                            if (data.getString("ok") == "1") {
                                val stats = data.getJSONObject("stats")
                                val info = data.getJSONObject("info")
                                val notes = data.getJSONArray("notes")
                                val respStrings = ArrayList<String>()
                                // When notes is empty the range 0..-1 is empty, so an empty list
                                // reaches the adapter. Each body is passed through
                                // StringHelper.formatStringHtml first.
                                for (i in 0..notes.length() - 1) {
                                    val str = notes.getJSONObject(i).getString("body")
                                    respStrings.add(StringHelper.formatStringHtml(str))
                                }
                                mAdapter!!.setInfoStats(info, stats, respStrings)
                            } else {
                                AppController.getInstance().toast(data.getString("errorMsg"))
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                },
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        // A network or HTTP error only dismisses the dialog.
                        progress!!.dismiss()
                    }
                })

        progress!!.show()
        refreshLayout!!.isRefreshing = false
        // Timeout is 5000 ms, with Volley's default retry count and backoff multiplier.
        postReq.setRetryPolicy(DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))

        // The "gameInfo" tag is what onDestroy uses to cancel this request.
        AppController.getInstance().addToRequestQueue(postReq, "gameInfo")
    }

    fun deleteGame() {
        progress!!.show()
        // parseInt throws NumberFormatException if the id is not numeric. If rest_api is null,
        // deleteRequest becomes null and the safe call below skips enqueueing.
        deleteRequest = AppController.getInstance().rest_api?.deleteGame(Integer.parseInt(game!!.id))
        // NetworkCallback receives the app bar view and a click listener that calls deleteGame
        // again.
        deleteRequest?.enqueue(object : NetworkCallback<Any>(this@PlayedGameActivity, findViewById<View>(R.id.appBar)!!,
                View.OnClickListener { deleteGame() }) {

            override fun onMyResponse(call: Call<Any>, response: retrofit2.Response<Any>) {
                progress!!.dismiss()
                // On success the result is set before finish(), so the caller receives RESULT_OK
                // with refresh=true, and RxBus subscribers are told to refresh.
                if (response.isSuccessful) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("refresh", true)
                    setResult(Activity.RESULT_OK, resultIntent)
                    finish()
                    RxBus.getInstance().post(RefreshHistoryFragment())
                } else {
                    // Non-successful HTTP responses are passed to ErrorHelper for display.
                    ErrorHelper.showError(response, this@PlayedGameActivity)
                }
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                progress!!.dismiss()
            }
        })
    }

    fun setUpActionBar() {
        val btnDelete = findViewById<ImageView>(R.id.delete)
        // The delete icon is looked up with a null check, so the method does nothing if the layout
        // has no view with that id.
        if (btnDelete != null) {
            btnDelete.setOnClickListener { showAskPopup("Are you sure you want to delete this game?") }
        }
    }

    private fun showAskPopup(question: String) {
        val layoutInflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as
                LayoutInflater
        val customView = layoutInflater.inflate(R.layout.input_popup, null)
        //instantiate popup window
        val popupWindow = PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        // The popup is full-screen and focusable, so it takes input while it is shown.
        popupWindow.animationStyle = R.style.popup_anim
        popupWindow.isOutsideTouchable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable(resources, ""))
        val ripple = customView.findViewById<MaterialRippleLayout>(R.id.rippleOk)
        val textAlert = customView.findViewById<TextView>(R.id.textAlert)
        textAlert.visibility = View.VISIBLE
        textAlert.text = question
        val editText = customView.findViewById<EditText>(R.id.editText)
        // The input popup layout is reused as a yes/no dialog: the edit text is hidden, the
        // question is shown, and the OK ripple is moved below the question text.
        editText.visibility = View.GONE
        (ripple.layoutParams as RelativeLayout.LayoutParams).addRule(RelativeLayout.BELOW, R.id.textAlert)
        // Reassigning the same params makes the ripple pick up the added BELOW rule.
        ripple.layoutParams = ripple.layoutParams
        // Any touch that reaches the popup's root view closes it; returning false lets the event
        // carry on.
        customView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                popupWindow.dismiss()
                return false
            }
        })
        // OK starts the delete and then closes the popup; the result arrives later in deleteGame's
        // callback.
        customView.findViewById<TextView>(R.id.btnOk).setOnClickListener {
            deleteGame()
            popupWindow.dismiss()
        }
        customView.findViewById<TextView>(R.id.btnCancel).setOnClickListener { popupWindow.dismiss() }
        // The popup is centred, with offsets of -1 in both directions.
        popupWindow.showAtLocation(customView, Gravity.CENTER, -1, -1)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Pending Volley requests are cancelled by tag; "gameInfo" is the tag getData uses.
        if (AppController.getInstance().requestQueue != null) {
            AppController.getInstance().requestQueue.cancelAll("delete")
            AppController.getInstance().requestQueue.cancelAll("gameInfo")
        }
        if (deleteRequest != null) {
            deleteRequest!!.cancel()
        }
    }
}
