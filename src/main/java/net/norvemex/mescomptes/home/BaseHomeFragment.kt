/*
 * Base for the home screens. It holds the host as a HomeView listener from onAttach until onDetach
 * and hands view-pager setup to it. On each view creation it asks the host to reset data while
 * isInitialized is still false.
 */
package net.norvemex.mescomptes.home

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import net.norvemex.mescomptes.PasswordVerifyingActivity

abstract class BaseHomeFragment : PasswordVerifyingActivity() {
    /**
     * Null when the host does not implement HomeView, so every use goes through ?. and then does
     * nothing.
     */
    protected var listener: HomeView? = null
    protected var isInitialized: Boolean = false

    // The home screens' names for the base fragment's trackers (as BaseActivity.trackPage).
    protected fun trackPage(`in`: String, screen: String) = trackScreen(`in`, screen)

    protected fun trackClick(button: String) = trackButton(button)

    protected fun setupViewPager(pager: ViewPager?) {
        listener?.setupViewPager(pager)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is HomeView) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset on every creation, so a recreated screen triggers onDataReset again.
        isInitialized = false
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        listener?.let {
            if (!isInitialized) {
                it.onDataReset()
            }
        }
    }
}
