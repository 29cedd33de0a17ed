/*
 * Subclasses supply only a layout id and a view-holder type T; binding stays null until
 * onCreateView has run, so read it only after the view exists.
 */
package app.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import java.lang.reflect.ParameterizedType

/**
 * Inflates getLayoutId() and binds it to T, built by T's constructor that takes the root view.
 */
abstract class BaseFragment<T : Any> : Fragment() {
    var binding: T? = null
    /** The taps that went toward an interstitial. */
    var adsCount = 0

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(getLayoutId(), container, false)
        // Only the direct superclass's type argument is read, so a subclass must extend
        // BaseFragment<Something> itself, and T needs a public constructor taking one View, as
        // HomeBinding has.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<T>
        binding = type.getConstructor(View::class.java).newInstance(view)
        return view
    }
}
