/*
 * Provides the form screen that records a poker game, either one still running or one already
 * finished, and sends it to the server. Position 0 of the games spinner sets model.activeGame,
 * which decides the default dates, which fields must be filled and which values create() sends.
 * Spinner listeners and text watchers keep model.createClickable in step with the buy-in and
 * cashed-out fields. The date and time pickers write formatted strings back into the bound model.
 * create() reads the views, enqueues one createGame call behind a progress dialog, and on success
 * posts ActiveGameRefresh on RxBus and closes; onDestroy cancels any call still pending.
 */
package com.ellazo.mystack.activity

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ActivityAddCustomGameActivityBinding
import com.ellazo.mystack.model.BaseResponseObject
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel
import com.ellazo.mystack.rxjava.ActiveGameRefresh
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.convertToDateFromHours
import com.ellazo.mystack.utils.convertToDateFromShortStringWithTime
import com.ellazo.mystack.utils.get_yyyy_MM_dd_T_HH_mm_ssZ
import com.ellazo.mystack.utils.getFormattedStringDateShort
import com.ellazo.mystack.utils.getFormattedStringTime

import java.util.Calendar
import java.util.Date

import kotlin.properties.Delegates

import retrofit2.Call
import retrofit2.Response

class AddCustomGameActivity : BaseActivity() {

