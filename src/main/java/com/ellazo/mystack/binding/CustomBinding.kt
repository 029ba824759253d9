/*
 * Glue code for Android data binding: each top-level function is a binding adapter that layout XML
 * calls when a bound attribute value changes. The image adapters hand URLs to Glide and toggle
 * visibility or report load events. The RecyclerView adapters install a layout manager and a new
 * adapter on the first bind, then pass later lists to the same adapter through setItems. The
 * remaining adapters map plain values onto view properties, such as dp padding, colors, visibility
 * with or without a fade, elevation and tags, and one loads a banner into a WebView and sizes its
 * parent.
 */
package com.ellazo.mystack.binding

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.os.Handler
import android.text.Spanned
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.GlideDrawable
import com.bumptech.glide.request.RequestListener
import com.jalriria.bannersLibrary.model.BannersController
import com.ellazo.mystack.R
import com.ellazo.mystack.adapter.BaseGridRecyclerAdapter
import com.ellazo.mystack.adapter.BaseRecyclerAdapter
import com.ellazo.mystack.adapter.HomeAdapter
import com.ellazo.mystack.listener.ImageLoadListener
import com.ellazo.mystack.listener.ImageLoadListenerSize
import com.ellazo.mystack.recycler_decoration.SpaceItemDecoration

/**
 * A null or empty URL leaves whatever image the view already shows.
 */
@BindingAdapter("imageUrl")
fun loadImage(view : ImageView, imageUrl : String?) {
    if(!imageUrl.isNullOrEmpty()){
        Glide.with(view.context)
                .load(imageUrl)
                .fitCenter()
                .into(view)
    }
}

/**
 * Unlike imageUrl, a null or empty URL cancels any pending Glide request for the view and shows
 * the empty_user drawable, so a reused view does not keep an earlier profile picture.
 */
@BindingAdapter("imageUrlProfile")
fun loadProfileImage(view : ImageView, imageUrl : String?) {
    if(!imageUrl.isNullOrEmpty()){
        Glide.with(view.context)
                .load(imageUrl)
                .fitCenter()
                .into(view)
    } else{
        Glide.clear(view)
        view.setImageResource(R.drawable.empty_user)
    }
}

/**
 * Maps the value onto the enabled state, not onto isClickable, so false also disables the view.
 */
@BindingAdapter("clickable")
fun setClickable(view : View, clickable : Boolean) {
    view.isEnabled = clickable
}

@BindingAdapter("imageUrl", "imageListener")
fun loadImage(view : ImageView, imageUrl : String?, listener : ImageLoadListener) {
    // With an empty URL no listener callback fires at all.
    if(!imageUrl.isNullOrEmpty()){
        listener.onStartLoad()
        Glide.with(view.context)
                .load(imageUrl)
                .fitCenter()
                .listener(object : RequestListener<String, GlideDrawable> {
                    override fun onResourceReady(resource : GlideDrawable?, model : String?, target : com.bumptech.glide.request.target.Target<GlideDrawable>?, isFromMemoryCache : Boolean, isFirstResource : Boolean) : Boolean {
                        // onLoad runs on success and on failure alike, so to the caller it means
                        // the load is over, not that it worked.
                        listener.onLoad()
                        // Returning false lets Glide go on with its own handling and still put the
                        // result into the view.
                        return false
                    }

                    override fun onException(e : Exception?, model : String?, target : com.bumptech.glide.request.target.Target<GlideDrawable>?, isFirstResource : Boolean) : Boolean {
                        listener.onLoad()
                        return false
                    }
                })
                .into(view)

    }
}

/**
 * The value is in dp and is converted with the display density, so 16 at density 2.0 gives 32 px;
 * toInt drops any fraction. The other three sides stay as they are.
 */
@BindingAdapter("paddingBottom")
fun paddingBottom(view : View, padding : Int) {
    view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(),
                            view.context.resources.displayMetrics).toInt())
}

