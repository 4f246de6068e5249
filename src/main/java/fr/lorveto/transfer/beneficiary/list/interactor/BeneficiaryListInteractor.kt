/*
 * Serves the transfer beneficiary list. Beneficiaries are loaded through the beneficiary
 * repository, can be sorted by name, and can be looked up by id with an adjustment of the
 * activation channel on phones. Deletion goes through a separate delete repository. The session
 * store is used only to read the international-transfer flag from the profile.
 */
package fr.lorveto.transfer.beneficiary.list.interactor

import fr.lorveto.core.repository.exception.MessageException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.ServiceException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryWrappedException
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import java.util.Locale

open class BeneficiaryListInteractor(
    private val repository: BeneficiaryRepository,
    private val sessionRepository: SessionStore,
    private val deleteBeneficiaryRepository: DeleteBeneficiaryRepository) {

    /**
     * Each read calls fetchBeneficiaryList again, so it goes through the repository every time and
     * can throw the same exceptions.
     */
    open val beneficiaries: List<TransferBeneficiary>
        @Throws(ServiceException::class)
        get() = fetchBeneficiaryList().beneficiaries

    /**
     * Sorting is stable, so equal names keep repository order; the list from the repository is not
     * modified.
     */
    open val sortedBeneficiaries: List<TransferBeneficiary>
        @Throws(ServiceException::class)
        get() = beneficiaries.sortedWith(BeneficiaryNameComparator())


    @Throws(ServiceException::class)
    open fun findBeneficiary(
        isPhone: Boolean,
        userTransferBeneficiaries: UserTransferBeneficiaries,
        id: String): TransferBeneficiary {

        // Searches the snapshot the caller passes in rather than reloading, and the first match
        // wins if ids repeat.
        val beneficiary = userTransferBeneficiaries.beneficiaries.find { it.id == id }

        if (beneficiary != null) {
            // Example: on a phone with KeyPass enrolment, a PENDING beneficiary with any channel
            // other than KeyPass becomes NotActivable, while a KeyPass or non-pending one is left
            // unchanged. The change is written into the object inside the passed list, so other
            // readers of that list see it.
            if (isPhone
                && userTransferBeneficiaries.isKeyPassEnrolled
                && beneficiary.canalActivation != ActivationChannel.KeyPass
                && beneficiary.status == BeneficiaryStatus.PENDING) {

                beneficiary.canalActivation = ActivationChannel.NotActivable
            }
            return beneficiary
        } else {
            // Clears the cache before throwing, so the list that lacked this id is not served from
            // the cache again.
            repository.clearCache()
            throw MessageException("TransferBeneficiary not found. Id: $id")
        }
    }

    @Throws(ServiceException::class)
    fun fetchBeneficiaryList(): UserTransferBeneficiaries {
        try {
            val userTransferBeneficiaries = repository.loadBeneficiaries()
            // Callers never receive an empty result, because an empty list is reported as
            // BeneficiaryListException.
            if (userTransferBeneficiaries.beneficiaries.isEmpty()) {
                throw BeneficiaryListException("Empty List")
            }
            return userTransferBeneficiaries
        } catch (e: BusinessRuleException) {
            // Business-rule codes in this fixed set are wrapped and other codes are rethrown
            // unchanged; for example, code 83 is wrapped but 85 is not.
            val isWrappedException = listOf(82,83,84,87,88).contains(e.code)
            if (isWrappedException) {
                throw BeneficiaryWrappedException(e)
            } else {
                throw e
            }
        }
    }

    fun isFrenchOrMonacoBeneficiary(beneficiary: TransferBeneficiary): Boolean {
        // The prefix match is case-sensitive, so a lower-case "fr" prefix returns false.
        return beneficiary.iban.startsWith("MC") || beneficiary.iban.startsWith("FR")
    }

    @Throws(ServiceException::class)
    open fun deleteBeneficiary(id: String) {
        deleteBeneficiaryRepository.deleteBeneficiary(id)
    }

    @Throws(ServiceException::class)
    fun isInternationalTransferActivated(): Boolean = sessionRepository.profile.hasFlag("isVirementInternationalActivated")

    private class BeneficiaryNameComparator : Comparator<TransferBeneficiary> {
        // Names are upper-cased with the device default locale, so ordering ignores case but can
        // differ between locales.
        override fun compare(o1: TransferBeneficiary, o2: TransferBeneficiary): Int = compareValues(o1.name.uppercase(Locale.getDefault()), o2.name.uppercase(Locale.getDefault()))
    }
}
