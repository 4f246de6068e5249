/*
 * Fetches buy/sell ratio rows for a list of ISINs by building a parameterised SQL query and
 * running it through the base controller's raw-query overload. generateMultipleParams fills the
 * shared queryParams list and returns the extra OR clauses, so the number of placeholders matches
 * the number of bound values. The cursor is mapped to BuySellRatioResponseBM items. With a null
 * callback, results are dropped with a warning and errors are logged.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.overview.BuySellRatioResponseMapper
import com.melretix.service.model.business.response.BuySellRatioResponseBM

import java.util.LinkedList

class BuySellRatioController(private val baseController: MarketDataControllerBase) {

    private val TAG = BuySellRatioController::class.java.simpleName

    // Adds every code to queryParams and returns one " OR isin=?" clause per code after the first
    private fun generateMultipleParams(
        securityCodeList: List<String>,
        queryParams: LinkedList<String>
    ): String {
        val where = StringBuilder()
        val listSize = securityCodeList.size
        for (stringItem in securityCodeList) {
            queryParams.add(stringItem)
            // This relies on queryParams starting empty: the break fires once the last code has
            // been added, so no clause follows it. Example: codes a, b, c give params [a, b, c]
            // and " OR isin=? OR isin=?", which together with the base "isin=?" makes three
            // placeholders.
            if (queryParams.size == listSize) break
            where.append(" OR ").append("isin").append("=?")
        }
        return where.toString()
    }

    fun getBuySellRatio(
        isinList: List<String>,
        requestCallback: RequestCallback<List<BuySellRatioResponseBM>>?
    ): Task {
        val queryParams = LinkedList<String>()
        // The codes are bound as parameters, not spliced into the SQL text, and duplicates in
        // isinList are bound again rather than removed.
        val query = StringBuilder("SELECT * FROM BuySellRatio WHERE isin=?")
            .append(generateMultipleParams(isinList, queryParams))
            .toString()
        return baseController.getMarketData(query, null, queryParams, object :
            RequestCallback<Cursor> {

            override fun onError(exception: MarketDataServiceException) {
                if (requestCallback != null) {
                    requestCallback.onError(exception)
                } else {
                    LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                }
            }

            override fun onDataChanged(response: Cursor?) {
                try {
                    // An empty or null cursor is mapped too, so the callback gets an empty list.
                    if (requestCallback != null) {
                        requestCallback.onDataChanged(
                            BuySellRatioResponseMapper().transform(response)
                        )
                    } else {
                        LogProvider.logger.w(
                            TAG,
                            "RequestCallback not set for getBuySellRatio() in onDataChanged"
                        )
                    }
                } catch (e: Exception) {
                    // The catch also covers exceptions thrown by the caller's own onDataChanged,
                    // so a callback can receive onError after its onDataChanged has failed.
                    val error = MarketDataServiceException(e)
                    requestCallback?.onError(error) ?: LogProvider.logger.e(
                        TAG,
                        "RequestCallback is null",
                        error
                    )
                }
            }

        }, true, true)
    }
}
