/*
 * Loads the whole CompanyEventSource table in ascending id order, with no filter and no bound
 * parameters, and maps the cursor to CompanyEventSourceBM items. The callback may be null, in
 * which case errors are logged and data is dropped with a warning. Mapping and delivery share one
 * try block, so any exception, including one thrown by the caller's onDataChanged, is wrapped and
 * reported through onError.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.response.overview.CompanyEventSourceResponseMapper
import com.melretix.service.model.business.response.CompanyEventSourceBM

class CompanyEventSourceController(private val baseController: MarketDataControllerBase) {
    private val TAG = "CompanyEventSource"

    fun getCompanyEventSource(requestCallback: RequestCallback<List<CompanyEventSourceBM>>?): Task {
        // The call passes null for both the second argument and the parameter list because the
        // query has no placeholders; the trailing flags are true, false, as in the currency matrix
        // controller.
        return baseController.getMarketData("SELECT * FROM CompanyEventSource ORDER BY id ASC", null, null, object :
            RequestCallback<Cursor> {

            override fun onError(exception: MarketDataServiceException) {
                if (requestCallback != null) {
                    requestCallback.onError(exception)
                } else {
                    LogProvider.logger.e(TAG, "RequestCallback is null", exception)
                }
            }

            override fun onDataChanged(response: Cursor) {
                try {
                    // The null check comes before mapping, so with no callback the cursor is never
                    // mapped.
                    if (requestCallback != null) {
                        requestCallback.onDataChanged(
                            CompanyEventSourceResponseMapper().transform(response)
                        )
                    } else {
                        LogProvider.logger.w(
                            TAG,
                            "RequestCallback not set for getCompanyEventSource()"
                        )
                    }
                } catch (e: Exception) {
                    val error = MarketDataServiceException(e)
                    requestCallback?.onError(error) ?: run {
                        LogProvider.logger.e(TAG, "RequestCallback is null", error)
                    }
                }
            }

        }, true, false)
    }
}
