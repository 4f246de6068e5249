/*
 * Callback used to ask for the order book of a security.
 */
package com.melretix.cbmd.snapshot.listener

import com.melretix.cbmd.snapshot.Security

interface LoadOrderBookListener {
    fun navigateToOrderBook(security: Security)
}
