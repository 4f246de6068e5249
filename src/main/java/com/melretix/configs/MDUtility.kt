/*
 * Declares the settings surface for a market data connection. It covers setup with an application
 * and an optional URL or config, re-initialization, and sending SAML tokens to Fenrero. It also
 * covers switching streaming quotes on or off, plus shared session state such as login, language,
 * timeouts and push flags.
 */
package com.melretix.configs

import android.app.Application
import android.content.Context

import com.melretix.cci.mobile.module.core.utilities.Language
import com.melretix.cci.mobile.module.mdservice.callbacks.UpdateStreamingQuoteListener
import com.melretix.cci.mobile.module.transaction.utils.saml.SamlHook
import com.melretix.configs.listeners.MDLoginStatusListener
import com.melretix.service.blacklist.CCIBlacklistCallback
import com.melretix.service.model.StreamingQuoteStatus
import com.melretix.service.fenrero.config.CCIFenreroConfig

interface MDUtility {
  fun init()
  fun initFenreroSettings(application: Application)
  fun initFenreroSettings(application: Application, fenreroConfig: CCIFenreroConfig)
  fun initFenreroSettings(application: Application, mdUrl: String)
  fun reInit(mdUrl: String)
  fun reInitFenreroSettings(context: Context, fenreroConfig: CCIFenreroConfig?)
  /**
   * The default overload forwards with a null listener, so implementers only write the listener
   * variant.
   */
  fun requestSamlAndSendToFenrero() {
    requestSamlAndSendToFenrero(null)
  }
  fun requestSamlAndSendToFenrero(loginStatusListener: MDLoginStatusListener?)
  fun sendEmptySamlToFenrero()
  /**
   * The outcome of enabling or disabling streaming quotes arrives through the callback, not as a
   * return value.
   */
  fun updateStreamingQuote(enable: Boolean, callback: UpdateStreamingQuoteListener)
  var appName : String
  var appVersion : String
  var streamingQuoteEnabled: Boolean
  var streamingQuoteStatus: StreamingQuoteStatus
  var isPrivateFenreroConnected: Boolean

  var fenreroPushDisabledOnClient: Boolean
  var fenreroPushDisabledFromServer: Boolean
  var fenreroRequestResponseTimeout: Int
  var jsonWebserviceTimeout: Int
  var blacklistCallback: CCIBlacklistCallback
  /**
   * BlacklistUtilityImpl reads this flag to choose between the customer and visitor fallback
   * blacklists.
   */
  var loggedIn: Boolean
  var language: Language
  var samlHook : SamlHook?
}
