/*
 * Shows a form for posting a chip count for one event passed in the launching intent, with
 * optional table, seat, comment, share flag and picture, and sends it as a multipart update.
 * onCreate binds the layout to an UpdatePresentationModel, restores the last table and seat saved
 * for the same event, wires text watchers that drive the model's button and counter state, and
 * loads the header through updateTopInfo. The picture path arrives in onActivityResult and sets
 * pictureReady, which update reads to decide whether to attach a file. A successful update saves
 * the table and seat, posts an EventRefresh on RxBus and finishes with RESULT_OK.
 */
package com.ellazo.mystack.activity

import android.Manifest
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.UpdateActivityBinding
import com.ellazo.mystack.helper.SelectPhoto
import com.ellazo.mystack.helper.StringHelper
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.FeedModel
import com.ellazo.mystack.model.UpdateResponse
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.presentationModel.UpdatePresentationModel
import com.ellazo.mystack.rxjava.EventRefresh
import com.ellazo.mystack.rxjava.RxBus

import java.io.File

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

class UpdateActivity : BaseActivity() {
    private lateinit var binding : UpdateActivityBinding


    var callbackManager: CallbackManager? = null
    private var accessToken: AccessToken? = null


    private var getChipCountsHistoryRequest: Call<FeedModel>? = null
    private var updateRequest: Call<UpdateResponse>? = null
    private lateinit var model : UpdatePresentationModel
    var event : Event? = null
    var image_uri: Uri? = null
    /**
     * Camera and storage permissions are checked and requested together; selectImage opens the
     * picker only when both are granted, otherwise onGranted opens it after the grant.
     */
    private val MULTI_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * File path of the chosen picture, filled by the SelectPhoto callback in onActivityResult and
     * read by update to build the image part.
     */
    var image_uri_from_documents: String? = ""
    private var imageFile: File? = null
    var message = ""

    private var imageBitmap: Bitmap? = null
    lateinit var progressDialog: ProgressDialog


