/*
 * Shows an event's groups in three swipeable tabs (all, joined, added) with a search box that
 * filters every tab at once. onCreate builds three GroupFragment pages that share one bundle
 * holding the event, wires the toolbar and search controls, and calls getGroups. getGroups posts a
 * request, and a background task splits the reply's "data" array into the three lists.
 * onPostExecute then hands the lists to the pages and attaches the search watcher. The loader must
 * exist before getGroups runs, and a successful result from a started screen triggers a reload.
 */
package com.ellazo.mystack.old_activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.balysv.materialmenu.MaterialMenuDrawable
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.BaseActivity
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ActivityGroupsBinding
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.old_fragment.GroupFragment
import com.ellazo.mystack.old_model.Group
import com.ellazo.mystack.old_request.JSONRequest
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GroupsActivity : BaseActivity() {

    private lateinit var binding: ActivityGroupsBinding
    private var progress: ProgressDialog? = null
    private var event: Event? = null
    private lateinit var adapter: ScreenSlidePagerAdapter
    private lateinit var allGroups: GroupFragment
    private lateinit var joinedGroups: GroupFragment
    private lateinit var addedGroups: GroupFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // analytics
        trackScreen(TrackerHelper.groupsList_view)
        // Stays null when the extra is missing or is not an Event, and the pages then receive null
        // as their "event" argument.
        event = intent?.extras?.get("event") as? Event
        val bundle = Bundle()
        bundle.putSerializable("event", event)
        allGroups = GroupFragment()
        joinedGroups = GroupFragment()
        addedGroups = GroupFragment()
        // All three pages get the same Bundle instance, not three copies.
        allGroups.arguments = bundle
        joinedGroups.arguments = bundle
        addedGroups.arguments = bundle
        binding = DataBindingUtil.setContentView(this, R.layout.activity_groups)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        // display the back arrow in the actionbar
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Must be assigned before getGroups below, which calls show and dismiss on it with !!.
        progress = AppController.getInstance().getLoader(this)
        binding.addGroup.setOnClickListener(createGroupListener())
        binding.menuBack.state = MaterialMenuDrawable.IconState.ARROW

        binding.menuClearEdit.state = MaterialMenuDrawable.IconState.X
        binding.btnSearch.setOnClickListener { binding.searchContent.visibility = View.VISIBLE }
        binding.rippleClearEdit.setOnClickListener { binding.editSearch.setText("") }
        binding.rippleBack.setOnClickListener { closeSearchLayout() }
        adapter = ScreenSlidePagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        // The pager has only three pages, so a limit of 3 keeps every page alive and lets filter
        // and setArray reach each one.
        binding.viewPager.offscreenPageLimit = 3
        getGroups()
        // The tab labels come from getPageTitle in the adapter.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                closeKeyboard()
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        });
    }

    /**
     * The intent and its event extra are built once, when the listener is created. Its result
     * comes back to onActivityResult with request code 119.
     */
    private fun createGroupListener(): View.OnClickListener {
        val intent = Intent(this, CreateGroupActivity::class.java)
        intent.putExtra("event", event)
        return View.OnClickListener { startActivityForResult(intent, 119) }
    }

    fun getGroups() {
        val request = JSONRequest(
                Request.Method.POST,
                "https://api.cardsite.example/api-app_mystack/groups:list?dev=true&os=android&native=1&v=3.0&mystack=1",
                null,
                Response.Listener { response: JSONObject ->
                    try {
                        val data = response.getJSONArray("data")
                        GroupsAsync(data).execute()
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        progress!!.dismiss()
                    }

                },
                Response.ErrorListener { progress!!.dismiss() })
        // The loader is shown before queuing. It is dismissed by the error listener, by a reply
        // without "data" or by onPostExecute.
        progress!!.show()
        // Sets a 5 s timeout with one retry. A multiplier of 1.0 makes Volley grow the retry
        // timeout to 10 s.
        request.retryPolicy = DefaultRetryPolicy(5000, 1, 1.0f)
        // The "events" tag is what onDestroy cancels.
        AppController.getInstance().addToRequestQueue(request, "events")

    }

    private fun textWatcher() = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {}
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Every keystroke passes the full current text to all three pages, so each page
            // filters against the whole query.
            allGroups.filter(s)
            joinedGroups.filter(s)
            addedGroups.filter(s)

            try {
                // The clear icon shows only while the box holds text. Any exception here is
                // ignored.
                if (s.isNotEmpty()) {
                    binding.menuClearEdit.visibility = View.VISIBLE
                } else {
                    binding.menuClearEdit.visibility = View.GONE
                }
            } catch (e: Exception) {
            }
        }
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A RESULT_OK reply to either request code reloads all three lists. Any other result is
        // ignored.
        if (resultCode == RESULT_OK && (requestCode == 118 || requestCode == 119)) getGroups()
    }

    /***
     * Method to make sure the soft keyboard is closed
     */
    private fun closeKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(binding.toolbar.windowToken, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the "events" request means its listener can no longer call progress or start
        // GroupsAsync after the screen is gone.
        if (AppController.getInstance().requestQueue != null) AppController.getInstance().requestQueue.cancelAll(
            "events"
        )
        // The lists' join and leave requests go too, so no reply reaches their detached pages.
        AppController.getInstance().requestQueue.cancelAll("join")
    }

    fun closeSearchLayout() {
        // Clearing the text fires the watcher once it is attached. That resets every page's filter
        // and hides the clear icon.
        binding.editSearch.setText("")
        binding.searchContent.visibility = View.GONE
        closeKeyboard()
    }

    /**
     * Runs the parsing off the main thread. Its results are applied on the main thread in
     * onPostExecute.
     */
    private inner class GroupsAsync(internal var data: JSONArray) :
        AsyncTask<Void, Void, Boolean?>() {
        internal var all = ArrayList<Group>()
        internal var joined = ArrayList<Group>()
        internal var added = ArrayList<Group>()
        override fun doInBackground(vararg parameter: Void?): Boolean? {
            try {
                // An empty array leaves all three lists empty, and onPostExecute still sets them
                // and dismisses the loader.
                if (data.length() > 0) for (i in 0 until data.length()) {
                    val group = data.getJSONObject(i)
                    all.add(Group(group))
                    // Each group lands in "all". Status "owner" adds it to "added" even when
                    // member is "1". Any other status with member "1" adds it to "joined", and
                    // member "0" leaves it in "all" only. A missing "status" or "member" key
                    // throws, the catch ends the loop, and the groups read so far are kept.
                    if (group.getString("status") == "owner") added.add(Group(group)) else if (group.getString(
                            "member"
                        ) == "1"
                    ) joined.add(Group(group))
                }
            } catch (e: Exception) {
            }
            // onPostExecute does not look at the result, so null only marks that the task
            // finished.
            return null
        }

        override fun onPostExecute(result: Boolean?) {
            progress!!.dismiss()
            // Sets the lists on the pages the adapter last instantiated, because instantiateItem
            // swaps those into these fields.
            allGroups.setArray(all)
            joinedGroups.setArray(joined)
            addedGroups.setArray(added)
            binding.editSearch.addTextChangedListener(textWatcher())
        }

    }

    private inner class ScreenSlidePagerAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            // Position 0 is all and 1 is joined. Any other position, which here can only be 2,
            // gives added.
            return if (position == 0) allGroups else if (position == 1) joinedGroups else addedGroups
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // A recreated screen gets back the pages the pager restored, not the ones made in
            // onCreate, so the lists are set on those.
            val fragment = super.instantiateItem(container, position) as GroupFragment
            // Later setArray and filter calls then reach the fragments that are actually on
            // screen.
            if (position == 0) allGroups = fragment else if (position == 1) joinedGroups = fragment else addedGroups = fragment
            return fragment
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) "ALL" else if (position == 1) "JOINED" else "ADDED"
        }

        override fun getCount(): Int {
            return 3
        }

    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The toolbar's up arrow behaves like the back button. The call still falls through to the
        // superclass.
        if (item?.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }
}
