/*
 * Drives HomeActivity under Robolectric through its list, bottom bar, drawer and dialogs, checking
 * which intent, toast or dialog each control produces. Every test gets a fresh activity from the
 * field initialisers. The helpers select menu items, fetch the next started intent, and advance
 * the main looper so that posted work runs. started() consumes the intent it returns, so a test
 * calls it just to clear a start it doesn't check before the next assertion.
 */
package com.telvidor.trollfunnysms

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so the views exist when the
     * fields below look them up.
     */
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val list = home.findViewById<ListView>(R.id.listView)
    private val drawerLayout = home.findViewById<DrawerLayout>(R.id.gmDrawerLayout)
    private val store = "market://details?id=com.telvidor.trollfunnysms"

    private fun bottom(id: Int) { home.findViewById<BottomNavigationView>(R.id.new_menu).selectedItemId = id }
    private fun drawer(id: Int) = home.findViewById<NavigationView>(R.id.newnavigation_menu).menu.performIdentifierAction(id, 0)
    private fun started() = shadowOf(home).nextStartedActivity
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog
    /**
     * idle(0) runs the main-looper tasks already due, so the click's work and any dismissal finish
     * before the next check.
     */
    private fun click(button: Int) { dialog().getButton(button).performClick(); idle(0) }
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    private fun drawerShown() = drawerLayout.isDrawerVisible(GravityCompat.START)
    /**
     * The first child of the dialog's custom frame is the view the dialog was given; a dialog
     * without one makes !! throw.
     */
    private fun customText() = (dialog().findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as TextView).text

    /** Runs the drawer's slide, which a real screen drives frame by frame. */
    private fun slide() = repeat(20) { idle(50); drawerLayout.computeScroll() }

    private fun assertOpensStore(uri: String = store) {
        val intent = started()
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse(uri), intent.data)
    }

    @Test
    fun listShowsThirteenCardsWithTitleAndImage() {
        assertEquals(13, list.count)
        // Row 12 is the last of the thirteen; a null convertView makes the adapter inflate a fresh
        // row.
        val row = list.adapter.getView(12, null, list)
        assertEquals("মেয়ে পটানো\n এসএমএস লিস্ট-১৩", row.findViewById<TextView>(R.id.title).text)
        // The expected number is checked against the resource id the image's drawable was created
        // from.
        assertEquals(2131165356, shadowOf(row.findViewById<ImageView>(R.id.image).drawable).createdFromResId)
    }

    @Test
    fun rowOpensItsOwnSmsList() {
        for ((row, sms) in listOf(0 to R.array.sms1, 12 to R.array.sms13)) {
            list.performItemClick(null, row, 0)
            val intent = started()
            @Suppress("UNCHECKED_CAST")
            val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Telvidor>, intent).setup().get()
            assertEquals("Telvidor${row + 1}", screen.javaClass.simpleName)
            // Telvidor passes its ListView to setContentView, so the list is the only child of the
            // content frame.
            val texts = screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
            assertEquals(home.resources.getStringArray(sms).toList(), (0 until texts.count).map { texts.adapter.getItem(it) })
        }
    }

    /** Home's start and an even row each ask the real ad SDK for an interstitial; no ad server answers here. */
    @Test
    fun homeGoesOnWhenNoAdArrives() {
        // These two rows plus Home's start make three interstitial requests; started() drops the
        // screen each click opens.
        for (row in listOf(2, 6)) {
            list.performItemClick(null, row, 0)
            started()
        }
        var failures = 0
        // The SDK answers on its own threads, so this polls up to 120 times, half a second apart,
        // counting ApplovinAds warnings that name this activity.
        for (i in 0 until 120) {
            idle(0)
            failures = ShadowLog.getLogsForTag("ApplovinAds").count { "$home" in it.msg }
            if (failures == 3) break
            Thread.sleep(500)
        }
        assertEquals(3, failures)
        // After the failures the screen must still respond and must not have closed.
        bottom(R.id.Rate)
        assertOpensStore()
        assertFalse(home.isFinishing)
    }

    @Test
    fun rateAndUpdateOpenTheStore() {
        bottom(R.id.Rate)
        assertEquals("Please Five Star Rate", ShadowToast.getTextOfLatestToast())
        assertOpensStore()
        drawer(R.id.Rate)
        assertOpensStore()
        drawer(R.id.Update)
        assertEquals("update check", ShadowToast.getTextOfLatestToast())
        assertOpensStore()
    }

    @Test
    fun shareSendAndMoreApps() {
        // Each way must start an intent whose EXTRA_INTENT holds the plain-text send carrying the
        // store address, as a chooser does.
        for (action in listOf({ bottom(R.id.Share) }, { drawer(R.id.Share) }, { drawer(R.id.Send) })) {
            action()
            val send = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertEquals("text/plain", send.type)
            assertEquals("telvidor", send.getStringExtra(Intent.EXTRA_SUBJECT))
            assertEquals(store, send.getStringExtra(Intent.EXTRA_TEXT))
        }
        drawer(R.id.More_app)
        assertOpensStore("https://play.google.com/store/apps/developer?id=telvidor")
    }

    @Test
    fun aboutAndPolicyShowTheirDialogs() {
        bottom(R.id.about)
        assertTrue(customText().startsWith("Troll Funny SMS"))
        // The about dialog's neutral button shows a toast and then opens the store.
        click(AlertDialog.BUTTON_NEUTRAL)
        assertEquals("Thank you for comment", ShadowToast.getTextOfLatestToast())
        assertOpensStore()
        drawer(R.id.Policy)
        assertTrue(customText().startsWith("Privacy policy"))
    }

    @Test
    fun exitDialogAsksBeforeFinishing() {
        bottom(R.id.Rate)
        started()
        bottom(R.id.Exit)
        // A non-cancelable dialog closes only through its buttons, not through back or an outside
        // touch.
        assertFalse(shadowOf(dialog()).isCancelable)
        assertEquals("Exit", dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)
        click(AlertDialog.BUTTON_NEGATIVE)
        assertFalse(dialog().isShowing || home.isFinishing)
        // Back with the drawer closed shows the exit dialog again, and click() then acts on that
        // newest dialog.
        home.onBackPressed()
        click(AlertDialog.BUTTON_NEUTRAL)
        assertOpensStore()
        home.onBackPressed()
        click(AlertDialog.BUTTON_POSITIVE)
        assertTrue(home.isFinishing)
    }

    @Test
    fun drawerOpensFromHomeButtonAndClosesOnHomeAndBack() {
        val homeButton = RoboMenuItem(android.R.id.home)
        // true means Home handled the home button by starting to open the drawer.
        assertTrue(home.onOptionsItemSelected(homeButton))
        slide()
        assertTrue(drawerLayout.isDrawerOpen(GravityCompat.START))
        home.onOptionsItemSelected(homeButton)
        slide()
        assertFalse(drawerShown())
        // Opening without animation leaves the drawer fully open at once, so the next step starts
        // from an open drawer.
        drawerLayout.openDrawer(GravityCompat.START, false)
        drawer(R.id.Home)
        slide()
        assertFalse(drawerShown())
        drawerLayout.openDrawer(GravityCompat.START, false)
        home.onBackPressed()
        slide()
        assertFalse(drawerShown())
        // Back with the drawer open only closes the drawer, so the exit dialog must never have
        // appeared in this test.
        assertNull(ShadowDialog.getLatestDialog())
    }
}
