/*
 * Binds a list of Group records to RecyclerView rows, each showing a title, a member count, an
 * icon and one action button whose label and click behaviour depend on the group's status, member
 * and is_private strings. Rows, item counts and row clicks all read from arrayFilter, which starts
 * as the same list as array and is replaced by the filter's results or by setData. The button
 * either posts a request at once or opens a confirmation popup that posts on OK. When the server
 * answers a request with ok "1", the registered OnRefreshListener is called, and the host can hand
 * fresh data back through setData.
 */
package com.ellazo.mystack.old_adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Request
import com.android.volley.Response
import com.balysv.materialripple.MaterialRippleLayout
import com.ellazo.mystack.R
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.listener.MyOnItemClickListener
import com.ellazo.mystack.listener.OnRefreshListener
import com.ellazo.mystack.old_model.Group
import com.ellazo.mystack.old_request.JSONRequest

import org.json.JSONException

/**
 * The adapter is also the row click handler: bound rows get it as the click listener of their
 * content view, and onClick reads the row position back from the view's tag.
 */
class GroupAdapter(private var array: ArrayList<Group>, private val cx: Context)
    : RecyclerView.Adapter<GroupAdapter.ViewHolder>(), View.OnClickListener, Filterable {

    internal var boundary = "*****"
    private val res: Resources
    private var clickListener: MyOnItemClickListener? = null
    private var refreshListener: OnRefreshListener? = null

    /**
     * Holds the same list object as array, not a copy. performFiltering always scans array, so
     * each query applies to the full data, while display and clicks use this list.
     */
    private var arrayFilter: ArrayList<Group> = array

    init {
        this.res = cx.resources
    }

    fun setOnItemClickListener(clickListener: MyOnItemClickListener) {
        this.clickListener = clickListener
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.refreshListener = listener
    }

    /**
     * The tag is set in onBindViewHolder and used as an index into arrayFilter, the list being
     * shown. Nothing happens when no listener is registered.
     */
    override fun onClick(v: View) {
        if (clickListener != null) {
            val position = v.tag as Int
            clickListener!!.onItemClick(v, position, arrayFilter[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.group_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * The branches are checked in order, so ownership wins over membership: a group with status
     * "owner" and member "1" shows OWNER, not LEAVE. Each branch sets the button's text, colour,
     * background, click listener and the icon, because holders are recycled and would otherwise
     * keep the previous group's look.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val group = arrayFilter[position]
        viewHolder.textTitle.text = group.title
        // Example: a members_cnt of "12" shows "12 people in this group".
        viewHolder.textMembers.text = group.members_cnt + " people in this group"

        viewHolder.view.setTag(viewHolder.position)

        if (group.status.equals("owner")) {
            viewHolder.btnJoin.text = "OWNER"
            viewHolder.btnJoin.setTextColor(ContextCompat.getColor(cx, android.R.color.white))
            viewHolder.btnJoin.setBackgroundResource(R.drawable.joined)
            viewHolder.btnJoin.setOnClickListener(null)
            viewHolder.view.setOnClickListener(this)
            viewHolder.image.setImageResource(R.drawable.joined_icon)
        } else if (group.member.equals("1")) {
            viewHolder.btnJoin.text = "LEAVE"
            viewHolder.btnJoin.setTextColor(ContextCompat.getColor(cx, android.R.color.white))
            viewHolder.btnJoin.setBackgroundResource(R.drawable.joined)
            viewHolder.btnJoin.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showAskPopup(group, "Do you want to leave the group?", "leave", view!!)
                }
            })
            viewHolder.view.setOnClickListener(this)
            viewHolder.image.setImageResource(R.drawable.joined_icon)
        } else if (group.status.equals("applicant")) {
            viewHolder.btnJoin.text = "REQUESTED"
            viewHolder.btnJoin.setBackgroundResource(R.drawable.private_bg)
            viewHolder.image.setImageResource(R.drawable.private_icon)
            viewHolder.btnJoin.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    showAskPopup(group, "Do you want to cancel the request?", "leave", view!!)
                }
            })
            viewHolder.btnJoin.setTextColor(ContextCompat.getColor(cx, R.color.color16))
        } else if (group.is_private.equals("1") && group.member.equals("0")) {
            viewHolder.btnJoin.text = "REQUEST"
            viewHolder.btnJoin.setBackgroundResource(R.drawable.private_bg)
            viewHolder.btnJoin.setOnClickListener(joinListener(group, position, "join"))
            viewHolder.image.setImageResource(R.drawable.private_icon)
            viewHolder.btnJoin.setTextColor(ContextCompat.getColor(cx, R.color.color16))
        } else {
            viewHolder.btnJoin.text = "JOIN"
            viewHolder.btnJoin.setBackgroundResource(R.drawable.join)
            viewHolder.btnJoin.setOnClickListener(joinListener(group, position, "join"))
            viewHolder.view.setOnClickListener(this)
            viewHolder.image.setImageResource(R.drawable.join_icon)
            viewHolder.btnJoin.setTextColor(cx.getResources().getColor(R.color.green))
        }
    }

    override fun getItemCount(): Int {
        return arrayFilter.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this on a worker thread. The match is a case-insensitive prefix match on
             * the title: the query "ab" keeps "Abc Club" but not "Club Ab".
             */
            override fun performFiltering(charSequence: CharSequence): Filter.FilterResults {
                val results = Filter.FilterResults()
                val list = ArrayList<Group>()
                val filterString = charSequence.toString().toLowerCase()

                val size = array.size

                for (i in 0 until size) {
                    val group = array[i]
                    if (group.title!!.toLowerCase().startsWith(filterString))
                        list.add(group)
                }
                results.count = list.size
                results.values = list
                Log.e("VALUES", results.values.toString())

                return results
            }

            /**
             * Filter calls this on the UI thread, so arrayFilter is swapped and the view is
             * notified together. array is left unchanged, so later queries still see every group.
             */
            override fun publishResults(charSequence: CharSequence, filterResults: Filter.FilterResults) {
                arrayFilter = filterResults.values as ArrayList<Group>
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Points both lists at the new data, which drops any active filter until a new query is run.
     */
    fun setData(array: ArrayList<Group>) {
        this.array = array
        arrayFilter = array
        notifyDataSetChanged()
    }

    /**
     * Returns a listener that posts right away, without a confirmation step.
     */
    private fun joinListener(group: Group, position: Int, type: String): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(view: View) {
                join(group, type)
            }
        }
    }

    /**
     * Shows a full-screen, focusable confirmation built from the input_popup layout. The layout's
     * text field is hidden, and the OK row is re-anchored below the question.
     */
    fun showAskPopup(group: Group, question: String, type: String, parent: View) {
        // inflate the confirmation popup layout
        val inflater = cx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val ll = inflater.inflate(R.layout.input_popup, null)
        val pw = PopupWindow(ll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        pw.animationStyle = R.style.popup_anim
        pw.isOutsideTouchable = true
        pw.setBackgroundDrawable(BitmapDrawable(cx.resources, ""))

        val btnOk = ll.findViewById<TextView>(R.id.btnOk)
        val btnCancel = ll.findViewById<TextView>(R.id.btnCancel)
        val textTitle = ll.findViewById<TextView>(R.id.textAlert)
        val okLayout = ll.findViewById<MaterialRippleLayout>(R.id.rippleOk)
        textTitle.visibility = View.VISIBLE
        textTitle.text = question
        val editText = ll.findViewById<EditText>(R.id.editText)
        editText.visibility = View.GONE

        var param = okLayout.getLayoutParams() as RelativeLayout.LayoutParams
        param.addRule(RelativeLayout.BELOW, R.id.textAlert)
        okLayout.setLayoutParams(param)

        // Touches that reach the popup's root view dismiss it; returning false leaves the event
        // unconsumed.
        ll.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
                pw.dismiss()
                return false
            }
        })
        // OK posts with the caller's type and closes the popup at once, without waiting for the
        // response.
        btnOk.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                join(group, type)
                pw.dismiss()
            }
        })
        btnCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                pw.dismiss()
            }
        })

        // The tapped button supplies the window token of the screen the popup is shown on.
        pw.showAtLocation(parent, Gravity.CENTER, -1, -1)
    }

    /**
     * Every parameter goes in the query string of a POST with no body: type becomes part of the
     * endpoint path ("join" or "leave" from this adapter), followed by the group_id and the
     * current user's user_id.
     */
    fun join(group: Group, type: String) {
        val url = "https://www.groupsapp.example/api-app_mystack/groups:player:" + type + "/?" +
                "dev=true" + "&os=android" + "&native=1" + "&v=3.0" +
                "&mystack=1" + "&group_id=" + group.group_id + "&user_id=" + AppController.getInstance().userInfo?.user_id

        val request = JSONRequest(Request.Method.POST, url, null,
                Response.Listener { response ->
                    try {
                        // Only the first object in data is read, and an empty array does nothing.
                        // A missing data, ok or errorMsg key makes org.json throw JSONException,
                        // which is only printed.
                        val jsonArray = response.getJSONArray("data")

                        if (jsonArray.length() > 0) {
                            val jsonObject = jsonArray.getJSONObject(0)

                            val ok = jsonObject.getString("ok")

                            // The refresh is the only reaction to success. The adapter changes no
                            // Group itself, so a row keeps its old button until new data is bound.
                            if (ok == "1") {
                                if (refreshListener != null)
                                    refreshListener!!.onRefresh()
                            } else {
                                AppController.getInstance().toast(jsonObject.getString("errorMsg"))
                            }
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                },
                Response.ErrorListener {
                })

        // The first attempt times out after 5000 ms. Volley grows the timeout by its own value
        // times the multiplier, so the single retry gets 5000 + 5000 × 1.0 = 10000 ms.
        request.setRetryPolicy(DefaultRetryPolicy(5000, 1, 1.0f))

        // Leave requests are queued under the same "join" tag.
        AppController.getInstance().addToRequestQueue(request, "join")
    }

    /**
     * Looks up each row's views once, when the row is inflated. view is the child with id content,
     * not the row root, so row taps are caught on that child.
     */
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var textTitle: TextView
        var textMembers: TextView
        var btnJoin: TextView
        var view: View
        var image: ImageView

        init {
            textTitle = v.findViewById(R.id.textTitle)
            textMembers = v.findViewById(R.id.textMembers)
            btnJoin = v.findViewById(R.id.btnJoin)
            view = v.findViewById(R.id.content)
            image = v.findViewById(R.id.img)
        }
    }
}
