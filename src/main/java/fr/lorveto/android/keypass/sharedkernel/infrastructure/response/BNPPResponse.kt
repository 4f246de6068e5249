/*
 * Moshi JSON envelope with a nullable return code, a nullable message and a nullable typed
 * payload.
 */
package fr.lorveto.android.keypass.sharedkernel.infrastructure.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BNPPResponse<out T>(
    val codeRetour: String?,
    val message: String?,
    val data: T?
)
