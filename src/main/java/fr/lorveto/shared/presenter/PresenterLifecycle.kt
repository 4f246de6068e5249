/*
 * Contract for presenters that resume, pause, stop and supply a title.
 */
package fr.lorveto.shared.presenter

interface PresenterLifecycle {
    fun resume()

    fun pause()

    fun stop()

    fun getTitle(): String
}
