/*
 * Hosts a Lottie animation and an image, both inflated from one layout binding. On creation it
 * sets the chatbot image and makes the animation loop back and forth without end. Callers can
 * recolor the whole animation with a color resource.
 */
package fr.lorveto.common.infrastructure.chatbotViews

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback

import fr.lorveto.chatbot.ChatbotResources
import fr.lorveto.chatbot.databinding.LottieFlipperBinding

class ChatbotAnimationView(context: Context?) : LinearLayout(context) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: LottieFlipperBinding =
        LottieFlipperBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLottieColor(@ColorRes color: Int) {
        val colorFilter = SimpleColorFilter(ContextCompat.getColor(context, color))
        // The key path "**" matches every layer, so the whole animation is tinted with the single
        // color resolved from the resource id.
        binding.animationView.addValueCallback(
            KeyPath("**"),
            LottieProperty.COLOR_FILTER,
            LottieValueCallback(colorFilter)
        )
    }

    /**
     * Runs after binding is initialized because it is declared later; INFINITE with REVERSE plays
     * forward, then backward, endlessly.
     */
    init {
        binding.imageView.setImageResource(ChatbotResources.chatbotImage)
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.repeatMode = LottieDrawable.REVERSE
    }
}
