/*
 * Switches an order screen's header and body between progress bars and content, never revealing
 * the body before the header: each part's readiness is kept in a flag so whichever show call comes
 * second finishes the reveal.
 */
package net.norvemex.mescomptes.bourse.transactionnel.order.mask.viewcontroller

import android.view.View
import android.widget.ProgressBar
import android.widget.ScrollView
import net.norvemex.mescomptes.databinding.PlaceAnOrderHeaderBinding

/**
 * switch loader and content
 */
class LoadingStateSwitcher(
        private val bodyContent: ScrollView,
        private val bodyLoader: ProgressBar,

        private val headerContent: PlaceAnOrderHeaderBinding,
        private val headerLoader: ProgressBar) {

    /**
     * Read by showBodyContent and set only by the header calls.
     */
    private var headerVisible: Boolean = false
    private var bodyVisible: Boolean = false

    fun showBodyLoader() {
        bodyContent.visibility = View.INVISIBLE
        bodyLoader.visibility = View.VISIBLE
        bodyVisible = false
    }

    fun showBodyContent() {
        // If the body is ready before the header, only bodyVisible is set and the loader stays up
        // until showHeaderContent reveals both.
        if (headerVisible) {
            bodyContent.visibility = View.VISIBLE
            bodyLoader.visibility = View.INVISIBLE
        }
        bodyVisible = true
    }

    fun showHeaderLoader() {
        headerContent.root.visibility = View.INVISIBLE
        headerLoader.visibility = View.VISIBLE
        headerVisible = false
    }

    fun showHeaderContent() {
        if (bodyVisible) {
            bodyContent.visibility = View.VISIBLE
            bodyLoader.visibility = View.INVISIBLE
        }
        headerContent.root.visibility = View.VISIBLE
        headerLoader.visibility = View.INVISIBLE
        headerVisible = true
    }
}
