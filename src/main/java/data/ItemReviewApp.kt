/*
 * dateRate is shown as plain text and never parsed; rating feeds a RatingBar.
 */
package data

data class ItemReviewApp(val author: String, val dateRate: String, val contentRate: String, val rating: Float)
