/*
 * Holds the current blacklist, which arrives through onBlacklistChanged or is substituted by
 * onBlacklistError. Until one is stored, reads fall back to a list built from the customer or
 * visitor token arrays. The market data utility's loggedIn flag picks the fallback on each read,
 * so the init methods should run before an error or read needs it. Changes and errors are passed
 * on to the optional callback.
 */
package com.melretix.configs.impl

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.configs.BlacklistUtility
import com.melretix.service.blacklist.CCIBlacklistCallback
import com.melretix.service.blacklist.model.CCIBlacklist
import com.melretix.service.factory.ServiceFactory

class BlacklistUtilityImpl : BlacklistUtility {
  override var cciBlacklistCallback: CCIBlacklistCallback? = null
  private var visitorBlacklistWidgets: Array<String> = arrayOf()
  private var customerBlacklistWidgets: Array<String> = arrayOf()
  private var cciBlacklist: CCIBlacklist? = null

  /**
   * Rebuilt on every access, so a later initCustomerBlacklist call takes effect straight away.
   */
  private val defaultUserBlacklist: CCIBlacklist
    get() = processBlacklist(customerBlacklistWidgets)

  private val defaultVisitorBlacklist: CCIBlacklist
    get() = processBlacklist(visitorBlacklistWidgets)

  /**
   * Not cached: login state is checked on each access, so a logged-in user gets the customer
   * tokens and anyone else gets the visitor tokens.
   */
  private val fallbackBlacklist: CCIBlacklist
    get() {
      return if (ServiceFactory.getMDUtility().loggedIn) {
        LogProvider.logger
          .d(
            TAG,
            "onBlacklistError | BlackList info not available from Fenrero Server | User Authenticated | Returning default User Blacklist"
          )
        defaultUserBlacklist
      } else {
        LogProvider.logger
          .d(
            TAG,
            "onBlacklistError | BlackList info not available from Fenrero Server | User not Authenticated | Returning default Visitor Blacklist"
          )
        defaultVisitorBlacklist
      }
    }

  /**
   * Copies tokens into a new blacklist in their original order and drops repeats, so [a, b, a]
   * becomes [a, b].
   */
  private fun processBlacklist(blacklistJSON: Array<String>): CCIBlacklist {
    //Create Blacklist object
    val blacklist = CCIBlacklist()

    //Create Blacklist Information Object
    val blacklistInformation = blacklist.blackListInformation

    //Populating Blacklist, skipping duplicates
    for (`val` in blacklistJSON) if (!blacklistInformation.contains(`val`)) blacklistInformation.add(`val`)

    return blacklist
  }

  /**
   * Returns the stored blacklist if there is one; otherwise it builds a fresh fallback without
   * storing it.
   */
  override fun getCCIBlacklist(): CCIBlacklist? = if (cciBlacklist != null) cciBlacklist else fallbackBlacklist

  //Customize Blacklists
  override fun initCustomerBlacklist(blacklist: Array<String>) {
    customerBlacklistWidgets = blacklist
  }

  override fun initVisitorBlacklist(blacklist: Array<String>) {
    visitorBlacklistWidgets = blacklist
  }

  /**
   * Looks only at the stored blacklist, so it returns false until onBlacklistChanged or
   * onBlacklistError has run.
   */
  override fun isPresentInBlacklist(blacklistToken: String): Boolean {
    val currentBlacklist = cciBlacklist
    if (currentBlacklist != null) {
      val currentBlacklistInformation = currentBlacklist.blackListInformation
      if (currentBlacklistInformation != null) {
        return currentBlacklistInformation.contains(blacklistToken)
      }
    }
    return false
  }

  override fun onBlacklistChanged(cciBlacklist: CCIBlacklist) {
    this.cciBlacklist = cciBlacklist
    LogProvider.logger.d(TAG, "onBlacklistChanged: $cciBlacklist")
    cciBlacklistCallback?.onBlacklistChanged(cciBlacklist)
  }

  override fun onBlacklistError() {
    // The fallback is stored here, so lookups and getCCIBlacklist keep using it until the next
    // onBlacklistChanged.
    val defaultBlacklist: CCIBlacklist = fallbackBlacklist
    cciBlacklist = defaultBlacklist
    LogProvider.logger.d(TAG, "onBlacklistError: $cciBlacklist")
    cciBlacklistCallback?.onError(defaultBlacklist)
  }

  companion object {
    private val TAG = BlacklistUtilityImpl::class.java.simpleName
  }
}
