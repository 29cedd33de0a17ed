/*
 * These statics are shared by every screen and read or reset directly by the tests, so a value set
 * anywhere is seen everywhere until changed.
 */
package com.lorrorex

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.core.event.AppScreen
import com.lorrorex.home.HomeFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** The start: hosts the home and shows each screen that an AppScreen event names over it. */
class MainActivity : AppCompatActivity() {
    companion object {
        /** 0 Vietnamese, 1 English, 2 Indonesian. */
        var language = 1
        /** 1 is the ad-free mode; nothing in the app buys it. */
        var adsMode = 0
        var screenType = 0
        var conversationNumber = 0
        var conversationTitle = ""
        const val adxFullAdUnitId = "adx-interstitial"
        const val fbInterstitialId = "fan-interstitial"
        const val admobInterstitialId = "admob-interstitial"

        /**
         * Only records the title; HeaderLuyenNgheFragment copies it when its view is made, so call
         * this before that screen opens.
         */
        fun openConversation(title: String) {
            conversationTitle = title
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After recreation the fragment manager restores the home itself, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.container, HomeFragment()).commit()
        }
    }

    override fun onStart() {
        // Registered before the fragments start, so the home's first-run event is heard.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registered only from onStart to onStop, so an AppScreen posted while stopped reaches no
     * subscriber here and no transaction is committed then.
     */
    @Subscribe
    fun onAppScreen(event: AppScreen) {
        // add keeps the home beneath and addToBackStack lets Back remove just this screen;
        // newInstance needs a public no-argument constructor.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, event.screen.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
