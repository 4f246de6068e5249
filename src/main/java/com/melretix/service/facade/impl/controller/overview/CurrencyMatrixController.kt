/*
 * Loads every CurrencyMatrix row in ascending id order and maps the cursor to CurrencyMatrix items
 * for an optional callback. With a null callback, data and errors are dropped silently with no
 * logging, unlike the other controllers here that accept a null callback.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.overview.CurrencyMatrixResponseMapper
import com.melretix.service.model.business.response.CurrencyMatrix

class CurrencyMatrixController(private val baseController: MarketDataControllerBase) {

    fun getCurrencyMatrix(requestCallback: RequestCallback<List<CurrencyMatrix>>?): Task {
         return baseController.getMarketData(
             "SELECT * FROM CurrencyMatrix ORDER BY id ASC",
             null,
             null,
             object : RequestCallback<Cursor> {

                 override fun onError(exception: MarketDataServiceException) {
                     requestCallback?.onError(exception)
                 }

                 override fun onDataChanged(response: Cursor) {
                     try {
                         // The safe call skips evaluating its argument when requestCallback is
                         // null, so no mapping runs in that case. A throw from the mapping or from
                         // the caller's onDataChanged is turned into onError.
                         requestCallback?.onDataChanged(CurrencyMatrixResponseMapper().transform(response))
                     } catch (e: Exception) {
                         requestCallback?.onError(MarketDataServiceException(e))
                     }
                 }
             },
             true,
             false
         )
     }
}
