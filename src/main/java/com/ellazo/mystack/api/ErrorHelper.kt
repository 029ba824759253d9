/*
 * Turns a failed Retrofit response into Errors by passing its error body through the app's
 * Retrofit converter, then shows the first error's title and detail in an AlertDialog. A 401 first
 * clears the stored login, opens SignUpActivity and finishes the task's activities, and parsing
 * still runs afterwards. Each showError overload returns the text it displayed, or a fallback
 * string when no error list was found.
 */
package com.ellazo.mystack.api

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import androidx.core.app.ActivityCompat

import com.ellazo.mystack.R
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController

import java.io.IOException

import retrofit2.Response

object ErrorHelper {

    const val SITE_REG_OTHER = "SITE_REG_OTHER"
    const val SITE_REG_EMPTY_USERNAME = "SITE_REG_EMPTY_USERNAME"
    const val SITE_REG_DUPLICATE_USERNAME = "SITE_REG_DUPLICATE_USERNAME"
    const val SITE_REG_INVALID_USERNAME = "SITE_REG_INVALID_USERNAME"
    const val SITE_REG_EMPTY_PASSWORD = "SITE_REG_EMPTY_PASSWORD"
    const val SITE_REG_DUPLICATE_EMAIL = "SITE_REG_DUPLICATE_EMAIL"
    const val SITE_REG_INVALID_EMAIL = "SITE_REG_INVALID_EMAIL"
    const val SITE_REG_STATE_REQUIRED = "SITE_REG_STATE_REQUIRED"
    const val SITE_REG_OBEY_TOC = "SITE_REG_OBEY_TOC"
    const val GIGYA_REG_NO_EMAIL = "GIGYA_REG_NO_EMAIL"
    const val SITE_REG_SYSTEM_ERROR = "SITE_REG_SYSTEM_ERROR"
    const val SITE_REG_BANNED_IP = "SITE_REG_BANNED_IP"
    const val INVALID_FULLNALE_FORMAT = "INVALID_FULLNALE_FORMAT"
    const val TWITTER_INVALID_EMAIL = "TWITTER_INVALID_EMAIL"

    fun getErrors(response: Response<*>?, activity: Activity): Errors? {

        // A null response gives a null code here, so it skips this branch rather than throwing.
        if (response?.code() == 401) {
            AppController.getInstance().clearLoginSettings(activity.getSharedPreferences(activity.packageName, Context.MODE_PRIVATE))
            activity.startActivity(Intent(activity, SignUpActivity::class.java))

            ActivityCompat.finishAffinity(activity)
        }

        var errors: Errors? = null
        val retrofit = AppController.getInstance().retrofit
        // If retrofit is null, converter is null and errors stays null.
        val converter = retrofit?.responseBodyConverter<Errors>(Errors::class.java, arrayOfNulls(0))

        try {
            // A null response makes the !! throw, and a null conversion result makes the cast
            // throw; both land in the catch blocks, so the method returns null instead of failing.
            errors = converter?.convert(response!!.errorBody()) as Errors

        } catch (e: IOException) {

            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return errors
    }

    /**
     * Returns "" without a dialog when activity is null. When no errors are parsed or the list is
     * empty, no dialog is shown and the HTTP status message is returned.
     */
    fun showError(response: Response<*>, activity: Activity?): String {
        if (activity == null) return ""

        var errors = getErrors(response, activity)

        if (errors != null && errors.errors != null && !errors.errors!!.isEmpty()) {
            showErrorDialog(activity, errors.title, errors.details)
            return errors.details
        } else
            return if (response.message() != null) response.message() else ""
    }

    /**
     * Same as the overload above for errors that are already parsed, but falls back to "" instead
     * of a status message.
     */
    fun showError(errors: Errors?, activity: Activity): String {
        if (errors != null && errors.errors != null && errors.errors!!.size > 0) {
            showErrorDialog(activity, errors.title, errors.details)
            return errors.details
        } else
            return ""
    }

    /**
     * Cancelable dialog in the AlertDialogCustom style; the OK button only dismisses it.
     */
    fun showErrorDialog(activity: Activity, title: String, detail: String) {

        val builder = AlertDialog.Builder(activity, R.style.AlertDialogCustom)
        builder.setTitle(title).setMessage(detail).setCancelable(true)
                .setPositiveButton(R.string.ok, DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
        val alert = builder.create()
        alert.show()
    }
}
