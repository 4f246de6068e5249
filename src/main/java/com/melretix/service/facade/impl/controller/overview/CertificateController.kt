/*
 * Retrieves certificate listings: a CertificateRequestBm is mapped to a request, fetched via
 * getMarketData, and the cursor is converted into SecurityInformation items. Fresh mapper
 * instances are created on each call. Errors from the data layer are forwarded to the caller
 * unchanged. A response-mapping exception is logged with its stack trace, and the caller then
 * receives onDataChanged(null) instead of an error.
 */
package com.melretix.service.facade.impl.controller.overview

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation
import com.melretix.cci.mobile.module.mdservice.task.Task
import com.melretix.service.mapper.request.overview.CertificateRequestMapper
import com.melretix.service.mapper.response.overview.CertificateResponseMapper
import com.melretix.service.model.business.request.CertificateRequestBm

class CertificateController(private val baseController: MarketDataControllerBase) {

    private val TAG = CertificateController::class.java.simpleName

    fun getCertificates(
        certificateRequestBm: CertificateRequestBm,
        requestCallback: RequestCallback<List<SecurityInformation>>
    ): Task {
        val request = CertificateRequestMapper().transform(certificateRequestBm)
        // The trailing flags true, true match the bonds controller.
        return baseController.getMarketData(request, object :
            RequestCallback<Cursor> {
            override fun onError(exception: MarketDataServiceException) {
                requestCallback.onError(exception)
            }

            override fun onDataChanged(response: Cursor) {
                // This stays null if the mapper throws, and that null is what the caller receives,
                // so null marks a mapping failure rather than a mapped list.
                var result: List<SecurityInformation>? = null
                try {
                    result = CertificateResponseMapper().transform(response)
                } catch (e: Exception) {
                    LogProvider.logger.e(
                        TAG,
                        "onDataChanged: error while mapping server response ", e
                    )
                }
                requestCallback.onDataChanged(result)
            }
        }, true, true)
    }
}
