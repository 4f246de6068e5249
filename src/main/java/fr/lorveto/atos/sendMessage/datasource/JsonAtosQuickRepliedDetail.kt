/*
 * Pairs a reply's text with its payload, and carries no JSON annotations.
 */
package fr.lorveto.atos.sendMessage.datasource

import androidx.annotation.Keep

@Keep
data class JsonAtosQuickRepliedDetail (

    val text: String,
    val payload: String
)
