/*
 * Keeps a login URL in memory; reading it before any assignment throws IllegalStateException
 * instead of returning null.
 */
package fr.lorveto.core.repository.authentication

/** Store of the login URL */
class LoginUrlStore {
  private var loginUrlValue: String? = null
  var loginUrl: String
    get() {
      if (loginUrlValue == null) throw IllegalStateException("Login URL has not been retrieved")
      return loginUrlValue!!
    }
    set(value) {
      loginUrlValue = value
    }
}
