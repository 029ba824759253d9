/*
 * Shows the hosting GroupsActivity's groups in a list with pull-to-refresh, an empty-state view
 * and a text filter. Both pull-to-refresh and the adapter's own refresh callback ask the activity
 * to fetch groups again. New data comes in through setArray, which stops the spinner, toggles the
 * empty view and hands the list to the adapter. Tapping a group opens GroupActivity with that
 * group and the event from the arguments. A touch released on the list, the empty view or the root
 * closes the activity's search layout; the casts to GroupsActivity throw if another activity hosts
 * the fragment.
 */
package com.ellazo.mystack.old_fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ellazo.mystack.R
import com.ellazo.mystack.listener.MyOnItemClickListener
import com.ellazo.mystack.listener.OnRefreshListener
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.old_activity.GroupActivity
import com.ellazo.mystack.old_activity.GroupsActivity
import com.ellazo.mystack.old_adapter.GroupAdapter
import com.ellazo.mystack.old_model.Group
import org.json.JSONObject

class GroupFragment : Fragment(), View.OnTouchListener {

    private var recyclerView: RecyclerView? = null
    private var empty_layout: View? = null
    /**
     * Kept across view recreation, so a rebuilt view starts with the last list that setArray
     * accepted.
     */
    private var array: ArrayList<Group> = ArrayList()
    private var textEmpty: TextView? = null
    private var mLayoutManager: LinearLayoutManager? = null
    private var adapter: GroupAdapter? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var event: Event? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.group_fragment, container, false)
        // Each of these touch listeners routes a released touch to closeSearchLayout through
        // onTouch.
        v.setOnTouchListener(this)

        // Null when the arguments hold nothing under "event" or hold something that is not an
        // Event; it is then passed on to GroupActivity as null.
        event = arguments?.get("event") as? Event

        recyclerView = v.findViewById(R.id.recyclerView)
        empty_layout = v.findViewById(R.id.empty)
        refreshLayout = v.findViewById(R.id.refresh)
        refreshLayout!!.setColorSchemeResources(R.color.color14, R.color.color14, R.color.color14)
        // The spinner is not stopped here; it keeps turning until setArray sets isRefreshing to
        // false.
        refreshLayout!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            (activity as GroupsActivity).getGroups()
        })

        recyclerView!!.setOnTouchListener(this)
        empty_layout!!.setOnTouchListener(this)
        refreshLayout!!.setOnTouchListener(this)


        mLayoutManager = LinearLayoutManager(getActivity())
        recyclerView!!.setLayoutManager(mLayoutManager)
        recyclerView!!.setItemAnimator(DefaultItemAnimator())

        adapter = GroupAdapter(array, activity!!.baseContext)
        adapter!!.setOnItemClickListener(object : MyOnItemClickListener {
            override fun onItemClick(caller: View, pos: Int, group: Group) {
                openGroup(group)
            }
        })

        adapter!!.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh() {
                (activity as GroupsActivity).getGroups()
            }

        })

        recyclerView!!.setAdapter(adapter)

        // The empty view follows the list the adapter was just built from.
        if (array.size == 0) {
            empty_layout!!.visibility = View.VISIBLE
        } else {
            empty_layout!!.visibility = View.GONE
        }

        return v
    }

    private fun openGroup(group: Group) {
        val intent = Intent(getActivity(), GroupActivity::class.java)
        intent.putExtra("group", group)
        intent.putExtra("event",event)
        // Started on the activity, so the result for request code 118 arrives in the activity's
        // onActivityResult, not this fragment's.
        activity?.startActivityForResult(intent, 118)
    }

    fun checkInvites(json: JSONObject) {
    }

    fun setArray(array: ArrayList<Group>) {
        // refreshLayout is assigned only in onCreateView, so a call made before the view exists is
        // ignored and its list is not kept.
        if (refreshLayout != null) {
            refreshLayout!!.isRefreshing = false
            this.array = array

            if (array.size == 0) {
                empty_layout!!.visibility = View.VISIBLE
            } else {
                empty_layout!!.visibility = View.GONE
            }

            if (adapter != null) {
                adapter!!.setData(array)
            }
        }
    }

    fun filter(text: CharSequence) {
        if (adapter != null)
            // Does nothing until onCreateView has built the adapter; otherwise the text is handed
            // to the adapter's filter.
            adapter!!.filter.filter(text)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            closeSearchLayout()
        }
        // Returning false leaves the touch unconsumed, so scrolling, pull-to-refresh and item
        // clicks still receive it.
        return false
    }

    private fun closeSearchLayout() {
        (activity as GroupsActivity).closeSearchLayout()
    }


}
