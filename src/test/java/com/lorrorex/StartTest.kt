/*
 * Each test starts MainActivity one or more times against the shared preferences and checks the
 * menu, the top screen, the "key" count, the started activity and the banner. A second start in
 * one test stands for a relaunch, since preferences and statics carry over.
 */
package com.lorrorex

import android.widget.ImageView
import android.widget.RadioButton
import androidx.viewpager.widget.ViewPager
import app.core.SettingFragment
import app.core.event.EventReloadList
import com.lorrorex.home.HomeFragment
import com.lorrorex.premium.PremiumActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The start: the README's start command runs this class and prints what the app shows. */
class StartTest : AppTest() {
    @Test
    fun startShowsTheHomeMenuAndOpensSettingsOnce() {
        val activity = start()
        println("Home menu: " + activity.titles())
        println("Screens: " + activity.supportFragmentManager.fragments.map { it.javaClass.simpleName })
        // nextStartedActivity is null when nothing was started, and the safe calls then print
        // null.
        println("Activity started: " + shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals(
            listOf("Conversation 1", "Conversation 2", "Conversation 3", "1800 sentences", "Favorite Book", "Setting", "Rate us"),
            activity.titles()
        )
        // The first start puts the language screen on top of the home.
        assertEquals(SettingFragment::class.java, activity.top().javaClass)
        assertEquals(50, prefs.getInt("key", 0))

        // A second start shows the home itself, opens PremiumActivity because adsMode is 0, and
        // adds no more keys.
        val again = start()
        assertEquals(HomeFragment::class.java, again.top().javaClass)
        assertEquals(PremiumActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertEquals(50, prefs.getInt("key", 0))
    }

    @Test
    fun theKeysAreGrantedOnceOnTopOfTheStoredCount() {
        prefs.edit().putInt("key", 20).commit()
        start()
        start()
        // The stored 20 plus the 50 given once over two starts makes 70.
        assertEquals(70, prefs.getInt("key", 0))
    }

    @Test
    fun adFreeModeStartsNoPremiumScreen() {
        MainActivity.adsMode = 1
        assertNull(shadowOf(start()).nextStartedActivity)
    }

    @Test
    fun theBannerShowsThreePagesOfTheTopImage() {
        val pager = start().home().requireView().findViewById<ViewPager>(R.id.vpTop)
        assertEquals(3, pager.adapter!!.count)
        for (position in 0..2) {
            val page = pager.adapter!!.instantiateItem(pager, position) as android.view.View
            val image = page.findViewById<ImageView>(R.id.ivTop)
            assertEquals(R.drawable.bg_home_top, shadowOf(image.drawable).createdFromResId)
        }
    }

    @Test
    fun theChosenLanguageIsStoredAndRebuildsTheMenu() {
        val activity = start()
        val settings = activity.top().requireView()
        // Clicking a radio button checks it, which fires SettingFragment's group listener; idle
        // then lets the menu rebuild.
        settings.findViewById<RadioButton>(R.id.rbIndonesian).performClick()
        idle()
        assertEquals(2, prefs.getInt("language", 1))
        assertEquals("Percakapan 1", activity.titles().first())
        settings.findViewById<RadioButton>(R.id.rbVietnamese).performClick()
        idle()
        assertEquals("Hội Thoại 1", activity.titles().first())
        // A further start is expected to keep language at the stored 0.
        start()
        assertEquals(0, MainActivity.language)
    }

    @Test
    fun aLanguageOutsideTheListsEmptiesTheMenuOnReload() {
        val activity = start()
        // 5 is past the three languages, and the reload is expected to leave the menu empty rather
        // than fail.
        MainActivity.language = 5
        EventBus.getDefault().post(EventReloadList())
        idle()
        assertEquals(emptyList<String>(), activity.titles())
    }
}
