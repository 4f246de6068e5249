/*
 * Decides whether any network of the given legacy ConnectivityManager types is connected. On
 * Lollipop and later it scans all networks and keeps those whose NetworkInfo type is requested and
 * connected. It then needs at least one of them to offer internet capability. On older versions it
 * asks for the NetworkInfo of each type directly. The two public checks pass Wi-Fi, mobile and
 * WiMAX, or Wi-Fi alone.
 */
package com.melretix.core.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

object NetworkUtils {

@SuppressLint("MissingPermission")
private fun isAnyNetworkConnected(context: Context, vararg types: Int): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        // Networks with no NetworkInfo or of another type are dropped, and a null network array
        // becomes an empty list.
        val activeNetworkList = connectivityManager.allNetworks?.let { networks ->
            networks.asSequence().mapNotNull { network ->
                connectivityManager.getNetworkInfo(network)?.takeIf { info ->
                    types.contains(info.type) && info.isConnected
                }?.let { network }
            }.toList()
        }.orEmpty()

        // An empty list turns into null through takeIf and so into false. For example, a connected
        // Wi-Fi whose capabilities are null also gives false.
        return activeNetworkList.asSequence().map {
            connectivityManager.getNetworkCapabilities(it)
        }.takeIf { it.any() }?.any {
            // At least one connected network of the requested types must offer internet access.
            it?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
        } ?: false
    }

    // This is the pre-Lollipop path, where a type with no NetworkInfo counts as not connected.
    @Suppress("DEPRECATION")
    return types.any {
        connectivityManager.getNetworkInfo(it)?.isConnected ?: false
    }
}

/**
 * Checks whether a connected Wi-Fi, mobile or WiMAX network is available.
 */
@JvmStatic
fun isNetworkAvailable(context: Context): Boolean {
    return isAnyNetworkConnected(
        context,
        ConnectivityManager.TYPE_WIFI,
        ConnectivityManager.TYPE_MOBILE,
        ConnectivityManager.TYPE_WIMAX
    )
}

/**
 * Checks whether a connected Wi-Fi network is available.
 */
@JvmStatic
fun isWifiAvailable(context: Context): Boolean {
    return isAnyNetworkConnected(
        context,
        ConnectivityManager.TYPE_WIFI
    )
}
}
