/*
 * Holds a vertical run of chat messages and choice views and reveals queued items one at a time.
 * Views are queued with trackView, and showBubbles or refreshBubbles adds them 300 ms apart,
 * waiting for a ChatBubble's play callback before going on. Consecutive messages of the same type
 * get top, middle and bottom drawables so they read as one group. removeFollowingOthers freezes an
 * answered view and drops the OTHER-typed items after it, and the listener hears of each added
 * view.
 */
package fr.lorveto.soscard.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.core.view.doOnPreDraw
import fr.lorveto.soscard.DrawableResources
import fr.lorveto.android.common.contact.chatbot.ChatBubble
import fr.lorveto.android.common.soscarte.ChatMessageView
import fr.lorveto.android.common.soscarte.MessageType
import fr.lorveto.android.common.soscarte.UserMessageView

class TreeBubbleContainer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onBubbleChanged()
    }

    var listener: Listener? = null

    /**
     * Views already answered; setBubblesInteractive leaves their choices as they are.
     */
    private val answeredViews = mutableSetOf<View>()

    override fun addView(child: View?) {
        super.addView(child)
        listener?.onBubbleChanged()
    }

    fun addBubble(view: View) {
        addView(view)
        // Width is only known at the first pre-draw, so the slide in from one width to the left
        // starts there.
        view.doOnPreDraw { view.translationX = -view.width.toFloat(); view.animate().translationX(0f).duration = 300 }
        if (view is ChatBubble) {
            val bubble = view as ChatMessageView
            applyBubbleDrawables(bubble, countPrecedingSameType(bubble))
        }
        listener?.onBubbleChanged()
    }

    fun addSlidingBubbleView(messageView: UserMessageView) {
        addView(messageView)
        messageView.doOnPreDraw { messageView.translationX = messageView.width.toFloat(); messageView.animate().translationX(0f).duration = 300 }
        listener?.onBubbleChanged()
    }

    /**
     * Each step waits 300 ms, shows the head of the list and recurses on the tail. An empty list
     * clears the queue and calls setBubblesInteractive(false). With three plain views, the last
     * one appears after about 900 ms, plus any play time for bubbles.
     */
    fun showBubbles(views: List<View>) {
        setBubblesInteractive(true)
        if (views.isNotEmpty()) {
            val view = views.first()
            Handler().postDelayed({
                if (view is ChatBubble) {
                    addBubble(view)

                    view.play({
                        view.displayMessage()
                        listener?.onBubbleChanged()
                        showBubbles(views.subList(1, views.size))
                    })
                } else {
                    addBubble(view)
                    showBubbles(views.subList(1, views.size))
                }
            }, 300)
        } else {
            this.views = mutableListOf()
            setBubblesInteractive(false)
        }
    }

    private fun applyBubbleDrawables(view: ChatMessageView, sameCount: Int) {

        fun dropRoundedCorners(it: ChatBubble?, isFirst: Boolean, isLast: Boolean) {
            if (isFirst) {
                it?.setBubbleDrawable(DrawableResources.bubbleBottom)
            } else if (isLast) {
                it?.hideRetry()
                it?.setBubbleDrawable(DrawableResources.bubbleTop)
            } else {
                it?.hideRetry()
                it?.setBubbleDrawable(DrawableResources.bubbleMiddle)
            }
        }

        // For a run of three, the new bubble at index n gets the bottom drawable, n-1 gets the
        // middle one and n-2 the top one; the middle and top bubbles also hide retry. A run of one
        // keeps its default drawable.
        if (view is ChatBubble && sameCount != 1)
            for (i in 0 until sameCount) {
                val bubbleAt = bubbleAt(indexOfChild(view) - i)
                dropRoundedCorners(bubbleAt as? ChatBubble, i == 0, i == sameCount - 1)
            }
    }

    fun finishBubbles() {
        (0 until childCount).forEach {
            (getChildAt(it) as? ChatBubble)?.hideRetryButton()
        }
    }

    fun removeFollowingOthers(view: View) {
        answeredViews.add(view)
        view.allViews.forEach {
            it.isEnabled = false
        }

        (indexOfChild(view) + 1..childCount).filter {
            typeAt(it) == MessageType.OTHER
        }.map {
            getChildAt(it)
        }.toList().forEach {
            removeView(it)
        }
    }

    fun trackView(view: View) {
        views.add(view)
    }

    fun trackBubble(bubble: ChatBubble) {
        trackView(bubble)
    }

    fun addSlidingBubble(bubble: UserMessageView) {
        addSlidingBubbleView(bubble)
    }

    fun bubbleAt(index: Int): ChatMessageView? {
        return getChildAt(index) as? ChatMessageView
    }

    fun typeAt(index: Int): MessageType {
        return try {
            // Children that aren't ChatMessageView, and any ClassCastException thrown during the
            // lookup, count as OTHER.
            bubbleAt(index)?.type ?: MessageType.OTHER
        } catch (ex: ClassCastException) {
            MessageType.OTHER
        }
    }

    private fun countPrecedingSameType(child: ChatMessageView): Int {
        var count = 0
        var index = indexOfChild(child)
        // Includes the child itself and walks backwards until the type changes or index 0 is
        // passed. When the child is OTHER, non-message children in the run count too.
        while (index > -1 && typeAt(index) == child.type) {
            count++
            index--
        }
        return count
    }

    private fun setBubblesInteractive(enabled: Boolean) {
        children.forEach { v ->
            when (v) {
                is ProblemChoiceView -> {
                    if (v !in answeredViews) v.setChoicesEnabled(enabled)
                }
                is UserMessageView -> {
                    v.setBlocked(enabled)
                }
            }
        }
    }

    /**
     * Queue filled by trackView; showBubbles replaces it with a new empty list once a sequence
     * finishes.
     */
    var views: MutableList<View> = mutableListOf()

    fun refreshBubbles() {
        showBubbles(views)
    }
}
