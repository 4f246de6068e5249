/*
 * Declares how customer and visitor blacklists are set up, how a token is looked up, and how
 * blacklist updates and failures are received.
 */
package com.melretix.configs

import com.melretix.service.blacklist.CCIBlacklistCallback
import com.melretix.service.blacklist.model.CCIBlacklist

interface BlacklistUtility {
  var cciBlacklistCallback: CCIBlacklistCallback?
  fun getCCIBlacklist(): CCIBlacklist?
  fun initCustomerBlacklist(blacklist: Array<String>)
  fun initVisitorBlacklist(blacklist: Array<String>)
  fun isPresentInBlacklist(blacklistToken: String): Boolean
  fun onBlacklistChanged(cciBlacklist: CCIBlacklist)
  fun onBlacklistError()
}
