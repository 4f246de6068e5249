/*
 * Process-wide mutable holder for the values of an AF90 authentication flow. Every field starts as
 * null, and clear resets all six fields to null together.
 */
package fr.lorveto.authentication.rpim.af90

import fr.lorveto.authentication.entity.AuthenticationConfiguration

object Af90Session {
  var authId: String? = null
  var challenge: String? = null
  var method: AuthenticationConfiguration? = null
  var requestId: String? = null
  var otpValue: String? = null
  var sessionKey: String? = null

  fun clear() {
    authId = null
    challenge = null
    method = null
    requestId = null
    otpValue = null
    sessionKey = null
  }
}
