/*
 * Shows the settings screen, filling the bound user from a profile request and offering profile,
 * log-out, terms and privacy actions. onCreate registers an RxBus listener for UserInfo and then
 * calls getData(). A successful response is posted on the bus instead of being set directly, so
 * that listener is what writes binding.user. onDestroy cancels the pending call and drops the
 * subscription, so neither one touches the binding after the activity is gone.
 */
package com.ellazo.mystack.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil

import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ActivitySettingsBinding
import com.ellazo.mystack.model.UserInfo
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.rxjava.RxBus

import kotlin.properties.Delegates

import retrofit2.Call
import retrofit2.Response

import rx.Subscription
import rx.functions.Action1

class SettingsActivity : BaseActivity() {
    private var binding: ActivitySettingsBinding by Delegates.notNull()
    private var userInfoSubscriber: Subscription? = null
    private var getUserInfoRequest: Call<UserInfo>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        TrackerHelper.screenName(this@SettingsActivity, TrackerHelper.settings_view)
        turnOnNetworkListener()
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.version.text = "Version 4.0.2 | Build 21"
        // The listener is registered before getData() so the posted response finds it; any other
        // UserInfo posted on the bus also replaces the shown user.
        userInfoSubscriber = RxBus.getInstance().register(UserInfo::class.java, Action1<UserInfo> { userInfo -> binding.user = userInfo })
        getData()
    }

    fun getData() {
        getUserInfoRequest = AppController.getInstance().rest_api?.getProfileInfo()
        // The retry listener calls getData() again, which stores a new Call in getUserInfoRequest
        // so onDestroy cancels the latest one.
        getUserInfoRequest?.enqueue(object : NetworkCallback<UserInfo>(this, binding.root, View.OnClickListener { getData() }) {
            override fun onMyResponse(call: Call<UserInfo>, response: Response<UserInfo>) {
                // Any response, even an error status, counts as reaching the network, so the retry
                // set up by onMyFailure is undone here.
                unsubscribeNetworkRetry()
                if (response.isSuccessful) {
                    RxBus.getInstance().post(response.body())
                } else {
                    // Non-success statuses go to ErrorHelper; binding.user keeps its previous
                    // value.
                    ErrorHelper.getErrors(response, this@SettingsActivity)
                }
            }

            override fun onMyFailure(call: Call<UserInfo>, t: Throwable) {
                subscribeNetworkRetry()
            }

        })
    }

    /**
     * The toolbar home arrow behaves like back, and the super result is still returned.
     */
    public override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item?.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    fun onUserClick(view: View) {
        startActivity(Intent(this, UserProfileActivity::class.java))
    }

    /**
     * Clears the login preferences stored under the package name, opens sign-up, and
     * finishAffinity closes every activity in this task so back cannot return to a logged-in
     * screen.
     */
    fun onLogOutClick(view: View) {
        AppController.getInstance().clearLoginSettings(getSharedPreferences(packageName, Context.MODE_PRIVATE))
        startActivity(Intent(applicationContext, SignUpActivity::class.java))
        ActivityCompat.finishAffinity(this)
    }

    fun onTermsClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cardsite.example/terms-conditions.htm")))
    }

    fun onPrivacyClick(view: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.cardsite.example/privacy-policy.htm")))
    }

    public override fun reloadData() {
        super.reloadData()

    }

    public override fun showNetworkError() {
        super.showNetworkError()
    }

    override fun onDestroy() {
        super.onDestroy()
        getUserInfoRequest?.cancel()
        userInfoSubscriber?.unsubscribe()
    }
}
