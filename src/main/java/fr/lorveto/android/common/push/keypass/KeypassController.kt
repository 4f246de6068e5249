/*
 * Single-step contract that the dispatcher activity calls in onStart.
 */
package fr.lorveto.android.common.push.keypass

interface KeypassController{
    fun start()
}
