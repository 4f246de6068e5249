/*
 * Mutable holder for AISP session data; its lateinit fields throw if read before they are
 * assigned.
 */
package fr.lorveto.app2app.aisp

class AispSession {
    var active: Boolean = false
    lateinit var token: String
    var optionalExtra: String? = null
    lateinit var scaId: String
    lateinit var jwsToken: String
    lateinit var redirectUri: String
    lateinit var state: String
    lateinit var tppName: String
}
