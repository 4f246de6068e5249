/*
 * Forwards both streaming-quote calls to StreamingQuoteController; neither returns a Task, so
 * responses arrive only through the callback.
 */
package com.melretix.service.facade.impl

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.service.facade.StreamingQuoteProvider
import com.melretix.service.facade.impl.controller.StreamingQuoteController
import com.melretix.service.model.service.response.GetStreamingQuoteResponse
import com.melretix.service.model.service.response.StreamingQuoteUpdateResponse

class StreamingQuoteServiceImpl(private val streamQuoteController: StreamingQuoteController) :
    StreamingQuoteProvider {

    /**
     * Maps to the controller's getStreamingQuoteInfo, a differently named method.
     */
    override fun getStreamingQuote(requestCallback: RequestCallback<GetStreamingQuoteResponse>) {
        streamQuoteController.getStreamingQuoteInfo(requestCallback)
    }

    /**
     * The enable flag is passed through as given, and the result type StreamingQuoteUpdateResponse
     * differs from the one getStreamingQuote uses.
     */
    override fun updateStreamingQuote(
        enable: Boolean,
        requestCallback: RequestCallback<StreamingQuoteUpdateResponse>
    ) {
        streamQuoteController.updateStreamingQuoteInfo(enable, requestCallback)
    }

}
