/*
 * Makes ViewPager2 pages overlap their neighbours by shifting each page against its scroll
 * position.
 */
package fr.lorveto.shared.android.ui.view

import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.setPageTransform(wide: Boolean = false) {
    offscreenPageLimit = 1
    // 10+20 = 30 dp normally or 20+40 = 60 dp when wide; a page at position 1 moves 30 dp left.
    val offset = (if(wide) 20.dpToPxInt() else 10.dpToPxInt()) + (if(wide) 40.dpToPxInt() else 20.dpToPxInt())
    setPageTransformer { page, position ->
        page.translationX = -offset * (position)
    }
}
