/*
 * Checks two pieces in isolation: HomeFragment.isOnline against each transport of the shadowed
 * active network, and the ids held in Dimens.
 */
package com.lorrorex

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.resources.Dimens
import com.lorrorex.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.lang.reflect.Modifier

class PartsTest : AppTest() {
    @Test
    fun isOnlineOnlyOnCellularOrWifi() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Gives the active network capabilities with only this one transport, then asks a fresh
        // HomeFragment that is never attached to a view.
        val online = { transport: Int ->
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            HomeFragment().isOnline(context)
        }
        // Ethernet is expected to count as offline, cellular and Wi-Fi as online.
        assertEquals(
            listOf(false, true, true),
            listOf(NetworkCapabilities.TRANSPORT_ETHERNET, NetworkCapabilities.TRANSPORT_CELLULAR, NetworkCapabilities.TRANSPORT_WIFI).map(online)
        )
        // The Wi-Fi capabilities stay; only the active network goes.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertEquals(false, HomeFragment().isOnline(context))
    }

    @Test
    fun dimensIdsAreDistinctAndRiseInFieldOrder() {
        // The int value of each static field of Dimens, in the order reflection returns them.
        val ids = Dimens::class.java.declaredFields.filter { Modifier.isStatic(it.modifiers) }.map { it.getInt(null) }
        assertEquals(344, ids.size)
        // Each id must exceed the one before it, which also makes all 344 distinct.
        assertTrue((1 until ids.size).all { ids[it] > ids[it - 1] })
    }
}
