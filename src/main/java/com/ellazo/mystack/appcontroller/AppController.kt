package com.ellazo.mystack.appcontroller

import android.app.Application
import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.Volley
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.GsonBuilder
import com.jalriria.bannersLibrary.store.MemoryBannerStore
import com.ellazo.mystack.R
import com.ellazo.mystack.api.RestApi
import com.ellazo.mystack.gcm.RegistrationIntentService
import com.ellazo.mystack.gson.CasinoTourDeserializer
import com.ellazo.mystack.gson.PokerTourDeserializer
import com.ellazo.mystack.model.CasinoTour
import com.ellazo.mystack.model.PokerTour
import com.ellazo.mystack.model.UserInfo
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.UrlUtils

import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import rx.Subscription
import rx.functions.Action1

/**
 * The application: one Retrofit API, one Volley queue and one banner store, all sending the
 * session cookie and all talking to the server of the [SERVER_PROPERTY] setting.
 */
class AppController : Application() {

    /**
     * Scheme, host and port of every API request; the paths written in the code are kept.
     */
    lateinit var server: HttpUrl
        private set

    var retrofit: Retrofit? = null
        private set

    var rest_api: RestApi? = null
        private set

    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set

    /**
     * The signed-in user's profile as last posted on the bus; null until a screen fetches it and
     * after logout.
     */
    var userInfo: UserInfo? = null
        private set

    /**
     * A concurrent map, because OkHttp interceptors read it on background threads while login and
     * logout change it.
     */
    private val sessionHeaders: MutableMap<String, String> = ConcurrentHashMap()

    /**
     * Headers every request sends (the session cookie once logged in). The map is live: later
     * cookie changes apply to requests built earlier.
     */
    val headers: Map<String, String>
        get() = sessionHeaders

    /**
     * Created on first use only, so onTerminate can stop it without building one.
     */
    private val queue = lazy {
        // Volley requests go to the same server as Retrofit: the rewriter moves every http(s) url
        // there.
        val stack: BaseHttpStack = HurlStack(object : HurlStack.UrlRewriter {
            override fun rewriteUrl(originalUrl: String): String = toServer(originalUrl)
        })
        Volley.newRequestQueue(this, stack)
    }

    val requestQueue: RequestQueue by queue

    private var userInfoSubscriber: Subscription? = null

    override fun onCreate() {
        super.onCreate()
        // Set first, so instance works for everything created below.
        app = this

        val setting = System.getProperty(SERVER_PROPERTY)
        // A missing or blank setting falls back to base_url. HttpUrl.get throws on a malformed
        // value, which stops startup.
        server = HttpUrl.get(if (setting.isNullOrBlank()) UrlUtils.base_url else setting)

        val gson = GsonBuilder()
                .registerTypeAdapter(PokerTour::class.java, PokerTourDeserializer())
                .registerTypeAdapter(CasinoTour::class.java, CasinoTourDeserializer())
                .create()

        val client = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    val request = chain.request()
                    // Retrofit's base url stays base_url, and this moves each request to server
                    // instead.
                    val builder = request.newBuilder().url(toServer(request.url().toString()))
                    // header replaces a header of the same name set by the call, so the stored
                    // cookie is the one sent.
                    for ((key, value) in sessionHeaders) {
                        builder.header(key, value)
                    }
                    chain.proceed(builder.build())
                }
                .build()

        retrofit = Retrofit.Builder()
                .baseUrl(UrlUtils.base_url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks run on the main thread, as Retrofit does on a device.
                .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                .build()
        rest_api = retrofit?.create(RestApi::class.java)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Every profile posted on the bus (main, settings and profile screens) becomes the cached
        // one.
        userInfoSubscriber = RxBus.instance.register(UserInfo::class.java, Action1 { userInfo = it })

        val prefs = getSharedPreferences(packageName, Context.MODE_PRIVATE)
        // Restores the session from prefs before any request is made.
        setCookies(prefs)

        // Sets BannersController.store itself.
        MemoryBannerStore(prefs, toServer(UrlUtils.ads), this, headers)
    }

    override fun onTerminate() {
        userInfoSubscriber?.unsubscribe()
        // Checked so that a queue never used is not built just to be stopped.
        if (queue.isInitialized()) {
            requestQueue.stop()
        }
        super.onTerminate()
    }

    /**
     * Same as [userInfo]; callers use both forms.
     */
    @JvmName("cachedUserInfo")
    fun getUserInfo(): UserInfo? = userInfo

