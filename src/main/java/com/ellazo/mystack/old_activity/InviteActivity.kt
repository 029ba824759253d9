/*
 * Lets a user search other users by typed text and pick some of them to invite into a group
 * received through the intent. Each keystroke sends a GET search whose reply refills the allUsers
 * list shown by the adapter, while the adapter's add and remove callbacks keep inviteUsers in step
 * with the selection. Tapping the toolbar's invite text sends one GET carrying the group id and
 * the selected ids, and closes the screen on success. All requests share the "join" tag so
 * onDestroy can cancel whatever is still pending.
 */
package com.ellazo.mystack.old_activity

import android.app.ProgressDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.old_adapter.InviteAdapter
import com.ellazo.mystack.old_model.Group
import com.ellazo.mystack.old_model.UserInvite
import com.ellazo.mystack.old_request.JSONRequest

import org.json.JSONException

import java.net.URLEncoder

class InviteActivity : AppCompatActivity() {
  private var actionbarView: Toolbar? = null
  private var group: Group? = null
  private var editInvite: EditText? = null
  private var adapter: InviteAdapter? = null
  private var progress: ProgressDialog? = null
  private var recyclerView: RecyclerView? = null
  /**
   * This is the same list object handed to the adapter, so search replies clear and refill it in
   * place rather than replacing it.
   */
  private val allUsers = ArrayList<UserInvite>()
  /**
   * Keyed by user_id, so adding the same user twice keeps one entry.
   */
  private val inviteUsers= HashMap<String,UserInvite>()
  private var mLayoutManager: LinearLayoutManager? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    TrackerHelper.screenName(this, TrackerHelper.groupInvite_view)
    setContentView(R.layout.activity_invite)
    setUpActionBar()

    // The cast throws if the "group" extra is absent, because a null cannot be cast to the
    // non-null Group; invite() later relies on group being set.
    group = intent.extras?.getSerializable("group") as Group

    progress = AppController.getInstance().getLoader(this)
    adapter = InviteAdapter(allUsers)
    editInvite = findViewById(R.id.editInvite)
    recyclerView = findViewById(R.id.recyclerView)
    mLayoutManager = LinearLayoutManager(this)
    recyclerView!!.layoutManager = mLayoutManager
    recyclerView!!.itemAnimator = DefaultItemAnimator()

    recyclerView!!.adapter = adapter

    adapter!!.addListener = object: InviteAdapter.OnUserAddListener {
      override fun onUserAdd(userInvite: UserInvite) {
        // Selections survive new searches: a user picked under one query stays in the map after
        // the list is replaced.
        inviteUsers[userInvite.user_id] = userInvite
      }

    }
    adapter!!.removeListener = object: InviteAdapter.OnUserRemoveListener {
      override fun onUserRemove(userInvite: UserInvite) {
        inviteUsers.remove(userInvite.user_id)
      }
    }


    editInvite!!.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // A search request is sent on every keystroke, and earlier ones are not cancelled.
                // Responses can arrive out of order, so a reply for older text is dropped.
                getUsers(charSequence.toString())
      }

      override fun afterTextChanged(editable: Editable) {

      }
    })
  }

  
  private fun getUsers(query: String) {
    val jsonRequest = JSONRequest(Request.Method.GET,
        "https://www.cardapp.example/api-app_mystack/groups:pn:users:by:string:fragment/?dev=true&os=android&native=1&v=3.0&mystack=1&q="+ URLEncoder.encode(query, "UTF-8"), null,
        Response.Listener { response ->
          Log.d("USERS", response.toString())
          if (query != editInvite!!.text.toString()) return@Listener
          try {
            // If "data" is missing, the list is left as it was. A failure inside the loop leaves
            // allUsers partly refilled without setArray being called.
            val data = response.getJSONArray("data")
            allUsers.clear()
            for(i in 0 until data.length()){
              allUsers.add(UserInvite(data.getJSONObject(i)))
            }

             adapter!!.setArray(allUsers)
          } catch (e: JSONException) {
            e.printStackTrace()
          }
        }, Response.ErrorListener {
    })
    // 5000 ms timeout, one retry, backoff multiplier 1.0, so the retry also waits 5000 ms.
    jsonRequest.retryPolicy = DefaultRetryPolicy(
        5000, 1,
        1.0f)
    AppController.getInstance().addToRequestQueue(jsonRequest, "join")
  }

  private fun invite(){

    // With nothing selected, no request is sent and only a toast is shown.
    if(inviteUsers.size>0){
      Log.d("INVITE", inviteUsers.toString())

      var url = "https://www.cardapp.example/api-app_mystack/groups:owner:invite:players/?dev=true&os=android&native=1&v=3.0&mystack=1&group_id="+group!!.group_id+"&user_ids="

      // Each id is followed by a comma, so ids a and b give "user_ids=a,b," with a trailing comma,
      // in HashMap iteration order.
      val keys = inviteUsers.keys
      for (key in keys) {
        url += "$key,"
      }
      val jsonRequest = JSONRequest(Request.Method.GET,
          url, null,
          Response.Listener { response ->
            progress!!.dismiss()
            Log.d("USERS", response.toString())
            try {
              val data = response.getJSONArray("data")
              // Only the first object is read, and its "ok" must be the string "1". An empty array
              // does nothing beyond dismissing the dialog.
              if(data.length()>0){
                val obj = data.getJSONObject(0)
                if(obj.getString("ok")=="1"){
                  AppController.getInstance().toast("Invited")
                  finish()
                }else{
                  AppController.getInstance().toast(obj.getString("errorMsg"))
                }
              }
            } catch (e: JSONException) {
              e.printStackTrace()
            }
          }, Response.ErrorListener {
        // A network error only dismisses the dialog and shows no message.
        progress!!.dismiss()
      })
      // Shown before enqueueing; both the success and error listeners dismiss it.
      progress!!.show()
      jsonRequest.retryPolicy = DefaultRetryPolicy(
          5000, 1,
          1.0f)
      AppController.getInstance().addToRequestQueue(jsonRequest, "join")
    }else{
      AppController.getInstance().toast("No selection")
    }

  }


  fun setUpActionBar() {
    actionbarView = findViewById(R.id.toolbar)
    val done = actionbarView!!.findViewById<TextView>(R.id.textInvite)
    val title = actionbarView!!.findViewById<TextView>(R.id.textTitle)
    title.setText(R.string.invite_activity)
    // The toolbar's invite text is the only trigger for sending the invitations.
    done.setOnClickListener { invite() }
    setSupportActionBar(actionbarView)
    supportActionBar?.setTitle("")
    supportActionBar?.setDisplayHomeAsUpEnabled(true)
    supportActionBar?.setHomeAsUpIndicator(R.drawable.close_white_24dp)
  }
  override fun onDestroy() {
    super.onDestroy()
    // Both search and invite requests use the "join" tag, so leaving the screen cancels any of
    // them still queued.
    if (AppController.getInstance().requestQueue != null) {
      AppController.getInstance().requestQueue.cancelAll("join")
    }
  }
  override fun onOptionsItemSelected(item: MenuItem?): Boolean {
    when (item?.itemId) {
      android.R.id.home -> {
        // The home button shows a close icon and behaves like the back button.
        onBackPressed()
      }
    }
    return super.onOptionsItemSelected(item)
  }
}
