/*
 * price1 is display text such as "5$"; bestChoice picks the row that shows its label.
 */
package data

data class ItemRemoveAds(val title: String, val price1: String, val description: String, val bestChoice: Boolean)
