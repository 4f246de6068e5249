/*
 * Looks up the legal notice address through the repository and hands it to the gateway, all on the
 * calling thread.
 */
package legalnoticeurlhelper.interactor

import legalnoticeurlhelper.infrastructure.LegalNoticeUrlGateway
import legalnoticeurlhelper.repository.LegalNoticeUrlRepository

class LegalNoticeUrlInteractor(
    private val repository: LegalNoticeUrlRepository,
    private val gateway: LegalNoticeUrlGateway
) {
    fun execute() {
        gateway.present(repository.getLegalNoticeUrl())
    }
}
