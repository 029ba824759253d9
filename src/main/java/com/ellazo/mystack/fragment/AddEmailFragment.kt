/*
 * Collects an email address during sign-up. onCreateView binds a fresh presentation model to the
 * layout, enables the model's next action only while the typed text passes Apache Commons
 * EmailValidator, and copies every edit into the hosting SignUpActivity. A global layout listener
 * pads the button container so it stays above the soft keyboard. The keyboard's done action clicks
 * the next button only when the model allows it.
 */
package com.ellazo.mystack.fragment

import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo

import com.ellazo.mystack.R
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.databinding.AddEmailFragmentBinding
import com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel

import org.apache.commons.validator.routines.EmailValidator

class AddEmailFragment : BaseFragment(R.layout.add_email_fragment) {

    lateinit var b: AddEmailFragmentBinding

    private lateinit var model: AddEmailFragmentPresentationModel
    private var pageType: Int? = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base class's binding is cast to this layout's generated type, so the fragment must
        // be built with add_email_fragment.
        b = binding as AddEmailFragmentBinding
        model = AddEmailFragmentPresentationModel()

        b.item = model
        // Lift the button container above the soft keyboard while it is shown
        addWindowLayoutListener(b.rootLayout, object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                b.rootLayout.getWindowVisibleDisplayFrame(r)
                // heightDiff is the root view height minus the visible frame, and screenDiff then
                // removes the part of the root view outside rootLayout, leaving the keyboard
                // overlap. For example, a 2000 root, 1200 visible and a 1900 rootLayout give 800
                // and then 700.
                val heightDiff = b.rootLayout.rootView.height - (r.bottom - r.top)
                val screenDiff = heightDiff - (b.rootLayout.rootView.height - b.rootLayout.height)
                // Overlaps under 250 pixels reset the padding to zero; larger ones pad by the
                // overlap minus the one-input dimension.
                if (screenDiff >= 250) {
                    b.btnContainer.setPadding(0, 0, 0, screenDiff - resources.getDimensionPixelSize(R.dimen.padding_btn_layout_one_input))
                } else {
                    b.btnContainer.setPadding(0, 0, 0, 0)
                }
            }
        })

        b.email.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Validation reruns on each change, so nextActive always reflects the current
                // text, while the activity receives the text even when it is invalid.
                val isEmailValid: Boolean = EmailValidator.getInstance().isValid(s.toString())
                model.nextActive = isEmailValid
                (activity as SignUpActivity).email = s.toString()
            }
        })

        b.email.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE && model.nextActive) {
                b.btnNext.performClick()
            }
            // Returning false leaves the editor's default handling of the action in place.
            false
        }
        return binding.root
    }
}
