/*
 * Routes completion to hideLoader and failure to showError on the view.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

class FaqViewPresenter(private val view: FaqView) {

	fun notifyError() {
		view.showError()
	}

	fun notifyDone() {
		view.hideLoader()
	}
}
