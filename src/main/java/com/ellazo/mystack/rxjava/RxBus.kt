package com.ellazo.mystack.rxjava

import android.util.Log

import rx.Subscription
import rx.functions.Action1
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * App-wide event bus. An event posted here reaches every registered listener of its class (or a
 * superclass of it) at once, on the posting thread; nothing is kept for later listeners.
 */
class RxBus private constructor() {

    /**
     * Serialized, so posts from several threads reach listeners one at a time.
     */
    private val bus = SerializedSubject<Any, Any>(PublishSubject.create<Any>())

    /**
     * The listener stays registered until the returned Subscription is unsubscribed. An exception
     * thrown by it is logged and does not reach the poster or the other listeners.
     */
    fun <T> register(eventClass: Class<T>, onNext: Action1<T>): Subscription {
        return bus.ofType(eventClass).subscribe { event ->
            try {
                // Catching here keeps the listener subscribed; an exception escaping onNext would
                // end its subscription.
                onNext.call(event)
            } catch (e: RuntimeException) {
                Log.e(TAG, "Listener of " + eventClass.simpleName + " failed", e)
            }
        }
    }

    /**
     * A null event is dropped.
     */
    fun post(event: Any?) {
        if (event != null) {
            // Listeners run inside this call, before post returns.
            bus.onNext(event)
        }
    }

    companion object {

        private const val TAG = "RxBus"

        /**
         * Callers use both forms, `RxBus.instance` and `RxBus.getInstance()`; Java sees the static
         * getInstance().
         */
        @JvmStatic
        val instance = RxBus()

        @JvmName("obtainInstance")
        fun getInstance(): RxBus = instance
    }
}
