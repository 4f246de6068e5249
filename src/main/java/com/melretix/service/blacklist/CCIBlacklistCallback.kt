package com.melretix.service.blacklist

import com.melretix.service.blacklist.model.CCIBlacklist

/**
 * Told of the market data blacklist: a new one from the server, or the fallback one after an error.
 */
interface CCIBlacklistCallback {
    fun onBlacklistChanged(cciBlacklist: CCIBlacklist?)
    fun onError(cciBlacklist: CCIBlacklist?)
}
