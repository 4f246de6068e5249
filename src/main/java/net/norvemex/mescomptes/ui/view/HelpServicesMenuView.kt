/*
 * Implements a help-and-services panel that slides vertically over its host, with a list area and
 * a drag handle that always move by the same vertical delta. Touches on the handle, nested scrolls
 * and flings from the inner scroll view, and settle animations all funnel into moveListBy.
 * moveListBy clamps the list's y, updates expansion and handle alpha, and drives the host
 * fragment's dim, fade and progress callbacks. The collapsed offsets are computed lazily from
 * measured sizes, so they must first be read after layout, which onLayout does.
 */
package net.norvemex.mescomptes.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView

import net.norvemex.mescomptes.R
import net.norvemex.mescomptes.authentication.prehome.better.BasePreHomeFragment

import q0.o.a.a.b
import q0.o.a.a.c

class HelpServicesMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Distance the list is pushed down when collapsed: its height minus its laid-out y, cached on
     * first read, e.g. height 800 and y 200 give 600.
     */
    private val menuListTranslationDelegate = lazy {
        val listHeight = contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).height
        val textHeight = contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).y
        listHeight - textHeight
    }
    /**
     * Handle offset for the collapsed state: the list offset minus the handle's own height, so the
     * handle sits just above the list, e.g. 600 - 80 = 520.
     */
    private val handleViewTranslationDelegate = lazy {
        val videoHeight = contentView.findViewById<View>(R.id.helpServicesDragView).height

        maxMenuListTranslation - videoHeight
    }

    interface MenuListener {
        fun onServiceIntent(intent: Intent)
        fun onDragStarted()
        fun onDragEnded()
        fun onMenuCollapsed()
        fun onMenuExpanded()
    }

    private val maxMenuListTranslation by menuListTranslationDelegate
    private val maxHandleViewTranslation by handleViewTranslationDelegate

    var listener: MenuListener? = null
    // 0 when the menu list is fully hidden, 1 when it is fully shown
    var expansion = 0f
    /**
     * Fling speed above which the direction alone picks the target; GestureDetector reports
     * velocities in pixels per second.
     */
    private val velocityThreshold = 500
    private val decelerateInterpolator = c()
    private val accelerateInterpolator = b()
    private val gestureDetector: q0.h.j.c

    val contentView = LayoutInflater.from(context).inflate(R.layout.include_prehome_help_services, this, false) as ViewGroup

    init {
        addView(contentView)

        // Nested scrolls of the inner list move the whole menu until it reaches its bounds
        val innerScrollView = findViewById<NestedScrollView>(R.id.innerScrollView)
        val coordinatorLayoutParams = innerScrollView.layoutParams as CoordinatorLayout.LayoutParams
        // Lets the menu take part in the inner list's nested scrolling, so one gesture can move
        // the list and then the menu, or the reverse.
        coordinatorLayoutParams.setBehavior(object : CoordinatorLayout.Behavior<NestedScrollView>() {
            var shouldSettle = false
            var isScrolling = false

            // Only flings the inner list did not use settle the menu; the sign is flipped so that
            // negative means toward the top, as settleView expects.
            override fun onNestedFling(coordinatorLayout: CoordinatorLayout, child: NestedScrollView, target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
                if (!consumed) {
                    shouldSettle = true
                    settleView(-velocityY)
                    return true
                }

                return false
            }

            // Resets both flags so the next nested gesture starts with no carried-over state.
            override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: NestedScrollView, target: View) {
                if (shouldSettle) {
                    settleView(0f)
                }

                shouldSettle = false
                isScrolling = false
            }

            // Once the menu has been moved by this gesture, upward scrolls raise the menu first;
            // consumed[1] receives the distance actually moved, so the inner list scrolls only the
            // rest after the menu reaches the top.
            override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: NestedScrollView, target: View, dx: Int, dy: Int, consumed: IntArray) {
                if (isScrolling && dy > 0) {
                    consumed[1] = -moveListBy(-dy.toFloat()).toInt()
                }
            }

            // Scroll the inner list could not absorb at its end moves the menu instead, and marks
            // the gesture as moving the menu.
            override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: NestedScrollView, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
                if (dyUnconsumed != 0) {
                    isScrolling = true
                    moveListBy(-dyUnconsumed.toFloat())
                }
            }

            // Accepts every nested scroll on any axis; the callbacks above act only on the
            // vertical values.
            override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: NestedScrollView, directTargetChild: View, target: View, axes: Int): Boolean = true
        })

        gestureDetector = q0.h.j.c(context, object: GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                settleView(velocityY)

                return true
            }

            // distanceY is the previous position minus the current one, so it is negated to follow
            // the finger; the value is truncated to whole pixels.
            override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                moveListBy((-distanceY).toInt().toFloat())

                return true
            }

            // A tap on the handle always opens the menu fully.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                settleViewAtTop()

                return true
            }
        })

        contentView.findViewById<View>(R.id.helpServicesDragView).setOnTouchListener(object : OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The handle moves with the drag, so its local coordinates shift under the finger;
                // adding its y keeps the events in the parent's stable frame.
                event.offsetLocation(0f, v.y)
                gestureDetector.a.a(event)

                return true
            }
        })
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Skips the reset while the menu is open at all, so the lazy offsets are first read here
        // after super has measured and placed the children.
        if (expansion != 0f) return

        contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).apply {
            // Layout resets both views to the collapsed translation only while the menu is
            // collapsed, so an expanded menu keeps its position when layout runs again.
            translationY = maxMenuListTranslation
        }
        contentView.findViewById<View>(R.id.helpServicesDragView).apply {
            translationY = maxHandleViewTranslation
        }
    }

    /**
     * The bottom target equals the list's height, where moveListBy's clamp leaves expansion at 0.
     */
    fun settleViewAtBottom(velocity: Float = 0f) {
        val bottom = contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).height.toFloat()

        animateListTranslation(bottom, velocity)
    }

    fun settleViewAtTop(velocity: Float = 0f) {
        val top = 0f

        animateListTranslation(top, velocity)
    }

    /**
     * Each frame moves by the gap between the animated value and the current y, so clamping, alpha
     * and listener updates run exactly as for a drag.
     */
    private fun animateListTranslation(position: Float, velocity: Float) {
        ValueAnimator
                .ofFloat(findViewById<CoordinatorLayout>(R.id.helpServicesListView).y, position)
                .apply {
                    addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                        override fun onAnimationUpdate(animation: ValueAnimator) {
                            moveListBy(animation.animatedValue as Float - (findViewById<CoordinatorLayout>(R.id.helpServicesListView)).y)
                        }
                    })
                    // Only the sign of velocity picks the interpolator; its size does not change
                    // the fixed 500 ms duration.
                    interpolator = if (velocity > 0) decelerateInterpolator else accelerateInterpolator
                    duration = 500
                    start()
                }
    }

    /**
     * Fast flings choose by direction; slower ones go to the nearer end, e.g. velocity 0 with
     * expansion 0.7 settles at the top.
     */
    private fun settleView(velocity: Float) = when {
        velocity < -velocityThreshold -> settleViewAtTop(velocity)
        velocity > velocityThreshold -> settleViewAtBottom(velocity)
        expansion > 0.5f -> settleViewAtTop()
        else -> settleViewAtBottom()
    }

    // Moves the list and the drag handle by deltaY, clamped to the list bounds, and returns the applied delta
    private fun moveListBy(deltaY: Float): Float {
        // Target y is clamped to 0 through the list height, e.g. y 600, delta -700 and height 800
        // give 0.
        val listTranslationY = contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).y + deltaY
        val newTopPosition = Math.min(
                contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).height.toFloat(),
                Math.max(listTranslationY, 0f))
        // The delta really applied after clamping, here 0 - 600 = -600; both views shift by it so
        // they stay aligned.
        val actualDeltaY = newTopPosition - contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).y
        contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).translationY =
                contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).translationY + actualDeltaY
        contentView.findViewById<View>(R.id.helpServicesDragView).translationY = contentView.findViewById<View>(R.id.helpServicesDragView).translationY + actualDeltaY
        val wasExpanded = expansion == 1f
        // With y 0 this gives 1, and with y equal to the height it gives 0; y 300 over 800 gives
        // 0.625.
        expansion = 1 - contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).y / contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).height

        // Handle opacity tracks its position, reaching 1 when its y equals the list height minus
        // its own height.
        contentView.findViewById<View>(R.id.helpServicesDragView).alpha = contentView.findViewById<View>(R.id.helpServicesDragView).y / (contentView.findViewById<CoordinatorLayout>(R.id.helpServicesListView).height - contentView.findViewById<View>(R.id.helpServicesDragView).height)

        // Any listener set on this view must be a BasePreHomeFragment, as the cast throws
        // ClassCastException otherwise.
        listener?.apply {
            (this as BasePreHomeFragment).run {
                // The page event is sent once per opening, when a move first reaches full
                // expansion.
                if (expansion == 1f && !wasExpanded) {
                    val scope = analyticsTracker.scope("Prehome")
                    val pageEvent = analyticsTracker.PageEvent(scope.contentType).apply {
                        pageName = "Prehome/aide et services"
                        pageTitle = "Prehome/aide et services"
                    }
                    analyticsTracker.PageViewTask(scope.contentType, pageEvent).send()
                }

                // The dim layer fades in as the menu opens while the prehome view fades out, and
                // progress is reported as the closed fraction.
                dimView.setAlpha(expansion)
                prehomeView.setAlpha(1f - expansion)
                onScrollProgress(1f - expansion)
            }
        }

        // Callers use the clamped delta to learn how much movement the menu absorbed.
        return actualDeltaY
    }
}
