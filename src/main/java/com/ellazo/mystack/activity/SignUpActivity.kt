/*
 * Runs a five-page sign-up flow in a ViewPager. It collects an email, a username, a password and
 * optional profile fields, then sends them as a multipart registration request. It also starts
 * Facebook or Twitter login through the Gigya SDK and a Twitter token login. A successful response
 * from registration or from either login goes through setCookies and then startMainActivity.
 * Server error codes either send the user back to a page or open a dialog that asks for an email
 * and repeats the same login. onCreate must run first, because the dialog, the binding and the
 * adapter are lateinit; onDestroy cancels pending calls and releases the RxBus subscription.
 */
package com.ellazo.mystack.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.gigya.socialize.GSObject
import com.gigya.socialize.GSResponse
import com.gigya.socialize.GSResponseListener
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.event.GSSocializeEventListener
import com.ellazo.mystack.R
import com.ellazo.mystack.adapter.LoginPagerAdapter
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.SignupActivityBinding
import com.ellazo.mystack.fragment.BaseFragment
import com.ellazo.mystack.helper.DialogHelper
import com.ellazo.mystack.helper.SelectPhoto
import com.ellazo.mystack.model.User
import com.ellazo.mystack.model.tab.TabItem
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.rxjava.SelectImage
import com.ellazo.mystack.rxjava.SignUpFragmentCount

import java.io.File
import java.util.ArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

import rx.Subscription
import rx.functions.Action1

class SignUpActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the RxBus subscriber below writes each posted SignUpFragmentCount into
     * its item_count.
     */
    private lateinit var loginPagerAdapter: LoginPagerAdapter
    /**
     * Set by SelectPhoto.selectPicture and handed back to SelectPhoto.onActivityResult, so it has
     * to survive from launching the picker until its result arrives.
     */
    var image_uri: Uri? = null
    lateinit var progressDialog: ProgressDialog
    private lateinit var binding: SignupActivityBinding
    /**
     * This call and the two login calls are kept in fields so onDestroy can cancel any of them
     * that is still pending.
     */
    private var registerRequest: Call<User>? = null
   var socialLoginRequest: Call<User>? = null
    var twitterLoginRequest: Call<User>? = null
    /**
     * Both permissions are checked and requested together before the picture picker is opened.
     */
    private val MULTI_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * File path delivered by the SelectPhoto callback; nextToFinish reads it only when
     * pictureReady is true.
     */
    var image_uri_from_documents: String = ""
    /**
     * Registered while the object is being constructed, before onCreate runs, and released in
     * onDestroy.
     */
    var viewpagerCountSubscriber: Subscription? = RxBus.getInstance().register(SignUpFragmentCount::class.java, Action1<SignUpFragmentCount> {
        loginPagerAdapter.item_count = it.count
    })
    private var imageBitmap: Bitmap? = null
    /**
     * Set only by the picker callback in onActivityResult, and it decides whether the registration
     * includes an image part.
     */
    private var pictureReady = false

    /**
     * email, username and password are never null and are always sent as required parts.
     */
    var email: String = ""
    var username: String = ""
    var password: String = ""
    /**
     * Each setter passes through setValue, so country = "" stores null and nextToFinish then sends
     * no country part.
     */
    var country: String? = null
        set(value) {
            field = setValue(value)
        }
    var state: String? = null
        set(value) {
            field = setValue(value)
        }

    var fullname: String? = null
        set(value) {
            field = setValue(value)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.signup_activity)
        // startMainActivity finishes this task, so the rest of the setup is skipped.
        if (isLoggedIn()) {
            startMainActivity()
            return
        }

        // Page 0 is tracked here with the same label that onPageSelected uses for position 0.
        trackScreen(TrackerHelper.loginMain_view)
        turnOnNetworkListener()
        setupGigya()
        // One non-cancelable dialog is shared by registration, Gigya login and Twitter login, so
        // it blocks input while a call is pending.
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setCancelable(false)

        // The status bar styling, including the light status bar flag, is applied only on API 23
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.color2)
            binding.pager.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        // The pages are indexed 0 to 4, and the navigation methods and error handling below move
        // between them by these indexes.
        val fragments = ArrayList<TabItem>()
        fragments.add(TabItem(0))
        fragments.add(TabItem(1))
        fragments.add(TabItem(2))
        fragments.add(TabItem(3))
        fragments.add(TabItem(4))

        loginPagerAdapter = LoginPagerAdapter(supportFragmentManager, fragments)
        binding.pager.adapter = loginPagerAdapter
        // With five pages, a limit of 4 keeps the fragment for every page alive while the user
        // moves between them.
        binding.pager.offscreenPageLimit = 4

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // The cast assumes every page the adapter returns is a BaseFragment.
                val fragment = loginPagerAdapter.getItem(position)
                (fragment as BaseFragment).onPageSelected()
                // Position 4 has no tracking label.
                when (position) {
                    0 -> trackScreen(TrackerHelper.loginMain_view)
                    1 -> trackScreen(TrackerHelper.signUpEmail_view)
                    2 -> trackScreen(TrackerHelper.signUpLoginDetails_view)
                    3 -> trackScreen(TrackerHelper.signUpPersonalDetails_view)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    // Empty strings are stored as null
    fun setValue(value: String?): String? {
        var newValue: String? = null
        // For example, "" gives null and "Ana" gives "Ana".
        if (value != null && value.length != 0) newValue = value
        return newValue
    }
    fun isLoggedIn(): Boolean {
        // This flag is set to true only by setCookies.
        return prefs.getBoolean("Logged_in", false)
    }

    fun nextToLoginDetails(view: View) {
        hideKeyboard()
        binding.pager.setCurrentItem(2, true)
    }

    fun nextToPersonalDetails(view: View) {
        hideKeyboard()
        binding.pager.setCurrentItem(3, true)
    }

    fun nextToFinish(view: View) {
        // All text fields go as text/plain parts, and subscribe and toc are always sent as "1".
        val user_name = RequestBody.create(MediaType.parse("text/plain"), username)
        val pass = RequestBody.create(MediaType.parse("text/plain"), password)
        val email = RequestBody.create(MediaType.parse("text/plain"), email)
        val countryReq = if (country != null)  RequestBody.create(MediaType.parse("text/plain"), country) else null
        val stateReq: RequestBody? = if (state != null)  RequestBody.create(MediaType.parse("text/plain"), state) else null
        val nameReq: RequestBody? = if (fullname != null)  RequestBody.create(MediaType.parse("text/plain"), fullname) else null
        val subscribe = RequestBody.create(MediaType.parse("text/plain"), "1")
        val toc = RequestBody.create(MediaType.parse("text/plain"), "1")
        var imageRequest: RequestBody? = null
        // The image is attached only after the picker callback has run; if building its body
        // throws, registration goes ahead without an image.
        if (pictureReady) {
            try {
                val file = File(image_uri_from_documents)
                imageRequest = RequestBody.create(MediaType.parse("image/*"), file)
            } catch (e: Exception) {
            }
        }
        // If rest_api is null, registerRequest stays null and no request is enqueued.
        registerRequest = AppController.getInstance().rest_api?.register(user_name, pass, email, countryReq, stateReq, nameReq, subscribe, toc,imageRequest)

        progressDialog.show()
        // The retry listener calls nextToFinish again, which re-reads the current field values.
        registerRequest?.enqueue(object : NetworkCallback<User>(applicationContext, binding.root, View.OnClickListener { nextToFinish(view) }) {
            override fun onMyResponse(call: Call<User>, response: Response<User>) {
                progressDialog.dismiss()
                unsubscribeNetworkRetry()
                if (response.isSuccessful) {
                    setCookies(response)
                    startMainActivity()
                } else {
                    val errors = ErrorHelper.getErrors(response, this@SignUpActivity)
                    if (errors != null) {
                        val errorsList =  errors.errors
                        if (errorsList != null) {
                            // The first recognised code decides the result: email errors return to
                            // page 1, username errors return to page 2, and return skips
                            // showError. For example, [OTHER, SITE_REG_EMPTY_USERNAME] moves to
                            // page 2 with no error dialog; lists with no recognised code fall
                            // through to showError.
                            for (error in errorsList) {
                                when (error.code) {
                                    "SITE_REG_DUPLICATE_EMAIL",
                                    "SITE_REG_INVALID_EMAIL" ->{
                                        binding.pager.setCurrentItem(1, true)
                                        return
                                    }
                                    "SITE_REG_DUPLICATE_USERNAME",
                                    "SITE_REG_INVALID_USERNAME",
                                    "SITE_REG_EMPTY_USERNAME" ->{
                                        binding.pager.setCurrentItem(2, true)
                                        return
                                    }
                                }
                            }
                        }
                        ErrorHelper.showError(errors, this@SignUpActivity)
                    }
                }
            }

            override fun onMyFailure(call: Call<User>, t: Throwable) {
                // Arms the network retry that onMyResponse later cancels.
                subscribeNetworkRetry()
                progressDialog.dismiss()
            }
        })
    }

    fun selectImage(view: View) {
        // Without both permissions the picker is not opened here; onGranted opens it after the
        // user grants them.
        if (isPermissionGranted(MULTI_PERMISSIONS)) {
            image_uri = SelectPhoto.selectPicture(this)
        } else {
            requestPermissions(MULTI_PERMISSIONS)
        }

    }

    /**
     * Finishes what selectImage started once the requested permissions are granted.
     */
    override fun onGranted() {
        super.onGranted()
        image_uri = SelectPhoto.selectPicture(this)
    }

    fun signUpPage(view: View) {
        binding.pager.setCurrentItem(1, true)
    }

    fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the pager's window token, so the keyboard is hidden whichever page holds the focus.
        imm.hideSoftInputFromWindow(binding.pager.windowToken, 0)
    }

    fun logInPage(view: View) {
        startActivity(Intent(this, LoginActivity::class.java))
        overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_top)

        // Finishing here means Back from LoginActivity does not return to sign-up.
        this.finish()
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // finishAffinity closes this activity and those below it in the task, so Back from
        // MainActivity cannot reach sign-up.
        ActivityCompat.finishAffinity(this)
    }

    override fun reloadData() {
        super.reloadData()

    }

    override fun showNetworkError() {
        super.showNetworkError()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only picker results are handled. The bitmap is posted on RxBus as a SelectImage even
        // when it is null.
        if (requestCode == SelectPhoto.SELECT_PICTURE) {
            imageBitmap = SelectPhoto.onActivityResult(null, image_uri, this, requestCode, resultCode, data) {
                pictureReady = true
                image_uri_from_documents  = it
            }
            RxBus.getInstance().post(SelectImage(imageBitmap))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels whichever network calls started here are still pending.
        twitterLoginRequest?.cancel()
        registerRequest?.cancel()
       socialLoginRequest?.cancel()
        viewpagerCountSubscriber?.unsubscribe()
    }

    fun setupGigya() {
        // The same Gigya key is later sent to the backend in socialLogin.
        GSAPI.getInstance().initialize(this, resources.getString(R.string.gigya_key))
        GSAPI.getInstance().setSocializeEventListener(object : GSSocializeEventListener {
            // Events other than login only close the dialog.
            override fun onConnectionAdded(s: String, gsObject: GSObject, o: Any) {
                progressDialog.dismiss()
            }

            override fun onLogout(o: Any) {
                progressDialog.dismiss()
            }

            override fun onConnectionRemoved(s: String, o: Any) {
                progressDialog.dismiss()
            }

            override fun onLogin(s: String, gsObject: GSObject, o: Any) {
                // Forwards the Gigya user object to the backend without an email. If the backend
                // replies GIGYA_REG_NO_EMAIL, loginResponse asks for an email and calls this path
                // again with it.
                socialLogin(gsObject, null)
            }

        })
    }

    fun socialLogin(gsObject: GSObject?, email: String?) {
        progressDialog.show()
        // The Gigya object is serialised to JSON for the request, and a null object sends null.
        socialLoginRequest = AppController.getInstance().rest_api?.socialLogin(gsObject?.toJsonString(), resources.getString(R.string.gigya_key), email)
        // The retry listener repeats the call with the same object and email.
        socialLoginRequest?.enqueue(object : NetworkCallback<User>(applicationContext, binding.root, View.OnClickListener { socialLogin(gsObject, email) }) {
            override fun onMyResponse(call: Call<User>, response: Response<User>) {
                progressDialog.dismiss()
                loginResponse(response, gsObject, null, null)
            }

            override fun onMyFailure(call: Call<User>, t: Throwable) {
                progressDialog.dismiss()
                subscribeNetworkRetry()
            }
        })
    }


    fun loginTwitter(secret: String?, token: String?, email: String?) {
        progressDialog.show()
        twitterLoginRequest = AppController.getInstance().rest_api?.twitterLogin(secret, token, email)
        // The retry listener resends the same secret, token and email.
        twitterLoginRequest?.enqueue(object : NetworkCallback<User>(applicationContext, binding.root, View.OnClickListener { loginTwitter(secret, token, email) }) {
            override fun onMyResponse(call: Call<User>, response: Response<User>) {
                progressDialog.dismiss()
                loginResponse(response, null, secret, token)
            }

            override fun onMyFailure(call: Call<User>, t: Throwable) {
                progressDialog.dismiss()
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * Shared by both login paths. gsObject is used only for a Gigya retry and secret/token only
     * for a Twitter retry, so each caller passes null for the fields it does not use.
     */
    fun loginResponse(response: Response<User>, gsObject: GSObject?, secret: String?, token: String?) {
        unsubscribeNetworkRetry()
        progressDialog.dismiss()
        if (response.isSuccessful) {
            setCookies(response)
            startMainActivity()
        } else {
            val errors = ErrorHelper.getErrors(response, this@SignUpActivity)
            if (errors != null) {
                val errorsList =  errors.errors
                if (errorsList != null) {
                    for (error in errorsList) {
                        when (error.code) {
                            "GIGYA_REG_NO_EMAIL" -> {
                                // The entered text repeats the Gigya login with that email, and
                                // any exception from the repeat is swallowed.
                                DialogHelper.showDialogInput(this, R.string.email, R.string.enter_email_to_complete, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                    try {
                                        socialLogin(gsObject,it)
                                    } catch (e: Exception) {
                                    }
                                }
                                // The return skips showError, so only the dialog is shown.
                                return
                            }
                            "TWITTER_INVALID_EMAIL" -> {
                                // Same as above, but the Twitter login is repeated with the
                                // entered email.
                                DialogHelper.showDialogInput(this, R.string.email, R.string.enter_email_to_complete,
                                        InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                                    try {
                                        loginTwitter(secret, token,it)
                                    } catch (e: Exception) {
                                    }
                                }
                                return
                            }
                        }
                    }
                }
                // Reached when no error code opened a dialog, and it shows every error returned.
                ErrorHelper.showError(errors, this@SignUpActivity)
            }
        }
    }

    fun setCookies(response: Response<User>) {
        // Collects every Set-Cookie header from the response. The login flag is written first,
        // then the cookies are saved to prefs and loaded back from prefs into AppController.
        val cookies = response.headers().values("Set-Cookie")
        prefs.edit().putBoolean("Logged_in", true).apply()
        AppController.getInstance().saveCookies(cookies, prefs)
        AppController.getInstance().setCookies(prefs)
    }

    /**
     * The view tag must parse as an Int. Tag "1" picks Twitter and tag "0" picks Facebook, while a
     * non-numeric tag throws NumberFormatException.
     */
    fun loginGigya(v: View) = loginGigya(v.tag.toString().toInt())

    fun loginGigya(type: Int) {
        val objLogin = GSObject()
        // Any type other than 0 or 1 leaves objLogin without a provider.
        if (type == 0) {
            objLogin.put("provider", "facebook")
            objLogin.put("facebookLoginBehavior", "NATIVE_WITH_FALLBACK")
        } else if (type == 1) {
            objLogin.put("provider", "twitter")
        }
        val listener = object : GSResponseListener {
            override fun onGSResponse(s: String?, gsResponse: GSResponse, o: Any?) {
                // Only a non-zero error code closes the dialog; a successful login continues
                // through the onLogin event set in setupGigya.
                if (gsResponse.errorCode != 0) {
                    progressDialog.dismiss()
                }
            }
        }
        try {
            // Any exception from starting the Gigya login is only printed.
            GSAPI.getInstance().login(this, objLogin, listener, applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
