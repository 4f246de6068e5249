/*
 * Queries the TechnicalAnalysisInfo table by ISIN and turns each cursor delivered by the base
 * controller into a TechnicalAnalysisBM for the caller. Unlike the helper-based snapshot
 * controllers, it builds its own inline Cursor callback, so errors are logged at error level
 * before being forwarded. A null caller callback is tolerated: results and errors are then only
 * logged as warnings. The request is issued with synchronizeRequest set to true.
 */
package com.melretix.service.facade.impl.controller.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.snapshot.TechnicalAnalysisResponseMapper
import com.melretix.service.model.business.response.TechnicalAnalysisBM

class TechnicalAnalysisInfoController(private val baseController: MarketDataControllerBase) {

    private val TAG: String = TechnicalAnalysisInfoController::class.java.simpleName

    fun getTechnicalAnalysisInfo(
        isin: String,
        callback: RequestCallback<TechnicalAnalysisBM>?
    ): Task {
        val sql = "SELECT * FROM TechnicalAnalysisInfo WHERE isin=:isin"
        val params = hashMapOf("isin" to isin)
        return baseController.getMarketData(
            sqlQueryText = sql,
            sqlQueryArgs = params,
            callback = object : RequestCallback<Cursor> {
                override fun onError(exception: MarketDataServiceException) {
                    // The exception is logged only when a callback exists. With no callback, only
                    // the warning below is written, so the exception itself is not logged here.
                    callback?.let { cb ->
                        LogProvider.logger.e(
                            TAG,
                            "Exception on getTechnicalAnalysisInfo\$onError.",
                            exception
                        )
                        cb.onError(exception)
                    }
                        ?: LogProvider.logger.w(
                            TAG,
                            "RequestCallback not set for getTechnicalAnalysisInfo"
                        )
                }

                override fun onDataChanged(response: Cursor) {
                    // Starts as null so the variable is definitely assigned. On the path that
                    // reaches delivery, it holds whatever the mapper returned.
                    var data: TechnicalAnalysisBM? = null
                    // A fresh mapper is built for every cursor update.
                    val mapper = TechnicalAnalysisResponseMapper()
                    try {
                        data = mapper.transform(response)
                    } catch (e: Exception) {
                        // The transform failure is logged here and then passed to this object's
                        // own onError. That method logs it a second time when a callback is set,
                        // so a failure with a callback produces two error log entries.
                        LogProvider.logger.e(
                            TAG,
                            "Transform Exception on getTechnicalAnalysisInfo\$onDataChanged.",
                            e
                        )
                        // After reporting the error, execution returns, so onDataChanged below
                        // is not called in the failure case.
                        onError(MarketDataServiceException(e))
                        return
                    }
                    // The value is passed on as is, including null if the mapper returned null.
                    callback?.onDataChanged(data)
                        ?: LogProvider.logger.w(
                            TAG,
                            "RequestCallback not set for getTechnicalAnalysisInfo()"
                        )
                }
            },
            synchronizeRequest = true
        )
    }

}
