/*
 * Initialization reply with three strings, all of which the matching adapter requires to be
 * present and non-null.
 */
package fr.lorveto.android.keypass.enrollment.infrastructure.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KeypassInitializeBnppResponse internal constructor(
    val jetonBNPP: String,
    val signature: String,
    val numTelANRAnonyme: String
)
