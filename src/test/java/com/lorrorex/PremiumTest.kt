/*
 * Starts PremiumActivity and reads its two lists row by row: the plans' struck-out old prices and
 * best-choice labels in two languages, both adapters' click listeners, and a review row's fields.
 */
package com.lorrorex

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorrorex.premium.PremiumActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import premium.adapter.RemoveAdsAdapter
import premium.adapter.ReviewAppAdapter

class PremiumTest : AppTest() {
    private fun PremiumActivity.list(id: Int) = findViewById<RecyclerView>(id)

    @Test
    fun planRowsShowTheirOldPriceAndTheBestChoiceLabel() {
        // English; the label text follows MainActivity.language when the rows bind.
        MainActivity.language = 1
        val plans = start(PremiumActivity::class.java).list(R.id.rcvRemoveAds)
        val oldPrices = plans.texts(R.id.tvPrice2)
        assertEquals(listOf("15$", "10$"), oldPrices)
        for (row in 0..1) {
            val price = plans.getChildAt(row).findViewById<TextView>(R.id.tvPrice2).text as Spanned
            // Exactly one strikethrough span over the first three characters, which for "15$" and
            // "10$" is the whole text: start 0, end 3.
            val strike = price.getSpans(0, 3, StrikethroughSpan::class.java).single()
            assertArrayEquals(intArrayOf(0, 3), intArrayOf(price.getSpanStart(strike), price.getSpanEnd(strike)))
        }
        val labels = (0..1).map { plans.getChildAt(it).findViewById<TextView>(R.id.tvBestChoice) }
        // Row 0 has bestChoice false and row 1 true, so only row 1 shows the label.
        assertEquals(listOf(View.GONE, View.VISIBLE), labels.map { it.visibility })
        assertEquals("Upgrade now", labels[1].text)

        // A fresh activity binds its rows under the new language, giving the Vietnamese label.
        MainActivity.language = 0
        assertEquals("Nâng cấp", start(PremiumActivity::class.java).list(R.id.rcvRemoveAds).texts(R.id.tvBestChoice)[1])
    }

    @Test
    fun rowTapsReachTheirListeners() {
        val activity = start(PremiumActivity::class.java)
        // Review taps are recorded negated so the two lists can be told apart: both second rows
        // together give 1 and -1.
        val tapped = mutableListOf<Int>()
        (activity.list(R.id.rcvRemoveAds).adapter as RemoveAdsAdapter).itemClickListener =
            RemoveAdsAdapter.RemoveAdsItemClickListener { tapped += it }
        (activity.list(R.id.rcvReview).adapter as ReviewAppAdapter).itemClickListener =
            ReviewAppAdapter.ReviewAppItemClickListener { tapped += -it }
        activity.list(R.id.rcvRemoveAds).getChildAt(1).performClick()
        activity.list(R.id.rcvReview).getChildAt(1).performClick()
        assertEquals(listOf(1, -1), tapped)
    }

    @Test
    fun aReviewRowShowsItsAuthorDateTextAndRating() {
        // The first review row should show the first ItemReviewApp from PremiumActivity unchanged,
        // rating included.
        val reviews = start(PremiumActivity::class.java).list(R.id.rcvReview)
        assertEquals("Lan", reviews.texts(R.id.tvAuthor)[0])
        assertEquals("12/03/2026", reviews.texts(R.id.tvDateRate)[0])
        assertEquals("My listening got much better.", reviews.texts(R.id.tvContentRate)[0])
        assertEquals(5f, reviews.getChildAt(0).findViewById<RatingBar>(R.id.rateNumber).rating)
    }
}
