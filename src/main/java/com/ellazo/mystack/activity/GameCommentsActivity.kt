/*
 * Shows the comments for one game, passed in the intent extra "game", and lets the user post a new
 * comment. getData loads the list from the REST API into a RecyclerModel and drives the refresh
 * spinner. sendComment posts the typed text, then adds a locally built GameComment to the list and
 * posts an AddComment event on RxBus. After each response, checkEmptyVisibility and
 * shadowVisibility set flags on the presentation model, which the layout reads through data
 * binding. Both pending calls are kept in fields so that onDestroy can cancel them.
 */
package com.ellazo.mystack.activity

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ActivityGameCommentsBinding
import com.ellazo.mystack.model.ActiveGame
import com.ellazo.mystack.model.GameComment
import com.ellazo.mystack.model.GameCommentsModel
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.presentationModel.GameCommentPresentationModel
import com.ellazo.mystack.rxjava.AddComment
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.getFormattedStringDate
import retrofit2.Call
import retrofit2.Response

class GameCommentsActivity: BaseActivity() {

    lateinit var binding: ActivityGameCommentsBinding

    /**
     * Holds the emptyVisible and shadowVisible flags that the layout reads through binding.model.
     */
    var pm = GameCommentPresentationModel()

    lateinit var model: RecyclerModel

    lateinit var progressDialog: ProgressDialog

    /**
     * This is null if the extra is missing or is not an ActiveGame; then a null id goes to the API
     * and the subtitle is empty.
     */
    private var game: ActiveGame? = null

    /**
     * Each new request replaces the earlier reference, so onDestroy cancels only the latest call
     * of each kind.
     */
    var getCommentsRequest: Call<GameCommentsModel>? = null
    var sendCommentRequest: Call<Any>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        trackScreen(TrackerHelper.gameComment_view)

        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setCancelable(false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_comments)


        model = RecyclerModel()

        binding.item = model
        binding.model = pm

        turnOnNetworkListener()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        game = intent?.extras?.get("game") as? ActiveGame

        binding.subTitle.text = game?.game

        setupRefreshLayout(binding.refreshLayout)
        getData()

        binding.recycler.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)


                // Scrolling down turns the shadow on, but this listener never turns it off; only
                // shadowVisibility can clear it.
                if (!pm.shadowVisible && dy > 0)
                    pm.shadowVisible = true

            }
        })

        // Runs on every layout pass, for example when the keyboard resizes the list, so the shadow
        // is recomputed for the new height.
        binding.root.rootView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                shadowVisibility()
            }
        }

        )
    }

    fun sendComment(view: View) {
        // The check is exact, so text made only of spaces is still sent.
        if (binding.editComment.text.toString().isEmpty()) {
            toast("Comment is empty!")
            return
        }

        closeKeyboard()

        // The timestamp comes from the device clock before the request, so the comment added
        // locally shows client time.
        val date = System.currentTimeMillis().getFormattedStringDate()
        // Built before the request because editComment is cleared once the response succeeds.
        val commentData = GameComment(binding.editComment.text.toString(), date)

        sendCommentRequest = AppController.getInstance().rest_api?.sendComment(game?.id, binding.editComment.text.toString())
        progressDialog.show()
        // The retry action given to NetworkCallback reloads the list through getData.
        sendCommentRequest?.enqueue(object: NetworkCallback<Any>(applicationContext, binding.root, View.OnClickListener { getData() }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                progressDialog.dismiss()
                unsubscribeNetworkRetry()
                if (response.isSuccessful) {
                    // Appends the comment locally instead of fetching the whole list again.
                    model.addData(commentData)
                    RxBus.getInstance().post(AddComment(game?.url))
                    binding.editComment.text.clear()
                    checkEmptyVisibility()
                    shadowVisibility()
                } else
                    ErrorHelper.showError(response, this@GameCommentsActivity)

            }

            // On failure the typed text stays in editComment, so the user can send it again.
            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                subscribeNetworkRetry()
                progressDialog.dismiss()
            }

        })
    }

    fun shadowVisibility() {
        // The shadow shows only when the content is taller than the visible list: a range of 1200
        // with a height of 800 gives true.
        pm.shadowVisible = binding.recycler.computeVerticalScrollRange() > binding.recycler.height
    }

    fun getData() {

        binding.refreshLayout.isRefreshing = true

        getCommentsRequest = AppController.getInstance().rest_api?.getGameComments(game?.id)

        getCommentsRequest?.enqueue(object: NetworkCallback<GameCommentsModel>(applicationContext, binding.root, View.OnClickListener { getData() }) {
            override fun onMyResponse(call: Call<GameCommentsModel>, response: Response<GameCommentsModel>) {

                unsubscribeNetworkRetry()
                binding.refreshLayout.isRefreshing = false
                if (response.isSuccessful) {
                    response.body()?.data?.let {
                        // A null body or null data leaves the current items in place, and so does
                        // an unsuccessful response.
                        model.setData(it as MutableList<Any>)
                    }
                }
                checkEmptyVisibility()
                shadowVisibility()
            }

            override fun onMyFailure(call: Call<GameCommentsModel>, t: Throwable) {
                subscribeNetworkRetry()
                binding.refreshLayout.isRefreshing = false
                checkEmptyVisibility()
                shadowVisibility()
            }
        })
    }

    private fun closeKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(binding.toolbar.windowToken, 0);
    }

    /**
     * Called after every response so the empty view tracks the current item count.
     */
    fun checkEmptyVisibility() {
        if (model.getData().size > 0)
            pm.emptyVisible = false
        else
            pm.emptyVisible = true
    }

    override fun reloadData() {
        super.reloadData()
        getData()
    }

    override fun showNetworkError() {
        super.showNetworkError()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Cancels both pending calls when the screen is destroyed.
        getCommentsRequest?.cancel()
        sendCommentRequest?.cancel()
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // android.R.id.home is the toolbar's up arrow, enabled in onCreate, and it acts as back.
        if (item?.itemId == android.R.id.home)
            onBackPressed()

        return super.onOptionsItemSelected(item)
    }
}
