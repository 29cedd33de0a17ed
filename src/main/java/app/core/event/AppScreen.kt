package app.core.event

import androidx.fragment.app.Fragment

/** Asks MainActivity to show the screen of this class over the current one. */
class AppScreen(val screen: Class<out Fragment>)
