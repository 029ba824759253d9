/*
 * Shows a list of chip entries in a RecyclerView, filling one inflated chip_item row per ChipItem
 * and passing row taps, follow toggles and more-option taps back to the host through optional
 * listeners. The adapter holds the item list, a Context for resources and Glide, and an
 * activity_type mode flag; onBindViewHolder reads the list by position and the current user from
 * AppController to decide what each row shows. Listeners may be set at any time, since each click
 * looks them up only when it fires. setData swaps the list and forces a full rebind.
 */
package com.ellazo.mystack.old_adapter

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.balysv.materialripple.MaterialRippleLayout
import com.bumptech.glide.Glide
import com.ellazo.mystack.R
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.listener.onMoreOptions
import com.ellazo.mystack.old_model.ChipItem

/**
 * Stable ids are on, so getItemId must give each item its own id for RecyclerView to match rows
 * correctly across updates.
 */
class ChipItemAdapter(array: ArrayList<ChipItem>, cx: Context, activity_type: Int) : RecyclerView.Adapter<ChipItemAdapter.ViewHolder>(), View.OnClickListener
{

    interface MyOnItemClickListener
    {
        fun onItemClick(caller: View, position: Int, chip: ChipItem)
    }

    private var clickListener: MyOnItemClickListener? = null

    fun setOnItemClickListener(clickListener: MyOnItemClickListener)
    {
        this.clickListener = clickListener
    }

    private var onFollowClickListener: OnFollowClickListener? = null
    interface OnFollowClickListener
    {
        fun onFollowClick(caller: View, follow: String, position: Int)
    }

    fun setOnFollowClickListener(clickListener: OnFollowClickListener)
    {
        onFollowClickListener = clickListener
    }

    private var optionsListener: onMoreOptions? = null
    fun setOptionsListener(optionsListener: onMoreOptions)
    {
        this.optionsListener = optionsListener
    }


    private val cx: Context
    private var array: ArrayList<ChipItem> = ArrayList<ChipItem>()
    private val res: Resources
    internal  var activity_type = -1

    init
    {
        this.cx = cx
        this.array = array
        this.activity_type = activity_type
        res = this.cx.resources

        setHasStableIds(true)
    }

    // Expects the clicked view's tag to hold its adapter position as an Int, which is used to pick
    // the item passed to the item listener.
    override fun onClick(v: View)
    {
        if (this.clickListener != null)
        {
            val position = v.tag as Int
            this.clickListener!!.onItemClick(v, position, array[position])
        }
    }