/**
 * Same dp conversion as paddingBottom; only the top side is replaced.
 */
@BindingAdapter("paddingTop")
fun paddingTop(view : View, padding : Int) {
    view.setPadding(
            view.paddingLeft,
            TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, padding.toFloat(),
                            view.context.resources.displayMetrics).toInt(),
            view.paddingRight,
            view.paddingBottom)
}

/**
 * The value goes through ContextCompat.getColor, so it must be a color resource id, not a color
 * value.
 */
@BindingAdapter("textColorRes")
fun setTextColorRes(view : TextView, res : Int) {
    view.setTextColor(ContextCompat.getColor(view.context, res))
}

/**
 * Here the value is a color int, not a resource id; SRC_ATOP colors only the drawn pixels and
 * keeps the image's transparent areas.
 */
@BindingAdapter("tintSrc")
fun setSrcTint(view : ImageView, value : Int) {
    view.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
}

/**
 * With a known height the view gets that minimum height and loads without a listener. With a
 * height of zero or less the listener reports the loaded height so the caller can size things.
 */
@BindingAdapter("imageUrlVisibility", "imageListener", "imageHeight")
fun loadImageVisibilityWithListener(view : ImageView, imageUrl : String?, listener : ImageLoadListenerSize, height : Int) {
    if(!imageUrl.isNullOrEmpty()){
        view.visibility = View.VISIBLE
        if(height > 0){
            view.minimumHeight = height
            Glide.with(view.context)
                    .load(imageUrl)
                    .fitCenter()
                    .into(view)
        } else{

            Glide.with(view.context)
                    .load(imageUrl)
                    .fitCenter()
                    .listener(object : RequestListener<String, GlideDrawable> {
                        override fun onResourceReady(resource : GlideDrawable?, model : String?, target : com.bumptech.glide.request.target.Target<GlideDrawable>?, isFromMemoryCache : Boolean, isFirstResource : Boolean) : Boolean {
                            // Reports the drawable's intrinsic height in pixels, or null when
                            // Glide delivers no drawable.
                            listener.onLoad(resource?.intrinsicHeight)
                            return false
                        }

                        override fun onException(e : Exception?, model : String?, target : com.bumptech.glide.request.target.Target<GlideDrawable>?, isFirstResource : Boolean) : Boolean {
                            // Failures do not call the listener, so a caller waiting on onLoad
                            // gets nothing for a failed URL.
                            return false
                        }

                    }).into(view)
        }
    } else {
        view.visibility = View.GONE
    }
}

/**
 * A delay of 0 queues the runnable on the handler's thread instead of running it inline; every
 * rebind posts it again, so it can be queued more than once.
 */
@BindingAdapter("timeHandler", "timeRunnable")
fun timeHandler(view : View, timeHandler : Handler, timeRunnable : Runnable) {
    timeHandler.postDelayed(timeRunnable, 0)
}

@BindingAdapter("src")
fun setImageResource(view : ImageView, resource : Int) {
    view.setImageResource(resource)
}

@BindingAdapter("background")
fun setBackgroundResource(view : View, resource : Int) {
    view.setBackgroundResource(resource)
}

@BindingAdapter("progress")
fun setProgress(view : SeekBar, progress : Int) {
    view.progress = progress
}

@BindingAdapter("max")
fun setMax(view : SeekBar, max : Int) {
    view.max = max
}
/**
 * A missing URL hides the view with GONE, so it takes no layout space.
 */
@BindingAdapter("imageUrlVisibility")
fun loadImageVisibility(view : ImageView, imageUrl : String?) {

    if(!imageUrl.isNullOrEmpty()){
        view.visibility = View.VISIBLE

        Glide.with(view.context)
                .load(imageUrl)
                .fitCenter()
                .into(view)


    } else{
        view.visibility = View.GONE
    }
}

/**
 * Fades over 300 ms. The visibility flag changes only when the animation ends, so a fading-out
 * view keeps its layout space until then.
 */
