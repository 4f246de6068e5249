/*
 * Declares the two layout orientations for an order book, horizontal and vertical.
 */
package com.melretix.cbmd.configproperties

class SnapshotConfiguration {
    enum class OrderBookStyle {
        HORIZONTAL, VERTICAL
    }
}
