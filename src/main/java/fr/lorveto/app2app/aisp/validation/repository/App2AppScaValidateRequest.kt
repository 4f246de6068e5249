/*
 * Pairs the sca id with the credential for one data source call.
 */
package fr.lorveto.app2app.aisp.validation.repository

data class App2AppScaValidateRequest(
        val scaId: String,
        val credential: String
)
