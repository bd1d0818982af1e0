package com.telvidor.trollfunnysms

import android.app.Activity
import android.os.Looper
import android.widget.ListView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as its host does: the manifest's launcher activity, then the screen it opens. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @Test
    fun launcherOpensHomeAfterThreeSeconds() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        assertTrue(splash is Splash)
        // setup() has run the 2 s fade-in: Home is not open yet, and is one second later
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        assertEquals(13, home.findViewById<ListView>(R.id.listView).count)
    }
}
