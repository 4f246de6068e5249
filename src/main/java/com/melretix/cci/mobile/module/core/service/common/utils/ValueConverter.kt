/*
 * Converts a text value into a result of type T.
 */
package com.melretix.cci.mobile.module.core.service.common.utils

interface ValueConverter<T> {
    fun getValue(value: String): T
}
