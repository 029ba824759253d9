/*
 * Shows a form for creating a group with a title and a private switch, linked to the Event passed
 * in the launching intent under "event". Tapping the check icon in the toolbar reads the form and
 * calls createGroup. That builds a GET URL carrying the values as query parameters, shows the
 * loader and queues a Volley request tagged "join". The response handler dismisses the loader and
 * reads the first element of the "data" array. It then either returns RESULT_OK and finishes, or
 * toasts the server's error message. onDestroy cancels every queued request under that tag.
 */
package com.ellazo.mystack.old_activity

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.balysv.materialmenu.MaterialMenuDrawable
import com.balysv.materialmenu.MaterialMenuView
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.old_request.JSONRequest
import org.json.JSONException
import org.json.JSONObject

class CreateGroupActivity : AppCompatActivity() {
    private var actionbarView: Toolbar? = null
    private var menuRight: MaterialMenuView? = null
    lateinit var editTitle: EditText
    lateinit var switchType: Switch
    private var text: TextView? = null
    private var progress: ProgressDialog? = null

    private var event: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TrackerHelper.screenName(this, TrackerHelper.addGroup_view)
        setContentView(R.layout.activity_create_group)

        // The safe cast gives null when no Event is passed; event?.id.toString() then sends the
        // text "null" as event_id.
        event = intent?.extras?.get("event") as? Event

        // The same loader instance is shown in createGroup and dismissed by both the success and
        // error listeners, so it must be set before any request.
        progress = AppController.instance.getLoader(this)

        editTitle = findViewById<EditText>(R.id.editTitle)
        switchType = findViewById<Switch>(R.id.switch1)
        text = findViewById(R.id.text)

        // Tapping anywhere on the private row flips the switch, so the whole row acts as its touch
        // target.
        val v = findViewById<RelativeLayout>(R.id.btnPrivate)
        v.setOnClickListener {
            switchType.isChecked = !switchType.isChecked
        }

        // Tapping the label moves focus into editTitle and asks for the soft keyboard.
        text!!.setOnClickListener {
            editTitle.requestFocus()
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editTitle, InputMethodManager.SHOW_IMPLICIT)

        }

        // The label colour follows editTitle's focus: color14 while focused, color16 otherwise.
        editTitle.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                text!!.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.color14
                    )
                )
            } else {
                text!!.setTextColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.color16
                    )
                )
            }
        }

        setUpActionBar()
    }

    /**
     * Must run after setContentView, because it looks up the toolbar in the inflated layout. The
     * right-hand menu view is turned into a visible check icon that acts as the submit button.
     */
    fun setUpActionBar() {
        actionbarView = findViewById(R.id.toolbar)
        actionbarView!!.findViewById<TextView>(R.id.textTitle).setText(R.string.create_group)

        menuRight = actionbarView!!.findViewById(R.id.menuRight)
        menuRight!!.setState(MaterialMenuDrawable.IconState.CHECK)
        menuRight!!.setVisibility(View.VISIBLE)
        menuRight!!.setOnClickListener {
            val title = editTitle.text.toString()
            // The server takes the private flag as text: a checked switch sends "1", an unchecked
            // one sends "0".
            val isPrivate = if (switchType.isChecked) "1" else "0"
            createGroup(title, isPrivate)
        }
        // Installing the toolbar as the support action bar lets the close icon arrive as the home
        // item in onOptionsItemSelected.
        setSupportActionBar(actionbarView)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close_white_24dp)
    }

    /**
     * Values go through Uri.Builder, which percent-encodes them; for example, the title "My Team"
     * becomes title=My%20Team. The description is always sent empty.
     */
    private fun createGroup(title: String, isPrivate: String) {
        var url =
            "https://groups-api.example/api-app_mystack/groups:owner:create:group/"
        url = Uri.parse(url).buildUpon()
            .appendQueryParameter("mystack", "1")
            .appendQueryParameter("is_private", isPrivate)
            .appendQueryParameter("title", title)
            .appendQueryParameter("description", "")
            .appendQueryParameter("event_id", event?.id.toString())
            .build().toString()

        // These fixed parameters are appended as raw text after building. They skip encoding and
        // rely on a query string already being present, which the five appended parameters
        // guarantee.
        url += "&dev=true&os=android&native=1&v=3.0"
        Log.d("USERS", url)

        //create request
        val jsonObjectRequest = JSONRequest(
            Request.Method.GET, url,
            null,
            Response.Listener<JSONObject> { response ->
                progress!!.dismiss()
                Log.d("USERS", response.toString())

                try {
                    val array = response.getJSONArray("data")
                    // An empty data array falls through with no toast and no result, leaving the
                    // form open.
                    if (array.length() > 0) {
                        val data = array.getJSONObject(0)
                        // Success is the string "1" in the first element's ok field; any other
                        // value shows that element's errorMsg.
                        val ok = data.getString("ok") == "1"
                        if (ok) {
                            AppController.instance.toast("Created")

                            // Finishing with RESULT_OK and an empty intent tells the caller a
                            // group was created.
                            val intent = Intent()
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } else {
                            AppController.instance.toast(data.getString("errorMsg"))
                        }
                    }
                } catch (e: JSONException) {
                    // A malformed body is only printed; the loader is already dismissed, so the
                    // form stays open with no message.
                    e.printStackTrace()
                }
            },
            Response.ErrorListener {
                // On a network error or timeout, the handler only dismisses the loader.
                progress!!.dismiss()
            }
        )

        // The loader is shown before queueing, so it covers the whole time the request is in
        // flight.
        progress!!.show()
        // This allows one retry after a 5000 ms timeout. With multiplier 1.0, Volley adds the
        // current timeout to itself, so the retry waits 10000 ms.
        jsonObjectRequest.setRetryPolicy(
            DefaultRetryPolicy(
                5000,
                1,
                1.0f
            )
        )
        // The tag "join" ties this request to the cancelAll call in onDestroy.
        AppController.instance.addToRequestQueue(jsonObjectRequest, "join")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (AppController.instance.requestQueue != null) {
            AppController.instance.requestQueue.cancelAll("join")
        }
    }

    /**
     * The toolbar's close icon is handled as back, which finishes the activity with the default
     * cancelled result.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.getItemId() == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
