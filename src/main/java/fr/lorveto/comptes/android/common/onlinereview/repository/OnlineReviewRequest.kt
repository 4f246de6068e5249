/*
 * Query values for the display check, one per URL parameter, kept from code shrinking.
 */
package fr.lorveto.comptes.android.common.onlinereview.repository

import androidx.annotation.Keep

@Keep
internal data class OnlineReviewRequest(
    val tag: String,
    val uniqueId: String,
    val agency: String,
    val environment: String,
)
