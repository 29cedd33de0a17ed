/*
 * The companion statics outlive a single test, so defaults puts adsMode back to 0 before each one;
 * no other static is reset here.
 */
package com.lorrorex

import android.content.Context
import android.os.Looper.getMainLooper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorrorex.home.HomeFragment
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the app as its launcher does, and stops every started activity after each test. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    private val started = mutableListOf<ActivityController<*>>()
    val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)

    @Before
    fun defaults() {
        MainActivity.adsMode = 0
    }

    /**
     * JUnit makes a new instance per test, so started holds only this test's controllers, each
     * taken through pause, stop and destroy in lifecycle order.
     */
    @After
    fun stop() = started.forEach { it.pause().stop().destroy() }

    /**
     * Runs the full setup, records the controller for cleanup, then drains the main looper so
     * posted work has run before the caller looks.
     */
    fun <T : android.app.Activity> start(type: Class<T>): T =
        Robolectric.buildActivity(type).setup().also { started += it; idle() }.get()

    fun start() = start(MainActivity::class.java)

    fun idle() = shadowOf(getMainLooper()).idle()

    /**
     * The first HomeFragment, since screens are added above it; top() is the last fragment added,
     * the one showing.
     */
    fun MainActivity.home() = supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    fun MainActivity.top(): Fragment = supportFragmentManager.fragments.last()

    /**
     * Reads only attached children, so rows scrolled off screen are left out.
     */
    fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    fun MainActivity.titles() = home().requireView().findViewById<RecyclerView>(R.id.rcvItem).texts(R.id.tvTitle)
}
