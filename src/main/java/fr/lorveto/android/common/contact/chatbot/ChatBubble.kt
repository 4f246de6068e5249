/*
 * Base view for a chat bubble that plays a loading animation, then swaps in the message text and,
 * when retry is enabled, flips to a retry pane. Subclasses must assign binding before any other
 * call, and message is lateinit too, so displayMessage before setMessage throws. play reports back
 * after its delay so the caller can then call displayMessage. setRetryAction and disableRetry arm
 * the retryEnabled flag that displayMessage reads. A retry click returns the flipper to its
 * loading child before running the action.
 */
package fr.lorveto.android.common.contact.chatbot

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.ChangeBounds
import androidx.transition.Scene
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import fr.lorveto.android.common.databinding.LottieFlipperBinding
import fr.lorveto.android.common.soscarte.ChatMessageView
import fr.lorveto.android.common.soscarte.MessageType

abstract class ChatBubble(context: Context?) : ChatMessageView(context) {
    var label = ""
    lateinit var binding: LottieFlipperBinding
    /**
     * Read together with retryEnabled in displayMessage to decide whether the retry title is shown
     * or only the retry pane is flipped in.
     */
    var withRetry = true

    private var retryEnabled = false
    lateinit var message: String
        private set

    abstract val bubbleType: MessageType

    companion object {
        /**
         * Child indexes of binding.flipper: 0 is the loading child, 1 the retry pane.
         */
        private const val VIEW_LOADING = 0
        private const val VIEW_RETRY = 1
    }

    override val type: MessageType
        get() = bubbleType

    fun setBubbleDrawable(drawableRes: Int) {
        binding.subtitleText.background = ContextCompat.getDrawable(context, drawableRes)
    }

    fun hideRetry() {
        val transition = AutoTransition().apply {
            duration = 300
        }
        // The 300 ms automatic transition animates the change; INVISIBLE keeps the flipper's
        // layout space, unlike GONE.
        TransitionManager.beginDelayedTransition(binding.flipper, transition)
        binding.flipper.visibility = View.INVISIBLE
    }

    fun setRetryAction(retryAction: () -> Unit) {
        retryEnabled = true
        // The click resets the flipper to loading before the action runs, so a retry shows loading
        // again until displayMessage flips it back.
        binding.titleText.setOnClickListener {
            resetToLoading()
            retryAction()
        }
    }

    fun disableRetry() {
        // After this, displayMessage flips to the retry pane but does not touch the title's
        // visibility.
        retryEnabled = true
        withRetry = false
    }

    open fun setMessage(message: String) {
        this.message = message
    }

    fun displayMessage(animated: Boolean = true) {
        // Without animation the bounds change still runs, but almost instantly
        val anim: Transition = if (animated) ChangeBounds().apply { duration = 300 } else ChangeBounds().apply { duration = 1 }
        val set: TransitionSet = TransitionSet().apply {
            setOrdering(TransitionSet.ORDERING_TOGETHER)
            addTransition(anim)
        }
        // Going to a scene rooted at the frame captures its bounds so the size change from the
        // visibility and text updates below is animated.
        TransitionManager.go(Scene(binding.frame), set)

        binding.animation.visibility = View.GONE
        binding.subtitleText.visibility = View.VISIBLE
        binding.subtitleText.text = message

        // Retry enabled with withRetry flips to the retry pane and shows its title; enabled
        // without withRetry flips but leaves the title as it is; not enabled leaves the flipper
        // untouched.
        if (retryEnabled && withRetry) {
            binding.flipper.displayedChild = VIEW_RETRY
            binding.titleText.visibility = View.VISIBLE
        }
        if (retryEnabled && !withRetry) {
            binding.flipper.displayedChild = VIEW_RETRY
        }
    }

    /**
     * With the default 1500 ms, onAnimationFinished runs 1.5 s after playback starts on this
     * view's handler; passing null plays the animation without ever calling back.
     */
    fun play(onAnimationFinished: () -> Unit, duration: Long? = 1500) {
        binding.animation.visibility = View.VISIBLE
        binding.animation.playAnimation()
        duration?.let {
            postDelayed({
                onAnimationFinished()
            }, it)
        }
    }

    fun resetToLoading() {
        binding.flipper.displayedChild = VIEW_LOADING
    }

    fun hideRetryButton() {
        binding.titleText.visibility = View.GONE
    }
}
