/*
 * Drives MainActivity under Robolectric and checks its card stack, banner, rewind and
 * message-dialog interstitials, rate-app link and offline handling. Each test starts online,
 * builds the activity with startApp and acts through clicks or synthetic drags. It then calls idle
 * so posted animations and callbacks finish before it asserts. Private extension helpers on
 * MainActivity find the stack, its layout manager and adapter, the front card and the banner.
 * Offline cases call setOnline(false), often after startup, and expect the shared toast, a
 * SuperMain launch and finishing.
 */
package soldemex.freebrazilonlinedatingapps.braziliangirlschat

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Random

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The exact toast text expected whenever an action finds no network; both offline checks
     * compare against it.
     */
    private val offlineToast = "We need network connection to proceed!"

    /**
     * Runs before every test so each begins online; a test that needs offline switches it off
     * itself.
     */
    @Before
    fun online() = setOnline(true)

    private fun MainActivity.cards() = findViewById<CardStackView>(R.id.card_stack_view)
    private fun MainActivity.manager() = cards().layoutManager as CardStackLayoutManager
    private fun MainActivity.adapter() = cards().adapter as CardStackAdapter
    /**
     * topPosition is the index of the front card; findViewByPosition returns null when that card
     * has no attached view, so the test fails here.
     */
    private fun MainActivity.topCard() = manager().findViewByPosition(manager().topPosition)!!
    private fun MainActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * The AdView must be the container's first child, or the cast throws.
     */
    private fun MainActivity.banner() = findViewById<FrameLayout>(R.id.ad_view_container).getChildAt(0) as AdView
    /**
     * nextStartedActivity removes the intent it returns, so each call yields the next launch or
     * null; tests rely on null meaning nothing was launched.
     */
    private fun MainActivity.started() = shadowOf(this).nextStartedActivity

    /**
     * Simulates a one-finger drag from the stack's centre: DOWN uses factor 0, MOVE and UP use
     * factor 1. With width 480 and dx 48, DOWN lands at x=240 and MOVE and UP at x=288; idle then
     * lets the swipe or snap-back settle.
     */
    private fun MainActivity.drag(dx: Float, dy: Float) {
        val cards = cards()
        val time = SystemClock.uptimeMillis()
        val x = cards.width / 2f
        val y = cards.height / 2f
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f)) {
            cards.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x + dx * at, y + dy * at, 0))
        }
        idle()
    }

    /**
     * Calls started() once only, because the call consumes the launched intent.
     */
    private fun assertLeftForSuperMain(main: MainActivity) {
        assertEquals(offlineToast, ShadowToast.getTextOfLatestToast())
        assertEquals(SuperMain::class.java.name, main.started().component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun startShowsTheCardsAndTheBanner() {
        val main = startApp()
        assertEquals(50, main.adapter().itemCount)
        // A full page has 50 profiles, but the stack lays out just three card views.
        assertEquals(3, main.cards().childCount)
        val top = main.topCard()
        val spot = main.adapter().spots[0]
        assertEquals(spot.name, top.findViewById<TextView>(R.id.item_name).text)
        assertEquals(spot.name, main.name)
        // Age is shown as digits followed by " Years", for example "27 Years".
        assertTrue(top.findViewById<TextView>(R.id.item_city).text.matches(Regex("\\d+ Years")))
        assertNotNull(top.findViewById<ImageView>(R.id.item_image).drawable)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_pb).visibility)
        val block = main.banner().getChildAt(0) as TextView
        assertEquals("Ad", block.text)
        // The banner's content width must equal the screen width in pixels.
        assertEquals(main.resources.displayMetrics.widthPixels, block.layoutParams.width)
    }

    @Test
    fun aFailedBannerAlsoHidesTheSpinner() {
        // Offline before startup makes the banner load fail; the spinner must still be hidden, and
        // the banner stays empty.
        setOnline(false)
        val main = startApp()
        assertEquals(1, main.bannerLoading)
        assertEquals(View.GONE, main.findViewById<View>(R.id.main_pb).visibility)
        assertEquals(0, main.banner().childCount)
    }

    @Test
    fun likeAndSkipSwipeTheTopCardRightAndLeft() {
        val main = startApp()
        val first = main.topCard()
        main.click(R.id.like_button)
        idle()
        // A like pushes the card more than its own width to the right; a skip pushes it past minus
        // its width. Each swipe adds one to topPosition, and main.name follows spots[topPosition].
        assertTrue(first.translationX > first.width)
        assertEquals(1, main.manager().topPosition)
        assertEquals(main.adapter().spots[1].name, main.name)
        val second = main.topCard()
        main.click(R.id.skip_button)
        idle()
        assertTrue(second.translationX < -second.width)
        assertEquals(2, main.manager().topPosition)
        assertEquals(main.adapter().spots[2].name, main.name)
    }

    @Test
    fun aDragPastTheThresholdSwipesAndAShortOrVerticalOneGoesBack() {
        val main = startApp()
        val width = main.cards().width
        // Drags of 10% of the width and 50% of the height both snap back to zero translation, but
        // 50% of the width to the left swipes. So the horizontal threshold lies between 10% and
        // 50%, and a vertical drag never swipes.
        main.drag(width * 0.1f, 0f)
        main.drag(0f, main.cards().height * 0.5f)
        assertEquals(0, main.manager().topPosition)
        assertEquals(0f, main.topCard().translationX)
        assertEquals(0f, main.topCard().translationY)
        main.drag(-width * 0.5f, 0f)
        assertEquals(1, main.manager().topPosition)
        assertEquals(main.adapter().spots[1].name, main.name)
    }

    @Test
    fun theSwipeThatLeavesFiveCardsAppendsTheNextPage() {
        val main = startApp()
        val firstPage = main.adapter().spots
        // After 44 likes six cards remain and the count stays 50. The 45th like leaves five, which
        // appends a second page: 100 spots in all, the first 50 unchanged and the new 50 all
        // different.
        repeat(44) {
            main.click(R.id.like_button)
            idle()
        }
        assertEquals(50, main.adapter().itemCount)
        main.click(R.id.like_button)
        idle()
        assertEquals(100, main.adapter().itemCount)
        assertEquals(firstPage, main.adapter().spots.subList(0, 50))
        assertEquals(50, main.adapter().spots.subList(50, 100).distinct().size)
        assertEquals(main.adapter().spots[45].name, main.name)
    }

    @Test
    fun anOfflineSwipeLeavesForSuperMain() {
        val main = startApp()
        // Going offline after startup makes the swipe itself detect the lost connection.
        setOnline(false)
        main.click(R.id.like_button)
        idle()
        assertLeftForSuperMain(main)
    }

    @Test
    fun rewindBringsTheCardBackAndShowsTheAdFirstThenEveryFourth() {
        val main = startApp()
        main.click(R.id.like_button)
        idle()
        main.click(R.id.rewind_button)
        idle()
        // Rewind undoes the like, so the stack and name return to spots[0].
        assertEquals(0, main.manager().topPosition)
        assertEquals(main.adapter().spots[0].name, main.name)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        ad.onBackPressed()
        idle()
        // Closing the first rewind ad leaves an interstitial loaded for the next showing.
        assertNotNull(main.mInterstitialAdRewind)
        // Rewinds two to four show no new dialog, and the fifth does; those clicks count even with
        // nothing left to bring back.
        repeat(3) {
            main.click(R.id.rewind_button)
            idle()
        }
        assertSame(ad, ShadowDialog.getLatestDialog())
        main.click(R.id.rewind_button)
        // No idle is needed here, because the dialog shows during the click.
        assertNotSame(ad, ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun offlineRewindOnlyShowsTheToast() {
        val main = startApp()
        main.click(R.id.like_button)
        idle()
        setOnline(false)
        main.click(R.id.rewind_button)
        idle()
        assertEquals(offlineToast, ShadowToast.getTextOfLatestToast())
        // Unlike swipe and message, an offline rewind keeps the card at position 1, does not
        // finish and launches nothing.
        assertEquals(1, main.manager().topPosition)
        assertFalse(main.isFinishing)
        assertNull(main.started())
    }

    @Test
    fun theMessageDialogGoesToMessageActivityThroughTheAdThenStraight() {
        val main = startApp()
        main.click(R.id.like_button)
        idle()
        main.click(R.id.message_button)
        assertTrue(main.messageDialog.isShowing)
        // Cancel closes the message dialog and shows an interstitial; MessageActivity starts only
        // after the ad's content view is clicked.
        main.messageDialog.findViewById<View>(R.id.cancel).performClick()
        assertFalse(main.messageDialog.isShowing)
        val ad = ShadowDialog.getLatestDialog()
        assertTrue(ad.isShowing)
        assertNull(main.started())
        (ad.findViewById<FrameLayout>(android.R.id.content)).getChildAt(0).performClick()
        idle()
        val message = main.started()
        assertEquals(MessageActivity::class.java.name, message.component!!.className)
        // The profile passes as the "name" extra of the front card, spots[1], and MessageActivity
        // shows it.
        assertEquals(main.adapter().spots[1].name, message.getStringExtra("name"))
        val shown = open(message).findViewById<TextView>(R.id.message_name).text
        assertEquals(main.adapter().spots[1].name, shown)

        idle()
        main.click(R.id.message_button)
        val dialogs = ShadowDialog.getShownDialogs().size
        main.messageDialog.findViewById<View>(R.id.cancel).performClick()
        // The second cancel adds no dialog and goes straight to MessageActivity.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(MessageActivity::class.java.name, main.started().component!!.className)
    }

    @Test
    fun withNoAdLoadedCancelGoesStraightOnAndRequestsOne() {
        val main = startApp()
        // With no interstitial loaded, cancel launches at once, and a new ad fills the field after
        // idle.
        main.mInterstitialAdMActivity = null
        main.click(R.id.message_button)
        main.messageDialog.findViewById<View>(R.id.cancel).performClick()
        assertEquals(MessageActivity::class.java.name, main.started().component!!.className)
        idle()
        assertNotNull(main.mInterstitialAdMActivity)
    }

    @Test
    fun offlineTheMessageButtonAndCancelLeaveForSuperMain() {
        val main = startApp()
        setOnline(false)
        main.click(R.id.message_button)
        // Offline at the click, the dialog never opens and the activity leaves for SuperMain.
        assertFalse(main.messageDialog.isShowing)
        assertLeftForSuperMain(main)

        setOnline(true)
        val again = startApp()
        again.click(R.id.message_button)
        // Going offline while the dialog is open makes cancel leave the same way.
        setOnline(false)
        again.messageDialog.findViewById<View>(R.id.cancel).performClick()
        assertLeftForSuperMain(again)
    }

    @Test
    fun rateAppOpensTheStoreAppElseItsWebPage() {
        val main = startApp()
        main.click(R.id.message_button)
        main.messageDialog.findViewById<View>(R.id.rateApp).performClick()
        assertFalse(main.messageDialog.isShowing)
        val market = main.started()
        assertEquals(Uri.parse("market://details?id=${main.packageName}"), market.data)
        val flags = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        // Only these three flags are required; other flags may also be set.
        assertEquals(flags, market.flags and flags)

        val web = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${main.packageName}"))
        // With checkActivities on, starting an intent that no activity resolves throws. Only the
        // web URL resolves here, so the market launch fails and the activity falls back to the web
        // page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        shadowOf(main.packageManager).addResolveInfoForIntent(web, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "store"; name = "Store" }
        })
        main.messageDialog.findViewById<View>(R.id.rateApp).performClick()
        assertEquals(web.data, main.started().data)
    }

    @Test
    fun everyProfileCanComeUpAndAPageHoldsFiftyDifferentOnes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        // A seeded Random set before setup makes getSpots reproducible. With this seed, the page
        // of 50 distinct profiles includes image75.
        controller.get().rand = Random(2)
        val spots = controller.setup().get().getSpots()
        assertEquals(50, spots.distinct().size)
        assertTrue(spots.any { it.url == R.drawable.image75 })
    }
}
