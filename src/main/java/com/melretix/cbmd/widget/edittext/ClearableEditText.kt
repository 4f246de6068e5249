/*
 * Extends an inspectable EditText with a tap-to-clear icon in the right compound drawable slot and
 * an error style. The view registers itself as its own touch and focus listener and as the
 * callback of a ClearableEditTextWatcher. The public listener setters only store outside
 * listeners, which this view calls afterwards. While the field is focused, each edit restores the
 * normal style and shows the icon only for non-empty text, and a release over the icon empties the
 * field and reports the old value. setErrorState stashes and clears the text and swaps background,
 * colour and right icon, and gaining focus brings back the normal look.
 */
package com.melretix.cbmd.widget.edittext

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.melretix.cbmd.widget.graph.utils.FontsHolder
import com.melretix.core.widget.InspectableEditText
import com.melretix.md.R

@Suppress("unused")
class ClearableEditText : InspectableEditText, View.OnTouchListener,
    View.OnFocusChangeListener, ClearableEditTextWatcher.TextWatcherListener {

    private var clearableEditTextWatcher: ClearableEditTextWatcher? = null
    /**
     * Text hidden by setErrorStyle; onTouch writes it back on a later release, then sets this to
     * null so it is restored only once.
     */
    private var textBeforeErrorDisplay: String? = null
    /**
     * Outside listeners are kept here because the overrides of setOnTouchListener and
     * setOnFocusChangeListener store the listener instead of registering it, so this view stays
     * the registered listener.
     */
    private var touchListener: View.OnTouchListener? = null
    private var focusChangeListener: View.OnFocusChangeListener? = null
    private var clearIcon: Drawable? = null
    /**
     * Original hint, read only in the attribute constructor; setNormalStyle writes it back over an
     * error message, so it stays empty when the other constructors are used.
     */
    private var hintText: String = ""

    private val defaultClearIconId: Int = R.drawable.close_image

    // Custom attributes variables
    private var fontFaceEditText: String? = null
    private var onColorEditText: Int = 0
    private var offColorEditText: Int = 0
    private var errorDrawable: Int = 0
    private var editTextBg: Int = 0
    private var errorCloseButton: Drawable? = null
    private var closeButton: Drawable? = null
    private var errorColor: Int = 0


    /**
     * Zero means unset, and setNormalStyle then falls back to onColorEditText.
     */
    var customTextColor: Int = 0
    private var clearableEditTextListener: ClearableEditTextListener? = null

    /**
     * Reads no custom attributes, so closeButton is null and init falls back to the default icon.
     */
    constructor( context: Context) : super(context) {
        init()
    }

    constructor( context: Context, attrs: AttributeSet?) : super(context, attrs) {
        hint?.let { hintText = it.toString()  }

        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ClearableEditText)

            fontFaceEditText =
                typedArray.getString(R.styleable.ClearableEditText_fontFaceEditText)
            onColorEditText = typedArray.getColor(
                R.styleable.ClearableEditText_onColorEditText,
                Color.BLACK
            )
            offColorEditText = typedArray.getColor(
                R.styleable.ClearableEditText_offColorEditText,
                Color.BLACK
            )
            errorDrawable =
                typedArray.getResourceId(R.styleable.ClearableEditText_errorDrawable, 0)
            editTextBg =
                typedArray.getResourceId(R.styleable.ClearableEditText_editTextBg, 0)
            errorCloseButton =
                typedArray.getDrawable(R.styleable.ClearableEditText_errorcloseButton)
            closeButton = typedArray.getDrawable(R.styleable.ClearableEditText_closeButton)
            errorColor =
                typedArray.getColor(R.styleable.ClearableEditText_errorColor, Color.BLACK)

            fontFaceEditText?.let { font ->
                setTypeface(FontsHolder.getTypeFace(font))
            }

            typedArray.recycle()
        }

        // Called after the attributes are read so that init can pick closeButton as the clear
        // icon.
        init()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        isFocusableInTouchMode = true

        // Index 2 is the right drawable (left, top, right, bottom), so an icon set in the layout
        // wins over closeButton and the default.
        clearIcon = compoundDrawables[2]
        if (clearIcon == null) {
            clearIcon = closeButton ?: resources.getDrawable(defaultClearIconId)
        }
        // Bounds are needed because setCompoundDrawables draws each drawable with its current
        // bounds rather than its intrinsic size.
        clearIcon!!.run {
            setBounds(
                0,
                0,
                intrinsicWidth,
                intrinsicHeight
            )
        }
        setClearIconVisible(false)
        // super is called because the overrides below only store the listener, so calling them
        // would never register this view.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        clearableEditTextWatcher = ClearableEditTextWatcher(this, this)
        addTextChangedListener(clearableEditTextWatcher)
        // Stops the keyboard from switching to full-screen extract mode, for example in landscape.
        imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
    }

    /**
     * To update the style of the edit text when error is set.
     */
    private fun setErrorStyle() {
        // The text is cleared before the error look is applied, because setText fires the watcher,
        // whose callback calls setNormalStyle when focused and would otherwise undo the error
        // style.
        textBeforeErrorDisplay = text.toString()
        setText("")
        // Padding is saved and re-applied because setBackgroundResource takes over the new
        // background's padding.
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        if (errorDrawable != 0) {
            setBackgroundResource(errorDrawable)
        }
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
        setTextColor(errorColor)

        if (errorCloseButton == null) {
            errorCloseButton = resources.getDrawable(defaultClearIconId)
        }
        errorCloseButton?.setBounds(
            0,
            0,
            errorCloseButton?.intrinsicWidth ?: 0,
            errorCloseButton?.intrinsicHeight ?: 0
        )
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            errorCloseButton,
            compoundDrawables[3]
        )
    }

    /**
     * To remove the error style.
     */
    private fun setNormalStyle() {
        // getResourceId returned 0 when the attribute was absent, and in that case the current
        // background is kept.
        if (editTextBg != 0) {
            setBackgroundResource(editTextBg)
        }
        // This shows the clear icon even for empty text, so callers hide it afterwards where
        // needed.
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            clearIcon,
            compoundDrawables[3]
        )
        setHintTextColor(onColorEditText)
        if (customTextColor == 0) {
            setTextColor(onColorEditText)
        } else {
            setTextColor(customTextColor)
        }
        hint = hintText
    }

    fun changeText(stringValue: String) {
        // Detaching the watcher keeps this change made from code away from onTextChanged and from
        // the separator check.
        removeTextChangedListener(clearableEditTextWatcher)
        setText(stringValue)
        addTextChangedListener(clearableEditTextWatcher)
    }

    /**
     * Gaining focus resets the style and shows the icon, while losing focus only hides the icon,
     * so an error look stays after blur.
     */
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            setNormalStyle()
        } else {
            setClearIconVisible(false)
        }
        focusChangeListener?.onFocusChange(view, hasFocus)
    }

    /**
     * Edits made while unfocused, such as setText from code, leave the style and the icon as they
     * are.
     */
    override fun onTextChanged(view: EditText, text: String) {
        if (isFocused) {
            setNormalStyle()
            setClearIconVisible(!isEmpty(text))
        }
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // The hit test runs only while a right icon is shown.
        if (compoundDrawables[2] != null) {
            val x = event.x
            // The touch area is the icon's width to the left of the right padding: with width 400,
            // padding 16 and icon 48, any x above 336 counts.
            val isClearButtonClicked =
                x > width - paddingRight - clearIcon!!.intrinsicWidth
            if (isClearButtonClicked) {
                // Every event in the icon area is consumed so that the cursor does not move, but
                // only the release clears the text.
                if (MotionEvent.ACTION_UP == event.action) {
                    val previousValue = text.toString()
                    setText("")
                    setNormalStyle()
                    setClearIconVisible(false)
                    clearableEditTextListener?.didClearText(view as EditText, previousValue)
                }
                return true
            }
        }
        // The pre-error text is put back only on this path, that is, only while an outside touch
        // listener is set.
        touchListener?.let {
            if (event.action == MotionEvent.ACTION_UP && textBeforeErrorDisplay != null) {
                setText(textBeforeErrorDisplay)
                textBeforeErrorDisplay = null
            }
            return it.onTouch(view, event)
        }
        return false
    }

    /**
     * Hiding passes null to the right slot, while clearIcon itself is kept for the next time it is
     * shown.
     */
    fun setClearIconVisible(showClearIcon: Boolean) {
        val icon = if (showClearIcon) clearIcon else null
        setCompoundDrawables(
            compoundDrawables[0],
            compoundDrawables[1],
            icon,
            compoundDrawables[3]
        )
    }

    /**
     * With isTextShown false the old hint stays and only the field is restyled.
     */
    fun setErrorState(errorMsg: String, isTextShown: Boolean) {
        setErrorStyle()
        if (isTextShown) {
            hint = errorMsg
            setHintTextColor(errorColor)
        }
    }

    fun setListener(listener: ClearableEditTextListener) {
        clearableEditTextListener = listener
    }

    override fun setOnFocusChangeListener(listener: OnFocusChangeListener) {
        focusChangeListener = listener
    }

    override fun setOnTouchListener(listener: OnTouchListener) {
        touchListener = listener
    }

    interface ClearableEditTextListener {
        fun didClearText(view: EditText, previousValue: String)
    }

    companion object {
        /**
         * Checks if a String is empty ("") or null.
         *
         * @param str
         * String to check
         * @return boolean if the string is empty or null
         */
        private fun isEmpty(str: CharSequence?): Boolean {
            return str == null || str.isEmpty()
        }
    }

}
