/*
 * Lets the signed-in user edit their name, email, country, state and photo, and sends the result
 * as a multipart profile update. onCreate fills the country and state spinners from string-array
 * resources parsed into parallel codes and values. It wires listeners that keep
 * model.createClickable in step with the form, then prefills the form from
 * AppController.instance.userInfo or fetches the profile. update sends the form and, on success,
 * calls getUserInfo(true), which posts the fresh profile on RxBus, refreshes the form and closes
 * the screen. A chosen photo is recorded in onActivityResult, and update attaches it.
 */
package com.ellazo.mystack.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ellazo.mystack.R
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.dataClass.Result
import com.ellazo.mystack.databinding.ActivityUserProfileBinding
import com.ellazo.mystack.helper.SelectPhoto
import com.ellazo.mystack.model.UserInfo
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.presentationModel.UserProfilePresentationModel
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.StringUtil

import java.io.File

import kotlin.properties.Delegates

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

class UserProfileActivity : BaseActivity() {
    /**
     * Selected country code, or null while the placeholder at position 0 is selected; the setter
     * goes through setValue, so an empty string also ends up null.
     */
    var country: String? = null
        set(value) {
            field = setValue(value)
        }
    /**
     * Parallel codes and values from R.array.countries: a spinner position indexes both, values
     * are shown, codes are stored and sent, and index 0 acts as the placeholder.
     */
    private lateinit var countriesResult: Result
    /**
     * Selected state code, kept null for the placeholder the same way country is.
     */
    var state: String? = null
        set(value) {
            field = setValue(value)
        }
    private lateinit var stateResult: Result
    private lateinit var model: UserProfilePresentationModel
    /**
     * Reading binding before onCreate assigns it throws IllegalStateException, because the
     * delegate is notNull.
     */
    private var binding: ActivityUserProfileBinding by Delegates.notNull()
    /**
     * True while the country spinner is on the entry whose code is "us"; it decides whether a
     * state is required by createClickable and whether update sends one.
     */
    var selectedUs = false
    /**
     * True when the state spinner is on any entry other than position 0.
     */
    var selectedState = false