    /**
     * Set to true only in the picture-selection callback, so update attaches a file only after a
     * picture has been picked.
     */
    private var pictureReady = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.update_view)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setCancelable(false)


        binding = DataBindingUtil.setContentView(this, R.layout.update_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close_white_24dp)

        // The launching intent must carry an Event under "event"; the non-null cast throws if the
        // extra is missing.
        event = intent?.extras?.get("event") as Event
        // Runs after setContentView because it writes into the bound table and seat fields.
        setTableSeatNumbers(event?.id)

        model = UpdatePresentationModel()
        model.eventTitle = event?.title
        binding.item = model


        binding.chips.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any non-empty chip text makes the update action clickable in the model.
                model.updateClickable = s.length > 0
            }

        })

        binding.comment.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The model shows the comment length as a string, for example "12" after twelve
                // characters.
                model.commentLenght = s.length.toString()
            }

        })

        binding.chips.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // An empty chip field shows the Busted option; typing anything, including "Busted"
                // from onBustedClick, hides it.
                if (s.length == 0) {
                    model.bustedVisible = true
                } else
                    model.bustedVisible = false
            }

        })

        updateTopInfo()


        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // a large height difference means the soft keyboard is shown
                if (binding.root.rootView.height - binding.root.height > 350) {

                    model.keyboardVisible = binding.comment.hasFocus()

                } else {

                    model.keyboardVisible = false
                }

            }

        })
    }

    /**
     * Restores table and seat only when the stored "id;table;seat" string belongs to this event.
     * For id 42 and stored "42;7;3" it fills table "7" and seat "3"; a different id, an empty
     * value, or a split that is not exactly three parts leaves the fields untouched.
     */
    private fun setTableSeatNumbers(id: Int?) {

        if (id!=null){
            val preferences = getSharedPreferences(packageName, MODE_PRIVATE)

            val table_seat = preferences.getString("table_seat", "")

            if (table_seat?.isEmpty()!!){
                return
            }

            val split = table_seat.split(";")

            if (split.size==3){
                if (split[0] == id.toString()){
                    binding.table.setText(split[1])
                    binding.seat.setText(split[2])
                }
            }
        }


    }

    /**
     * Stores a single entry, so saving for one event replaces whatever was saved for another. With
     * id 42, table "7" and seat "3" the value becomes "42;7;3". A null id saves nothing.
     */
    private fun saveTableSeat(id: Int?, table : String, seat : String) {

        if (id!=null){
            val preferences = getSharedPreferences(packageName, MODE_PRIVATE)
            val editor = preferences.edit()

            editor.putString("table_seat",  id.toString()+";"+table+";"+seat)
            editor.commit()

        }

    }

    fun clearInputs(){
        binding.chips.setText("")
        binding.seat.setText("")
        binding.table.setText("")
        binding.comment.setText("")
        image_uri = null
        image_uri_from_documents = ""
    }


    /**
     * Validates the chip count, wraps every field as a text/plain part, and sends them with an
     * optional image part. Its own View is passed to the retry listener so a network retry calls
     * update again with the same inputs.
     */
    fun update(view: View) {
        val comment = StringHelper.formatString(binding.comment.text.toString())
        var chip = binding.chips.text.toString()

        // "Busted" is sent as "0"; any other text must parse as an Int, so "12a" or an empty field
        // shows the toast and sends nothing.
        if (chip.equals("Busted")) {
            chip = "0"
        } else {
            try {
                chip.toInt()
            } catch (e: Exception) {
                toast("That's not a chip count!")
                return
            }
        }


        val chips = RequestBody.create(MediaType.parse("text/plain"), chip)
        val seat = RequestBody.create(MediaType.parse("text/plain"), binding.seat.text.toString())
        val table = RequestBody.create(MediaType.parse("text/plain"), binding.table.text.toString())


        val body_comment = RequestBody.create(MediaType.parse("text/plain"), comment)



        // A checked share switch sends "0" and an unchecked one sends "1".
        val share = RequestBody.create(MediaType.parse("text/plain"), if(binding.switchEllazo.isChecked) "0" else "1")


        // Built from the raw chip text, so a busted update reads "Busted" here while the request
        // sends "0".
        message = "My current chip count: " + binding.chips.text.toString() +". "+event?.tourTitle+" - " +event?.title + ".\n\n "+comment+"\n #MyStack"

        var file : RequestBody? = null

        if (pictureReady){
            try {
                imageFile = File(this.image_uri_from_documents)
                file =   RequestBody.create(MediaType.parse("image/*"), imageFile)
            }catch (e : Exception){
            }

        }

        progressDialog.show()
        // event!! makes a null event throw here; the request is kept in updateRequest so onDestroy
        // can cancel it.
        updateRequest = AppController.getInstance().rest_api?.updateChips(event?.event_type, event!!.id,
            chips, body_comment, seat, table, share, file)


        updateRequest?.enqueue(object: NetworkCallback<UpdateResponse>(applicationContext, binding.root, View.OnClickListener {
            view?.let { update(it) }
        }){
            override fun onMyResponse(call: Call<UpdateResponse>, response: Response<UpdateResponse>) {
                progressDialog.dismiss()


                unsubscribeNetworkRetry()

               // On success the table and seat are saved before clearInputs empties those fields,
               // because saveTableSeat reads them from the bindings.
               if (response.isSuccessful){
                   saveTableSeat(event?.id, binding.table.text.toString(), binding.seat.text.toString())
                   RxBus.getInstance().post(EventRefresh())
                   clearInputs()
                   setResult(RESULT_OK)
                   finish()
               }else{
                   ErrorHelper.showError(response, this@UpdateActivity)
               }
            }

            override fun onMyFailure(call: Call<UpdateResponse>, t: Throwable) {
                progressDialog.dismiss()
                subscribeNetworkRetry()
            }
        })
    }

    /**
     * Requests this event's feed and shows its first entry as the header. An empty or missing data
     * list leaves model.eventInfo as it was. The retry listener calls this method again after a
     * failure.
     */
    fun updateTopInfo(){
        getChipCountsHistoryRequest = AppController.getInstance().rest_api?.getMyFeed(event?.event_type, event?.id, null, "1")

        getChipCountsHistoryRequest?.enqueue(object : NetworkCallback<FeedModel>(applicationContext, binding.root, View.OnClickListener {
            updateTopInfo()
        }){
            override fun onMyResponse(call: Call<FeedModel>, response: Response<FeedModel>) {
                unsubscribeNetworkRetry()

                val body = response.body()

                if (body?.data != null && body.data!!.size > 0) model.eventInfo = body.data!![0]
            }

            override fun onMyFailure(call: Call<FeedModel>, t: Throwable) {
                subscribeNetworkRetry()

            }


        })
    }

    /**
     * The returned Uri is kept in image_uri and later handed to SelectPhoto.onActivityResult.
     */
    fun selectImage(view : View) {
        if (isPermissionGranted(MULTI_PERMISSIONS)) {
            image_uri = SelectPhoto.selectPicture(this)
        } else {
            requestPermissions(MULTI_PERMISSIONS)
        }
    }

    override fun onGranted() {
        super.onGranted()
        image_uri = SelectPhoto.selectPicture(this)

    }



    fun ellazoShare(view : View) {
        // Toggles the share switch, which update reads to set the share part.
        binding.switchEllazo.setChecked(!binding.switchEllazo.isChecked)
    }


    fun onBustedClick(view : View){
        // Fills the chip field with the word that update converts to a count of "0".
        binding.chips.setText("Busted")
    }

    fun onClearChipsClick(view: View){
        binding.chips.setText("")

    }

    fun onBtnSClick(view : View){
        // Appends the character with this code point to the comment; the next line moves the
        // cursor to the end, since setText would otherwise reset it.
        binding.comment.setText(binding.comment.text.toString()+ 0x2660.toChar())
        binding.comment.setSelection(binding.comment.text.length)
    }

    fun onBtnHClick(view : View){
        // Same as onBtnSClick with another code point appended.
        binding.comment.setText(binding.comment.text.toString()+ 0x2665.toChar())
        binding.comment.setSelection(binding.comment.text.length)
    }

    fun onBtnDClick(view : View){
        // Same as onBtnSClick with another code point appended.
        binding.comment.setText(binding.comment.text.toString()+ 0x2666.toChar())
        binding.comment.setSelection(binding.comment.text.length)

    }

    fun onBtnCClick(view : View){
        // Same as onBtnSClick with another code point appended.
        binding.comment.setText(binding.comment.text.toString()+ 0x2663.toChar())
        binding.comment.setSelection(binding.comment.text.length)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        super.onActivityResult(requestCode, resultCode, data)
        // Each result is also forwarded to the Facebook callback manager and the login button
        // before the picture request code is checked.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        binding.loginButton.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SelectPhoto.SELECT_PICTURE){
            // The lambda runs with the picked file's path; it arms pictureReady and stores that
            // path for update.
            imageBitmap = SelectPhoto.onActivityResult(binding.selectImage, image_uri, this, requestCode, resultCode, data){
                pictureReady = true
                image_uri_from_documents = it
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Only the pending update is cancelled; the feed request started by updateTopInfo is not.
        updateRequest?.cancel()
    }


    //        listener to backAction Bar closing

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            // The toolbar's up arrow, shown as a close icon, acts like the back key.
            android.R.id.home/* this is your back button id*/ -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
