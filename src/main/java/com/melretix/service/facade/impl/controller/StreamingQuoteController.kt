/*
 * Sends two fixed-name request messages about streaming quotes through the base controller and
 * relays each typed response or error to the caller. Each method wraps the caller's callback in
 * one that logs errors under TAG before forwarding them. It also catches exceptions thrown
 * directly by sendRequestMessage and converts them to MarketDataServiceException, so the caller
 * sees those through onError too. Neither method returns a Task, so the caller holds nothing to
 * stop.
 */
package com.melretix.service.facade.impl.controller

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.controller.MarketDataControllerBase
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.service.model.service.response.GetStreamingQuoteResponse
import com.melretix.service.model.service.response.StreamingQuoteUpdateResponse

class StreamingQuoteController(
    private val baseController: MarketDataControllerBase
) {
    companion object {
        /**
         * The payload for getStreamingQuoteInfo, which carries no arguments.
         */
        const val EMPTY_REQUEST = ""
    }
    private val TAG: String = StreamingQuoteController::class.java.simpleName

    fun getStreamingQuoteInfo(requestCallback: RequestCallback<GetStreamingQuoteResponse>) {
        try {

            baseController.sendRequestMessage(
                "getStreamingQuoteInfo",
                EMPTY_REQUEST,
                GetStreamingQuoteResponse::class.java,
                object : RequestCallback<GetStreamingQuoteResponse> {
                    override fun onError(ex: MarketDataServiceException) {
                        LogProvider.logger.e(TAG, "Error - ", ex)
                        requestCallback.onError(ex)
                    }

                    override fun onDataChanged(response: GetStreamingQuoteResponse) {
                        requestCallback.onDataChanged(response)
                    }
                }
            )
        } catch (exception: Exception) {
            // Only exceptions thrown while sending land here; errors reported later arrive through
            // the inner onError, which logs before forwarding.
            requestCallback.onError(MarketDataServiceException(exception))
        }
    }

    fun updateStreamingQuoteInfo(enable: Boolean,
                                 requestCallback: RequestCallback<StreamingQuoteUpdateResponse>) {
        try {
            // The flag is sent as the upper-case text TRUE or FALSE, because the payload is a
            // String, as with EMPTY_REQUEST.
            val streamingQuoteFlag = if (enable) "TRUE" else "FALSE"
            baseController.sendRequestMessage(
                    "updateStreamingQuoteInfo",
                    streamingQuoteFlag,
                    StreamingQuoteUpdateResponse::class.java,
                    object : RequestCallback<StreamingQuoteUpdateResponse> {
                        override fun onError(ex: MarketDataServiceException) {
                            LogProvider.logger.e(TAG, "Error - ", ex)
                            requestCallback.onError(ex)
                        }

                        override fun onDataChanged(response: StreamingQuoteUpdateResponse) {
                            requestCallback.onDataChanged(response)
                        }
                    }
            )
        } catch (exception: Exception) {
            // As in getStreamingQuoteInfo, a failure while sending is wrapped and reported through
            // the caller's onError without being logged.
            requestCallback.onError(MarketDataServiceException(exception))
        }
    }
}
