/*
 * Abstracts an interruptible blocking pause of a given number of milliseconds.
 */
package fr.lorveto.shared.util

interface Sleeper {

    @Throws(InterruptedException::class)
    fun sleep(millis: Long)
}
