/*
 * Exposes whether the network is available; AndroidNetworkStateProvider implements it.
 */
package com.melretix.service.utils

interface NetworkStateProvider {
    val networkAvailable : Boolean
}
