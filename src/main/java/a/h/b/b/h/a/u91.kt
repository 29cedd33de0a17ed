package a.h.b.b.h.a

import android.content.Intent
import androidx.fragment.app.Fragment
import org.greenrobot.eventbus.EventBus

/** The app's helpers: the event bus and activity starts. */
object u91 {
    fun y0(event: Any) = EventBus.getDefault().post(event)

    fun L0(fragment: Fragment, activityClass: Class<*>) =
        fragment.startActivity(Intent(fragment.requireContext(), activityClass))

    fun C0(subscriber: Any) = EventBus.getDefault().register(subscriber)

    fun O0(subscriber: Any) = EventBus.getDefault().unregister(subscriber)
}
