/*
 * Follows a game's comments from the custom games tab. The row menu's comments item shows the
 * count. The comments screen rejects an empty comment, then sends a real one that appears on
 * screen and is stored on the server. Afterwards the count in the menu goes up. openComments finds
 * the row card by its name text, opens its popup, and taps the comments item, returning the label
 * it showed.
 */
package com.ellazo.mystack

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.ellazo.mystack.activity.GameCommentsActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.model.ActiveGame
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class GameCommentsTest : ServerScreens() {

    /**
     * Depth-first list of a view and every descendant.
     */
    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    /** Opens the game's row menu on the custom games tab and taps its comments item; returns that item's text. */
    private fun openComments(main: MainActivity, name: String): String {
        var row: View = all(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == name }
        while (row !is CardView) row = row.parent as View
        click(row.findViewById(R.id.more))
        // This is the latest popup that the application shadow recorded, which is the menu the
        // more tap just opened.
        val item = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.comments)
        val text = item.text.toString()
        click(item)
        return text
    }

    @Test
    fun commentsOfAGameAreListedSentStoredAndCounted() {
        logIn()
        val api = AppController.instance.rest_api!!
        api.createGame("Limit Hold'em", "Tournament", "60", null, null, null, "EUR", null, null, "", "").execute()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // With the session from logIn, the launcher forwards to MainActivity. Page index 2 is the
        // custom games tab.
        val main = next(open(SignUpActivity::class.java, launcher), MainActivity::class.java)
        main.binding.pager.setCurrentItem(2, false)
        waitForText(main, "Limit Hold'em")

        assertEquals("Comments(0)", openComments(main, "Limit Hold'em"))
        val comments = next(main, GameCommentsActivity::class.java)
        // The screen gets its game as the serializable extra "game". Its id is used to read the
        // comments back from the server.
        val game = comments.intent.getSerializableExtra("game") as ActiveGame
        waitForText(comments, "No comments yet")
        assertTrue(texts(comments).contains("Limit Hold'em"))

        val edit = comments.findViewById<EditText>(R.id.editComment)
        click(comments.findViewById(R.id.sendBtn))
        assertEquals("Comment is empty!", ShadowToast.getTextOfLatestToast())

        edit.setText("Doubled up on level 3")
        click(comments.findViewById(R.id.sendBtn))
        // A cleared input marks the send as done. The comment then shows on screen and is the only
        // one the server holds for this game.
        waitFor("comment sent") { edit.text.isEmpty() }
        assertTrue(texts(comments).contains("Doubled up on level 3"))
        assertEquals(listOf("Doubled up on level 3"), api.getGameComments(game.id).execute().body()!!.data.map { it.comment })

        // Reopening the menu shows the new count, and a second comments screen loads the stored
        // comment.
        assertEquals("Comments(1)", openComments(main, "Limit Hold'em"))
        val again = next(main, GameCommentsActivity::class.java)
        waitForText(again, "Doubled up on level 3")
    }
}
