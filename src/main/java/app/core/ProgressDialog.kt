/*
 * Adds nothing to DialogFragment beyond inflating dialog_progress; NavigationTest expects it under
 * the "download" tag during the wait, and no child fragment once navigation goes ahead.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorrorex.R

/** Shown while the home waits for an interstitial to load. */
class ProgressDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_progress, container, false)
}
