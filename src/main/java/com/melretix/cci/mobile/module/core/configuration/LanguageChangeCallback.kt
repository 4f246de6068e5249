/*
 * Callback with three outcomes: success with possibly null content, timeout, failure.
 */
package com.melretix.cci.mobile.module.core.configuration

interface LanguageChangeCallback {
  fun onSuccess(content: String?)

  fun onTimeOut()

  fun onFail()
}
