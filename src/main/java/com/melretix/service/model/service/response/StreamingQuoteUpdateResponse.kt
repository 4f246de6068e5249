/*
 * Holds a message and a numeric status code for a streaming quote update.
 */
package com.melretix.service.model.service.response

open class StreamingQuoteUpdateResponse(val message: String, val statusCode: Int)
