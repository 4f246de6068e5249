/*
 * Links the shared field logic to the incomes list held in LoanState and sends those four amounts
 * to the save repository as income details. The init block pads the stored list when the
 * interactor is built, so that values, which reads that list live, has slots 0 to 3 for save to
 * index. With no insurance name, save skips the repository and only shows loading. Otherwise the
 * presenter shows an error only for a failure with message.
 */
package fr.lorveto.personalloan.nonpoka.fields.interactor

import fr.lorveto.personalloan.common.infrastructure.LoanState
import fr.lorveto.personalloan.nonpoka.fields.infrastructure.BaseFieldsPresenter
import fr.lorveto.personalloan.nonpoka.profile.save.repository.NonPokaSaveRepository
import fr.lorveto.personalloan.nonpoka.profile.save.repository.ProfileSection
import fr.lorveto.personalloan.nonpoka.profile.save.repository.SaveResult
import java.math.BigDecimal

class IncomesFieldsInteractor(override val presenter: BaseFieldsPresenter,
                                       private val saveRepository: NonPokaSaveRepository,
                                       inMemory: LoanState)
    : BaseFieldsInteractor(presenter, inMemory) {

    init {
        // Pad the stored incomes up to the required number of fields
        if (inMemory.incomesFields.isEmpty()) {
            // Only an empty list gets the leading null, so a blank first field marks the total
            // incomplete; a list that already holds one entry is padded with 0.00 alone.
            inMemory.incomesFields.add(null)
        }

        while (inMemory.incomesFields.size < getRequiredFieldCount()) {
            inMemory.incomesFields.add(BigDecimal("0.00"))
        }
    }

    override val values: MutableList<BigDecimal?>
        get() = inMemory.incomesFields

    override fun save() {
        inMemory.insuranceName?.let { insuranceName ->
            val incomeDetails = ProfileSection.IncomeDetails(projectId = insuranceName,
                    borrowersQualityCode = inMemory.borrowersQualityCode,
                    relationCode = inMemory.relationCode,
                    monthlyIncomeAmount = inMemory.incomesFields[0] ?: BigDecimal.ZERO,
                    numberOfMonth = 12,
                    allocationFamilialeAllowanceAmount = inMemory.incomesFields[1] ?: BigDecimal.ZERO,
                    otherAllowanceAmount = inMemory.incomesFields[2] ?: BigDecimal.ZERO,
                    otherIncomeAmount =  inMemory.incomesFields[3] ?: BigDecimal.ZERO)
            when(saveRepository.save(incomeDetails)) {
                is SaveResult.Loading -> presenter.showLoading()
                is SaveResult.Success -> presenter.showLoading()
                is SaveResult.FailureWithMessage -> presenter.showError()
            }
        } ?: presenter.showLoading()
    }

}
