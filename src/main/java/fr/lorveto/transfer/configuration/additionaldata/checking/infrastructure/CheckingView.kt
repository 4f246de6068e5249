/*
 * Declares the two states a checking screen must render: filled or empty.
 */
package fr.lorveto.transfer.configuration.additionaldata.checking.infrastructure

interface CheckingView {
    fun showFilled()

    fun showEmpty()
}
