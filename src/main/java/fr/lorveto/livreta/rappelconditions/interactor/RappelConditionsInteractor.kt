/*
 * Decides which conditions-reminder state to render. The saved confirmation is checked first, and
 * only on success are complementary documents and then the reminder conditions loaded; the
 * combined result goes to the presenter. A separate call records the reminder toggle in the
 * in-memory draft.
 */
package fr.lorveto.livreta.rappelconditions.interactor

import fr.lorveto.livreta.common.repository.LivretAInfoRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionDraft
import fr.lorveto.livreta.common.repository.LivretASouscriptionRepository
import fr.lorveto.livreta.common.repository.LivretASouscriptionResponse as Result
import fr.lorveto.livreta.rappelconditions.domain.RappelConditionsResult
import fr.lorveto.livreta.rappelconditions.infrastructure.RappelConditionsPresenter

class RappelConditionsInteractor(
    private val subscriptionRepository: LivretASouscriptionRepository,
    private val inMemoryRepository: LivretASouscriptionDraft,
    private val complementaryDocumentInteractor: ComplementaryDocumentInteractor,
    private val infoRepository: LivretAInfoRepository,
    private val presenter: RappelConditionsPresenter
) {
    fun present(dynamicUrl: String?) {
        // A specific failure carries its message through to the view, while a general failure
        // degrades to showing no conditions.
        val state: RappelConditionsResult = when (val savedState = subscriptionRepository.loadConfirmation()) {
            is Result.Success -> resolveState(dynamicUrl)
            is Result.SpecificFailure -> RappelConditionsResult.FailureWithMessage(savedState.message)
            is Result.GeneralFailure -> RappelConditionsResult.NoConditions
        }
        presenter.render(state)
    }

    fun resolveState(dynamicUrl: String?): RappelConditionsResult {
        val documents = complementaryDocumentInteractor.findDocuments(dynamicUrl)
        // The conditions are only loaded once documents are available
        val info = if (documents != null) infoRepository.loadRappelConditions() else null
        // Both lookups must succeed; an empty but non-null document list still counts as success.
        return if (documents != null && info != null) RappelConditionsResult.Success(info, documents)
        else RappelConditionsResult.NoConditions
    }

    fun setReminderEnabled(enabled: Boolean) {
        // This only updates the draft; nothing is re-rendered.
        inMemoryRepository.valid = enabled
    }
}
