/*
 * A MotionLayout whose transition progress follows the drawer slide when its direct parent is a
 * DrawerLayout. It registers itself as the drawer listener on attach and unregisters on detach.
 * With any other parent, both calls do nothing.
 */
package net.norvemex.mescomptes

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.drawerlayout.widget.DrawerLayout

internal class DrawerContent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    MotionLayout(context, attrs, defStyleAttr),
    DrawerLayout.DrawerListener {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (parent as? DrawerLayout)?.addDrawerListener(this)
    }

    override fun onDetachedFromWindow() {
        (parent as? DrawerLayout)?.removeDrawerListener(this)
        super.onDetachedFromWindow()
    }

    override fun onDrawerStateChanged(newState: Int) = Unit
    override fun onDrawerClosed(drawerView: View) = Unit
    override fun onDrawerOpened(drawerView: View) = Unit
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        // slideOffset goes from 0 (closed) to 1 (open), so a half-open drawer (0.5) puts the
        // transition halfway through.
        progress = slideOffset
    }
}