    /**
     * Assigned in onCreate; Delegates.notNull throws IllegalStateException if it is read earlier,
     * so every listener and picker depends on onCreate having run first.
     */
    private var binding: ActivityAddCustomGameActivityBinding by Delegates.notNull()
    /**
     * Holds the form state the layout binds to; activeGame here switches the screen between the
     * running and finished modes.
     */
    private lateinit var model: AddCustomGamePresentationModel
    /**
     * Not cancelable by the user, so it stays up until onMyResponse or onMyFailure dismisses it.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Keeps the most recent request so onDestroy can cancel it; each call to create() replaces it.
     */
    var createGameRequest: Call<BaseResponseObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.addGame_view)

        // The binding must exist before binding.item and the spinner setup below, which all read
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_custom_game_activity)
        model = AddCustomGamePresentationModel()
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getResources().getString(R.string.loading))
        progressDialog.setCancelable(false)

        // The pickers and create() read dates back from the views, so they rely on the layout
        // showing what is written into the model.
        binding.item = model

        turnOnNetworkListener()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setTitle("")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The home button shows a close icon; onOptionsItemSelected turns its press into
        // onBackPressed.
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_clear_white_24dp)

        // The position in this spinner chooses the mode: 0 is a running game, any other position
        // is a finished one.
        val gameAdapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.spinner_item, resources.getStringArray(R.array.game))
        gameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGames.adapter = gameAdapter
        binding.spinnerGames.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val textView: TextView = view?.findViewById<View>(android.R.id.text1) as TextView
                textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.color1))

                // Switching mode resets the dates through setDates, which discards any dates
                // picked earlier. For example, with buy-in "50" and cashed-out empty, position 0
                // makes the form clickable, while any other position leaves it unclickable until
                // cashed-out is filled.
                if (position == 0) {
                    model.activeGame = true
                    setDates()
                    model.createClickable = binding.buyIn.text.toString().length != 0
                } else {
                    model.activeGame = false
                    setDates()
                    model.createClickable = binding.cashedOut.text.length != 0 && binding.buyIn.text.length != 0
                }
            }

        }

        // The type, name and currency spinners only restyle the selected text; create() reads
        // their values through selectedItem.
        val gameTypeAdapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.spinner_item, resources.getStringArray(R.array.game_type))
        gameTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGamesType.adapter = gameTypeAdapter
        binding.spinnerGamesType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val textView: TextView = view?.findViewById<View>(android.R.id.text1) as TextView
                textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.color1))
            }

        }

        val gameNameAdapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.spinner_item, resources.getStringArray(R.array.game_names))
        gameNameAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerGameName.adapter = gameNameAdapter
        binding.spinnerGameName.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val textView: TextView = view?.findViewById<View>(android.R.id.text1) as TextView
                textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.color1))
            }

        }

        val currencyAdapter: ArrayAdapter<String> = ArrayAdapter(this, R.layout.spinner_item, resources.getStringArray(R.array.currency))
        currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spinnerCurrency.adapter = currencyAdapter
        binding.spinnerCurrency.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val textView: TextView = view?.findViewById<View>(android.R.id.text1) as TextView
                textView.setTextColor(ContextCompat.getColor(applicationContext, R.color.color1))
            }

        }

        // Each spinner closes the soft keyboard when touched; returning false leaves the touch
        // unconsumed, so the spinner still opens as usual.
        binding.spinnerGamesType.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        binding.spinnerGames.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        binding.spinnerGameName.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        binding.spinnerCurrency.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                hideKeyboard()
                return false
            }
        })

        // Fills the four date and time fields from the model's current activeGame value, so the
        // form shows dates as soon as it opens.
        setDates()

        binding.buyIn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // onTextChanged sees the new text in s before the field is read elsewhere, so s is
            // used for this field and the other field is read from the binding.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (model.activeGame) {
                    model.createClickable = s.length > 0
                } else {
                    model.createClickable = binding.cashedOut.text.toString().length != 0 && s.length > 0
                }
            }
        })

        binding.cashedOut.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // In running mode cashed-out is ignored and only buy-in matters; in finished mode both
            // fields must be non-empty.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (model.activeGame) {
                    model.createClickable = binding.buyIn.text.toString().length != 0
                } else {
                    model.createClickable = binding.buyIn.text.toString().length != 0 && s.length > 0
                }
            }
        })

        binding.location.setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
            }
        })
    }

    /**
     * The start moves to one month before now for a finished game and stays at now for a running
     * one, while the end is always now. For example, on 31 March at 20:15 a finished game starts
     * on the last day of February at 20:15, because Calendar.add clamps the day to the shorter
     * month.
     */
    fun setDates() {
        val calendar = Calendar.getInstance()

        if (model.activeGame) {
            model.startDate = getFormattedStringDateShort(calendar.timeInMillis)
            model.startTime = getFormattedStringTime(calendar.timeInMillis)
        } else {
            calendar.add(Calendar.MONTH, -1)
            model.startDate = getFormattedStringDateShort(calendar.timeInMillis)
            model.startTime = getFormattedStringTime(calendar.timeInMillis)
        }

        model.endDate = getFormattedStringDateShort(System.currentTimeMillis())
        model.endTime = getFormattedStringTime(System.currentTimeMillis())
    }

    fun startDatePick(view: View) {
        // The start field's date and time are joined as "date time" because
        // convertToDateFromShortStringWithTime expects both parts; only the date part of the picked
        // value is written back.
        selectDate(null, binding.startDate.text.toString() + " " + binding.startTime.text.toString(), { calendar ->
            model.startDate = getFormattedStringDateShort(calendar.timeInMillis)
        })
    }

    /**
     * For a finished game the picker's minimum is the parsed start date and time, so the end
     * cannot be set before the start; a running game gets no minimum. The picker opens on the
     * start fields' date.
     */
    fun endDatePick(view: View) {
        var selectedDate: Date? = null
        if (!model.activeGame) {
            selectedDate = convertToDateFromShortStringWithTime(binding.startDate.text.toString() + " " + binding.startTime.text.toString())
        }
        selectDate(selectedDate?.time, binding.startDate.text.toString() + " " + binding.startTime.text.toString(), { calendar ->
            model.endDate = getFormattedStringDateShort(calendar.timeInMillis)
        })
    }

    /**
     * The start time picker opens at the current start time text; only the hour and minute are
     * written back.
     */
    fun startTimePick(view: View) {
        selectTime(binding.startTime.text.toString(), { calendar ->
            model.startTime = getFormattedStringTime(calendar.timeInMillis)
        })
    }

    fun endTimePick(view: View) {
        selectTime(binding.endTime.text.toString(), { calendar ->
            model.endTime = getFormattedStringTime(calendar.timeInMillis)
        })
    }

    /**
     * Parses the current "date time" text to choose where the picker opens. The maximum is always
     * now, so future days cannot be picked, and minDate is applied only when it is non-null.
     */
    fun selectDate(minDate: Long?, currentSelectedDate: String, onSelected: ((Calendar) -> Unit)) {
        val date = convertToDateFromShortStringWithTime(currentSelectedDate)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val picker = DatePickerDialog(this, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
                // DatePicker months are zero-based, as in Calendar, so month passes straight through.
                // Only year, month and day change; the hour and minute parsed from the current
                // field text stay as they were.
                calendar.set(year, month, dayOfMonth)
                onSelected(calendar)
            }

        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        picker.datePicker.maxDate = System.currentTimeMillis()
        if (minDate != null) {
            picker.datePicker.minDate = minDate
        }

        picker.show()
    }

    /**
     * The time text is parsed by convertToDateFromHours to set the picker's opening hour and
     * minute; passing false selects the 12-hour display.
     */
    fun selectTime(currentSelectedTime: String, onSelected: ((Calendar) -> Unit)) {
        val date = convertToDateFromHours(currentSelectedTime)
        val calendar = Calendar.getInstance()
        calendar.time = date
        val picker = TimePickerDialog(this, object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
                // Only the time of day is used by the callers
                calendar.set(0, 0, 0, hourOfDay, minute)
                onSelected(calendar)
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false)
        picker.show()
    }

    /**
     * Builds the request straight from the views, not from the model. Location and notes are
     * always sent, even when empty. In running mode addBets, reBuys, cashedOut and endDate stay
     * null, so only the start and buy-in describe the game.
     */
    fun create(view: View) {
        val gameName = binding.spinnerGameName.selectedItem as String
        val gameVariant = binding.spinnerGamesType.selectedItem as String
        val buyIn = binding.buyIn.text.toString()
        val currency = binding.spinnerCurrency.selectedItem as String

        // Date and time travel as two separate fields and are joined here into the single
        // timestamp string sent to the server.
        var startDate = get_yyyy_MM_dd_T_HH_mm_ssZ(binding.startDate.text.toString(), binding.startTime.text.toString())
        var addBets: String? = null
        var reBuys: String? = null
        var cashedOut: String? = null
        var endDate: String? = null

        if (!model.activeGame) {

            // An empty field becomes "0", so a finished game with no additional expenses sends "0"
            // rather than an empty string; "20" is sent unchanged. The rebuy field below follows
            // the same rule.
            addBets = if (binding.additionalExp.text.toString().length == 0) {
                "0"
            } else binding.additionalExp.text.toString()

            reBuys = if (binding.rebuy.text.toString().length == 0) {
                "0"
            } else binding.rebuy.text.toString()

            cashedOut = binding.cashedOut.text.toString()

            endDate = get_yyyy_MM_dd_T_HH_mm_ssZ(binding.endDate.text.toString(), binding.endTime.text.toString())
        }

        val location = binding.location.text.toString()
        val notes = binding.notes.text.toString()

        // rest_api is nullable; when it is null the request stays null and the enqueue below is
        // skipped.
        createGameRequest = AppController.getInstance().rest_api?.createGame(gameName, gameVariant, buyIn, addBets, reBuys, cashedOut, currency, startDate, endDate, location, notes)

        progressDialog.show()
        // The retry listener calls create(view) again, so a retry reads every field afresh rather
        // than reusing the values from this attempt.
        createGameRequest?.enqueue(object : NetworkCallback<BaseResponseObject>(applicationContext, binding.root, View.OnClickListener { create(view) }) {
            @SuppressLint("MissingSuperCall")
            override fun onMyResponse(call: Call<BaseResponseObject>, response: Response<BaseResponseObject>) {
                // Any HTTP answer counts as a response. Success posts ActiveGameRefresh so
                // subscribers can reload, then closes the screen. An error status goes to
                // ErrorHelper and leaves the form open for correction.
                progressDialog.dismiss()
                unsubscribeNetworkRetry()

                if (response.isSuccessful) {
                    RxBus.getInstance().post(ActiveGameRefresh())
                    finish()
                } else {
                    ErrorHelper.showError(response, this@AddCustomGameActivity)
                }
            }

            @SuppressLint("MissingSuperCall")
            override fun onMyFailure(call: Call<BaseResponseObject>, t: Throwable) {
                // Only transport failures reach this method: the dialog is dismissed and the
                // network retry is subscribed, the counterpart of the unsubscribe call made in
                // onMyResponse.
                progressDialog.dismiss()
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * Uses the root view's window token, so whichever field holds the focus loses the keyboard.
     */
    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * The home button is routed to onBackPressed, and the item is still passed on to the
     * superclass afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Handle item selection
        when (item?.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun reloadData() {
        super.reloadData()
    }

    public override fun showNetworkError() {
        super.showNetworkError()
    }

    /**
     * Cancels the pending create call, if any, when the screen is destroyed, so no further network
     * work is made for a closed form.
     */
    override fun onDestroy() {
        super.onDestroy()

        createGameRequest?.cancel()
    }

}
