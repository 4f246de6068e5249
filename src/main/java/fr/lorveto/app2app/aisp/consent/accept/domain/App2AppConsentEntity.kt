/*
 * Holds the consent identifiers returned on acceptance; either may be null.
 */
package fr.lorveto.app2app.aisp.consent.accept.domain

data class App2AppConsentEntity(val scaId: String?,
                                         val transactionId: String?)
