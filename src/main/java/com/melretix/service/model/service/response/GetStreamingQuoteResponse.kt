/*
 * Carries a single flag saying whether streaming quotes are enabled.
 */
package com.melretix.service.model.service.response

open class GetStreamingQuoteResponse(val isStreamingQuoteEnabled: Boolean)
