/*
 * Carries one dashboard widget's type string and enabled flag, which defaults to true.
 */
package fr.lorveto.dashboard.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@Keep
@JsonIgnoreProperties
data class DashboardWidgetData(
    val type: String,
    val isEnabled: Boolean = true
)
