/*
 * Drives the custom games tab of the main screen against the test server. It covers listing active
 * games with a running clock, pausing and playing them, the row menu's rebuy, expenses, finish and
 * delete items, and the add-game screen for active and finished games. Games are created through
 * rest_api before the screen opens. Results are checked on screen and again on the server through
 * serverGames or earned. The @Before hook turns on real spinner selection and logs in. The @After
 * hook clears the property so later test classes keep the default.
 */
package com.ellazo.mystack

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ellazo.mystack.activity.AddCustomGameActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.fragment.CustomGameFragment
import com.ellazo.mystack.model.ActiveGame
import com.ellazo.mystack.utils.convertToDateFromShortStringWithTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

class CustomGameTest : ServerScreens() {

    // Spinners select as on a device, with their item view (Robolectric passes none by default).
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        // Logging in here gives every test a stored session before customGames follows the
        // launcher intent.
        logIn()
    }

    @After
    fun shadowSpinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** The launcher with a stored session forwards to the main screen; the custom games tab is the third. */
    private fun customGames(): MainActivity {
        // The launch intent opens SignUpActivity. With the stored session from logIn, that screen
        // starts MainActivity, which next returns.
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val main = next(open(SignUpActivity::class.java, launcher), MainActivity::class.java)
        // Index 2 is the third page, and smoothScroll false jumps there without animation. idle
        // then lets the fragment attach and load.
        main.binding.pager.setCurrentItem(2, false)
        idle()
        return main
    }

    /**
     * single() fails the test if the pager holds no CustomGameFragment or more than one.
     */
    private fun fragment(main: MainActivity) = main.supportFragmentManager.fragments.filterIsInstance<CustomGameFragment>().single()

    /**
     * Creates a cash game with a buy-in of 100 USD at Harbor Hall. execute() runs the call
     * synchronously, so the game exists before the screen loads its list.
     */
    private fun createActiveGame(name: String) =
        AppController.instance.rest_api!!.createGame(name, "Cash game", "100", null, null, null, "USD", null, null, "Harbor Hall", "").execute()

    /**
     * Reads the server's current active games, so checks don't depend on what the list happens to
     * show.
     */
    private fun serverGames() = AppController.instance.rest_api!!.getActiveGames().execute().body()!!.data

    /**
     * Looks the game up by name in the server's history and returns its earned text. It returns
     * null when no finished game, or more than one, has that name.
     */
    private fun earned(name: String) = AppController.instance.rest_api!!
        .getHistoryList("https://www.host.example/api-app_mystack/journal:history:games:list", null, null, null)
        .execute().body()!!.data.singleOrNull { it.game == name }?.earned

    /**
     * Depth-first list of the view and all its descendants, each parent before its children.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun row(main: MainActivity, name: String): View {
        // Starts at the first visible TextView with exactly this name and climbs parents to the
        // enclosing CardView, which is the row. It throws if the name isn't on screen.
        var v: View = all(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == name }
        while (v !is CardView) v = v.parent as View
        return v
    }

    /**
     * Taps the row's more button, then takes the latest popup the application shadow recorded. The
     * comments item's label is read before the chosen item is tapped, and that label is returned.
     */
    private fun menu(main: MainActivity, name: String, item: Int): String {
        click(row(main, name).findViewById(R.id.more))
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val comments = popup.contentView.findViewById<TextView>(R.id.comments).text.toString()
        click(popup.contentView.findViewById(item))
        return comments
    }

    /**
     * Always the most recently shown dialog, so after a tap that opens a new dialog this returns
     * the new one.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Types the text into the number dialog (none: leaves it empty) and taps OK. */
    private fun enter(text: String?) {
        // A null text leaves the field as it is, which is how the empty-input toast is reached.
        text?.let { dialog().findViewById<EditText>(R.id.edittext)!!.setText(it) }
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // The private mListener field is read by reflection and its onRefresh is called directly.
        // This runs the fragment's reload as a pull gesture would, without a touch sequence.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun customTabListsActiveGamesWithARunningClockAndPausesAndPlaysThem() {
        createActiveGame("Pot Limit Omaha")
        val main = customGames()
        waitForText(main, "Pot Limit Omaha")
        // The row subtitle is the game type and day, joined by a bullet.
        assertTrue(texts(main).contains("Cash game • Day 1"))
        val clock = row(main, "Pot Limit Omaha").findViewById<TextView>(R.id.runningTime)
        // The clock must show hh:mm:ss. The next wait proves that it advances rather than showing
        // a fixed value.
        waitFor("clock") { clock.text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")) }
        val first = clock.text.toString()
        waitFor("clock ticking") { clock.text.toString() != first }

        val pause = row(main, "Pot Limit Omaha").findViewById<ImageView>(R.id.playPause)
        click(pause)
        // After the pause tap the button shows the play icon; createdFromResId tells which
        // drawable resource was set.
        assertEquals(R.drawable.play_icon, shadowOf(pause.drawable).createdFromResId)
        waitFor("paused on the server") { serverGames().single { it.game == "Pot Limit Omaha" }.isPaused }

        // Clock threads besides those of the shown rows.
        val games = { fragment(main).model.getData().filterIsInstance<ActiveGame>() }
        // java.util.Timer threads are named "Timer-N" by default. Subtracting the rows whose game
        // has started leaves the clocks tied to no current row. For example, 3 timers with 1
        // started row gives 2.
        val otherClocks = { Thread.getAllStackTraces().keys.count { it.name.startsWith("Timer-") } - games().count { it.started } }
        val others = otherClocks()
        // The row object of the first load is kept, so the identity check !== below can show that
        // the refresh replaced it with a new instance.
        val loaded = games().single { it.game == "Pot Limit Omaha" }
        pullToRefresh(fragment(main).b.refreshLayout)
        waitFor("refreshed paused row") {
            !fragment(main).b.refreshLayout.isRefreshing && games().single { it.game == "Pot Limit Omaha" }.let { it !== loaded && it.isPaused }
        }
        waitFor("the new row's clock") { games().single { it.game == "Pot Limit Omaha" }.started }
        // The refresh stopped the clocks of the rows it replaced.
        waitFor("the replaced rows' clocks stopped") { otherClocks() == others }
        val play = row(main, "Pot Limit Omaha").findViewById<ImageView>(R.id.playPause)
        assertEquals(R.drawable.play_icon, shadowOf(play.drawable).createdFromResId)
        click(play)
        // The row may still show the game of the earlier load until the list lays out again.
        waitFor("the playing row") {
            shadowOf(row(main, "Pot Limit Omaha").findViewById<ImageView>(R.id.playPause).drawable).createdFromResId == R.drawable.pause_icon
        }
        // The icon and the server's isPaused flag must both flip back, since the tap acts on the
        // refreshed row's game.
        waitFor("playing on the server") { !serverGames().single { it.game == "Pot Limit Omaha" }.isPaused }
    }

    @Test
    fun rowMenuAddsRebuyAndExpensesThenFinishesWithACashOut() {
        createActiveGame("Badugi")
        createActiveGame("Razz")
        createActiveGame("Stud Hi-Lo")
        val main = customGames()
        waitForText(main, "Razz")

        // The returned comments label isn't needed here.
        menu(main, "Razz", R.id.rebuy)
        // An empty rebuy is refused with a toast and the dialog stays open. A value of 50 is then
        // accepted and closes it.
        enter(null)
        assertEquals("Enter Rebuy", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog().isShowing)
        enter("50")
        assertFalse(dialog().isShowing)

        menu(main, "Razz", R.id.expenses)
        enter(null)
        assertEquals("Enter Additional expenses", ShadowToast.getTextOfLatestToast())
        enter("20")

        // Finishing first asks for confirmation, then opens a new number dialog for the cash out.
        menu(main, "Razz", R.id.finish)
        assertEquals("Do you want to finish this game?", message())
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        enter(null)
        assertEquals("Enter Cash out", ShadowToast.getTextOfLatestToast())
        enter("300")
        waitFor("finished game off the list") { !texts(main).contains("Razz") }
        assertTrue(texts(main).containsAll(listOf("Badugi", "Stud Hi-Lo")))
        assertTrue(serverGames().none { it.game == "Razz" })
        // Earned is the cash out minus buy-in, rebuy and expenses: 300 - (100 + 50 + 20) = +130
        // USD.
        assertEquals("+130 USD", earned("Razz"))
    }

    @Test
    fun rowMenuDeletesAGameOnlyAfterConfirmation() {
        createActiveGame("Pot Limit Hold'em")
        createActiveGame("Seven Card Stud")
        createActiveGame("Badugi")
        val main = customGames()
        waitForText(main, "Seven Card Stud")

        menu(main, "Seven Card Stud", R.id.delete)
        assertEquals("Are you sure you want to delete?", message())
        // Cancelling must leave the game on the server.
        click(dialog().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertTrue(serverGames().any { it.game == "Seven Card Stud" })

        menu(main, "Seven Card Stud", R.id.delete)
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("deleted game off the list") { !texts(main).contains("Seven Card Stud") }
        assertTrue(texts(main).containsAll(listOf("Pot Limit Hold'em", "Badugi")))
        assertTrue(serverGames().none { it.game == "Seven Card Stud" })

        // The last row moved up a place; its menu deletes its own game.
        val last = fragment(main).model.getData().filterIsInstance<ActiveGame>().last().game!!
        // Of the two games left, the one not deleted next must end up as the only game on the
        // server.
        val first = if (last == "Badugi") "Pot Limit Hold'em" else "Badugi"
        menu(main, last, R.id.delete)
        click(dialog().getButton(DialogInterface.BUTTON_POSITIVE))
        waitFor("second game off the list") { !texts(main).contains(last) }
        assertEquals(listOf(first), serverGames().map { it.game })
    }

    @Test
    fun addGameStoresAnActiveGameThatTheCustomTabShows() {
        val main = customGames()
        click(main.binding.addGame)
        val add = next(main, AddCustomGameActivity::class.java)
        val create = add.findViewById<View>(R.id.update)
        // Create stays unclickable until a game name and a buy-in are set.
        assertFalse(create.isClickable)
        // Index 7 of the name spinner is expected to be H.O.R.S.E., the name checked below.
        add.findViewById<Spinner>(R.id.spinnerGameName).setSelection(7)
        add.findViewById<EditText>(R.id.buy_in).setText("150")
        idle()
        assertTrue(create.isClickable)

        click(create)
        // The add screen finishes once the game is created. The tab then lists it and the server
        // reports it as not paused.
        waitFor("game created") { add.isFinishing }
        waitForText(main, "H.O.R.S.E.")
        assertTrue(serverGames().any { it.game == "H.O.R.S.E." && !it.isPaused })
    }

    @Test
    fun aFinishedGameNeedsBuyInAndCashOutAndDatesFromItsStartUntilNow() {
        val main = customGames()
        click(main.binding.addGame)
        val add = next(main, AddCustomGameActivity::class.java)
        val create = add.findViewById<View>(R.id.update)
        // Index 1 of spinnerGames switches the form to a finished game, which also needs a cash
        // out. Index 8 of the names is expected to be "Mixed games".
        add.findViewById<Spinner>(R.id.spinnerGames).setSelection(1)
        add.findViewById<Spinner>(R.id.spinnerGameName).setSelection(8)
        idle()
        add.findViewById<EditText>(R.id.buy_in).setText("100")
        idle()
        // A buy-in alone leaves the button disabled; the cash out of 250 enables it.
        assertFalse(create.isClickable)
        add.findViewById<EditText>(R.id.cashed_out).setText("250")
        idle()
        assertTrue(create.isClickable)

        val startDate = add.findViewById<TextView>(R.id.startDate)
        // The start date and time labels are parsed back into a Date, to compare with the end
        // picker's minimum.
        val start = convertToDateFromShortStringWithTime(startDate.text.toString() + " " + add.findViewById<TextView>(R.id.startTime).text)
        click(add.findViewById(R.id.endDate))
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The end picker allows dates from the start up to now: its maximum must fall within the
        // minute before this check.
        assertEquals(start.time, picker.datePicker.minDate)
        assertTrue(picker.datePicker.maxDate <= System.currentTimeMillis())
        assertTrue(picker.datePicker.maxDate > System.currentTimeMillis() - 60000)
        // The day after the start is picked, and the end label must show it as "MMM dd, yyyy" in
        // US English.
        val day = Calendar.getInstance().apply { time = start; add(Calendar.DAY_OF_MONTH, 1) }
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH))
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE))
        val end = add.findViewById<TextView>(R.id.endDate).text.toString()
        assertEquals(java.text.SimpleDateFormat("MMM dd, yyyy", java.util.Locale.US).format(day.time), end)
        click(startDate)
        // The start picker is also capped at the present.
        assertTrue((ShadowDialog.getLatestDialog() as DatePickerDialog).datePicker.maxDate <= System.currentTimeMillis())
        ShadowDialog.getLatestDialog().dismiss()

        click(create)
        waitFor("game created") { add.isFinishing }
        // Cashing out 250 on a 100 buy-in earns +150 USD. The game goes to the history and not to
        // the active list.
        assertEquals("+150 USD", earned("Mixed games"))
        assertTrue(serverGames().none { it.game == "Mixed games" })
    }
}
