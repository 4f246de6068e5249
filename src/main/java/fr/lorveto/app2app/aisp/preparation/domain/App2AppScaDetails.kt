/*
 * Carries a required SCA type and status, with an optional context.
 */
package fr.lorveto.app2app.aisp.preparation.domain

data class App2AppScaDetails(
    val scaType: String,
    val scaContext: String?,
    val scaStatus: String
)
