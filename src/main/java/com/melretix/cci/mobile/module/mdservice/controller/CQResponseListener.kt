/*
 * Receives, for each query key, either an error or a cursor with its sync status, as produced by
 * CQCallback.
 */
package com.melretix.cci.mobile.module.mdservice.controller

import android.database.Cursor

import com.fenrero.android.exception.ExceptionContainer
import com.fenrero.android.streamdata.ContinuousQueryController

interface CQResponseListener {
    fun deliverMDException(key: String, exceptionContainer: ExceptionContainer?)
    fun deliverUpdate(key: String, cursor: Cursor, status: ContinuousQueryController.SyncStatus?)
}
