package com.melretix.service.facade.impl.controller.snapshot

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException
import com.melretix.cci.mobile.module.mdservice.transform.Transform

/**
 * A helper used by the snapshot controllers, in order to align transform logic and handle RequestCallback::onError
 */
object SnapshotControllerHelper {

    private var TAG = SnapshotControllerHelper::class.java.simpleName

    /**
     * Wraps a typed callback in a Cursor callback, so each controller only supplies a query and a
     * mapper. The returned proxy holds the given callback and transformer for as long as the task
     * delivers updates.
     */
    @JvmStatic
    fun <T> getCallback(requestCallback: RequestCallback<T>, transformer: Transform<Cursor, T?>):
            RequestCallback<Cursor> {
        return object : RequestCallback<Cursor> {
            override fun onDataChanged(response: Cursor) {
                onDataChange(response, transformer, requestCallback)
            }

            override fun onError(exception: MarketDataServiceException) {
                handleError(requestCallback, exception)
            }
        }
    }

    /**
     * The error should be handled for [RequestCallback]s of any Type, and
     * for proxy [RequestCallback]s of a [Cursor] Type as well
     *
     * @param requestCallback [RequestCallback] - the [RequestCallback], that want to receive the information
     * @param exception the exception that occurred
     */
    private fun handleError(
        requestCallback: RequestCallback<*>?, exception: MarketDataServiceException
    ) {
        // The safe call also covers proxy callbacks of a Cursor type, since the parameter accepts
        // a RequestCallback of any type.
        requestCallback?.onError(exception) ?: LogProvider.logger.w(
            TAG, "RequestCallback not set"
        )
    }

    /**
     * Transform a potential [Cursor] into a [T], being handled by proxy [RequestCallback] in
     * order to be delivered to an [RequestCallback<T>]. If [transformer] is not able to transform
     * the [Cursor], [requestCallback::onError] will be called.
     *
     * @param response [Cursor] - The [Cursor] that should be transform
     * @param transformer [Transform<Cursor, T>] - The [Transform], that should be used for transforming
     * @param requestCallback [RequestCallback<T>] - the [RequestCallback], that want to receive the information
     */
    private fun <T> onDataChange(
        response: Cursor,
        transformer: Transform<Cursor, T?>,
        requestCallback: RequestCallback<T>?
    ) {
        // Assigned only inside the try, so a failed transform returns before anything is delivered
        // to onDataChanged.
        val data: T?
        try {
            data = transformer.transform(response)
        } catch (e: Exception) {
            LogProvider.logger.e(TAG, "Transform Exception ", e)
            // A transform failure reaches the caller as onError, wrapped in a
            // MarketDataServiceException, rather than as a partial or null result.
            handleError(requestCallback, MarketDataServiceException(e))
            return
        }
        // The warning text names getAskOrderbookDetails even though this helper serves every
        // snapshot controller.
        requestCallback?.onDataChanged(data) ?: LogProvider.logger.w(
            TAG, "RequestCallback not set for getAskOrderbookDetails"
        )
    }
}
