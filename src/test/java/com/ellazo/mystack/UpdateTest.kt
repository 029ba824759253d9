/*
 * Robolectric tests that fill in the update screen opened from an event screen and then check what
 * the event's My feed and Chip count tabs show. updateScreen taps the event's update button,
 * checks that request 100 was started and opens that intent as an UpdateActivity. send taps
 * update, waits for the screen to finish, and hands the recorded result back to the event screen
 * through receiveResult. The event tabs only see the new update after that call. The second test
 * also covers chip-count validation, the table and seat carried over to the next update, and
 * busting out.
 */
package com.ellazo.mystack

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.activity.UpdateActivity
import com.ellazo.mystack.appcontroller.AppController
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.imageio.ImageIO

class UpdateTest : ServerScreens() {

    /** Taps the event's update button; the update screen is started for request 100. */
    private fun updateScreen(event: EventActivity): Pair<UpdateActivity, Intent> {
        click(event.findViewById(R.id.update))
        // Robolectric records the start without creating the activity, so the recorded intent is
        // opened by hand. The intent is also returned so that send can answer the same request.
        val started = shadowOf(event).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        return Pair(open(UpdateActivity::class.java, started.intent), started.intent)
    }

    private fun field(update: UpdateActivity, id: Int) = update.findViewById<EditText>(id)

    /** Taps the update button, waits for the screen to close and hands its result to the event. */
    private fun send(event: EventActivity, update: UpdateActivity, request: Intent) {
        click(update.findViewById(R.id.update))
        // isFinishing turns true only once the screen calls finish, after storing the update.
        waitFor("the update to be stored") { update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        // The event receives the result as if from the update screen, matched to the request by
        // its original intent.
        shadowOf(event).receiveResult(request, shadowOf(update).resultCode, shadowOf(update).resultIntent)
    }

    @Test
    fun anUpdateIsStoredWithItsPhotoAndShowsInMyFeedAndTheChipCounts() {
        logIn()
        val event = eventScreen("Main Event")
        val (update, request) = updateScreen(event)
        waitForText(update, "Current Chip Count at Main Event")
        field(update, R.id.chips).setText("150000")
        field(update, R.id.table).setText("9")
        field(update, R.id.seat).setText("4")
        field(update, R.id.comment).setText("Rivered ")
        // Each suit button appends its symbol to the comment, so the click order gives ♠♥♦♣.
        for (suit in listOf(R.id.btnS, R.id.btnH, R.id.btnD, R.id.btnC)) click(update.findViewById(suit))
        assertEquals("Rivered ♠♥♦♣", field(update, R.id.comment).text.toString())

        // A photo picked from the gallery.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val picked = Uri.parse("content://media/external/images/media/7")
        // Reading the content URI through the resolver now yields these bytes, as a gallery image
        // would.
        shadowOf(context.contentResolver).registerInputStream(picked, ByteArrayInputStream(png))
        shadowOf(context as Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(update.findViewById(R.id.select_image))
        // Answers the picker that select_image started, with the picked URI as the result's data.
        shadowOf(update).receiveResult(shadowOf(update).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))

        send(event, update, request)
        // single() also asserts that the feed holds exactly one update, the one just sent.
        val mine = AppController.instance.rest_api!!.getMyFeed("reporting", 11, null, "30").execute().body()!!.data.single()
        // The stored photo is downloaded and compared byte for byte with the picked PNG.
        assertArrayEquals(png, URL(mine.photo).readBytes())

        tab(event, "My feed")
        waitForText(event, "Rivered ♠♥♦♣")
        assertTrue(texts(event).toString(), texts(event).containsAll(listOf("Demo Player", "150000")))
        assertTrue(texts(event).toString(), texts(event).any { it.endsWith(" • Table 9") })
        tab(event, "Chip count")
        waitForText(event, "Demo Player")
        assertTrue(texts(event).indexOf("Demo Player") < texts(event).indexOf("Ruben Okoro"))
        // The rank text sits just before the name, so at 150000 Demo Player is first.
        assertEquals("1. ", texts(event)[texts(event).indexOf("Demo Player") - 1])
    }

    @Test
    fun chipsMustBeANumberAndBustedSendsZeroAtTheRememberedTableAndSeat() {
        logIn()
        val event = eventScreen("High Roller")
        // These are var so that the second update screen can replace both.
        var (update, request) = updateScreen(event)
        val button = update.findViewById<View>(R.id.update)
        // With the chip field empty, the update button cannot be tapped. After text is entered and
        // the looper runs, it can.
        assertFalse(button.isClickable)
        field(update, R.id.chips).setText("lots")
        idle()
        assertTrue(button.isClickable)
        click(button)
        assertEquals("That's not a chip count!", ShadowToast.getTextOfLatestToast())
        // Non-numeric chips only raise the toast: the screen stays open and nothing is sent.
        assertFalse(update.isFinishing)

        field(update, R.id.chips).setText("80000")
        field(update, R.id.table).setText("3")
        field(update, R.id.seat).setText("7")
        send(event, update, request)

        updateScreen(event).let { update = it.first; request = it.second }
        // The new screen starts with the table and seat of the previous update.
        assertEquals("3", field(update, R.id.table).text.toString())
        assertEquals("7", field(update, R.id.seat).text.toString())
        click(shownText(update.window.decorView, "Busted"))
        // Choosing Busted writes the word into the chip field instead of a number.
        assertEquals("Busted", field(update, R.id.chips).text.toString())
        send(event, update, request)

        tab(event, "My feed")
        waitForText(event, "BUSTED")
        // Both the earlier 80000 and -80000 are shown: the drop from 80000 to zero.
        assertTrue(texts(event).toString(), texts(event).containsAll(listOf("80000", "-80000")))
        tab(event, "Chip count")
        waitForText(event, "Sanna Brightwater")
        // A busted player is left out of the chip counts.
        assertFalse(texts(event).contains("Demo Player"))
    }
}
