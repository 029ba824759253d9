/*
 * Collects the sign-up user's full name, country and, for the "us" code only, a state, and copies
 * each into SignUpActivity as it changes. The country spinner, state spinner and name watcher each
 * recompute model.nextActive from the shared fields fullName, selectedUs and selectedState, so
 * whichever fires last decides whether Next is active. onCreateView must run before any of these
 * listeners fire, because they use b and model; it also lifts the button row above the soft
 * keyboard. A picked profile image arrives over RxBus, is kept across view recreation, and its
 * subscription is dropped in onDestroyView.
 */
package com.ellazo.mystack.fragment

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ellazo.mystack.R
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.databinding.AddPersonalDetailsFragmentBinding
import com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel
import com.ellazo.mystack.rxjava.PagerSubscribe
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.rxjava.SelectImage
import com.ellazo.mystack.utils.StringUtil

import rx.Subscription

class AddPersonalDetailsFragment : BaseFragment(R.layout.add_personal_details_fragment) {

    lateinit var b: AddPersonalDetailsFragmentBinding
    private var imageProfileBitmap: Bitmap? = null
    private var imageSubscriber: Subscription? = null
    private lateinit var model: AddPersonalDetailsFragmentPresentationModel
    var selectedState = false
    var selectedUs = false

    private var pageType: Int? = -1


    /**
     * Registered as the fragment is constructed, before onCreateView sets model. Only the login
     * details page (1) moves this indicator; an event arriving before the model exists is skipped.
     */
    var pagerIndicatorSubscriber: Subscription? = RxBus.instance.register(PagerSubscribe::class.java, { s ->
        if (s.page == 1 && ::model.isInitialized) model.setIndicatorDraw(s.position)
    })

    var fullName: CharSequence = ""

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The base class has just inflated the layout, so the binding can be cast to this layout's
        // type; model is created here, so nothing may touch it before this point.
        b = binding as AddPersonalDetailsFragmentBinding
        model = AddPersonalDetailsFragmentPresentationModel()
        b.item = model
        // Restores an image picked while an earlier view of this fragment existed, since the
        // bitmap field outlives the view.
        if (imageProfileBitmap != null) b.imageProfile.setImageBitmap(imageProfileBitmap)
        addWindowLayoutListener(b.root) {
            val r = Rect()
            b.root.getWindowVisibleDisplayFrame(r)
            // Keyboard height is the root view's full height minus the visible frame, less the
            // part of the window not covered by this fragment's root: with a 2000 root view, a
            // 1200 visible frame and a 1900 fragment root, 2000 - 1200 - 100 = 700.
            val keypadHeight = b.root.rootView.height - (r.bottom - r.top) -
                    (b.root.rootView.height - b.root.height)
            // From 250 upward, the bottom padding lifts the buttons by that height minus the
            // layout's own dimension; below 250 the padding is reset to zero.
            if (keypadHeight >= 250)
                b.btnContainer.setPadding(0, 0, 0, keypadHeight - resources.getDimensionPixelSize(R.dimen.padding_btn_layout_two_input))
            else b.btnContainer.setPadding(0, 0, 0, 0)


        }

        /*Countries*/
        val countriesResult = StringUtil.parseStringArray(R.array.countries, resources)
        val countriesAdapter = ArrayAdapter(activity, R.layout.spinner_item, countriesResult.values)
        countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        b.spinnerCountries.adapter = countriesAdapter
        b.spinnerCountries.onItemSelectedListener = object :AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Only the "us" code shows the state spinner, and Next then also needs a state
                // past the first entry.
                if(countriesResult.codes[position]=="us"){
                    selectedUs = true
                    model.stateVisible = true
                    model.nextActive = b.spinnerStates.selectedItemPosition != 0 && fullName.isNotEmpty()
                }else{
                    selectedUs = false
                    model.nextActive = fullName.isNotEmpty()
                    model.stateVisible = false
                }
                // The remaining steps run only when the passed view holds a TextView; entry 0 is
                // treated as no country, so it is cleared in the activity and shown greyed out.
                val country = view?.findViewById<View>(android.R.id.text1)
                if (country is TextView) {
                    if (position == 0) {
                        (activity as SignUpActivity).country = null
                        country.setTextColor(ContextCompat.getColor(activity!!, R.color.color6))
                    } else {
                        (activity as SignUpActivity).country = countriesResult.codes[position]
                        country.setTextColor(ContextCompat.getColor(activity!!, R.color.color1))
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        /*states*/
        val stateResult = StringUtil.parseStringArray(R.array.states, resources)
        val stateAdapter = ArrayAdapter(activity, R.layout.spinner_item, stateResult.values)
        stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        b.spinnerStates.adapter = stateAdapter
        b.spinnerStates.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val state = view?.findViewById<View>(android.R.id.text1)
                if (state is TextView) {
                    // Entry 0 means no state: it disables Next even when a name is typed, and
                    // clears selectedState for the name watcher.
                    if (position == 0) {
                        (activity as SignUpActivity).state = null
                        state.setTextColor(ContextCompat.getColor(activity!!, R.color.color6))
                        model.nextActive = false
                        selectedState =false
                    } else {
                        (activity as SignUpActivity).state = stateResult.codes[position]
                        selectedState =true
                        model.nextActive = fullName.isNotEmpty()
                        state.setTextColor(ContextCompat.getColor(activity!!, R.color.color1))
                        // The closed spinner then shows the state's code in capitals instead of
                        // the listed name.
                        state.text = stateResult.codes[position]
                        state.isAllCaps = true
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        b.fullname.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                (activity as SignUpActivity).fullname = s.toString()
                // Stored so the spinner listeners can test it; an empty name always leaves Next
                // disabled.
                fullName = s
                if(selectedUs){
                    // For the "us" case both a name and a chosen state are needed; otherwise the
                    // name alone decides.
                    model.nextActive = s.isNotEmpty() &&selectedUs && selectedState
                }else{
                    model.nextActive = s.isNotEmpty()
                }

            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
            ) {}
        })
        // Registered anew with every view; a null bitmap is ignored, and a kept bitmap is shown
        // again by the restore step above.
        imageSubscriber = RxBus.instance.register(SelectImage::class.java, { image ->
            val bitmap = image.bitmap
            if (bitmap != null) {
                imageProfileBitmap = bitmap
                b.imageProfile.setImageBitmap(bitmap)
            }
        })
        return binding.root
    }

    override fun onPageSelected() {
        super.onPageSelected()
        // Calls the model's invalidate every time this page becomes the current pager page.
        model.invalidate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The image subscription is made with each view, so it goes with the view.
        imageSubscriber?.unsubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pager subscription is made at construction, so it lives as long as the fragment.
        pagerIndicatorSubscriber?.unsubscribe()
    }
}
