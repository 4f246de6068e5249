/*
 * Runs a token refresh by passing execute() straight to the injected token interactor.
 */
package fr.lorveto.costumerjourneymecontent.faq.infrastructure

import fr.lorveto.costumerjourneymecontent.faq.interactor.FaqTokenInteractor

class FaqInteractorRunner(private val interactor: FaqTokenInteractor) {

	fun execute() {
		interactor.refreshToken()
	}
}
