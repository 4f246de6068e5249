/*
 * Parameters that RpimInitDataSource sends as query string values.
 */
package fr.lorveto.authentication.rpim.repository.init

data class RpimInitRequest(
    val gridType: String,
    val isAccessibilityEnabled: Boolean,
    val authType: String,
    val notify: Boolean
)
