/*
 * Display contract for errors: specific errors take a title and message id pair, and the generic
 * one takes nothing.
 */
package fr.lorveto.transfer.history.permanent.infrastructure

interface PermanentHistoryErrorView {
    fun displaySpecificError(titleResId: Int, messageResId: Int)
    fun displayError()
}
