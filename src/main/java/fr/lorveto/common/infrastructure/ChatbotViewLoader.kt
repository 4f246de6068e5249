/*
 * Two calls a presenter uses to show and hide a loading indicator.
 */
package fr.lorveto.common.infrastructure

interface ChatbotViewLoader {
    fun showLoader()
    fun hideLoader()
}
