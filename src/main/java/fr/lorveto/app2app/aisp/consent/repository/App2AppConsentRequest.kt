/*
 * Inputs for a consent call: notify flag, JWS token and scope, all sent by ConsentApiRequest.
 */
package fr.lorveto.app2app.aisp.consent.repository

data class App2AppConsentRequest(val notify: Boolean,
                                 val jwsToken: String,
                                 val scope: String)
