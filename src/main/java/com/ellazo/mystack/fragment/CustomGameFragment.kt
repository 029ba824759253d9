/*
 * Shows the user's active games, loaded from the REST API into a RecyclerModel that backs the
 * layout's binding, with a banner card placed after the first game. Taps on a row's pause button
 * or more button come back through OnGameClickListener. The more button opens a popup whose
 * actions go through CustomGamePresentationModel, which holds each action's pending request.
 * Deleting or finishing a game removes it from the model once the request succeeds, then rechecks
 * the empty state. The list loads when the view is created, on reloadData or refreshData, and on
 * any ActiveGameRefresh bus event; onDestroy cancels whatever requests are still pending.
 */
package com.ellazo.mystack.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.GameCommentsActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.CustomGameFragmentBinding
import com.ellazo.mystack.helper.DialogHelper
import com.ellazo.mystack.listener.OnGameClickListener
import com.ellazo.mystack.model.ActiveGame
import com.ellazo.mystack.model.ActiveGamesModel
import com.ellazo.mystack.model.banner.BannerCard
import com.ellazo.mystack.model.recycler.RecyclerModel
import com.ellazo.mystack.network_callback.NetworkCallback
import com.ellazo.mystack.presentationModel.CustomGamePresentationModel
import com.ellazo.mystack.rxjava.ActiveGameRefresh
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.utils.BannerUtil
import java.io.Serializable
import retrofit2.Call
import retrofit2.Response
import rx.Subscription
import rx.functions.Action1

class CustomGameFragment : BaseFragment(R.layout.custom_game_fragment){
    lateinit var b:CustomGameFragmentBinding
    private lateinit var cgpm: CustomGamePresentationModel

    /**
     * Replaced on every getActiveGames call, so onDestroy can cancel only the most recent load.
     */
    private var getActiveGamesRequest: Call<ActiveGamesModel>? = null
    private var refreshSubscriber: Subscription? = null

    private var pageType: Int? = -1
    /**
     * Its rows are ActiveGame and BannerCard items, and its emptyVisible flag drives the empty
     * state shown by the binding.
     */
    var model: RecyclerModel = RecyclerModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // This is null when the fragment has no arguments, and 0 when the arguments lack the key.
        pageType = arguments?.getInt("feed_type")
        // The binding is made by BaseFragment and is only cast here.
        b = binding as CustomGameFragmentBinding
        b.item = model
        // The host activity must be a MainActivity, or this cast throws.
        cgpm = CustomGamePresentationModel((activity as MainActivity), b.root)

        setupRefreshLayout(b.refreshLayout)
        model.clickListener = object : OnGameClickListener {
            override fun onPauseClick(v: View) {
                // The position is read from the tapped view's tag and indexes straight into the
                // model's data, so it has to match the current list.
                val position = v.getTag(R.id.position) as Int
                var game = model.getData()[position] as ActiveGame

                // The state sent is the opposite of the current one: a paused game is sent
                // "active" and a running one "paused".
                cgpm.startPauseGame(
                    if (game.isPaused) "active" else "paused",
                    game.id
                ) { game.onPlayPauseClick(v) }
                game.onPlayPauseClick(v)
            }
            override fun onMoreClick(v: View) {
                val position = v.getTag(R.id.position) as Int
                var game = model.getData()[position] as ActiveGame

                val inflater =
                    activity!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val popView = inflater.inflate(R.layout.game_more, null)
                val window = PopupWindow(
                    popView,
                    resources.getDimensionPixelOffset(R.dimen.popup_width),
                    resources.getDimensionPixelOffset(R.dimen.popup_height),
                    true
                )
                window.isOutsideTouchable = true
                // The popup is focusable and touchable outside, so it closes when the user touches
                // elsewhere.
                window.setBackgroundDrawable(BitmapDrawable(resources, ""))

                popView.findViewById<TextView>(R.id.comments).apply {
                    // The label shows the count in brackets, for example "Comments(3)".
                    text = StringBuilder().append("Comments").append("(").append(game.comments_count ).append(")")
                    setOnClickListener{
                        val comments = Intent(activity, GameCommentsActivity::class.java)
                        // The whole game goes to the comments screen as a Serializable extra.
                        comments.putExtra("game", game as Serializable)
                        startActivity(comments)
                        window.dismiss()
                    }
                }

                popView.findViewById<TextView>(R.id.delete).apply {
                    setOnClickListener {
                        DialogHelper.showDialog(activity!!, R.string.are_you_shure_delete) {
                            cgpm.deleteGame(game.id) {
                                // The game itself is removed, not the row at the position read
                                // when the popup opened, since the list may have reloaded or lost
                                // rows since. The binding is told of the removal, so the rows and
                                // their position tags follow it.
                                model.getData().remove(game)
                                game.release()
                                model.notifyPropertyChanged(BR.data)
                                emptyVisibilityAfterDeleteItems()
                            }
                        }
                        // The popup closes as soon as the dialog opens, without waiting for the
                        // user's answer.
                        window.dismiss()
                    }
                }

                popView.findViewById<TextView>(R.id.rebuy).apply {
                    setOnClickListener {
                        DialogHelper.showDialogInput(
                            activity!!,
                            R.string.rebuy,
                            InputType.TYPE_CLASS_NUMBER
                        ) { rebuyAmount -> cgpm.rebuy(game.id, rebuyAmount) {} }
                        // A rebuy's result callback is empty, so the row is not updated locally.
                        window.dismiss()
                    }
                }

                popView.findViewById<TextView>(R.id.finish).apply {
                    setOnClickListener {
                        DialogHelper.showDialog(activity!!, R.string.finish_game) {
                            // Finishing takes two steps: the user confirms first, then enters a
                            // cash-out amount, and only then is the request sent.
                            DialogHelper.showDialogInput(
                                activity!!,
                                R.string.cash_out,
                                InputType.TYPE_CLASS_NUMBER
                            ) { cashOut ->
                                cgpm.finishGame(game.id, cashOut) {
                                    // This removes the row in the same way as a successful delete.
                                    model.getData().remove(game)
                                    game.release()
                                    model.notifyPropertyChanged(BR.data)
                                    emptyVisibilityAfterDeleteItems()
                                }
                            }
                        }
                        window.dismiss()
                    }
                }

                popView.findViewById<TextView>(R.id.expenses).apply {
                    setOnClickListener {
                        DialogHelper.showDialogInput(
                            activity!!,
                            R.string.expenses,
                            InputType.TYPE_CLASS_NUMBER
                        ) { expenses ->
                            cgpm.additionalExpenses(game.id, expenses) {}
                        }
                        // As with rebuy, an expense does not change the list.
                        window.dismiss()
                    }
                }

                // The popup is anchored below the more button and pushed down by the
                // popup_margin_top dimension.
                window.showAsDropDown(v, 0, resources.getDimensionPixelOffset(R.dimen.popup_margin_top))
            }

            // Shows the empty state when no games are left, or only the banner remains
            internal fun  emptyVisibilityAfterDeleteItems(){
                // Worked case: with [game, banner], deleting the game leaves [banner], so the
                // banner is cleared and the empty state is shown. With [game1, banner, game2],
                // deleting game1 leaves two rows, so nothing changes.
                if (model.getData().size <= 1) {
                    if (model.getData().size == 1) {
                        if (model.getData()[0] is BannerCard) {
                            model.clearData()
                            model.emptyVisible = true
                        }
                    } else {
                        model.emptyVisible = true
                    }
                }
            }
        }
        // The subscription is set up before the first load, so refresh events that arrive during
        // that load also reload the list.
        subscribeRefresh()
        getActiveGames()

