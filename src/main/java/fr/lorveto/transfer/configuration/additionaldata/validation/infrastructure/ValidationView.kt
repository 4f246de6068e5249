/*
 * The contract a screen implements so that validation code can show or hide its error state.
 */
package fr.lorveto.transfer.configuration.additionaldata.validation.infrastructure

interface ValidationView {

    fun hideError()

    fun showError()

}
