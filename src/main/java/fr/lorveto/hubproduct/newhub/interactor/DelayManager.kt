/*
 * Blocks the calling thread for the given milliseconds through Thread.sleep.
 */
package fr.lorveto.hubproduct.newhub.interactor

public class DelayManager() {

    fun sleep(milliseconds: Long) = Thread.sleep(milliseconds)
}
