/*
 * Turns local in-app broadcasts into calls to onBroadcastReceived on a chosen looper's thread.
 * startMonitoring registers an inner receiver with LocalBroadcastManager using the subclass's
 * intentFilter, and stopMonitoring unregisters it, so the two calls belong in pairs. When an
 * intent arrives and the filter has its action, the intent is passed on. If the caller is already
 * on the looper's thread it is handled directly; otherwise it is posted to a Handler on that
 * looper.
 */
package com.melretix.core.common.monitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager

abstract class AbstractBroadcastMonitor<T>(
    context: Context,
    listener: T,
    looper: Looper
) : AbstractMonitor<T>(listener) {

    /**
     * Only the application context is used, and the context passed in is not kept.
     */
    private val localBroadcastManager = LocalBroadcastManager.getInstance(context.applicationContext)
    private val receiver: BroadcastReceiver = IntentReceiver()
    private val handler = Handler(looper)

    abstract fun onBroadcastReceived(intent: Intent)

    abstract val intentFilter: IntentFilter

    override fun startMonitoring() {
        localBroadcastManager.registerReceiver(receiver, intentFilter)
    }

    override fun stopMonitoring() {
        localBroadcastManager.unregisterReceiver(receiver)
    }

    // Delivers the broadcast on the monitor's looper thread
    private fun dispatchBroadcast(intent: Intent) {
        if (Looper.myLooper() == handler.looper) {
            onBroadcastReceived(intent)
        } else {
            handler.post {
                onBroadcastReceived(intent)
            }
        }
    }

    private inner class IntentReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            if (intentFilter.hasAction(intent.action)) {
                dispatchBroadcast(intent)
            }
        }
    }

}
