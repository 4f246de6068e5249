/*
 * Values the consent confirmation call sends, each as an HTTP header.
 */
package fr.lorveto.app2app.aisp.confirmation.repository

data class  App2AppConsentConfirmationRequest(
        val scaCode : String,
        val jwsToken: String,
        val scope: String
)
