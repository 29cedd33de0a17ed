/*
 * Adds no behaviour to DialogFragment; all its content comes from dialog_download, and
 * NavigationTest finds it in the home's child fragment manager under the tag "download".
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.lorrorex.R

/** The download dialog, opened from the home's last item. */
class DownloadDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_download, container, false)
}
