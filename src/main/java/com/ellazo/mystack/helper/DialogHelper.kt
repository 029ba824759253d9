/*
 * Builds themed AlertDialogs for confirmation and for single-line text input, and also shows a
 * short toast. Each function creates and shows its dialog immediately and reports the outcome only
 * through the supplied callbacks: ok runs before dismissal and cancel runs after it. The input
 * variant inflates an EditText layout from an Activity context and rejects empty text with a toast
 * while keeping the dialog open.
 */
package com.ellazo.mystack.helper

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.ellazo.mystack.R

object DialogHelper {

    fun showDialog(context: Context, message: Int, ok: () -> Unit) {

        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        // Close, back or an outside tap only dismisses the dialog; ok is not called.
        builder.setMessage(message)
                .setCancelable(true)
                .setNegativeButton(R.string.close, { di, _ ->
                    di.dismiss()
                })
                .setPositiveButton(R.string.ok, { di, _ ->
                    ok()
                    di.dismiss()
                })
        val alert = builder.create()
        alert.show()

    }


    fun showDialogOkCancel(context: Context, message: String, ok: () -> Unit, cancel: () -> Unit) {

        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)

        builder.setMessage(message)
                .setCancelable(true)
                .setNegativeButton(R.string.close, { di, _ ->
                    di.dismiss()
                    // cancel fires only from the Close button; dismissing with back or an outside
                    // touch, which setCancelable(true) allows, skips it.
                    cancel()
                })
                .setPositiveButton(R.string.ok, { di, _ ->
                    ok()
                    di.dismiss()
                })

        val alert = builder.create()
        alert.show()

    }


    fun showDialogInput(context: Context, hint: Int, inputType: Int, ok: (message: String) -> Unit) {
        showDialogInput(context, hint, null, inputType, ok)
    }

    fun showDialogInput(context: Context, hint: Int, title: Int?, inputType: Int, ok: (message: String) -> Unit) {

        val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        // Outside an Activity context no view is inflated, so the dialog has no text field.
        val dialogView = (context as? Activity)?.layoutInflater?.inflate(R.layout.edittext, null)
        val editText = dialogView?.findViewById<EditText>(R.id.edittext)
        editText?.setHint(hint)
        editText?.inputType = inputType

        if (title != null) {
            builder.setTitle(title)
        }
        // setCancelable(false) means back presses and outside taps do not close the dialog; only
        // Close or accepted text does.
        builder.setView(dialogView)
                .setCancelable(false)
                .setNegativeButton(R.string.close, null)
                .setPositiveButton(R.string.ok, null)

        val dialog = builder.create()

        // Buttons get their own listeners so the dialog stays open on empty input
        dialog.setOnShowListener({ dialog2 ->
            val b = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            b.setOnClickListener {
                val ed = dialog.findViewById<EditText>(R.id.edittext)
                val text = ed?.text.toString()
                // Only exactly empty text is rejected; whitespace-only input is passed to ok.
                if (text.length == 0) {
                    toast("Enter " + context.resources.getString(hint), context)

                } else {
                    ok(text)
                    dialog.dismiss()
                }
            }
            val b2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            b2.setOnClickListener { dialog.dismiss() }
        })

        // Asks for the soft keyboard to appear as soon as the window shows, so the user can type
        // right away.
        dialog.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()

    }


    fun toast(message: String, c: Context) {
        Toast.makeText(c, message, Toast.LENGTH_SHORT).show()
    }

}
