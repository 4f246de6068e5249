/*
 * Supplies a SAML token string to whatever code holds this hook.
 */
package com.melretix.cci.mobile.module.transaction.utils.saml

interface SamlHook {
  val samlToken: String
}
