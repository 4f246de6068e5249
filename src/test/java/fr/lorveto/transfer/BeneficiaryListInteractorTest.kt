/*
 * Checks BeneficiaryListInteractor over an in-test BeneficiaryRepository that delegates each load
 * to the answer lambda. Each test swaps that lambda to return a built list or to throw. The helper
 * beneficiaries creates one activated SEPA euro beneficiary per name, with its id and IBAN derived
 * from the name. Reading sortedBeneficiaries or beneficiaries triggers the load. The
 * expected-exception tests pass only if that read throws the named type.
 */
package fr.lorveto.transfer

import fr.lorveto.shared.entity.currencies.Currency
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore
import fr.lorveto.shared.untouched
import fr.lorveto.transfer.beneficiary.list.interactor.BeneficiaryListInteractor
import fr.lorveto.transfer.beneficiary.list.repository.DeleteBeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryListException
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryWrappedException
import fr.lorveto.transfer.shared.common.domain.ActivationChannel
import fr.lorveto.transfer.shared.common.domain.BeneficiaryStatus
import fr.lorveto.transfer.shared.common.domain.FeeType
import fr.lorveto.transfer.shared.common.domain.TransferBeneficiary
import fr.lorveto.transfer.shared.common.domain.TransferType
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries
import org.junit.Assert.assertEquals
import org.junit.Test

/** The beneficiary list job: sorted by name, an empty list and the bank's beneficiary codes are errors. */
class BeneficiaryListInteractorTest {

    /**
     * The default answer gives three names out of order and in mixed case.
     */
    private var answer: () -> UserTransferBeneficiaries = { beneficiaries("zoé", "Adam", "marc") }
    private val interactor = BeneficiaryListInteractor(
        object : BeneficiaryRepository {
            // The lambda is read on each load, so reassigning answer before the read changes what
            // the interactor receives.
            override fun loadBeneficiaries() = answer()
            override fun clearCache() = Unit
        },
        untouched(SessionStore::class.java),
        untouched(DeleteBeneficiaryRepository::class.java)
    )

    /**
     * For a name such as "Adam" this yields id "id-Adam" and IBAN "FR76Adam"; every other field is
     * fixed.
     */
    private fun beneficiaries(vararg names: String) = UserTransferBeneficiaries(
        false, true, true, "", null, "Jeanne", true,
        names.map {
            TransferBeneficiary(it, "id-$it", "FR76$it", null, BeneficiaryStatus.ACTIVATED, TransferType.SEPA, FeeType.UNKNOWN,
                Currency.EURO, null, null, null, ActivationChannel.KeyPass)
        }.toMutableList()
    )

    @Test
    fun `beneficiaries are sorted by name whatever the case`() {
        assertEquals(listOf("Adam", "marc", "zoé"), interactor.sortedBeneficiaries.map { it.name })
    }

    @Test(expected = BeneficiaryListException::class)
    fun `an empty list is an error`() {
        // No beneficiaries at all must raise BeneficiaryListException instead of giving an empty
        // list.
        answer = { beneficiaries() }
        interactor.beneficiaries
    }

    @Test(expected = BeneficiaryWrappedException::class)
    fun `the bank's beneficiary codes are wrapped`() {
        // With code 87 the test expects the BusinessRuleException to come back wrapped in
        // BeneficiaryWrappedException.
        answer = { throw BusinessRuleException(87, "bloqué", "listerBeneficiaire") }
        interactor.beneficiaries
    }

    @Test(expected = BusinessRuleException::class)
    fun `other business codes pass unchanged`() {
        // With code 12 the same exception type is expected to propagate as it is.
        answer = { throw BusinessRuleException(12, "autre", "listerBeneficiaire") }
        interactor.beneficiaries
    }
}
