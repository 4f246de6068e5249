/*
 * Turns a watchlist query into a WatchlistRequestBm, keeping the id, sort direction and sort
 * field, and reducing the integer filter to a list of security types.
 */
package com.brataza.cci.mobile.module.watchlist.mapper

import com.melretix.cci.mobile.module.core.market.model.CCSecTypeEnum
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.transform.Transform
import com.melretix.service.model.business.request.watchlist.WatchlistRequestBm
import com.brataza.cci.mobile.module.watchlist.model.WatchlistRequestVM

class WatchlistRequestBMMapper : Transform<WatchlistRequestVM, WatchlistRequestBm> {

  private val TAG: String = WatchlistRequestBMMapper::class.java.simpleName
  override fun transform(vm: WatchlistRequestVM): WatchlistRequestBm {

    val secTypeList = mutableListOf<CCSecTypeEnum>()
    when {
      // A filter of 0 means no type restriction, so the list stays empty; any other value, for
      // example 3, becomes the single entry CCSecTypeEnum.value(3).
      vm.filter == 0 -> {
        LogProvider.logger.i(TAG, "Do nothing")
      }

      else -> {
        secTypeList.add(CCSecTypeEnum.value(vm.filter))
      }
    }

    return WatchlistRequestBm(
        vm.watchListId,
        secTypeList,
        vm.sortByType,
        vm.sortField
    )

  }

}
