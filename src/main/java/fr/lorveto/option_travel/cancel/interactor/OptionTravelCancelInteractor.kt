/*
 * Runs a three-step travel-option cancellation that shares state through the RestitutionForm.
 * loadRestitution shows the card details and stores its label. showGeneralConditions uses that
 * label to load the journey id and effective date, then asks for confirmation. confirmCancel sends
 * the cancel with those stored values. The steps must run in this order, since each one reads what
 * the step before it stored, and a missing value or failed response always ends in
 * presenter.close().
 */
package fr.lorveto.option_travel.cancel.interactor

import fr.lorveto.option_travel.cancel.infrastructure.OptionTravelCancelPresenter
import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelRepository
import fr.lorveto.option_travel.cancel.repository.OptionTravelCancelResponse
import fr.lorveto.option_travel.init.repository.OptionTravelInitRepository
import fr.lorveto.option_travel.init.repository.OptionTravelInitResponse
import fr.lorveto.option_travel.restitution.RestitutionForm
import fr.lorveto.option_travel.restitution.domain.RestitutionResult
import fr.lorveto.option_travel.restitution.repository.OptionTravelRestitutionRepository
import fr.lorveto.option_travel.subscription.repository.OptionTravelGeneralConditionsUrlRepository

class OptionTravelCancelInteractor(
    private val inMemoryRepository: RestitutionForm,
    private val optionTravelInitRepository: OptionTravelInitRepository,
    private val optionTravelGeneralConditionsUrlRepository: OptionTravelGeneralConditionsUrlRepository,
    private val restitutionRepository: OptionTravelRestitutionRepository,
    private val optionTravelCancelConfirmRepository: OptionTravelCancelRepository,
    private val presenter: OptionTravelCancelPresenter
) {
    /**
     * On success, the label is kept for the next step, and the conditions URL is looked up from
     * the product label; a Failure closes the screen without storing anything.
     */
    fun loadRestitution(cardId: String) {
        when (val restitution = restitutionRepository.getRestitution(cardId)) {
            is RestitutionResult.Success -> {
                inMemoryRepository.label = restitution.data.label
                presenter.showCardDetails(
                    optionTravelCardDetails = restitution.data,
                    generalConditionsUrl = optionTravelGeneralConditionsUrlRepository
                        .getGeneralConditionsUrl(restitution.data.productLabel).toString()
                )
            }
            RestitutionResult.Failure -> presenter.close()
        }
    }

    fun showGeneralConditions() {
        // A null label means loadRestitution did not succeed earlier, so the screen closes instead
        // of loading.
        inMemoryRepository.label?.let { label ->
            when (val optionTravelInit = optionTravelInitRepository.loadOptionTravel(label)) {
                is OptionTravelInitResponse.OptionTravelSuccess -> {
                    inMemoryRepository.idCard = optionTravelInit.data.journeyId
                    // Uses the first card's travel option only; first() throws if the init response has no
                    // cards.
                    optionTravelInit.data.cards.first().travel.effectiveDate?.let { reference ->
                        inMemoryRepository.reference = reference
                        // The reference is stored before the dialog is shown, so confirmCancel can
                        // read it when the user confirms.
                        presenter.showConfirmDialog(reference)
                    } ?: presenter.close()
                }
                else -> presenter.close()
            }
        } ?: presenter.close()
    }

    /**
     * All three stored values must be set; if any one is null, no request is sent and the screen
     * closes.
     */
    fun confirmCancel() {
        if (inMemoryRepository.idCard == null
            || inMemoryRepository.label == null
            || inMemoryRepository.reference == null
        ) {
            presenter.close()
        } else {
            // The journey id stored as idCard goes in as the journey, and the label is passed as
            // the repository's second argument.
            when (optionTravelCancelConfirmRepository.cancelJourney(
                inMemoryRepository.idCard!!,
                inMemoryRepository.label!!
            )) {
                OptionTravelCancelResponse.FAILURE -> presenter.close()
                OptionTravelCancelResponse.SUCCESS -> {
                    presenter.showEffectiveDate(inMemoryRepository.reference!!)
                    // The caches are cleared while the label is still set; clear() runs last
                    // because it would wipe the key these two calls use.
                    optionTravelInitRepository.invalidateCache(inMemoryRepository.label)
                    restitutionRepository.clearCache(inMemoryRepository.label)
                    inMemoryRepository.clear()
                }
            }
        }
    }
}
