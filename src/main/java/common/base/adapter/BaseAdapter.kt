/*
 * Subclasses create and bind rows; assigning items does not notify the adapter, so set them before
 * attaching it or notify afterwards.
 */
package common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list adapter over items; subclasses create and bind the rows. */
abstract class BaseAdapter : RecyclerView.Adapter<BaseAdapter.BaseViewHolder>() {
    var items: List<Any> = emptyList()

    override fun getItemCount(): Int = items.size

    open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
