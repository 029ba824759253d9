/*
 * Drives the login screen: a username/password login, Facebook or Twitter login through Gigya, and
 * a password reminder. Every login path enqueues a Retrofit call and sends its response to
 * loginResponse. On success, loginResponse stores the cookies and a logged-in flag and opens
 * MainActivity. On certain error codes it asks for an email and resends through socialLogin or
 * loginTwitter. The shared progressDialog must be built in onCreate before any request runs, and
 * the request fields let onDestroy cancel calls that are still pending.
 */
package com.ellazo.mystack.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.gigya.socialize.GSObject
import com.gigya.socialize.GSResponseListener
import com.gigya.socialize.android.GSAPI
import com.gigya.socialize.android.event.GSSocializeEventListener
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.LoginActivityBinding
import com.ellazo.mystack.helper.DialogHelper
import com.ellazo.mystack.model.RemindPassResponse
import com.ellazo.mystack.model.User
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.presentationModel.LoginActivityPresentationModel

import retrofit2.Call
import retrofit2.Response

class LoginActivity : BaseActivity() {

    /**
     * Both are assigned in onCreate; the model holds the flags that the layout binds to.
     */
    private lateinit var binding: LoginActivityBinding
    private lateinit var model: LoginActivityPresentationModel
    /**
     * Each request is kept in a field only so that onDestroy can cancel it; a new request replaces
     * the previous one.
     */
    var loginRequest: Call<User>? = null
    var remindPasswordRequest: Call<RemindPassResponse>? = null
    var socialLoginRequest: Call<User>? = null
    var twitterLoginRequest: Call<User>? = null
    /**
     * Created in onCreate; each request shows it and the callbacks dismiss it.
     */
    lateinit var progressDialog: ProgressDialog

    /**
     * Resends a Twitter login with the same secret and token plus an email typed by the user; the
     * retry listener repeats the same arguments.
     */
    fun loginTwitter(secret: String?, token: String?, email: String?) {
        progressDialog.show()
        // If rest_api is null, the request stays null and the safe-call on enqueue sends nothing.
        twitterLoginRequest = AppController.getInstance().rest_api?.twitterLogin(secret, token, email)

        twitterLoginRequest?.enqueue(
            object : NetworkCallback<User>(
                applicationContext,
                binding.getRoot(), View.OnClickListener { loginTwitter(secret, token, email) }) {
                override fun onMyResponse(call: Call<User>, response: Response<User>) {
                    progressDialog.dismiss()
                    // Passes secret and token along so that another TWITTER_INVALID_EMAIL error
                    // can prompt and resend again; there is no Gigya user here.
                    loginResponse(response, null, secret, token)
                }

                override fun onMyFailure(call: Call<User>, t: Throwable) {
                    progressDialog.dismiss()
                    // Failures register for a network retry; loginResponse undoes this on the next
                    // response.
                    subscribeNetworkRetry()
                }
            })
    }

    /**
     * Posts the Gigya user as a JSON string with the gigya_key resource; email is null on the
     * first attempt and filled in after the GIGYA_REG_NO_EMAIL prompt.
     */
    fun socialLogin(user: GSObject?, email: String?) {
        progressDialog.show()

        socialLoginRequest = AppController.getInstance().rest_api?.socialLogin(user?.toJsonString(), resources.getString(R.string.gigya_key), email)

        socialLoginRequest?.enqueue(
            object : NetworkCallback<User>(
                applicationContext,
                binding.getRoot(), View.OnClickListener { socialLogin(user, email) }) {
                override fun onMyResponse(call: Call<User>, response: Response<User>) {
                    progressDialog.dismiss()
                    // The Gigya user is passed on so the GIGYA_REG_NO_EMAIL branch can resend it
                    // with an email.
                    loginResponse(response, user, null, null)
                }

                override fun onMyFailure(call: Call<User>, t: Throwable) {
                    progressDialog.dismiss()
                    subscribeNetworkRetry()
                }
            })
    }

