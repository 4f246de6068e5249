package fr.lorveto.tipsection.fullsizemedia.view

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.absoluteValue

class CarouselPageTransformer(private val horizontalPadding: Float) : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        // Shrinks the page vertically the further it is from the padded centre position
        val scale = 1 - (position - horizontalPadding / (page.width + 2 * horizontalPadding)).absoluteValue.coerceAtMost(1f) * 0.09f
        page.scaleY = scale
    }

    companion object
}