@BindingAdapter("visibilityFade")
fun setVisibleAnimation(view : View, visible : Boolean) {
    if(visible){
        view.animate().alpha(1f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                view.visibility = View.VISIBLE
            }

        })
    } else{
        view.animate().alpha(0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                view.visibility = View.GONE
            }


        })
    }
}
@BindingAdapter("alpha")
fun setAlpha(view : View, alpha : Float) {
    view.alpha = alpha
}

/**
 * False uses GONE, not INVISIBLE, so the hidden view gives up its space.
 */
@BindingAdapter("visibility")
fun setVisible(view : View, visible : Boolean) {
    if(visible){
        view.visibility = View.VISIBLE
    } else{
        view.visibility = View.GONE
    }
}

@BindingAdapter("enabled")
fun setEnabled(view : View, enable : Boolean) {
    view.isEnabled = enable
}
@BindingAdapter("source", "clickListener", "bannerOn")
fun <T> setSourceWithClick(view : RecyclerView, list : MutableList<Any>?, clickListener : T, bannerOn : Boolean) {
    // A null list changes nothing.
    list?.let {
        var adapter : BaseRecyclerAdapter? = null

        // A missing or different adapter leaves this null so a new one is created
        try {
            adapter = view.adapter as BaseRecyclerAdapter
        } catch (e : Exception) {

        }

        // A new adapter gets the list, the click listener, the banner flag and a vertical
        // LinearLayoutManager.
        if(adapter == null){
            var adapterList = BaseRecyclerAdapter(list, clickListener)
            adapterList.bannerOn = bannerOn
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = adapterList
        } else{
            // bannerOn is set on both paths, so a changed flag reaches an existing adapter. The
            // click listener is only passed at creation, so an existing adapter keeps its first
            // listener.
            adapter.bannerOn = bannerOn
            adapter.setItems(list)
        }
    }
}
/**
 * Same as the bannerOn overload, without the banner flag.
 */
@BindingAdapter("source", "clickListener")
fun <T> setSourceWithClick(view : RecyclerView, list : MutableList<Any>?, clickListener : T) {
    list?.let {
        var adapter : BaseRecyclerAdapter? = null

        // A null adapter or one of another type makes the cast throw; the catch leaves adapter
        // null, so a new one is installed.
        try {
            adapter = view.adapter as BaseRecyclerAdapter
        } catch (e : Exception) {

        }

        if(adapter == null){
            var adapterList = BaseRecyclerAdapter(list, clickListener)
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = adapterList
        } else{
            adapter.setItems(list)
        }
    }
}
/**
 * A new adapter needs a non-null click listener, or this throws NullPointerException. Reusing an
 * existing adapter does not need it.
 */
@BindingAdapter("source", "clickListener", "stackFromBottom")
fun <T> setSourceWithClickFromBottom(view : RecyclerView, list : MutableList<Any>, clickListener : T?, stackFromBottom : Boolean) {

    var adapter : BaseRecyclerAdapter? = null

    try {
        adapter = view.adapter as BaseRecyclerAdapter
    } catch (e : Exception) {

    }

    if(adapter == null){
        clickListener?.let {
            val adapterList = BaseRecyclerAdapter(list, clickListener)
            val linearLayoutManager = LinearLayoutManager(view.context)
            linearLayoutManager.stackFromEnd = stackFromBottom
            // reverseLayout is always on, so item 0 is drawn at the bottom; stackFromBottom only
            // sets stackFromEnd.
            linearLayoutManager.reverseLayout = true
            view.layoutManager = linearLayoutManager
            view.adapter = adapterList
        } ?: run {
            throw NullPointerException()
        }
    } else{
        adapter.setItems(list)
    }

}

/**
 * Builds an adapter with no click listener. Here the list cannot be null.
 */
