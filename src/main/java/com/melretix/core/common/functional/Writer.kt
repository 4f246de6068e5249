/*
 * Single-method sink that accepts one value of type T and can be written as a lambda.
 */
package com.melretix.core.common.functional

fun interface Writer<T> {

    fun write(data: T)

}
