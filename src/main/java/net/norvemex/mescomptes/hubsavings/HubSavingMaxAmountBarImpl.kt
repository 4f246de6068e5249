/*
 * Places the percentage labels of a saving maximum-amount bar built from two progress bars, one
 * for the normal range and one for amounts past the maximum. Each overridden position hook
 * computes a coordinate from the matching bar's width, its progress read as a percent, and the
 * measured text bounds. The inherited class supplies getLeftMargin, DEFAULT_TEXT_SHIFT and
 * percentString.
 */
package net.norvemex.mescomptes.hubsavings

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ProgressBar
import fr.lorveto.android.common.hubsavings.HubSavingMaxAmountBar
import net.norvemex.mescomptes.R

class HubSavingMaxAmountBarImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): HubSavingMaxAmountBar(context, attrs, defStyleAttr){

    private val progressbar : ProgressBar by lazy { findViewById<ProgressBar>(R.id.maximum_amount_progress_bar) }
    private val progressbarSup100 : ProgressBar by lazy { findViewById<ProgressBar>(R.id.maximum_amount_progress_bar_yp) }


    override fun getInsideTextX(bounds: Rect): Float {
        // Filled width is bar width times progress/100. For example, width 400 at progress 50
        // gives 200, so a 60-wide text starts at margin + 70, centred in the filled part.
        val progressWidth = progressbar.width * (progressbar.progress.toFloat() / 100)
        return getLeftMargin() + (progressWidth - bounds.width()) * 0.5f
    }

    override fun getOverflowTextX(bounds: Rect): Float {
        val progressWidth = progressbarSup100.width * (progressbarSup100.progress.toFloat() / 100)
        // When the filled part of the overflow bar is narrower than the text, the text goes just
        // after the fill instead of being centred inside it.
        return if (progressWidth < bounds.width()) {
            getLeftMargin() + progressWidth + DEFAULT_TEXT_SHIFT
        } else {
            getLeftMargin() + (progressWidth - bounds.width()) * 0.5f
        }
    }

    override fun getInsideTextY(bounds: Rect): Float {
        // The bar's vertical centre plus half the text height gives a baseline that centres the
        // text vertically on the bar.
        return progressbar.y + progressbar.height / 2.0f + bounds.height() / 2.0f
    }

    override fun getOverflowTextY(bounds: Rect): Float {
        return progressbarSup100.y + progressbarSup100.height / 2.0f + bounds.height() / 2.0f
    }

    override val percentText: String
        get() = percentString

    override fun getSmallTextX(bounds: Rect): Float {
        return bounds.width().toFloat()
    }

    override fun getSmallTextY(bounds: Rect): Float {
        // Small text shares the inside label's vertical position.
        return getInsideTextY(bounds)
    }

    override fun tintProgressBar(progressBar: ProgressBar, color: Int) {
        progressBar.setProgressTintList(ColorStateList.valueOf(color))
    }

}
