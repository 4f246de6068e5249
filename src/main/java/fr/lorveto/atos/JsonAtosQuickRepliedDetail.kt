/*
 * Holds one quick-reply option: a display text with its payload string.
 */
package fr.lorveto.atos

import androidx.annotation.Keep

@Keep
data class JsonAtosQuickRepliedDetail(
    val text: String,
    val payload: String
)
