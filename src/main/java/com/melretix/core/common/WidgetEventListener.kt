/*
 * Single-method callback that receives one value of type T and can be written as a lambda.
 */
package com.melretix.core.common

fun interface WidgetEventListener<T> {

    fun onEvent(value: T)

}
