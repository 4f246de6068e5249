/*
 * Response body read by Jackson, which skips unknown fields and keeps only the display flag.
 */
package fr.lorveto.comptes.android.common.onlinereview.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
internal data class OnlineReviewDisplayJson(
    val display: Boolean
)
