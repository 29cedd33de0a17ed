/*
 * Drives the home menu by clicking rows and advancing the main looper's clock, then checks the top
 * fragment, the companion statics and the home's child dialogs. With adsMode 1 taps navigate at
 * once; with the default 0 a conversation tap shows ProgressDialog and navigates 3000 ms later.
 */
package com.lorrorex

import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.DownloadDialog
import app.core.ProgressDialog
import app.core.SettingFragment
import com.lorrorex.home.HomeFragment
import com.lorrorex.luyenNghe.HeaderLuyenNgheFragment
import com.lorrorex.luyenNghe.LuyenNghe1800ChapterFragment
import com.lorrorex.luyenNghe.lessonTuVung.sentense.SentencesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

class NavigationTest : AppTest() {
    @Before
    fun settingsSeen() {
        // Stores "showlanguage" as 1 before every start; these tests then expect the home, not the
        // language screen, on top.
        prefs.edit().putInt("showlanguage", 1).commit()
    }

    /**
     * Clicks the row at index, then advances the clock by wait ms, running tasks due by then; wait
     * 0 runs only what is already due.
     */
    private fun MainActivity.tap(index: Int, wait: Long = 0) {
        home().requireView().findViewById<RecyclerView>(R.id.rcvItem).getChildAt(index).performClick()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(wait))
    }

    @Test
    fun eachItemReachesItsScreenAndBackReturnsHome() {
        MainActivity.adsMode = 1
        val activity = start()
        // Menu order of the first six rows; the three conversations share one header screen.
        val screens = listOf(
            HeaderLuyenNgheFragment::class.java, HeaderLuyenNgheFragment::class.java, HeaderLuyenNgheFragment::class.java,
            LuyenNghe1800ChapterFragment::class.java, SentencesFragment::class.java, SettingFragment::class.java
        )
        for ((index, screen) in screens.withIndex()) {
            activity.tap(index)
            assertEquals(screen, activity.top().javaClass)
            // The first three rows are conversations: row 1, for example, expects the title
            // "Conversation 2", screenType 9 and conversationNumber 2.
            if (index <= 2) {
                assertEquals("Conversation ${index + 1}", activity.top().requireView().findViewById<TextView>(R.id.tvTitle).text)
                assertEquals(9, MainActivity.screenType)
                assertEquals(index + 1, MainActivity.conversationNumber)
            }
            if (index == 3) assertEquals(0, MainActivity.screenType)
            // Back pops only the added screen, leaving the home on top for the next row.
            activity.onBackPressed()
            idle()
            assertEquals(HomeFragment::class.java, activity.top().javaClass)
        }
        // Row 6, the last, opens the download dialog instead of a screen.
        activity.tap(6)
        assertTrue(activity.home().childFragmentManager.findFragmentByTag("download") is DownloadDialog)

        // An index past the seven rows is expected to change nothing: the dialog stays the only
        // child fragment and the home stays on top.
        activity.home().move(7)
        idle()
        assertEquals(1, activity.home().childFragmentManager.fragments.size)
        assertEquals(HomeFragment::class.java, activity.top().javaClass)
    }

    @Test
    fun aGatedTapWaitsForAnAdThenNavigates() {
        val activity = start()
        assertTrue(ShadowLog.getLogsForTag("TAG").any { it.msg.startsWith("LoiAdmob") })
        assertTrue(ShadowLog.getLogsForTag("FAN").any { it.msg.contains("failed to load") })

        // 2999 ms is 1 ms short of the 3000 ms wait, so the progress dialog shows and the home is
        // still on top; the next 1 ms lets navigation go ahead.
        activity.tap(1, wait = 2999)
        assertTrue(activity.home().childFragmentManager.findFragmentByTag("download") is ProgressDialog)
        assertEquals(HomeFragment::class.java, activity.top().javaClass)
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1))
        assertEquals(HeaderLuyenNgheFragment::class.java, activity.top().javaClass)
        assertEquals("Conversation 2", MainActivity.conversationTitle)
        assertTrue(activity.home().childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun leavingDuringTheWaitDoesNotCrash() {
        // Built here rather than through start, so AppTest does not pause a controller this test
        // has already destroyed.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.get().tap(1)
        // Stopping before the 3000 ms elapse, then letting them pass, must leave no dialog and
        // throw nothing; the second round does the same after destroy.
        controller.pause().stop()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000))
        assertTrue(controller.get().home().childFragmentManager.fragments.isEmpty())
        controller.start().resume().get().tap(1)
        controller.pause().stop().destroy()
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000))
    }

    @Test
    fun settingsAndTheDownloadDialogAreNotGated() {
        val activity = start()
        activity.tap(5)
        assertEquals(SettingFragment::class.java, activity.top().javaClass)
        activity.onBackPressed()
        idle()
        activity.tap(6)
        assertTrue(activity.home().childFragmentManager.findFragmentByTag("download") is DownloadDialog)
    }
}
