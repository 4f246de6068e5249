/*
 * Loads a securities account for display, matched by its anonymous RIB. It first sends the
 * account, with its performance synthesis attached, and then the instruments, each with its share
 * of the account balance. When there are more than five instruments, the smallest ones are merged
 * into one "other instruments" entry. Both steps run in order inside one try, so a failure in the
 * first step skips the distribution. Separately, the exchange view state depends on a feature flag
 * and an online status.
 */
package fr.lorveto.core.interactors.hubsavings.securityaccount

import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.AccountRepository
import fr.lorveto.core.entity.hubsavings.InstrumentType
import fr.lorveto.core.entity.hubsavings.SecurityAccountInstrument
import fr.lorveto.core.repository.hubsavings.HubSavingsRepository
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal
import java.math.RoundingMode

class SecurityAccountInteractor(
    private val presenter: SecurityAccountPresenter,
    private val securityAccountDetailRepository: HubSavingsRepository,
    private val accountPerformanceSynthesisRepository: AccountRepository,
    private val accountListInteractor: AccountsInteractor2,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * The first call raises NoSuchElementException when no listed account has this RIB. That goes
     * to onUnexpectedError, while network failures from any repository go to onError.
     */
    fun loadSecurityAccount(anonymousRib: String) {
        try {
            updateAccountPerformance(anonymousRib)
            loadDistribution(anonymousRib)
        } catch (e: NoSuchElementException) {
            presenter.onUnexpectedError(e)
        } catch (e: BnpNetworkException) {
            presenter.onError(e)
        }
    }

    /**
     * first throws when the RIB is absent. firstOrNull leaves accountPerformance null when no
     * synthesis has a matching securityAccountNumber.
     */
    private fun updateAccountPerformance(anonymousRib: String) {
        // On cherche le compte dans la liste
        val securityAccount =
            accountListInteractor.repository.accounts.first { it.anonymousRib == anonymousRib }

        // On associe au compte la synthese correspondante, si elle existe
        val productLabelAccount =
            accountPerformanceSynthesisRepository.getAccounts().firstOrNull { securityAccount.anonymousRib == it.securityAccountNumber }

        presenter.showAccountDetail(securityAccount.copy(accountPerformance = productLabelAccount))
    }

    private fun loadDistribution(anonymousRib: String) {
        // The descending sort puts the largest holdings first, so the four kept individually below
        // are the biggest.
        val instruments = securityAccountDetailRepository.getSavings(anonymousRib)
            .sortedByDescending { it.valorizationValuation }

        // An empty list is shown as is and skips the account lookup, so a missing account cannot
        // throw on this path.
        if (instruments.isEmpty()) {
            presenter.showDistribution(instruments)
        } else {
            // Recherche du compte potentiel
            val account =
                accountListInteractor.repository.accounts.first { it.anonymousRib == anonymousRib }
            // Calcul de la repartition

            val distributedInstruments = instruments.map { instrument ->
                // repartition a zero si le solde du compte est nul
                val distribution = try {
                    // Valuation 250 and balance 1000 give 250 × 100 / 1000 = 25.0, rounded HALF_UP
                    // to one decimal. A zero balance makes divide throw ArithmeticException, which
                    // gives 0.
                    instrument.valorizationValuation
                        .multiply(BigDecimal.valueOf(PERCENTAGE))
                        .divide(account.currentBalance, 1, RoundingMode.HALF_UP)
                } catch (e: ArithmeticException) {
                    BigDecimal.ZERO
                }
                instrument.copy(distribution = distribution)
            }

            // For example, 7 instruments become 4 entries plus 1 merged from indices 4 to 6.
            // Exactly 5 are shown unmerged. The merged distribution adds already rounded shares.
            if (distributedInstruments.size > 5) {
                // Affichage des 4 premieres positions et factorisation de toutes les positions restantes
                // dans un seul objet nomme "autres instruments"
                val lastInstrument = distributedInstruments
                    .subList(PAS_TROP_LOIN, distributedInstruments.size)
                    .reduce { total, instrument ->
                        SecurityAccountInstrument(
                            valorizationValuation = total.valorizationValuation + instrument.valorizationValuation,
                            quantityOwned = total.quantityOwned + instrument.quantityOwned,
                            instrumentType = InstrumentType.OTHER_INSTRUMENTS,
                            distribution = total.distribution + instrument.distribution
                        )
                    }

                val bestInstruments: MutableList<SecurityAccountInstrument> = distributedInstruments
                    .subList(0, PAS_TROP_LOIN)
                    .toMutableList().apply { add(lastInstrument) }
                presenter.showDistribution(bestInstruments)
            } else {
                presenter.showDistribution(distributedInstruments)
            }
        }
    }

    /**
     * With C2_BOURSE off, showUnavailable is called whatever the online status.
     */
    fun showBourseView(isBourseOnline: Boolean) {
        if (featureFlipper.isEnabled(FeatureFlag.C2_BOURSE)) {
            if (isBourseOnline) {
                presenter.showBourseAvailable()
            } else {
                presenter.showBourseUnavailable()
            }
        } else {
            presenter.showUnavailable()
        }
    }

    companion object {
        /**
         * A Long, so BigDecimal.valueOf(long) builds an exact 100.
         */
        private const val PERCENTAGE = 100.toLong()

        /**
         * The number of instruments kept individually before the rest are merged.
         */
        private const val PAS_TROP_LOIN = 4
    }
}
