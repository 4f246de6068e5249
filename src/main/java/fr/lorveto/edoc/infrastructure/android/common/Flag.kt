/*
 * Holds one mutable on-off switch, which stays off until a caller enables it.
 */
package fr.lorveto.edoc.infrastructure.android.common

class Flag {
    var enabled: Boolean = false
}
