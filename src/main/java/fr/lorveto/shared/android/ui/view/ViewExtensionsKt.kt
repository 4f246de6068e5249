/*
 * Extension functions for Android views: they show and hide the soft keyboard, switch visibility
 * with or without alpha fades, load images through Picasso, render HTML and inline icons in text,
 * convert dp to pixels and read text from input fields. The animated helpers end through
 * setEndAction, which installs the animator's only listener. A view's animate() returns the same
 * animator each time, so a later fade or setListener call on that view replaces the callback of an
 * earlier one.
 */
package fr.lorveto.shared.android.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.text.HtmlCompat

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.textfield.TextInputEditText
import com.squareup.picasso.Picasso

fun View.hideKeyboard(): Boolean {
    // Returns false when no InputMethodManager service can be obtained; otherwise it passes on the
    // manager's own result.
    return context.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(windowToken, 0) ?: false
}

fun View.focusAndShowKeyboard() {
    // Focus is requested before showSoftInput because the keyboard attaches to the focused view;
    // the result of requestFocus is not checked.
    requestFocus()
    val imm = context.getSystemService<InputMethodManager>()
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.setAlternatingBackground(index: Int, backgroundColorDisable: Int, backgroundColorEnable: Int) {
    // Odd indexes get the enable colour and even ones, including 0, the disable colour. In Kotlin
    // -1 % 2 is -1, so negative odd indexes also get the disable colour.
    val colorBg = if (index % 2 == 1) {
        backgroundColorEnable
    } else {
        backgroundColorDisable
    }

    setBackgroundColor(colorBg)
}

/**
 * Visibility is written only when it must change, so a view that is already INVISIBLE stays
 * INVISIBLE even when hiddenVisibility is GONE.
 */
fun View.setVisibilityOr(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    if (visible && visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    } else if (!visible && visibility == View.VISIBLE) {
        visibility = hiddenVisibility
    }
}

fun View.setVisibleAnimated(visible: Boolean, hiddenVisibility: Int = View.GONE, endCallback: () -> Unit = {}) {
    // A visible view with alpha below 1, for example one caught mid fade-out, is also faded back
    // in.
    if (visible && (this.visibility != View.VISIBLE || alpha < 1f)) {
        // When the view was hidden, alpha is reset to 0 before showing so the fade starts from
        // transparent instead of jumping in fully opaque.
        if (this.visibility != View.VISIBLE) {
            alpha = 0f
        }
        visibility = View.VISIBLE
        this.animate()
                .setListener(null)
                .setDuration(500)
                .alpha(1f)
                .setEndAction {
                    endCallback.invoke()
                }
    } else if (!visible && this.visibility == View.VISIBLE) {
        // Visibility switches to hiddenVisibility only after the 500 ms fade, so the view keeps
        // its layout space while it fades.
        this.animate()
                .setListener(null)
                .setDuration(500)
                .alpha(0f)
                .setEndAction {
                    visibility = hiddenVisibility
                    endCallback.invoke()
                }
    }
}

fun View.fadeIn() {
    // No duration is set, so the animator's current duration applies. Visibility becomes VISIBLE
    // only when the animation starts, not at the moment of the call.
    animate()
            .alpha(1f)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    this@fadeIn.alpha = 1f
                }
                override fun onAnimationStart(animation: Animator) {
                    this@fadeIn.visibility = View.VISIBLE
                }
            })
}

fun View.fadeOut() {
    animate()
            .alpha(0f)
            .setListener(object : AnimatorListenerAdapter() {
                // Pinning alpha to 0 after hiding means a later fadeIn animates up from fully
                // transparent.
                override fun onAnimationEnd(animation: Animator) {
                    this@fadeOut.visibility = View.GONE
                    this@fadeOut.alpha = 0f
                }
            })
}

/**
 * The text without its leading and trailing white space.
 */
fun CharSequence.trimText(): CharSequence = trim()

/**
 * For example "1 234.5" becomes "1234,5"; only ordinary spaces are removed, not other whitespace.
 */
