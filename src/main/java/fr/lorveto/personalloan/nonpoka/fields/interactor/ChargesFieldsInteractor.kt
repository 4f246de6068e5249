/*
 * Links the shared field logic to the charges list held in LoanState and sends those four amounts
 * to the save repository. The init block pads the stored list when the interactor is built, so
 * that values, which reads that list live, has slots 0 to 3 for save to index. save builds the
 * charge details only when an insurance name is present, and otherwise just shows loading. The
 * presenter shows an error only for a failure with message.
 */
package fr.lorveto.personalloan.nonpoka.fields.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.personalloan.nonpoka.profile.save.repository.ProfileSection
import fr.lorveto.personalloan.nonpoka.profile.save.repository.SaveResult
import java.math.BigDecimal

class ChargesFieldsInteractor(override val presenter: BaseFieldsPresenter,
                                       private val saveRepository: NonPokaSaveRepository,
                                       inMemory: LoanState)
    : BaseFieldsInteractor(presenter, inMemory) {

    init {
        // Pad the stored charges up to the required number of fields
        if (inMemory.chargesFields.isEmpty()) {
            // An empty list gets a leading null, so the first field starts blank and the total
            // reports incomplete; for example, an empty list becomes null, 0.00, 0.00, 0.00.
            inMemory.chargesFields.add(null)
        }

        while (inMemory.chargesFields.size < getRequiredFieldCount()) {
            inMemory.chargesFields.add(BigDecimal("0.00"))
        }
    }

    override val values: MutableList<BigDecimal?>
        get() = inMemory.chargesFields

    override fun save() {
        inMemory.insuranceName?.let { insuranceName ->
            val chargeDetails = ProfileSection.ChargeDetails(projectId = insuranceName,
                    borrowersQualityCode = inMemory.borrowersQualityCode,
                    relationCode = inMemory.relationCode,
                    revenuTaxAmount = inMemory.chargesFields[0] ?: BigDecimal.ZERO,
                    residenceChargesAmount = inMemory.chargesFields[1] ?: BigDecimal.ZERO,
                    otherLoanAmount = inMemory.chargesFields[2] ?: BigDecimal.ZERO,
                    otherChargesAmount = inMemory.chargesFields[3] ?: BigDecimal.ZERO)
            when(saveRepository.save(chargeDetails)) {
                is SaveResult.Loading -> presenter.showLoading()
                is SaveResult.Success -> presenter.showLoading()
                is SaveResult.FailureWithMessage -> presenter.showError()
            }
        } ?: presenter.showLoading()
    }

}
