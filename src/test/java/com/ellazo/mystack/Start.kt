package com.ellazo.mystack

import android.graphics.Bitmap
import android.graphics.Canvas
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode
import org.junit.Test
import java.io.File
import java.io.FileOutputStream

/**
 * The app's start in its host: with the stub server up and the app pointed at it, opens the
 * manifest's launcher activity as a phone does, prints what the screen shows and saves it as
 * target/start.png. Run by README's start command; not a test of the suite.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start : ServerScreens() {
    @Test
    fun start() {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // The class is taken from the manifest's launcher entry, so this follows whatever the
        // manifest names.
        val activityClass = Class.forName(launcher.component!!.className).asSubclass(android.app.Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launcher).setup().get()
        idle()
        val root = activity.window.decorView
        println("Started ${activityClass.simpleName}; the screen shows:")
        LauncherTest.visibleTexts(root).forEach { println("  $it") }
        // The size comes from the laid-out decor view. A zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The output path can be changed with -Dstart.png.
        val file = File(System.getProperty("start.png", "target/start.png"))
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
