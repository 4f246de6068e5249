package x1

import android.view.View
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import x2.AnimatorCallback

/**
 * Moves the offline screen's weather icon as its pages are swiped (declared nowhere in the first
 * commit; written from OfflineInfoWearActivity): on the first page the icon is shown at its full
 * size; swiping on, it shrinks to half its size and, when a balance is shown under it, rises to the
 * top edge so as not to cover the next pages. [size] and [offsetY] are its current size and
 * position; the callback is told how far the icon has gone (0 to 1).
 */
class WeatherAnimator(
    val view: ImageView,
    val container: View,
    val balanceAvailable: Boolean,
    val callback: AnimatorCallback
) : ViewPager.OnPageChangeListener {

    private val fullSize: Int = view.layoutParams.width.takeIf { it > 0 } ?: view.width
    private val startY: Float = view.y

    var size: Int = fullSize
        private set

    var offsetY: Float = startY
        private set

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        val progress = if (position >= 1) 1f else positionOffset
        size = (fullSize * (1f - progress / 2f)).toInt()
        offsetY = if (balanceAvailable) startY * (1f - progress) else startY
        view.layoutParams = view.layoutParams.apply {
            width = size
            height = size
        }
        view.y = offsetY
        callback.onProgress(progress)
    }

    override fun onPageSelected(position: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
