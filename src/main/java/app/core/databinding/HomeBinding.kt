/*
 * BaseFragment calls the one-View constructor reflectively, so that signature must stay; both ids
 * must exist in the layout.
 */
package app.core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorrorex.R

class HomeBinding(root: View) {
    val rcvItem: RecyclerView = root.findViewById(R.id.rcvItem)
    val vpTop: ViewPager = root.findViewById(R.id.vpTop)
}
