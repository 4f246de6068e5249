/*
 * Declares a one-method callback that receives a value of type T.
 */
package com.melretix.cci.mobile.module.core

interface Consumer<T> {

    fun accept(value: T)
}
