/*
 * Collects a username and password during sign-up. onCreateView binds a new presentation model and
 * adds a watcher to each field. The watchers keep the next action enabled only while both fields
 * are non-empty and copy each edit into the hosting SignUpActivity. An eye click listener toggles
 * password masking, and a layout listener lifts the buttons above the soft keyboard. An RxBus
 * subscription, created with the fragment instance, forwards page-0 PagerSubscribe positions to
 * the model's indicator and is released in onDestroy.
 */
package com.ellazo.mystack.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo

import com.ellazo.mystack.R
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.databinding.AddLoginDetailsFragmentBinding
import com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel
import com.ellazo.mystack.rxjava.PagerSubscribe
import com.ellazo.mystack.rxjava.RxBus

import rx.Subscription
import rx.functions.Action1

class AddLoginDetailsFragment : BaseFragment(R.layout.add_login_details_fragment) {

    lateinit var b: AddLoginDetailsFragmentBinding
    /**
     * Registered when the fragment is constructed, before onCreateView assigns the model; an event
     * with page 0 arriving earlier is skipped.
     */
    var pagerIndicatorSubscriber: Subscription? = RxBus.getInstance().register(PagerSubscribe::class.java, Action1<PagerSubscribe> {
        if (it.page == 0 && ::model.isInitialized) {
            model.setIndicatorDraw(it.position)
        }
    })
    private lateinit var model: AddLoginDetailsFragmentPresentationModel
    private var pageType: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        b = binding as AddLoginDetailsFragmentBinding
        model = AddLoginDetailsFragmentPresentationModel()

        // Each branch flips the transformation and then moves the cursor back to the end of the
        // text. It records the new state in passwordVisible so the next click does the opposite.
        model.eyeClickListener = object: View.OnClickListener {
            override fun onClick(v: View?) {
                if (model.passwordVisible) {
                    b.password.transformationMethod = PasswordTransformationMethod()
                    b.password.setSelection(b.password.text.length)
                    model.passwordVisible = false
                } else {
                    b.password.transformationMethod = null
                    b.password.setSelection(b.password.text.length)
                    model.passwordVisible = true
                }
            }
        }

        b.item = model
        // Lift the button container above the soft keyboard while it is shown
        addWindowLayoutListener(b.root, object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                b.root.getWindowVisibleDisplayFrame(r)
                val heightDiff = b.root.rootView.height - (r.bottom - r.top)
                // This uses the same keyboard-overlap arithmetic as the email step. It subtracts
                // the two-input padding dimension instead.
                val screenDiff = heightDiff - (b.root.rootView.height - b.root.height)
                if (screenDiff >= 250) {
                    b.btnContainer.setPadding(0, 0, 0, screenDiff - resources.getDimensionPixelSize(R.dimen.padding_btn_layout_two_input))
                } else {
                    b.btnContainer.setPadding(0, 0, 0, 0)
                }
            }
        })

        b.password.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The eye button is shown only while the password has text.
                model.passwordEyeVisible = s.length > 0

                // Each watcher checks the other field's current length, so the next action turns
                // on whichever field is filled last. Clearing either field turns it off.
                model.nextActive = s.length > 0 && b.username.text.length > 0

                (activity as SignUpActivity).password = s.toString()
            }
        })

        b.username.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                model.nextActive = s.length > 0 && b.password.text.length > 0
                (activity as SignUpActivity).username = s.toString()
            }

        })

        // Only the password field's done action submits; done on the username field keeps its
        // default behaviour.
        b.password.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && model.nextActive) {
                b.btnNext.performClick()
            }
            false
        }

        return binding.root
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // The model is refreshed every time this page becomes the selected one.
        model.invalidate()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The subscription is released in onDestroy rather than onDestroyView because it is
        // created with the fragment instance, not its view.
        pagerIndicatorSubscriber?.unsubscribe()
    }
}
