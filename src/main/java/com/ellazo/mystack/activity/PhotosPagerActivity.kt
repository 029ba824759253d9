package com.ellazo.mystack.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ellazo.mystack.R
import com.ellazo.mystack.databinding.PhotoPagerActivityBinding
import com.ellazo.mystack.fragment.OnePhotoFragment
import com.ellazo.mystack.model.events_model.PhotoItem
import kotlin.properties.Delegates

/**
 * Full-screen pager over an event's photos, opened on the tapped one. Extras: "photos" (the list
 * of PhotoItem) and "position".
 */
class PhotosPagerActivity : BaseActivity() {

    private var binding: PhotoPagerActivityBinding by Delegates.notNull()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.photo_pager_activity)

        // The photos tab sends its whole list, which holds only PhotoItem rows, so positions match.
        val photos = (intent?.extras?.get("photos") as? List<*>)?.filterIsInstance<PhotoItem>() ?: emptyList()
        // A missing extra opens the first photo.
        val position = intent?.extras?.getInt("position", 0) ?: 0

        // With no photos (the extra missing or of another type), the pager has no pages.
        binding.pager.adapter = PhotosAdapter(supportFragmentManager, photos)
        binding.pager.currentItem = position
    }

    /** The close button of each page (one_photo_fragment) returns to the event's photos tab. */
    fun onCloseClick(view: View) {
        // The view argument is unused; the signature is the one a layout onClick attribute
        // requires.
        finish()
    }

    /**
     * A state adapter: pages off screen are destroyed with their state saved, so a long list keeps
     * only a few fragments alive.
     */
    private class PhotosAdapter(fm: FragmentManager, val photos: List<PhotoItem>) : FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            val args = Bundle()
            // Passed under "photo_item", so PhotoItem must stay Serializable.
            args.putSerializable("photo_item", photos[position])
            val fragment = OnePhotoFragment()
            fragment.arguments = args
            return fragment
        }

        override fun getCount(): Int {
            return photos.size
        }
    }
}
