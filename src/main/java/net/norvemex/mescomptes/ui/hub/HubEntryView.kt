package net.norvemex.mescomptes.ui.hub

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * One clickable entry of a hub screen (legal notice, help & emergency, checks, insurance hub):
 * shows its label (android:text) and takes the click listener its screen sets.
 */
class HubEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        isClickable = true
        isFocusable = true
    }
}
