/*
 * Converts a raw string into a display value of type T.
 */
package com.melretix.cbmd.utils.textviewutils

interface ValueConverter<out T> {
    fun getValue(value: String): T
}