        return binding.root
    }

     fun getActiveGames() {
         // If rest_api is null, the request stays null and the let block is skipped, so nothing
         // loads and the refresh indicator is not touched.
         getActiveGamesRequest = AppController.getInstance().rest_api?.getActiveGames()
        getActiveGamesRequest?.let {
            // The listener passed here lets the callback rerun this same load.
            it.enqueue(object : NetworkCallback<ActiveGamesModel>(context, binding.root, View.OnClickListener { getActiveGames() }) {
                 override fun onMyResponse(call: Call<ActiveGamesModel>, response: Response<ActiveGamesModel>) {
                    b.refreshLayout.isRefreshing = false
                    // Any response from the server, successful or not, undoes the network retry
                    // set up after an earlier failure.
                    unsubscribeNetworkRetry()
                     if (response.isSuccessful) {
                        val activeGamesModel = response.body()
                        var data = activeGamesModel?.data

                        // Cleared before branching so a refresh that returns no games also drops
                        // the rows from the previous load, whose clocks stop with them.
                        model.getData().forEach { (it as? ActiveGame)?.release() }
                        model.clearData()

                        // On an error response the previous rows stay in place, because clearing
                        // happens only in the success branch.
                        if (data != null && data.size > 0) {
                            model.emptyVisible = false
                            // banner goes after the first game
                            (data as MutableList<Any>).add(1, BannerCard(BannerUtil.msapp_hp_top))
                            model.addAll(data)
                        } else {
                            model.emptyVisible = true
                        }
                    } else {
                        // Error bodies go to ErrorHelper, which needs the fragment to still be
                        // attached to an activity.
                        ErrorHelper.getErrors(response, activity!!)
                    }
                }
                override fun onMyFailure(call: Call<ActiveGamesModel>, t: Throwable) {
                    b.refreshLayout.isRefreshing = false
                    // A transport failure leaves the current list as it is and sets up a network
                    // retry.
                    subscribeNetworkRetry()
                }
            })

        }
    }

     override fun turnOnBanner(turnOnBanners: Boolean, ignoreLastState: Boolean) {
        // The model handles showing or hiding the banner card, including the ignoreLastState case.
        model.turnOnBanner(turnOnBanners, ignoreLastState)
    }

    fun subscribeRefresh() {
        // Any ActiveGameRefresh event posted on RxBus reloads the list. The Subscription is kept
        // so onDestroyView can unregister it.
        refreshSubscriber = RxBus.getInstance().register(ActiveGameRefresh::class.java, Action1 { eventActionRefresh -> getActiveGames() })
    }

    /**
     * Both reloadData and refreshData fetch the full list again from the server.
     */
    override fun reloadData(){
        getActiveGames()
    }

    override fun refreshData(){
        getActiveGames()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The bus subscription is made with each view, so it goes with the view.
        refreshSubscriber?.unsubscribe()
    }

    /**
     * Cancels every in-flight request and the bus subscription so no callback touches the binding
     * or the model after the fragment is gone, and stops the rows' clocks.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Each action's request is held on the presentation model, and here each one that was
        // started is cancelled.
        if (cgpm.deleteRequest != null) cgpm.deleteRequest!!.cancel()
        if (cgpm.finishRequest != null) cgpm.finishRequest!!.cancel()
        if (cgpm.rebuyRequest != null) cgpm.rebuyRequest!!.cancel()
        if (cgpm.expensesRequest != null) cgpm.expensesRequest!!.cancel()
        if (cgpm.startPauseRequest != null) cgpm.startPauseRequest!!.cancel()
        if (getActiveGamesRequest != null) getActiveGamesRequest!!.cancel()
        if (refreshSubscriber != null) refreshSubscriber!!.unsubscribe()
        // Games still in the list are released here, since neither deletion nor a reload has done
        // it for them.
        model.getData().forEach { (it as? ActiveGame)?.release() }
    }

}
