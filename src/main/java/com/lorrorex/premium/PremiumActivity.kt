/*
 * Both lists get fixed data at creation; each adapter's items are set inside apply before it is
 * attached, so the first layout already has its rows.
 */
package com.lorrorex.premium

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorrorex.R
import data.ItemRemoveAds
import data.ItemReviewApp
import premium.adapter.RemoveAdsAdapter
import premium.adapter.ReviewAppAdapter

/** The remove-ads upsell: the plans and the app's reviews. */
class PremiumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_premium)
        findViewById<RecyclerView>(R.id.rcvRemoveAds).adapter = RemoveAdsAdapter().apply {
            // Only the second plan has bestChoice true, and PremiumTest expects its best-choice
            // label visible and the first row's gone.
            items = listOf(
                ItemRemoveAds("1 month", "5$", "No ads for a month", false),
                ItemRemoveAds("Lifetime", "7$", "No ads, forever", true)
            )
        }
        findViewById<RecyclerView>(R.id.rcvReview).adapter = ReviewAppAdapter().apply {
            // The date is plain text shown as given; the rating is a Float, as the row's RatingBar
            // reads it.
            items = listOf(
                ItemReviewApp("Lan", "12/03/2026", "My listening got much better.", 5f),
                ItemReviewApp("Budi", "02/05/2026", "Good lessons, too many ads.", 4f)
            )
        }
    }
}