    override fun getItemId(position: Int): Long
    {
        return array[position].id.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.chip_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int)
    {
        val chipItem = array[position]

        viewHolder.textUsername.text = chipItem.name

        // timestamp is in seconds
        val ts = chipItem.timestamp.toLong() * 1000

        val updated = DateUtils.getRelativeTimeSpanString(ts, System.currentTimeMillis(),
            DateUtils.MINUTE_IN_MILLIS)
        viewHolder.textUpdated.text = updated


        // A chip count of exactly "0" shows the busted text instead of the number.
        if (chipItem.chips == "0") {
            viewHolder.textChip.setText(R.string.busted)
        } else {
            viewHolder.textChip.text = chipItem.chips
        }


        // The change row is hidden for an empty or "0" change; otherwise down equal to "1" picks
        // the down icon in red, and any other value picks the up icon in green.
        if (chipItem.chips_change != "" && chipItem.chips_change != "0")
        {
            viewHolder.diff_layout.visibility = View.VISIBLE
            viewHolder.textChipDiff.text = chipItem.chips_change
            if (chipItem.down == "1")
            {
                viewHolder.diffIcon.setImageResource(R.drawable.down)
                viewHolder.textChipDiff.setTextColor(cx.resources.getColor(R.color.red))
            }
            else
            {
                viewHolder.diffIcon.setImageResource(R.drawable.up)
                viewHolder.textChipDiff.setTextColor(cx.resources.getColor(R.color.green))
            }
        }
        else
        {
            viewHolder.diff_layout.visibility = View.GONE
        }


        val userInfo = AppController.getInstance().userInfo
        // The follow button is shown only on items by other users, so nobody sees a follow button
        // on their own entry.
        if (!(userInfo?.user_id).equals(chipItem.user_id))
        {
            viewHolder.rippleFollow.visibility = View.VISIBLE
            // The value passed to onFollowClick is the requested new state: "0" when the item is
            // already followed (unfollow), "1" when it is not (follow).
            if (chipItem.is_favorit == "1") {
                viewHolder.textFollowing.setText("- Unfollow")
                viewHolder.textFollowing.setBackgroundResource(R.drawable.unfollow)
                viewHolder.textFollowing.setTextColor(cx.resources.getColor(R.color.color17))

                viewHolder.textFollowing.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        onFollowClickListener?.onFollowClick(view, "0", position)
                    }
                })
            } else {
                viewHolder.textFollowing.setText("+ Follow")
                viewHolder.textFollowing.setBackgroundResource(R.drawable.joined)
                viewHolder.textFollowing.setTextColor(ContextCompat.getColor(cx, android.R.color.white))

                viewHolder.textFollowing.setOnClickListener(object : View.OnClickListener {

                    override fun onClick(view: View) {
                        onFollowClickListener?.onFollowClick(view, "1", position)
                    }
                })
            }
        }
        else
        {
            viewHolder.rippleFollow.visibility = View.GONE
        }




        // Outside mode 118 the more button keeps the visibility set when the holder was created;
        // in mode 118 it is shown only for items by other users.
        if (activity_type == 118){
            if (!(userInfo?.user_id).equals(chipItem.user_id))
            {
                viewHolder.rippleMore.visibility = View.VISIBLE
            }else{
                viewHolder.rippleMore.visibility = View.GONE
            }

        }

        // The options listener receives the bound position, and nothing happens if no listener is
        // set.
        viewHolder.btnMore.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                optionsListener?.onMoreOptions(position, view)
            }
        })


        // The comment is rendered as HTML markup and hidden when empty.
        if (chipItem.comment == "") {
            viewHolder.textComment.visibility = View.GONE
        } else {
            viewHolder.textComment.visibility = View.VISIBLE
            viewHolder.textComment.text = Html.fromHtml(chipItem.comment)
        }

        // The large photo and its progress bar appear only when a photo URL exists; Glide loads it
        // scaled to fit inside the view.
        if (chipItem.photo_big != "") {

            viewHolder.progressBar.visibility = View.VISIBLE
            viewHolder.imagePhoto.visibility = View.VISIBLE

            Glide.with(cx)
                .load(chipItem.photo_big)
                .fitCenter()
                .into(viewHolder.imagePhoto);

        } else {
            viewHolder.progressBar.visibility = View.GONE
            viewHolder.imagePhoto.visibility = View.GONE
        }



        Glide.with(cx)
            .load(chipItem.avatar)
            .fitCenter()
            .into(viewHolder.imageProfile);
    }

    override fun getItemCount(): Int {
        return array.size
    }

    // Replaces the list reference rather than copying it, and notifyDataSetChanged rebinds every
    // visible row.
    fun setData(array: ArrayList<ChipItem>) {
        this.array = array
        notifyDataSetChanged()
    }

    // Inner class so that init can read the adapter's activity_type and set the starting
    // visibility of the more button.
    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v)
    {
        var textUsername: TextView
        var textUpdated: TextView
        var textComment: TextView
        var textChip: TextView
        var textChipDiff: TextView
        var textFollowing: TextView
        var imageProfile: ImageView
        var imagePhoto: ImageView
        var progressBar: ProgressBar
        var diff_layout : LinearLayout
        var diffIcon: ImageView
        var rippleFollow : MaterialRippleLayout

        var btnMore: ImageView
        var rippleMore : MaterialRippleLayout

        init {
            textComment = v.findViewById(R.id.textComment)
            textUsername = v.findViewById(R.id.textUsername)
            textUpdated = v.findViewById(R.id.textUpdated)
            textChip = v.findViewById(R.id.textChip)
            textFollowing = v.findViewById(R.id.textFollowing)
            imageProfile = v.findViewById(R.id.imageProfile)
            imagePhoto = v.findViewById(R.id.imagePhoto)
            progressBar = v.findViewById(R.id.progressBar)
            diff_layout = v.findViewById(R.id.diff_layout)
            diffIcon =  v.findViewById(R.id.diffIcon)
            textChipDiff = v.findViewById(R.id.textChipDiff)
            rippleFollow = v.findViewById(R.id.rippleFollowing)
            btnMore =  v.findViewById(R.id.btnMore)
            rippleMore = v.findViewById(R.id.rippleMore)


            if (activity_type == 118)
            {
                rippleMore.visibility = View.VISIBLE
            }else{
                rippleMore.visibility = View.GONE
            }
        }
    }


}
