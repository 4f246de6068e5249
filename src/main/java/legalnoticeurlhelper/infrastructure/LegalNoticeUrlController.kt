package legalnoticeurlhelper.infrastructure

import legalnoticeurlhelper.interactor.LegalNoticeUrlInteractor

/**
 * The screen's action: look up the legal notice address (off the main thread).
 */
class LegalNoticeUrlController(private val interactor: LegalNoticeUrlInteractor) {
    fun execute() {
        interactor.execute()
    }
}
