/*
 * Single-method interface for a refresh action that can be written as a Kotlin lambda.
 */
package com.melretix.core.common.functional

fun interface Refreshable {

    fun refresh()

}
