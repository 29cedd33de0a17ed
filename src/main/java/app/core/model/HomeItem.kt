/*
 * icon is a drawable resource id, given to setImageResource when a row binds.
 */
package app.core.model

data class HomeItem(val title: String, val icon: Int)
