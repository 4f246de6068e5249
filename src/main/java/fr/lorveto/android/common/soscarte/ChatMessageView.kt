/*
 * Abstract LinearLayout base for chat message rows; each subclass reports its MessageType.
 */
package fr.lorveto.android.common.soscarte

import android.content.Context
import android.widget.LinearLayout

abstract class ChatMessageView(context: Context?) : LinearLayout(context) {
    abstract val type: MessageType
}