@BindingAdapter("source")
fun setSource(view : RecyclerView, list : MutableList<Any>) {

    var adapter : BaseRecyclerAdapter? = null

    try {
        adapter = view.adapter as BaseRecyclerAdapter
    } catch (e : Exception) {

    }

    if(adapter == null) {
        var adapterList = BaseRecyclerAdapter(list)
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapterList
    } else{
        adapter.setItems(list)
    }
}

@BindingAdapter("sourceHome")
fun setSourceHome(view : RecyclerView, list : MutableList<Any>) {

    var adapter : HomeAdapter? = null

    // The check here is for HomeAdapter, so a view holding a plain BaseRecyclerAdapter fails the
    // cast and gets a new HomeAdapter.
    try {
        adapter = view.adapter as HomeAdapter
    } catch (e : Exception) {

    }

    if(adapter == null) {
        var adapterList = HomeAdapter(list)
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapterList
    } else{
        adapter.setItems(list)
    }
}

@BindingAdapter("sourceGrid", "clickListener")
fun setSourceGrid(view : RecyclerView, list : MutableList<Any>, clickListener : Any?) {

    var adapter : BaseRecyclerAdapter? = null

    try {
        adapter = view.adapter as BaseRecyclerAdapter
    } catch (e : Exception) {

    }

    if(adapter == null) {

        // The width comes from the default display's full screen width in pixels, not from the
        // RecyclerView's measured width.
        val wm = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        val padding = view.context.resources.getDimensionPixelSize(R.dimen.photos_space)
        // The decoration is added only when the adapter is created. Adding it on every rebind
        // would stack the spacing, because RecyclerView adds up the offsets of all its
        // decorations. The 3 matches the three grid columns set below.
        view.addItemDecoration(SpaceItemDecoration(padding, 3))

        var adapterList : BaseRecyclerAdapter

        if(clickListener != null) {
            // The grid adapter gets the screen width minus padding on both sides: a 1080 px screen
            // with photos_space of 12 px passes 1056.
            adapterList = BaseGridRecyclerAdapter(list, clickListener, size.x - padding * 2)
        } else{
            adapterList = BaseGridRecyclerAdapter(list, size.x - padding * 2)
        }

        val layoutManager = GridLayoutManager(view.context, 3)
        view.layoutManager = layoutManager
        view.adapter = adapterList
    } else{
        adapter.setItems(list)
    }
}

@BindingAdapter("tag")
fun setTag(view : View, position : Int) {
    // Uses the keyed tag R.id.position, so the view's plain tag stays free for other uses.
    view.setTag(R.id.position, position)
}

@BindingAdapter("rtf")
fun setRtf(view : TextView, spanned : Spanned) {
    // SPANNABLE keeps the spans, and getText returns a Spannable whose spans can still be changed.
    view.setText(spanned, TextView.BufferType.SPANNABLE)
}

@BindingAdapter("elevation")
fun setElevation (view : View, elevation : Float) {
    // ViewCompat applies elevation only on API levels that support it; on older ones the call has
    // no effect.
    ViewCompat.setElevation(view, elevation);
}

/**
 * A null zone changes nothing. The parent is cast to FrameLayout, and its height is set rather
 * than the WebView's own height.
 */
@BindingAdapter("load_banner")
fun loadBanner(view : WebView, zone : String?) {

    if(zone != null) {

        val parent = view.parent as FrameLayout
        val params = parent.layoutParams

        // If the store is null, visibility and size stay as they are.
        BannersController.store?.let {
            if(it.loadBanner(zone, view, view.context)) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.visibility = View.VISIBLE
            } else {
                // A zero parent height plus GONE makes the whole banner slot take no space when
                // loadBanner returns false.
                params.height = 0
                view.visibility = View.GONE
            }

            // The params are assigned back so the parent applies the new height.
            parent.layoutParams = params
        }
    }
}

@BindingAdapter("stringRtf")
fun setStringRtf(view : TextView, string : String) {
}
