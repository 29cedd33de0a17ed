// Stand-in for the view accessors that the Gradle-only Kotlin Android Extensions plugin generates
// from fragment_home.
package kotlinx.android.synthetic.main.fragment_home

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.lorrorex.R

/**
 * Looks the view up on every read, where the plugin's accessors keep a per-view cache.
 */
val Fragment.rcvItem: RecyclerView get() = requireView().findViewById(R.id.rcvItem)
