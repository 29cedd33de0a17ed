/*
 * Shows app reviews in a list. Each row is inflated from item_review_app and filled with the
 * author, date, text and star rating of the ItemReviewApp at its position. Taps are forwarded to
 * itemClickListener with the row's current adapter position.
 */
package premium.adapter

import data.ItemReviewApp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import common.base.adapter.BaseAdapter
import com.lorrorex.R

class ReviewAppAdapter : BaseAdapter() {
    /**
     * Overwritten on every create and bind, so it refers to the last holder handled, not to a
     * fixed row.
     */
    var currentHolder: BaseAdapter.BaseViewHolder? = null
    var itemClickListener: ReviewAppItemClickListener? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseAdapter.BaseViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_review_app, parent, false)
        return MyViewHolder(view).also { currentHolder = it }
    }

    override fun onBindViewHolder(holder: BaseAdapter.BaseViewHolder, position: Int) {
        currentHolder = holder
        // The cast throws if the item at this position is not an ItemReviewApp.
        val item = items[position] as ItemReviewApp

        (currentHolder as MyViewHolder).author?.text = item.author
        (currentHolder as MyViewHolder).dateRate?.text = item.dateRate
        (currentHolder as MyViewHolder).contentRate?.text = item.contentRate
        (currentHolder as MyViewHolder).rating?.rating = item.rating


    }


    fun interface ReviewAppItemClickListener {
        fun onItemClick(position: Int)
    }


    inner class MyViewHolder(itemView: View) : BaseAdapter.BaseViewHolder(itemView) {
        var author: TextView?
        var rating : RatingBar?
        var dateRate: TextView?
        var contentRate : TextView?


        init {
            author = itemView.findViewById(R.id.tvAuthor)
            // Looked up as AppCompatRatingBar and held through its RatingBar supertype, which is
            // the type the rating assignment in binding uses.
            rating = itemView.findViewById<AppCompatRatingBar>(R.id.rateNumber)
            dateRate = itemView.findViewById(R.id.tvDateRate)
            contentRate = itemView.findViewById(R.id.tvContentRate)
            itemView.setOnClickListener {
                // Position is read when tapped, not when bound; with no listener set the tap does
                // nothing.
                itemClickListener?.onItemClick(adapterPosition)
            }
        }
    }
}