    /**
     * Both calls are kept so onDestroy can cancel whichever is still pending.
     */
    private var getUserInfoRequest: Call<UserInfo>? = null
    private var updateProfileRequest: Call<Any>? = null
    /**
     * Returned by SelectPhoto.selectPicture and handed back to SelectPhoto.onActivityResult when
     * the picker answers.
     */
    var image_uri: Uri? = null
    private var imageBitmap: Bitmap? = null
    /**
     * Set only by the SelectPhoto callback in onActivityResult; until then update sends no image
     * part.
     */
    private var pictureReady: Boolean = false
    lateinit var progressDialog: ProgressDialog
    private val MULTI_PERMISSIONS = arrayOf(
        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * File path delivered by the SelectPhoto callback and opened as a File in update.
     */
    var image_uri_from_documents = ""

    // Empty strings are stored as null
    fun setValue(value: String?): String? {
        // For example, "" and null both give null, while "us" is returned unchanged.
        if (value != null && value.isNotEmpty())
            return value
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_profile)

        // The model is handed to the layout as item; the listeners below write its user,
        // stateVisible and createClickable.
        model = UserProfilePresentationModel()
        binding.item = model

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.loading))
        // The dialog cannot be cancelled by the user, so only the request callbacks or onDestroy
        // dismiss it.
        progressDialog.setCancelable(false)

        turnOnNetworkListener()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp)

        countriesResult = StringUtil.parseStringArray(R.array.countries, resources)
        val countriesAdapter  =  ArrayAdapter(this,
                R.layout.spinner_item, countriesResult.values)
        countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCountries.adapter = countriesAdapter

        binding.spinnerCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // With the US chosen, the form needs a non-placeholder state as well as a
                    // non-empty name and email, so US with state position 0 gives false even when
                    // both fields are filled. Any other country needs only the name and email. The
                    // text!! calls throw if an EditText returns null text.
                    selectedUs = countriesResult.codes[position] == "us"
                    if (countriesResult.codes[position] == "us") {
                        model.stateVisible = true
                        model.createClickable = binding.spinnerStates.selectedItemPosition != 0 && binding.fullname.text!!.isNotEmpty() && binding.email.text!!.isNotEmpty()
                    }
                    else {
                        model.createClickable = binding.fullname.text!!.isNotEmpty() && binding.email.text!!.isNotEmpty()
                        model.stateVisible = false
                    }
                    // Position 0 draws the selected text in color6 and any real entry in color1;
                    // tv is null when the listener gets no view.
                    val tv = view?.findViewById<View>(android.R.id.text1) as? TextView
                    if (position == 0) {
                        country = null
                        tv?.setTextColor(ContextCompat.getColor(applicationContext, R.color.color6))
                    }
                    else {
                        country = countriesResult.codes[position]
                        tv?.setTextColor(ContextCompat.getColor(applicationContext, R.color.color1))
                    }
                }
            }


        stateResult = StringUtil.parseStringArray(R.array.states, resources)
        val stateAdapter  =  ArrayAdapter(this,
                R.layout.spinner_item, stateResult.values)
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerStates.adapter = stateAdapter

        binding.spinnerStates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {}
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val tv = view?.findViewById<View>(android.R.id.text1) as? TextView
                    // selectedState is read by the name and email watchers, which do not consult
                    // the spinner directly.
                    selectedState = position != 0
                    if (position == 0) {
                        state = null
                        tv?.setTextColor(ContextCompat.getColor(applicationContext, R.color.color6))
                        // With the placeholder state chosen a US form cannot be submitted; any
                        // other needs only a name and an email.
                        model.createClickable = !selectedUs && binding.fullname.text!!.isNotEmpty() && binding.email.text!!.isNotEmpty()
                    }
                    else {
                        // The code at the same index as the shown value is what gets stored and
                        // later sent.
                        state = stateResult.codes[position]
                        model.createClickable = binding.fullname.text!!.isNotEmpty() && binding.email.text!!.isNotEmpty()
                        tv?.setTextColor(ContextCompat.getColor(applicationContext, R.color.color1))
                    }
                }
            }


        binding.fullname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Recomputed on every edit of the name. For example, with the US chosen and
            // selectedState false, the result is false whatever the text is.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (selectedUs) {
                    model.createClickable = s.isNotEmpty() && selectedUs && selectedState && binding.email.text!!.isNotEmpty()
                }
                else {
                    model.createClickable = s.isNotEmpty() && binding.email.text!!.isNotEmpty()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Mirrors the name watcher: with the US chosen it also needs selectedState, otherwise
            // only a non-empty name besides this email.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (selectedUs) {
                    model.createClickable = s.isNotEmpty() && selectedUs && selectedState && binding.fullname.text!!.isNotEmpty()
                }
                else {
                    model.createClickable = s.isNotEmpty() && binding.fullname.text!!.isNotEmpty()
                }
            }
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.spinnerCountries.setOnTouchListener(object : View.OnTouchListener {
            // Returning false leaves the touch unconsumed, so the spinner still opens after the
            // keyboard is hidden.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        binding.spinnerStates.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        // A cached profile fills the form directly; otherwise it is fetched with finish false, so
        // the screen stays open afterwards.
        val userProfile = AppController.instance.userInfo
        if (userProfile != null) {
            model.user = userProfile
            // Codes not found in the resource list fall back to position 0, the placeholder.
            binding.spinnerCountries.setSelection(getPositionByCode(countriesResult, userProfile.country))
            binding.spinnerStates.setSelection(getPositionByCode(stateResult, userProfile.state))
        }
        else {
            getUserInfo(false)
        }

    }

    /**
     * Linear scan that returns the index of the first code equal to code, or 0 if none matches.
     * For example, with codes [placeholder, "ca", "us"], "us" gives 2 and "zz" gives 0.
     */
    fun getPositionByCode(result: Result, code: String) : Int {
        var position = 0
        for (key in result.codes) {
            if (key == code)
                return position
            position++
        }
        return 0
    }

    fun getUserInfo(finish: Boolean) {
        // If rest_api is null, no call is made and getUserInfoRequest stays null.
        getUserInfoRequest = AppController.instance.rest_api?.getProfileInfo()
        // The click listener passed to NetworkCallback re-invokes getUserInfo with the same finish
        // flag.
        getUserInfoRequest?.enqueue(object : NetworkCallback<UserInfo?>(
            this@UserProfileActivity,binding.root, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    getUserInfo(finish)
                }
            }) {
            override fun onMyResponse(call: Call<UserInfo?>, response: Response<UserInfo?>) {
                // The retry hook and the dialog of a saved update are dropped as soon as any
                // response arrives, successful or not.
                unsubscribeNetworkRetry()
                progressDialog.dismiss()
                if (response.isSuccessful) {
                    val update = response.body()
                    // A successful response with an empty body changes nothing, so the screen
                    // stays open even when finish is true.
                    if(update != null) {
                        // Posting on RxBus lets other RxBus subscribers receive the new profile
                        // before this form is refreshed from it.
                        RxBus.getInstance().post(update)
                        model.user = update
                        binding.spinnerCountries.setSelection(getPositionByCode(countriesResult, update.country))
                        binding.spinnerStates.setSelection(getPositionByCode(stateResult, update.state))
                        if (finish)
                            this@UserProfileActivity.finish()
                    }
                } else {
                    ErrorHelper.showError(response, this@UserProfileActivity)
                }
            }
            override fun onMyFailure(call: Call<UserInfo?>, t: Throwable) {
                // On a transport failure the retry hook is registered and the dialog is closed;
                // the form keeps its contents.
                subscribeNetworkRetry()
                progressDialog.dismiss()
            }
        })
    }


    fun update(view: View) {
        // Email and name are always sent as text parts, even when empty. Country and state are
        // null when nothing is selected, and the state is sent only with the US.
        val emailReq = RequestBody.create(MediaType.parse("text/plain"), binding.email.text.toString())
        val countryReq = country?.let { RequestBody.create(MediaType.parse("text/plain"), it) }
        val stateReq = state?.takeIf { selectedUs }?.let { RequestBody.create(MediaType.parse("text/plain"), it) }
        val nameReq = RequestBody.create(MediaType.parse("text/plain"), binding.fullname.text.toString())
        var imageRequest: RequestBody? = null
        // Any exception while building the image part is swallowed, so imageRequest stays null and
        // the profile is sent without a photo.
        if (pictureReady) {
            try {
                val finalImage: File = File(image_uri_from_documents)
                imageRequest = RequestBody.create(MediaType.parse("image/*"), finalImage)
            }catch (e: Exception){}
        }

        updateProfileRequest = AppController.instance.rest_api?.updateProfile(emailReq,
            countryReq, stateReq, nameReq, imageRequest)
        // On success the dialog stays up until the follow-up profile fetch answers; error and
        // failure paths dismiss it.
        progressDialog.show()

        // This callback gets applicationContext, whereas getUserInfo passes the activity. Its
        // retry listener re-runs update, which re-reads the current form fields.
        updateProfileRequest?.enqueue(object : NetworkCallback<Any?>(
            applicationContext, binding.root, object : View.OnClickListener {
                override fun onClick(v: View?) {
                    update(view)
                }
            }) {
            override fun onMyResponse(call: Call<Any?>, response: Response<Any?>) {
                unsubscribeNetworkRetry()
                if (response.isSuccessful) {
                    val changedEmail = binding.email.text.toString()
                    // The typed email is compared with the profile shown before the refresh. If
                    // model.user is null, oldEmail is null and any typed email counts as changed,
                    // so the toast is shown.
                    val oldEmail = model.user?.email
                    if (changedEmail != oldEmail)
                        Toast.makeText(applicationContext, R.string.check_email, Toast.LENGTH_LONG).show()
                    // Passing true makes the refresh close the screen once the new profile has
                    // been applied.
                    getUserInfo(true)
                } else {
                    progressDialog.dismiss()
                    ErrorHelper.showError(response, this@UserProfileActivity)
                }
            }

            override fun onMyFailure(call: Call<Any?>, t: Throwable) {
                subscribeNetworkRetry()
                progressDialog.dismiss()
            }
        })

    }

    fun hideKeyboard() {
        // Flag 0 hides the soft keyboard unconditionally, using the window token of the root view.
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }


    fun onSelectImageClick(view: View) {
        hideKeyboard()
        // Both the camera and external storage permissions must be granted. Otherwise they are
        // requested, and onGranted opens the picker afterwards.
        if (isPermissionGranted(MULTI_PERMISSIONS)){
            image_uri = SelectPhoto.selectPicture(this)
        }else{
            requestPermissions(MULTI_PERMISSIONS)
        }
    }

    override fun onGranted() {
        super.onGranted()
        // Same picker call as in onSelectImageClick, so image_uri is set whichever path granted
        // access.
        image_uri = SelectPhoto.selectPicture(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only SELECT_PICTURE results are handled. SelectPhoto shows the picture in imageProfile,
        // returns the bitmap, and hands the file path to the lambda.
        if (requestCode == SelectPhoto.SELECT_PICTURE) {
            imageBitmap = SelectPhoto.onActivityResult(binding.imageProfile, image_uri,
                this, requestCode, resultCode, data) {
                pictureReady = true
                image_uri_from_documents = it
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {

        when(item?.itemId){
            // The toolbar's clear icon acts as Back; the item still falls through to the
            // superclass result.
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun reloadData() {
        super.reloadData()

    }

    override fun showNetworkError() {
        super.showNetworkError()

    }


    override fun onDestroy() {
        super.onDestroy()
        // The pending profile fetch and update are cancelled when the screen is destroyed.
        getUserInfoRequest?.cancel()
        updateProfileRequest?.cancel()
        // Dismissing here keeps a still-showing dialog from outliving the activity's window.
        progressDialog.dismiss()
    }

}
