/*
 * Two callbacks a FAQ view implements: stop the loader, show an error.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

interface FaqView {
	fun hideLoader()
	fun showError()
}