    /**
     * Keeps the cookies of these Set-Cookie values (name=value only) in prefs, replacing stored
     * cookies of the same name. [setCookies] puts them to use.
     */
    fun saveCookies(cookies: List<String>, prefs: SharedPreferences) {
        // Keyed by cookie name, so newly received values overwrite stored ones of the same name.
        val stored = LinkedHashMap<String, String>()
        for (cookie in prefs.getStringSet(COOKIES, null) ?: emptySet<String>()) {
            // Stored entries are already in name=value form.
            stored[cookie.substringBefore('=')] = cookie
        }
        for (setCookie in cookies) {
            // Attributes are dropped: "a=1; Path=/" keeps "a=1". Values without '=' are skipped.
            val cookie = setCookie.substringBefore(';').trim()
            if (cookie.contains('=')) {
                // The name is the part before the first '=', so "a=1" and "a=2" replace one
                // another.
                stored[cookie.substringBefore('=')] = cookie
            }
        }
        // The header is not changed here; setCookies has to be called before these are sent.
        prefs.edit().putStringSet(COOKIES, HashSet(stored.values)).apply()
    }

    /**
     * Sends the cookies stored in prefs with every request from now on, and registers this device
     * for push messages when there is a session.
     */
    fun setCookies(prefs: SharedPreferences) {
        val cookies = prefs.getStringSet(COOKIES, null)
        // No cookies means no session, so the header is removed.
        if (cookies.isNullOrEmpty()) {
            sessionHeaders.remove(COOKIE_HEADER)
        } else {
            // Sorted so the header does not depend on set order: {"b=2", "a=1"} gives "a=1; b=2".
            sessionHeaders[COOKIE_HEADER] = cookies.sorted().joinToString("; ")
            // Runs on every call that finds cookies, so each save followed by setCookies registers
            // the device again.
            registerDevice()
        }
    }

    /**
     * Logs out: the login flag, the session cookies and the cached profile are dropped.
     */
    fun clearLoginSettings(prefs: SharedPreferences) {
        // The Cookie header goes at once. Because headers is live, requests built earlier stop
        // sending it as well.
        prefs.edit().remove(LOGGED_IN).remove(COOKIES).apply()
        sessionHeaders.remove(COOKIE_HEADER)
        userInfo = null
    }

    fun <T> addToRequestQueue(req: Request<T>, tag: String) {
        req.setTag(tag)
        requestQueue.add(req)
    }

    /**
     * Not shown here; the caller shows and dismisses it. Back cannot cancel it.
     */
    fun getLoader(ctx: Context): ProgressDialog {
        val progress = ProgressDialog(ctx)
        progress.setMessage(ctx.getString(R.string.loading))
        progress.setCancelable(false)
        return progress
    }

    fun toast(msg: String?) {
        android.widget.Toast.makeText(this, msg, android.widget.Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports the push token with the device's time zone id; the answer is not used.
     */
    fun pingDevice(token: String?) {
        // A null or empty token sends no request.
        if (token.isNullOrEmpty()) return
        rest_api?.pingDevice(token, TimeZone.getDefault().id)?.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (!response.isSuccessful) {
                    Log.w(TAG, "ping-device answered " + response.code())
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                Log.w(TAG, "ping-device failed", t)
            }
        })
    }

    /**
     * The url with its scheme, host and port replaced by the server's; the rest is kept as
     * written. Urls that are not http(s) are returned unchanged.
     */
    private fun toServer(url: String): String {
        val schemeEnd = url.indexOf("://")
        // Only schemes starting with "http" are rewritten; relative urls and other schemes are
        // returned as they are.
        if (schemeEnd < 0 || !url.substring(0, schemeEnd).lowercase().startsWith("http")) {
            return url
        }
        var authorityEnd = url.length
        for (c in charArrayOf('/', '?', '#')) {
            val i = url.indexOf(c, schemeEnd + 3)
            if (i in 0 until authorityEnd) {
                authorityEnd = i
            }
        }
        val origin = server.newBuilder().encodedPath("/").query(null).fragment(null).build()
                .toString().removeSuffix("/")
        val rest = url.substring(authorityEnd)
        // A rest starting with '?' or '#' gets '/' put before it, giving "origin/?q".
        return origin + (if (rest.startsWith("/")) rest else "/$rest")
    }

    private fun registerDevice() {
        try {
            startService(Intent(this, RegistrationIntentService::class.java))
        } catch (e: RuntimeException) {
            // Background start limits (API 26+): the token is reported on the next start instead.
            Log.w(TAG, "Push registration not started", e)
        }
    }

    companion object {

        /**
         * System property naming the server (e.g. "http://127.0.0.1:8080/"), read when the
         * application is created; without it the app talks to [UrlUtils.base_url].
         */
        const val SERVER_PROPERTY = "mystack.server"

        private const val TAG = "AppController"
        private const val LOGGED_IN = "Logged_in"
        private const val COOKIES = "cookies"
        private const val COOKIE_HEADER = "Cookie"

        /**
         * Set in onCreate; null until then, and instance throws while it is null.
         */
        private var app: AppController? = null

        /**
         * Callers use both forms, `AppController.instance` and `AppController.getInstance()`;
         * Java sees the static getInstance().
         */
        @JvmStatic
        val instance: AppController
            get() = app ?: throw IllegalStateException("AppController has not been created")

        @JvmName("obtainInstance")
        fun getInstance(): AppController = instance
    }
}
