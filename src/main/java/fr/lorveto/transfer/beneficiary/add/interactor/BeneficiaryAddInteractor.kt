/*
 * Gives presenters the network calls for adding a beneficiary: it checks an activation through the
 * key pass repository and reloads the user's beneficiaries into the shared BeneficiaryAddSession.
 * The class and both methods are open so they can be overridden, and both methods declare
 * NetworkException for Java callers.
 */
package fr.lorveto.transfer.beneficiary.add.interactor

import androidx.annotation.VisibleForTesting
import fr.lorveto.core.shared.keypass.interactor.KeyPassInteractor
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.transfer.beneficiary.add.domain.BeneficiaryActivationKeypassVerification
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddRepository
import fr.lorveto.transfer.beneficiary.add.repository.add.BeneficiaryAddSession
import fr.lorveto.transfer.beneficiary.add.repository.infobank.BankInfoContract
import fr.lorveto.transfer.beneficiary.add.repository.keypass.KeyPassRepository
import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation
import fr.lorveto.transfer.shared.beneficiary.repository.BeneficiaryRepository
import fr.lorveto.transfer.shared.common.domain.UserTransferBeneficiaries

open class BeneficiaryAddInteractor(
    private val beneficiaryRepository: BeneficiaryRepository,
    private val beneficiaryAddRepository: BeneficiaryAddRepository,
    private val verifyKeyPassActivationRepository: KeyPassRepository,
    private val bankInfoRepository: BankInfoContract,
    private val keyPassInteractor: KeyPassInteractor,
    private val session: BeneficiaryAddSession
) {

    /**
     * Two-letter country codes, public and marked VisibleForTesting so that tests can read them.
     */
    @VisibleForTesting
    public val sepaCountryCodes = arrayOf("FR", "MC")
    @VisibleForTesting
    public val overseasCountryCodes = arrayOf("GP", "RE", "GF", "YT", "MQ")


    /**
     * Passes the activation straight to the key pass repository and returns its verification
     * unchanged.
     */
    @Throws(NetworkException::class)
    open fun verifyActivation(beneficiaryActivation: BeneficiaryActivation): BeneficiaryActivationKeypassVerification =
        verifyKeyPassActivationRepository.verifyBeneficiary(beneficiaryActivation)


    @Throws(NetworkException::class)
    open fun refreshUserBeneficiaries(): UserTransferBeneficiaries {
        // Stored in the session before the check below, because that check reads the flag from the
        // session. If loading throws, the session keeps its previous value.
        session.userTransferBeneficiaries = beneficiaryRepository.loadBeneficiaries()
        // Marks the user as enrolled when the key pass service reports an enrollment
        // that the loaded beneficiaries do not.
        if (
            !session.userTransferBeneficiaries.isKeyPassEnrolled &&
            keyPassInteractor.getKeyPassData().isUserEnrolled
        ) {
            session.userTransferBeneficiaries =
                session.userTransferBeneficiaries.copy(isKeyPassEnrolled = true)
        }
        // Returned from the session, so the caller and later readers of the session see the same,
        // possibly corrected, value.
        return session.userTransferBeneficiaries
    }


    companion object
}
