/*
 * Gives each pager fragment a data-binding inflation of its layout id, empty hooks for subclasses
 * to override, and shared handling for pull-to-refresh, network retry events and one window layout
 * listener. subscribeNetworkRetry routes each NetworkRetry event to reloadData, and onDestroy
 * drops that subscription; the layout listener is removed in onDestroyView.
 */
package com.ellazo.mystack.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ellazo.mystack.R
import com.ellazo.mystack.rxjava.NetworkRetry
import com.ellazo.mystack.rxjava.RxBus

import kotlin.properties.Delegates

import rx.Subscription

open class BaseFragment(
        val layout: Int
) : Fragment() {

    /**
     * Reading this before onCreateView assigns it throws IllegalStateException.
     */
    var binding: ViewDataBinding by Delegates.notNull()

    open fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState: Boolean) {

    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment's container attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        return binding.root
    }

    fun subscribeNetworkRetry() {
        // Drops any earlier subscription first, so repeated calls leave exactly one.
        networkRetrySubscriber?.unsubscribe()
        networkRetrySubscriber = RxBus.instance.register(NetworkRetry::class.java) { reloadData() }
    }

    open fun reloadData() {

    }

    open fun showNetworkError() {

    }

    open fun refreshData() {

    }

    fun setupRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        refreshLayout?.setColorSchemeResources(
                R.color.main
                , R.color.main
                , R.color.main
        )
        // A swipe calls refreshData, which does nothing unless a subclass overrides it.
        refreshLayout?.setOnRefreshListener { refreshData() }
    }

    fun toast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeNetworkRetry()
    }

    open fun onPageSelected() {

    }

    /**
     * Adds a layout listener to the window's root; onDestroyView takes it off again.
     */
    fun addWindowLayoutListener(view: View, listener: ViewTreeObserver.OnGlobalLayoutListener) {
        // Only the latest listener is stored, so only that one is removed in onDestroyView.
        windowLayoutListener = listener
        view.rootView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view has left the window by now, so the listener is taken off the window's root.
        windowLayoutListener?.let { activity?.window?.decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
    }

    fun unsubscribeNetworkRetry() {
        networkRetrySubscriber?.unsubscribe()
    }

    var networkRetrySubscriber: Subscription? = null
    private var windowLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
}
