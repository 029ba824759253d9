/*
 * Shows one photo with its caption. Both come from the PhotoItem passed under "photo_item" and are
 * bound to the layout's title and img variables.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellazo.mystack.R
import com.ellazo.mystack.databinding.OnePhotoFragmentBinding
import com.ellazo.mystack.model.events_model.PhotoItem

class OnePhotoFragment : BaseFragment(R.layout.one_photo_fragment) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The cast is non-nullable, so the fragment must be created with a PhotoItem under this
        // key.
        val item:PhotoItem=arguments?.get("photo_item") as PhotoItem
        (binding as OnePhotoFragmentBinding).apply {
            title=item.caption
            img=item.srcImg
        }

        return binding.root
    }
}
