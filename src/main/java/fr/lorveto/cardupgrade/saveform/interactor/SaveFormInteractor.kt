/*
 * Turns the shared form state into a save-form request, sends it through the repository and tells
 * the presenter the outcome; on success the returned summary is stored back first.
 */
package fr.lorveto.cardupgrade.saveform.interactor

import fr.lorveto.cardupgrade.form.repository.CardUpgradeFormState
import fr.lorveto.cardupgrade.saveform.infrastructure.SaveFormPresenter
import fr.lorveto.cardupgrade.saveform.repository.CardUpgradeSaveFormRepository
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormBodyRequest
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormOptionsNameRequest
import fr.lorveto.cardupgrade.saveform.repository.JsonCardUpgradeSaveFormRequest
import fr.lorveto.cardupgrade.saveform.repository.SaveFormResult

class SaveFormInteractor(
    private val presenter: SaveFormPresenter,
    private val repository: CardUpgradeSaveFormRepository,
    private val inMemoryRepository: CardUpgradeFormState
) {

    /**
     * Names come from infrastructure handlers, then the primary, then the secondary only if its id
     * is non-empty; for example handlers A, B, primary P and an empty-id secondary give A, B, P.
     */
    private fun collectOptionNames(): List<JsonCardUpgradeSaveFormOptionsNameRequest> {
        // A copy, so adding handlers leaves the state's own list unchanged.
        return ArrayList(inMemoryRepository.infrastructureHandlers).apply {
            inMemoryRepository.primaryHandler?.let { add(it) }
            inMemoryRepository.secondaryHandler?.let { if (it.id.isNotEmpty()) add(it) }
        }.map { JsonCardUpgradeSaveFormOptionsNameRequest(name = it.id) }
    }

    fun submit() {
        // Throws if the state holds no reference yet.
        val reference = inMemoryRepository.reference!!
        val optionsNames = collectOptionNames()
        val body = JsonCardUpgradeSaveFormBodyRequest(options = optionsNames)
        val request = JsonCardUpgradeSaveFormRequest(idJourney = reference, body = body)

        val result = repository.saveForm(request)
        if (result is SaveFormResult.Success) {
            inMemoryRepository.summary = result.summary
            presenter.notifySuccess()
        } else if (result is SaveFormResult.Failure) {
            presenter.notifyFailure()
        }
    }

    companion object {}
}
