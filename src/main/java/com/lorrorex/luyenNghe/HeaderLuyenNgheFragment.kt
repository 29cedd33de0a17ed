/*
 * Copies the title once, when the view is created, so it must be recorded before this screen
 * opens, and a later change does not reach a header already shown.
 */
package com.lorrorex.luyenNghe

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.lorrorex.MainActivity
import com.lorrorex.R

/** A conversation's header: the title that MainActivity.openConversation recorded. */
class HeaderLuyenNgheFragment : Fragment(R.layout.fragment_header_luyen_nghe) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).text = MainActivity.conversationTitle
    }
}
