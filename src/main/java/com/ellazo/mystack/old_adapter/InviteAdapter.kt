/*
 * Shows a list of users, each row with a name, an avatar loaded through Glide and a checkbox.
 * Checking a row tints it, reports the user to addListener and records them in a map keyed by
 * user_id. Unchecking reverses this through removeListener. The map outlives row recycling and
 * setArray, and each bind reads it to restore the checkbox.
 */
package com.ellazo.mystack.old_adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellazo.mystack.R
import com.ellazo.mystack.old_model.UserInvite
import de.hdodenhof.circleimageview.CircleImageView

class InviteAdapter(private var array: ArrayList<UserInvite>) :
    RecyclerView.Adapter<InviteAdapter.ViewHolder>() {

    /**
     * Keyed by user_id, so two entries with the same id count as one invited user.
     */
    private val inviteUsers: HashMap<String, UserInvite> = HashMap()

    var removeListener: OnUserRemoveListener? = null
    var addListener: OnUserAddListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(parent.context).inflate(R.layout.invite_item, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        val user = array[position]

        viewHolder.textName.text = user.name
        Glide.with(viewHolder.image.context)
            .load(user.avatar)
            .fitCenter()
            .into(viewHolder.image)

        // The listener is replaced at every bind, so a recycled holder reports the user it now
        // shows rather than the one it showed before.
        viewHolder.btnInvite.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, isCheck: Boolean) {
                if (isCheck) {
                    // The map changes only when the matching listener is set; without one, only
                    // the background changes.
                    if (addListener != null) {
                        addListener!!.onUserAdd(user)
                        inviteUsers.put(user.user_id, user)
                    }
                    viewHolder.itemView.setBackgroundResource(R.color.color19)

                } else {

                    if (removeListener != null) {
                        removeListener!!.onUserRemove(user)
                        inviteUsers.remove(user.user_id)
                    }
                    viewHolder.itemView.setBackgroundResource(android.R.color.white)
                }
            }
        })


        // Restore the checked state of this row from the invited users
        if (inviteUsers.containsKey(user.user_id))
            // Changing isChecked here runs the listener attached above, so the background and the
            // callbacks follow the restored state.
            viewHolder.btnInvite.isChecked = true
        else
            viewHolder.btnInvite.isChecked = false


    }

    override fun getItemCount(): Int {
        return array.size
    }

    /**
     * Every row is redrawn, but the invited map is kept, so a user in the new list whose user_id
     * was checked before shows as checked.
     */
    fun setArray(array: ArrayList<UserInvite>) {
        this.array = array
        notifyDataSetChanged()
    }

    /**
     * The three views are looked up once per inflated row and reused on every bind.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {

        var textName: TextView = v.findViewById(R.id.textName)
        var image: CircleImageView = v.findViewById(R.id.img)
        var btnInvite: CheckBox = v.findViewById(R.id.btnInvite)

    }

    interface OnUserRemoveListener {
        fun onUserRemove(userInvite: UserInvite)
    }

    interface OnUserAddListener {
        fun onUserAdd(userInvite: UserInvite)
    }

}