fun String.normalizeNumberString() = replace(".", ",").replace(" ", "")

fun TextInputEditText.setEditableText(text: String?) {
    setText(text, TextView.BufferType.EDITABLE)
}

/**
 * Replaces whatever listener the animator already has, and returns the animator so calls can be
 * chained.
 */
fun ViewPropertyAnimator.setEndAction(endCallback: () -> Unit): ViewPropertyAnimator {
    setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endCallback.invoke()
                }
            }
    )
    return this
}

fun ImageView.loadImage(imageUrl: String?, @DrawableRes placeholderDrawableId: Int = 0) {
    // Null or blank URLs hide the view without calling Picasso; otherwise the view is made visible
    // at once, before the image has loaded.
    if (imageUrl.isNullOrBlank()) {
        this.visibility = View.GONE
    } else {
        Picasso.get()
                .load(imageUrl)
                .apply {
                    // 0 means no placeholder, since valid drawable resource ids are non-zero.
                    if (placeholderDrawableId != 0) {
                        this.placeholder(placeholderDrawableId)
                    }
                }
                .into(this)

        this.visibility = View.VISIBLE
    }
}

fun String.toSpanned(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}

fun String.parseHtml(): Spanned {
    // Parses twice: the first pass decodes entities such as "&lt;b&gt;" into tags, and the second
    // renders those tags.
    return this.toSpanned().toString().toSpanned()
}

fun TextView.setHtmlText(text: String?) {
    // A null string hides the view.
    setTextOrHide(text?.toSpanned())
}

fun TextView.setTextOrHide(charSequence: CharSequence?) {
    // Empty but non-null text still makes the view visible.
    charSequence?.let {
        visibility = View.VISIBLE
        text = it
    } ?: run {
        this.visibility = View.GONE
    }
}

fun TextView.setTextOrInvisible(charSequence: CharSequence?) {
    charSequence?.let {
        visibility = View.VISIBLE
        text = it
    } ?: run {
        // INVISIBLE keeps the view's space in the layout, unlike setTextOrHide.
        this.visibility = View.INVISIBLE
    }
}

fun Int.dpToPxInt(): Int {
    // Truncates toward zero: 3 dp at density 2.625 gives 7.875, which becomes 7.
    return this.toDouble().dpToPx().toInt()
}

fun Double.dpToPx(): Double {
    // Uses the system resources' metrics rather than a context's resources, so density overrides
    // on a context are not applied.
    val metrics: DisplayMetrics = Resources.getSystem().displayMetrics
    return this * metrics.density
}

fun EditText.getTextString(): String = this.text.toString()

fun TextInputEditText.getTextValue(): String = this.text.toString()

fun TextInputEditText.getTextOrNull(): String? {
    val stringValue = getTextValue()
    // Whitespace-only input is treated like empty input.
    return if (stringValue.isBlank()) {
        null
    } else {
        stringValue
    }
}

fun TextView.underlineText() {
    // OR keeps the paint's existing flags and adds only the underline.
    paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
    paint.isAntiAlias = true
    invalidate()
}

fun TextView.appendIcon(text: String, @DrawableRes iconRes: Int) {
    // The "+" is a placeholder that the ImageSpan draws over. The no-break space keeps the icon on
    // the same line as the last word, and the "+" sits at index text.length + 1.
    val spannable = SpannableString("$text\u00A0+")
    val icon = ContextCompat.getDrawable(context, iconRes)
    icon?.let {
        // Square icon at 90% of the line height in integer maths; a 40 px line gives 36 px.
        it.setBounds(0, 0, (lineHeight * 9 / 10), (lineHeight * 9 / 10))
        val imageSpan = ImageSpan(it, ImageSpan.ALIGN_BOTTOM)
        spannable.setSpan(imageSpan, text.length + 1, text.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // If the drawable cannot be resolved, the text is not set at all.
        setText(spannable)
    }
}

fun LottieAnimationView.resetLottie() {
    // Stops playback and rewinds to the first frame.
    cancelAnimation()
    progress = 0f
}
