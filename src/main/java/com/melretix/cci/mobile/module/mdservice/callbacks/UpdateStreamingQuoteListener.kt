package com.melretix.cci.mobile.module.mdservice.callbacks

/**
 * Listener to check the status of updating streamings
 */
interface UpdateStreamingQuoteListener {
    /**
     * Streaming success
     * @param enable, enable or disable the streaming service
     */
    fun onSuccess(enable:Boolean)
    /**
     * Called when updating the streaming state did not succeed; no reason is passed.
     */
    fun onFail()
}
