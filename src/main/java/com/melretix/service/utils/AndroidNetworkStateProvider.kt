/*
 * Reports connectivity through NetworkUtils using appContext, which must be assigned first; until
 * then networkAvailable reads false.
 */
package com.melretix.service.utils

import android.annotation.SuppressLint
import android.content.Context
import com.melretix.core.utilities.NetworkUtils

@SuppressLint("StaticFieldLeak")
object AndroidNetworkStateProvider : NetworkStateProvider {

    override val networkAvailable: Boolean
        get() = appContext?.let { NetworkUtils.isNetworkAvailable(it) } ?: false


    @JvmField
    var appContext: Context? = null
}
