/*
 * Adapts continuous-query callbacks for one query key into calls on a CQResponseListener. The
 * latest cursor and sync status are cached so deliverCachedResponse can replay them to subscribers
 * that join later. A new cursor closes the previous one, and a STOPPED status closes and clears
 * both after they are delivered.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import android.database.Cursor

import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider
import com.fenrero.android.exception.ExceptionContainer
import com.fenrero.android.streamdata.ContinuousQueryController

class CQCallback(private val key: String, private val responseListener: CQResponseListener) : ContinuousQueryController.Callback {

    private val TAG: String = CQCallback::class.java.simpleName
    /**
     * This class owns the cursor and closes it when it is replaced, so listeners must not keep a
     * cursor past the next data change or stop.
     */
    private var cachedCursor: Cursor? = null
    private var cachedStatus: ContinuousQueryController.SyncStatus? = null
    override fun continuousQueryDataChanged(controller: ContinuousQueryController?, cursor: Cursor?) {
        cachedCursor?.close()
        cachedCursor = cursor
        val status = controller?.status
        // Data is pushed to listeners only while the controller reports IN_SYNC; otherwise the
        // cursor is just cached until a later status change or replay.
        if (status == ContinuousQueryController.SyncStatus.IN_SYNC) {
            continuousQuerySyncStatusChanged(controller, status)
        }
    }

    override fun continuousQueryExceptionCaught(controller: ContinuousQueryController?, exceptionContainer: ExceptionContainer?) {
        LogProvider.logger.e(TAG, "ContinuousQuery Exception Caught")
        responseListener.deliverMDException(key, exceptionContainer)
    }

    override fun continuousQuerySyncStatusChanged(controller: ContinuousQueryController?, status: ContinuousQueryController.SyncStatus?) {
        LogProvider.logger.d(TAG, "continuousQuerySyncStatusChanged: ${controller?.query} : $status")
        cachedStatus = status
        deliverCachedResponse()
    }

    fun deliverCachedResponse() {
        val cursor = cachedCursor
        if (cursor != null) {
            LogProvider.logger.d(TAG, "New query IN_SYNC... : ${cursor.count} Row(s) available.")
            responseListener.deliverUpdate(key, cursor, cachedStatus)
        } else {
            LogProvider.logger.d(TAG, "continuousQuerySyncStatusChanged: Empty cursor, waiting for data...")
        }

        // Clearing runs after delivery, so subscribers still receive the last cursor once when the
        // status is STOPPED.
        if (cachedStatus == ContinuousQueryController.SyncStatus.STOPPED) {
            cachedCursor?.close()
            cachedCursor = null
            cachedStatus = null
        }
    }
}