    /**
     * Common handler for all login calls; only the parameters for the flow that made the call are
     * non-null.
     */
    fun loginResponse(response: Response<User>, user: GSObject?, secret: String?, token: String?) {
        unsubscribeNetworkRetry()
        // Dismisses here too, because logIn's response callback does not dismiss the dialog
        // itself.
        progressDialog.dismiss()

        if (response.isSuccessful) {
            // Collects every Set-Cookie header value, since a response can carry several.
            val cookies = response.headers().values("Set-Cookie")
            prefs.edit().putBoolean("Logged_in", true).apply()
            // The cookies are saved to prefs first and then loaded back from prefs into
            // AppController, so this order matters.
            AppController.getInstance().saveCookies(cookies, prefs)
            AppController.getInstance().setCookies(prefs)
            startMainActivity()
        } else {
            // A null result shows nothing at all.
            val errors = ErrorHelper.getErrors(response, this)

            if (errors != null) {
                // The first error whose code matches opens an email prompt and returns, so
                // showError is skipped; codes that match neither case fall through to showError.
                errors.errors?.forEach { error ->
                    when (error.code) {
                        "TWITTER_INVALID_EMAIL" -> {
                            // The email the user enters goes into loginTwitter with the original
                            // secret and token, and any exception from it is swallowed.
                            DialogHelper.showDialogInput(
                                this,
                                R.string.email,
                                R.string.enter_email_to_complete,
                                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                {
                                    try {
                                        loginTwitter(secret, token, it)
                                    } catch (e: Exception) {
                                    }
                                })
                            return
                        }
                        "GIGYA_REG_NO_EMAIL" -> {
                            DialogHelper.showDialogInput(
                                this,
                                R.string.email,
                                R.string.enter_email_to_complete,
                                InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                                { email ->
                                    try {
                                        socialLogin(user, email)
                                    } catch (e: Exception) {
                                    }
                                })
                            return
                        }
                    }
                }

                // Reached only when no error code asked for an email.
                ErrorHelper.showError(errors, this)
            }
        }

    }

    /**
     * The view's tag must be a numeric string, for example tag "1" gives type 1 (Twitter); a
     * non-numeric tag makes toInt throw.
     */
    fun loginGigya(v: View) = loginGigya(v.tag.toString().toInt())

    fun loginGigya(type: Int) {
        val params = GSObject()

        // 0 selects Facebook with native-then-fallback login behavior, and 1 selects Twitter.
        if (type == 0) {
            params.put("provider", "facebook")
            params.put("facebookLoginBehavior", "NATIVE_WITH_FALLBACK")
        } else if (type == 1) {
            params.put("provider", "twitter")
        }

        // Only dismisses the dialog on a nonzero Gigya error code; a successful login continues
        // through onLogin in setupGigya.
        val gsResponseListener = GSResponseListener { method, gsResponse, context ->
            if (gsResponse.errorCode != 0)
                progressDialog.dismiss()
        }

        try {
            // Exceptions from the Gigya login are only printed.
            GSAPI.getInstance().login(this, params, gsResponseListener, applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Must run before loginGigya; onCreate calls it.
     */
    fun setupGigya() {
        GSAPI.getInstance().initialize(this, resources.getString(R.string.gigya_key))

        GSAPI.getInstance().setSocializeEventListener(object : GSSocializeEventListener {

            override fun onLogin(provider: String?, user: GSObject, context: Any?) {
                // Every Gigya login goes to the backend through socialLogin, first without an
                // email.
                socialLogin(user, null)
            }

            override fun onConnectionAdded(provider: String?, user: GSObject?, context: Any?) {
                // Connection and logout events only close the dialog.
                progressDialog.dismiss()
            }

            override fun onConnectionRemoved(provider: String?, context: Any?) {
                progressDialog.dismiss()
            }

            override fun onLogout(context: Any?) {
                progressDialog.dismiss()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.loginForm_view)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.login_activity
        )
        turnOnNetworkListener()
        // setupGigya runs before progressDialog exists, which works because its callbacks only
        // touch the dialog after a later login.
        setupGigya()

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setCancelable(false)

        // On API 23+, draws a colored status bar with dark icons, set through btnContainer's
        // system UI flags.
        if (Build.VERSION.SDK_INT >= 23) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.color2)
            binding.btnContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        model = LoginActivityPresentationModel()
        binding.item = model
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.password, Gravity.TOP)

        // Lift the button bar above the soft keyboard while it is shown
        binding.root.rootView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val rect = Rect()
                    binding.root.getWindowVisibleDisplayFrame(rect)
                    // Example: rootView height 1920 and a visible frame of 0..1000 give heightDiff
                    // 920. With root height 1800, 120 is removed, so keypadHeight is 800 and the
                    // padding is 800 minus padding_btn_layout.
                    val heightDiff = binding.root.rootView.height - (rect.bottom - rect.top)
                    val keypadHeight = heightDiff - (binding.root.rootView.height - binding.root.height)

                    // Any value below 250 px counts as no keyboard and resets the padding to 0.
                    if (keypadHeight >= 250) {
                        binding.btnContainer.setPadding(
                            0,
                            0,
                            0,
                            keypadHeight - resources.getDimensionPixelSize(R.dimen.padding_btn_layout)
                        )
                    } else {
                        binding.btnContainer.setPadding(0, 0, 0, 0)
                    }
                }
            })

