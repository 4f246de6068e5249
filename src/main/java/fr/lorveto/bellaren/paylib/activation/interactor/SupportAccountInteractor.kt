/*
 * Works on the account selected in the shared EligibilityState. getSupportAccountNumber gets a
 * transaction id for that account's supportAccount and stores it as message. matchesSupportAccount
 * then submits that message with the same account to create the wallet. The calls must run in that
 * order, otherwise message is null and the match returns false.
 */
package fr.lorveto.bellaren.paylib.activation.interactor

import fr.lorveto.bellaren.paylib.activation.repository.EligibilityState
import fr.lorveto.bellaren.paylib.activation.repository.PaylibEligibilityRepository
import fr.lorveto.bellaren.paylib.activation.repository.askaf.JsonPaylibAskAFRepository
import fr.lorveto.bellaren.paylib.activation.repository.createwallet.CreateWalletRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper

/**
 * Interactor for support account elements
 */
class SupportAccountInteractor(
    private val featureFlipper: FeatureFlipper,
    private val askAFRepository: JsonPaylibAskAFRepository,
    private val createWalletRepository: CreateWalletRepository,
    private val eligibilityRepository: PaylibEligibilityRepository,
    private val inMemoryPaylibEligibilityRepository: EligibilityState
) {

    /**
     * Fetch the transaction id for the support account of the selected
     * account and keep it in memory.
     *
     * @return Nullable String
     */
    fun getSupportAccountNumber(): String? {
        // Null accounts give null without calling the repository.
        return inMemoryPaylibEligibilityRepository.let { inMemoryRepository ->
            inMemoryRepository.accounts?.let { accounts ->
                try {
                    // code indexes the list directly. For example, code 3 with two accounts throws
                    // IndexOutOfBoundsException, which is caught below and turned into null.
                    accounts[inMemoryRepository.code].supportAccount
                        .let { askAFRepository.fetchTransactionId(it) }
                        ?.also { inMemoryRepository.message = it }
                } catch (e: IndexOutOfBoundsException) {
                    null
                }
            }
        }
    }

    /**
     * Wallet account matching test
     *
     * @return Boolean (is the account matching)
     */
    fun matchesSupportAccount(): Boolean {
        return inMemoryPaylibEligibilityRepository.let { inMemoryRepository ->
            val message = inMemoryRepository.message
            inMemoryRepository.accounts?.let { accounts ->
                message?.let {
                    try {
                        // The account is read at the current code. If selectAccount ran after the
                        // id was fetched, the message and the account may not match.
                        createWalletRepository.submitCreateWallet(
                            it,
                            accounts[inMemoryRepository.code]
                        ).also { match ->
                            if (match) {
                                // The cache is cleared only after a match, so a later eligibility
                                // fetch does not reuse the result from before the wallet was
                                // created.
                                eligibilityRepository.invalidateCache()
                            }
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        false
                    }
                }
            }
        } ?: false
    }

    /**
     * Determine if the "NEW_KEYPASS_2022" feature is enabled
     * @return Boolean
     */
    fun isNewKeypassEnabled(): Boolean {
        return featureFlipper.isEnabled(FeatureFlag.NEW_KEYPASS_2022)
    }
}
