/*
 * Abstraction for the pause taken between SCA validation polls.
 */
package fr.lorveto.aggregation.interactor.donneesetautorisations

interface DelayManager {
    fun pause(timeInMillis: Long)
}
