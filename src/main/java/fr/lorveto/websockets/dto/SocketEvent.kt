/*
 * Describes a socket lifecycle event with a fixed type, an optional error for failure events and a
 * mutable header map kept sorted by key.
 */
package fr.lorveto.websockets.dto

import java.util.TreeMap

class SocketEvent {

    enum class EventType {
        OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT
    }

    var headers: TreeMap<String, String> = TreeMap()
    val type: EventType
    var error: Exception? = null

    constructor(type: EventType) {
        this.type = type
    }

    constructor(type: EventType, error: Exception?) {
        this.type = type
        this.error = error
    }
}
