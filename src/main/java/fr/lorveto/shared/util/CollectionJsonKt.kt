/*
 * Helpers for checking a list for null elements and for a Jackson read that returns null on
 * IOException, including parse errors.
 */
package fr.lorveto.shared.util

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException
import java.io.InputStream

fun <T> List<T>.hasNullElement(): Boolean = any { it == null }

fun <T> ObjectMapper.readValueOrNull(src: InputStream?, valueType: Class<T>): T? {
    return try {
        readValue(src, valueType)
    } catch (e: IOException) {
        null
    }
}
