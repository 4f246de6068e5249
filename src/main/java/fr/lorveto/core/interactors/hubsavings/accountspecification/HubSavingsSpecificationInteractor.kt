/*
 * Builds savings account specifications for the hub and reports them, with a balance-to-ceiling
 * progress, to a HubSavingsPresenter. It extends AccountSpecificationsInteractor, supplying the
 * key lists and a createResult override that reshapes the field map. loadAndShowRate loads the
 * specification and forwards it, then derives progress from the companion's ceilings keyed by
 * typeCode. A NetworkException inside it is sent to onError.
 */
package fr.lorveto.core.interactors.hubsavings.accountspecification

import fr.lorveto.comptes.entity.home.AccountWithFamily
import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.specification.entity.AccountSpecification
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor
import fr.lorveto.comptes.specification.repository.SpecificationField
import fr.lorveto.comptes.specification.repository.SpecificationRepository
import fr.lorveto.comptes.specification.repository.TodayDateField
import fr.lorveto.core.interactors.hubsavings.division.SavingsType
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.NetworkException
import java.math.BigDecimal
import java.math.RoundingMode

class HubSavingsSpecificationInteractor(
    private val presenter : HubSavingsPresenter,
    private val thalerRepository: SpecificationRepository,
    pastRopInteractor: RopInteractor,
    accountListInteractor: AccountsInteractor2,
    repositoryFactory: SpecificationRepository.RepositoryProvider,
    accountSpecificationsNewRepository: AccountSpecificationSource,
    accountSpecificationAvailabilityComputer: AccountEligibility,
    featureFlipper: FeatureFlipper
) : AccountSpecificationsInteractor(
    pastRopInteractor,
    accountListInteractor,
    repositoryFactory,
    accountSpecificationsNewRepository,
    accountSpecificationAvailabilityComputer,
    featureFlipper
) {

    /**
     * Key order for interest-rate accounts; it is the same list as insuranceKeys.
     */
    override fun interestRateKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.INTEREST_RATE,
        SpecificationKey.CURRENT_INTEREST,
        SpecificationKey.FISCAL_STATUS,
        SpecificationKey.DEADLINE
    )

    override fun createResult(
        accountId: String,
        accountWithFamily: AccountWithFamily,
        specificationsOrdered: Map<SpecificationKey, SpecificationField<*>>,
        keys: List<SpecificationKey>
    ): AccountSpecification {
        // Copied into a var because the Thaler branch edits it in place and then swaps it for the
        // map replaceKey returns.
        var specifications = specificationsOrdered.toMutableMap()

        if (accountWithFamily.account.data.isThaler) {
            // Fields from thalerRepository overwrite any entries already present under the same
            // key, before the rate fields are dropped.
            specifications.putAll(thalerRepository.loadSpecifications(accountId))
            specifications.remove(SpecificationKey.INTEREST_RATE)
            specifications.remove(SpecificationKey.CUMULATIVE_INTEREST_RATE)
            specifications.remove(SpecificationKey.STATE_BONUS)
            // replaceKey keeps the entry's position. If CURRENT_INTEREST already exists, whichever
            // of the two entries comes later in iteration order wins the key.
            specifications = specifications.replaceKey(SpecificationKey.FIXED_CUMULATIVE_RATES,
                SpecificationKey.CURRENT_INTEREST
            )
            // Thaler accounts show today's date as their deadline, replacing any loaded value.
            specifications[SpecificationKey.DEADLINE] = TodayDateField()
        } else if (!accountWithFamily.account.data.isThaler && SavingsType.AVAILABLE_SAVINGS.listOfFamilyIds
                .contains(accountWithFamily.account.data.family.id)
        ) {
            // Non-Thaler accounts whose family id is listed in AVAILABLE_SAVINGS also get today's
            // date as deadline; all others keep the loaded value.
            specifications[SpecificationKey.DEADLINE] = TodayDateField()
        }
        // Made mutable because addBalanceSpecifications adds entries to this map in place.
        val orderedSpecifications = buildOrderedSpecifications(keys, specifications).toMutableMap()
        addBalanceSpecifications(accountWithFamily, orderedSpecifications)
        return AccountSpecification(
            accountWithFamily,
            orderedSpecifications
        )
    }

    /**
     * Cumulative-rate accounts add the fixed and cumulative rates and the state bonus to the
     * interest-rate key set.
     */
    override fun cumulativeRateKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.FIXED_CUMULATIVE_RATES,
        SpecificationKey.CURRENT_INTEREST,
        SpecificationKey.CUMULATIVE_INTEREST_RATE,
        SpecificationKey.STATE_BONUS,
        SpecificationKey.FISCAL_STATUS,
        SpecificationKey.DEADLINE
    )

    override fun insuranceKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.INTEREST_RATE,
        SpecificationKey.CURRENT_INTEREST,
        SpecificationKey.FISCAL_STATUS,
        SpecificationKey.DEADLINE
    )

    /**
     * Sends the specification first, then calls onRate only when the account's typeCode has a
     * ceiling. A NetworkException thrown in the try goes to onError; other exceptions propagate.
     */
    fun loadAndShowRate(accountId: String) {
        try {
            val specification = getAccountSpecifications(accountId)
            presenter.onSpecification(specification)
            val account = specification.accountInfo.account.data
            val amount : BigDecimal = account.currentBalance
            var threshold: BigDecimal?

            val maxAmount = thresholdsById[account.typeCode]
            // The ceiling becomes a scale-0 BigDecimal, or null for typeCodes missing from the
            // table.
            threshold = if (maxAmount == null) null else BigDecimal.valueOf(maxAmount.toLong())

            if (threshold != null) {
                // Ratio kept to four decimals, rounded away from zero. For example, balance 1000
                // against 12000 is 0.08333… and becomes 0.0834; balances above the ceiling give
                // values over 1.
                val progress : Double = amount.divide(threshold, 4, RoundingMode.UP).toDouble()
                presenter.onRate(amount,progress, threshold)
            }
        }catch (error : NetworkException) {
            presenter.onError(error)
        }
    }

    companion object {
        /**
         * Ceiling amounts keyed by account typeCode, read by loadAndShowRate.
         */
        private val thresholdsById: HashMap<Int, Int> = hashMapOf(
            Pair(174, 22950),
            Pair(176, 1600),
            Pair(127, 7700),
            Pair(171, 12000),
            Pair(123, 61200),
            Pair(122, 15300)
        )

        /**
         * Returns the shared HashMap itself, so changes made through it alter the ceilings
         * loadAndShowRate uses.
         */
        fun getThresholds(): HashMap<Int, Int> {
            return thresholdsById
        }
    }

}
