/*
 * Shows remove-ads purchase options in a list. Each row is inflated from item_remove_ads and
 * filled from the ItemRemoveAds at its position. Taps are reported through itemClickListener.
 * Binding also sets a struck-through old price, chosen by row position, and a best-choice label,
 * chosen by the language setting in MainActivity.
 */
package premium.adapter

import data.ItemRemoveAds
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import common.base.adapter.BaseAdapter
import com.lorrorex.MainActivity
import com.lorrorex.R

class RemoveAdsAdapter : BaseAdapter() {
    /**
     * Reassigned on every create and bind, so it points at whichever holder was handled last, not
     * at any fixed row.
     */
    var currentHolder: BaseAdapter.BaseViewHolder? = null
    var itemClickListener: RemoveAdsItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter.BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_remove_ads, parent, false)
        return MyViewHolder(view).also { currentHolder = it }
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        currentHolder = holder
        // The cast throws if the item at this position is not an ItemRemoveAds.
        val item = items[position] as ItemRemoveAds

        (currentHolder as MyViewHolder).title?.text = item.title

        // Span 0 to 3 covers all three characters, so the whole price is struck through; the same
        // holds for the second string.
        val spannableString = SpannableString("15$")
        spannableString.setSpan(
            StrikethroughSpan(),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val spannableString1 = SpannableString("10$")
        spannableString1.setSpan(
            StrikethroughSpan(),
            0,
            3,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Only the first row shows 15$ as the old price; every other row, such as position 1 or 2,
        // shows 10$.
        if (position == 0) {
            holder.itemView.findViewById<TextView>(R.id.tvPrice2).text = spannableString
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvPrice2).text = spannableString1
        }

        holder.itemView.findViewById<TextView>(R.id.tvPrice1).text = item.price1
        (currentHolder as MyViewHolder).description?.text = item.description
        // Both branches set visibility, so a recycled view shown for a best-choice item is hidden
        // again for a plain one.
        if (item.bestChoice) {
            (currentHolder as MyViewHolder).bestChoice?.visibility = View.VISIBLE
        } else {
            (currentHolder as MyViewHolder).bestChoice?.visibility = View.GONE
        }
        // Button label for the selected language (0 = Vietnamese, 1 = English)
        if (MainActivity.language == 0) {
            (currentHolder as MyViewHolder).bestChoice?.text = "Nâng cấp"
        }
        // A language value other than 0 or 1 leaves the label as the layout or an earlier bind
        // left it.
        if (MainActivity.language == 1) {
            (currentHolder as MyViewHolder).bestChoice?.text = "Upgrade now"
        }
    }


    fun interface RemoveAdsItemClickListener {
        fun onItemClick(position: Int)
    }


    inner class MyViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {
        var title: TextView?
        var price1: TextView?
        var description: TextView?
        var bestChoice : TextView?

        init {
            title = itemView.findViewById(R.id.tvTitle)
            price1 = itemView.findViewById(R.id.tvPrice1)
            description = itemView.findViewById(R.id.tvDescription)
            bestChoice = itemView.findViewById(R.id.tvBestChoice)
            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so the index matches the row's current
                // place; with no listener the tap is ignored.
                itemClickListener?.onItemClick(adapterPosition)
            }
        }
    }
}
