/*
 * Loads the photos of the event passed in the fragment arguments into a RecyclerModel bound to the
 * layout, and opens a pager activity when a photo is tapped. onCreateView reads the arguments,
 * wires the click listener and pull-to-refresh, then starts the first request. getData shows the
 * refresh spinner and enqueues the call; a response fills the model and a failure subscribes to
 * network retry. Both reloads re-run getData, refreshData also asks the host EventActivity for its
 * resources, and onDestroy cancels the last request.
 */
package com.ellazo.mystack.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.activity.PhotosPagerActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.PhotosFragmentBinding
import com.ellazo.mystack.listener.OnItemClickListener
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.events_model.PhotosModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import java.io.Serializable
import retrofit2.Call
import retrofit2.Response

class PhotosFragment : BaseFragment(R.layout.photos_fragment) {

    lateinit var b: PhotosFragmentBinding
    var model = RecyclerModel()
    private var getDataRequest: Call<PhotosModel>? = null
    private var event: Event? = null
    private var pageType: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // The safe cast leaves event null when the argument is missing or of another type.
        event = arguments?.get("event") as? Event
        pageType = arguments?.getInt("feed_type")

        b = binding as PhotosFragmentBinding

        model.clickListener = object : OnItemClickListener {
            override fun onItemClick(view: View) {
                // Each item view carries its list position as a tag under R.id.position.
                val position = view.getTag(R.id.position) as Int
                val intent = Intent(activity, PhotosPagerActivity::class.java)
                // The whole list goes along with the start position, so the pager can page through
                // every photo.
                intent.putExtra("photos", model.getData() as Serializable)
                intent.putExtra("position", position)

                activity!!.startActivity(intent)
            }
        }

        b.item = model
        setupRefreshLayout(b.refreshLayout)
        getData()

        return binding.root
    }

    fun getData() {
        b.refreshLayout.isRefreshing = true
        // Without an event the request asks for id 0.
        getDataRequest = AppController.getInstance().rest_api?.getPhotos(event?.id ?: 0)

        // The listener passed here re-runs getData.
        getDataRequest?.enqueue(object : NetworkCallback<PhotosModel>(activity, binding.root, View.OnClickListener { getData() }) {

            override fun onMyResponse(call: Call<PhotosModel>, response: Response<PhotosModel>) {

                // A response of any kind ends retry handling.
                unsubscribeNetworkRetry()

                // Only a non-null data list reaches setData; otherwise the model keeps its current
                // items.
                response.body()?.data?.let { model.setData(it as MutableList<Any>) }
                b.refreshLayout.isRefreshing = false

            }

            override fun onMyFailure(call: Call<PhotosModel>, t: Throwable) {
                subscribeNetworkRetry()
                b.refreshLayout.isRefreshing = false
            }
        })
    }

    override fun reloadData() {
        getData()
    }

    override fun refreshData() {
        getData()
        (activity as EventActivity).getEventResources(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the last enqueued request, if one was made.
        getDataRequest?.cancel()
    }
}
