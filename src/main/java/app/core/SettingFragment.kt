/*
 * Keeps the radio group, MainActivity.language and the "language" preference in step, with a
 * button's position in the group as the stored value.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import app.core.event.EventReloadList
import com.lorrorex.MainActivity
import com.lorrorex.R
import org.greenrobot.eventbus.EventBus

/** The language screen: its choices stand in language order, 0 Vietnamese, 1 English, 2 Indonesian. */
class SettingFragment : Fragment(R.layout.fragment_setting) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // An index past the last child makes getChildAt return null, and the safe cast then leaves
        // nothing checked.
        val group = view.findViewById<RadioGroup>(R.id.rgLanguage)
        (group.getChildAt(MainActivity.language) as? RadioButton)?.isChecked = true
        // Set after the initial check, so showing the saved choice neither rewrites the preference
        // nor posts a reload.
        group.setOnCheckedChangeListener { _, checkedId ->
            val language = group.indexOfChild(group.findViewById(checkedId))
            requireContext().getSharedPreferences("sharedPreferences", Context.MODE_PRIVATE)
                .edit().putInt("language", language).apply()
            MainActivity.language = language
            EventBus.getDefault().post(EventReloadList())
        }
    }
}