        binding.password.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The eye icon shows whenever the password has any text.
                model.passwordEyeVisible = s.isNotEmpty()

                // Login is enabled only when both fields are non-empty; each watcher checks the
                // other field because either can change last.
                model.loginActive = s.isNotEmpty() && binding.username.text.isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        binding.username.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                model.loginActive = s.isNotEmpty() && binding.password.text.isNotEmpty()
            }


            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
        })

        binding.password.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {

                // Pressing Done with both fields filled acts like tapping the login button;
                // returning false still lets the IME apply its default action.
                if (actionId == EditorInfo.IME_ACTION_DONE && model.loginActive) {
                    binding.loginButton.performClick()
                }
                return false
            }
        })

    }


    /**
     * Toggles between masked and plain password; setSelection puts the cursor back at the end
     * after the transformation changes.
     */
    fun onEyeClick(v: View) {
        if (model.passwordVisible) {
            binding.password.transformationMethod = PasswordTransformationMethod()
            binding.password.setSelection(binding.password.text.length)
            model.passwordVisible = false
        } else {
            binding.password.transformationMethod = null
            binding.password.setSelection(binding.password.text.length)
            model.passwordVisible = true
        }
    }

    /**
     * The retry listener calls logIn again with the same view, which reads the fields as they are
     * at that moment.
     */
    fun logIn(v: View) {
        closeKeyboard()
        progressDialog.show()
        loginRequest = AppController.getInstance().rest_api?.login(binding.username.text.toString(), binding.password.text.toString())
        loginRequest?.enqueue(
            object : NetworkCallback<User>(applicationContext, binding.getRoot(), View.OnClickListener { logIn(v) }) {
                override fun onMyResponse(call: Call<User>, response: Response<User>) {
                    // Does not dismiss the dialog here; loginResponse does.
                    loginResponse(response, null, null, null)
                }

                override fun onMyFailure(call: Call<User>, t: Throwable) {
                    progressDialog.dismiss()
                    subscribeNetworkRetry()
                }

            })
    }

    /**
     * Asks for an email and requests a reminder; the retry listener reopens the prompt instead of
     * resending the same address.
     */
    fun onForgotClick(v: View) {
        DialogHelper.showDialogInput(
            this,
            R.string.email,
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        ) {

            progressDialog.show()
            remindPasswordRequest = AppController.getInstance().rest_api?.remindPassword(it)
            remindPasswordRequest?.enqueue(object :
                NetworkCallback<RemindPassResponse>(applicationContext, binding.getRoot(), View.OnClickListener { onForgotClick(v) }) {
                override fun onMyResponse(call: Call<RemindPassResponse>, response: Response<RemindPassResponse>) {
                    progressDialog.dismiss()
                    // Any response, successful or not, clears the pending network retry.
                    unsubscribeNetworkRetry()
                    if (response.isSuccessful) {
                        toast("Check your email")
                    } else {
                        // Non-successful responses are passed whole to ErrorHelper for display.
                        ErrorHelper.showError(response, this@LoginActivity)
                    }
                }

                override fun onMyFailure(call: Call<RemindPassResponse>, t: Throwable) {
                    progressDialog.dismiss()
                    subscribeNetworkRetry()
                }
            })
        }
    }

    private fun closeKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard so it does not cover the progress dialog.
        imm.hideSoftInputFromWindow(binding.root.windowToken, 0);
    }

    /**
     * Opens SignUpActivity with a vertical slide and finishes this screen, so Back does not return
     * to it.
     */
    fun logInPage(v: View) {
        startActivity(Intent(this, SignUpActivity::class.java))
        overridePendingTransition(R.anim.slide_in_top, R.anim.slide_out_bottom)
        finish()
    }

    private fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes the login screen from the back stack after a successful login.
        finish()
    }

    override fun reloadData() {
        super.reloadData()
    }

    override fun showNetworkError() {
        super.showNetworkError()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels all four kinds of pending call so their callbacks cannot touch the binding or
        // dialog after the activity is destroyed.
        twitterLoginRequest?.cancel()
        loginRequest?.cancel()
        remindPasswordRequest?.cancel()
        socialLoginRequest?.cancel()
    }
}
