/*
 * A compound password field: a KeyboardLessEditText with a tinted clear button and a tinted
 * fingerprint button, all styled from XML attributes in init before the inflated layout is added.
 * setText keeps a hasText flag that drives the clear button's animated visibility. The inner edit
 * text's id and that flag travel through SavedState so that state survives recreation. Click and
 * focus queries are forwarded to the inner edit text.
 */
package fr.lorveto.android.common.ui.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import fr.lorveto.android.common.AccountTitleStrings
import fr.lorveto.android.common.ResourceIds2
import fr.lorveto.android.common.databinding.ImagePairBinding
import fr.lorveto.shared.android.ui.view.setVisibleAnimated

class PasswordEditText @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * attachToRoot is false; the root is added at the end of init, after all styling is applied.
   */
  private val binding: ImagePairBinding = ImagePairBinding.inflate(
      LayoutInflater.from(context),
      this,
      false
  )
  /**
   * This cast throws a ClassCastException if the layout's first child is not a
   * KeyboardLessEditText.
   */
  private val editText = binding.root.getChildAt(0) as KeyboardLessEditText
  private val clearButton = binding.firstImage
  private val fingerprintButton = binding.secondImage
  private var onClearListener: OnClearListener? = null

  /**
   * Holds the id given to the inner edit text, so that the id can be saved and restored.
   */
  private var viewId: Int? = null

  init {
    val typedArray = context.obtainStyledAttributes(
        attrs,
        ResourceIds2.passwordEditTextAttrs,
        defStyleAttr,
        0
    )

    // All styling must finish before recycle; the TypedArray cannot be read afterwards.
    with(typedArray) {
      applyEditTextStyle(this)
      applyClearButtonStyle(this, context)
      applyFingerprintStyle(this, context)
      recycle()
    }

    addView(binding.root)
  }

  private fun applyEditTextStyle(typedArray: TypedArray) {
    // viewId is still null during construction, so a new id is generated. Android saves a view's
    // state only when it has an id, so this lets the inner edit text keep its text.
    editText.id = viewId ?: View.generateViewId()
    viewId = editText.id

    // The edit text's current color is the fallback for both the text and the hint when the
    // attributes are absent.
    val defaultTextColor = editText.textColors.defaultColor

    val textColor = typedArray.getColor(
        ResourceIds2.passwordEditTextTextColor,
        defaultTextColor
    )
    val textHintColor = typedArray.getColor(
        ResourceIds2.passwordEditTextHintColor,
        defaultTextColor
    )
    val textHint = typedArray.getString(
        ResourceIds2.passwordEditTextHint)
    // The default is true, so the background is cleared only when the attribute is explicitly
    // false.
    val isBackgroundVisible : Boolean= typedArray.getBoolean(
        ResourceIds2.passwordEditTextBackgroundVisible, true)

      editText.run {
      // Gaining focus fires performClick, so a listener set through setOnClickListener also runs
      // when focus arrives without a tap.
      setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) editText.performClick()
      }

      setTextColor(textColor)
      setHintTextColor(textHintColor)
      hint = textHint
      if (!isBackgroundVisible) {
        setBackgroundColor(Color.TRANSPARENT)
      }
    }
  }

  /**
   * Only setText updates this flag; typing directly into the edit text does not.
   */
  private var hasText = false

  private fun applyClearButtonStyle(typedArray: TypedArray, context: Context) {
    val clearColor = typedArray.getColor(ResourceIds2.passwordEditTextClearColor, Color.WHITE)
    val clearContentDescription = typedArray.getString(ResourceIds2.passwordEditTextClearDescription)

    // The drawable is wrapped before tinting. If it cannot be loaded, the button keeps no image.
    AppCompatResources.getDrawable(context, AccountTitleStrings.clearIcon)?.let {
      val wrapped = DrawableCompat.wrap(it)
      DrawableCompat.setTint(wrapped, clearColor)
      clearButton.setImageDrawable(wrapped)
    }

    clearContentDescription?.let {
      // An empty description is ignored, which keeps the layout's own description.
      if (it.isNotEmpty()) {
        clearButton.contentDescription = it
      }
    }

    // setText("") hides this button before the listener is notified.
    clearButton.setOnClickListener {
      setText("")
      onClearListener?.onClear()
    }
  }

  private fun applyFingerprintStyle(typedArray: TypedArray, context: Context) {
    // This is tinted and described the same way as the clear button, but no click handler is
    // attached here.
    val clearColor = typedArray.getColor(ResourceIds2.passwordEditTextFingerprintColor, Color.WHITE)
    val clearContentDescription = typedArray.getString(ResourceIds2.passwordEditTextFingerprintDescription)

    AppCompatResources.getDrawable(context, AccountTitleStrings.fingerprintIcon)?.let {
      val wrapped = DrawableCompat.wrap(it)
      DrawableCompat.setTint(wrapped, clearColor)
      fingerprintButton.setImageDrawable(wrapped)
    }

    clearContentDescription?.let {
      if (it.isNotEmpty()) {
        fingerprintButton.contentDescription = it
      }
    }
  }

  /**
   * Any state that is not a SavedState goes straight to the superclass.
   */
  override fun onRestoreInstanceState(state: Parcelable?) {
    if (state !is SavedState) {
      super.onRestoreInstanceState(state)
      return
    }

    viewId = state.viewId
    // This view restores before its children, so resetting the id here lets the edit text find the
    // child state saved under that id.
    editText.id = state.viewId
    clearButton.setVisibleAnimated(state.hasText)

    super.onRestoreInstanceState(state.superState)
  }

  /**
   * When the superclass returns null, nothing is saved and null is returned.
   */
  override fun onSaveInstanceState(): Parcelable? = super.onSaveInstanceState()?.let {
    val state = SavedState(it)
    viewId?.let { it1 -> state.viewId = it1 }
    state.hasText = hasText
    state
  }

  fun setText(text: String?) {
    // Both null and "" count as no text and hide the clear button.
    hasText = !text.isNullOrEmpty()
    clearButton.setVisibleAnimated(hasText)
    editText.setText(text)
    // Puts the caret at the end; null gives position 0.
    editText.setSelection(text?.length ?: 0)
  }

  fun getText(): String = editText.text.toString()

  override fun isFocused() = editText.isFocused

  fun setOnClearListener(onClearListener: OnClearListener) {
    this.onClearListener = onClearListener
  }

  /**
   * Clicks are registered on the inner edit text, not on this frame.
   */
  override fun setOnClickListener(listener: OnClickListener?) {
    editText.setOnClickListener(listener)
  }

  class SavedState : BaseSavedState {
    var viewId: Int = 0
    var hasText: Boolean = false

    constructor(superState: Parcelable) : super(superState)

    /**
     * Fields are read in the order writeToParcel writes them: viewId, then hasText as an int where
     * any nonzero value means true.
     */
    constructor(source: Parcel) : super(source) {
      viewId = source.readInt()
      hasText = source.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      super.writeToParcel(dest, flags)

      dest.writeInt(viewId)
      dest.writeInt(if (hasText) 1 else 0)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(source: Parcel) = SavedState(source)

        override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
      }
    }
  }

  interface OnClearListener {
    fun onClear()
  }
}
