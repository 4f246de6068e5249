package net.norvemex.mescomptes.ui.hub

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A group of hub entries stacked vertically; screens show or hide the whole group.
 */
class HubGroupLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }
}
