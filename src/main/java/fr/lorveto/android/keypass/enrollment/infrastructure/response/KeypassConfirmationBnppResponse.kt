/*
 * Confirmation reply holding codeRetour and message, both nullable because the adapter leaves
 * absent or null fields as null.
 */
package fr.lorveto.android.keypass.enrollment.infrastructure.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class KeypassConfirmationBnppResponse internal constructor(
    val codeRetour: String?,
    val message: String?
)
