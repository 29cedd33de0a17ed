/*
 * Called with the tapped row's view and its adapter position, as HomeAdapter passes them.
 */
package app.base

import android.view.View

interface OnItemClickListener {
    fun onItemClickListener(view: View, index: Int)
}
