/*
 * Reads and changes a streaming-quote state: getStreamingQuote fetches it and updateStreamingQuote
 * sends enable as true or false. Neither method returns a Task, so results arrive only through the
 * callbacks.
 */
package com.melretix.service.facade

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.service.model.service.response.GetStreamingQuoteResponse
import com.melretix.service.model.service.response.StreamingQuoteUpdateResponse

interface StreamingQuoteProvider {

    /**
     * get streaming quote
     */
    fun getStreamingQuote( requestCallback: RequestCallback<GetStreamingQuoteResponse>)

    /**
     * post update streaming quote
     */
    fun updateStreamingQuote(enable : Boolean,
        requestCallback: RequestCallback<StreamingQuoteUpdateResponse>
    )
}
