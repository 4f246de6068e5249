/*
 * Builds the specification view of one account: it loads the account with its family and picks a
 * specification source and key list from the first account category that matches. It then orders
 * or groups the loaded fields, adds fields derived from the balance, and wraps everything in an
 * AccountSpecification. getAccountSpecifications drives the flow, and getSpecifications returns an
 * OrderedSpecifications holder whose mutable map addBalanceSpecifications then writes into. An
 * account that fits no category raises FamilyAccountException, while a network failure when
 * fetching the past ROP date is absorbed.
 */
package fr.lorveto.comptes.specification.interactors

import fr.lorveto.comptes.entity.home.AccountWithFamily
import fr.lorveto.comptes.interactors.AccountEligibility
import fr.lorveto.comptes.interactors.AccountsInteractor2
import fr.lorveto.comptes.repository.exception.RepositoryException
import fr.lorveto.comptes.specification.entity.AccountSpecification
import fr.lorveto.comptes.specification.entity.FamilyAccountException
import fr.lorveto.comptes.specification.entity.SpecificationKey
import fr.lorveto.comptes.specification.infrastructure.AccountSpecificationSource
import fr.lorveto.comptes.specification.repository.AmountField
import fr.lorveto.comptes.specification.repository.PercentageField
import fr.lorveto.comptes.specification.repository.SectionField
import fr.lorveto.comptes.specification.repository.SpecificationField
import fr.lorveto.comptes.specification.repository.SpecificationRepository
import fr.lorveto.comptes.specification.repository.StringField
import fr.lorveto.comptes.specification.utils.toLinkedMap
import fr.lorveto.comptes.specification.utils.withoutNullValues
import fr.lorveto.rop.interactors.RopInteractor
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import java.math.BigDecimal

/**
 * Most methods are open, so a subclass can change the key lists, the ordering, the balance fields
 * or the final result without touching the category dispatch.
 */
open class AccountSpecificationsInteractor(
    private val pastRopInteractor: RopInteractor,
    private val accountListInteractor: AccountsInteractor2,
    private val repositoryFactory: SpecificationRepository.RepositoryProvider,
    private val accountSpecificationsNewRepository: AccountSpecificationSource,
    private val accountSpecificationAvailabilityComputer: AccountEligibility,
    private val featureFlipper: FeatureFlipper
) {

    /**
     * Order matters: the category checks need the account data first, and the balance fields are
     * added after ordering because ordering keeps only listed keys, which would drop
     * EXCEEDING_AMOUNT and BALANCE_PROGRESS.
     */
    @Throws(FamilyAccountException::class, RepositoryException::class, BnpNetworkException::class)
    open fun getAccountSpecifications(accountId: String): AccountSpecification {
        val accountWithFamily = getAccountWithFamily(accountId)
        val specifications = getSpecifications(accountId, accountWithFamily)
        addBalanceSpecifications(accountWithFamily, specifications.orderedSpecifications)
        return createResult(
            accountId,
            accountWithFamily,
            specifications.orderedSpecifications.toLinkedMap(),
            specifications.keys
        )
    }

    /**
     * This version puts only the account and the ordered map into AccountSpecification; being
     * open, an override receives the same inputs, including the key list.
     */
    open fun createResult(
        accountId: String,
        accountWithFamily: AccountWithFamily,
        specificationsOrdered: Map<SpecificationKey, SpecificationField<*>>,
        keys: List<SpecificationKey>
    ) = AccountSpecification(
        accountInfo = accountWithFamily,
        specifications = specificationsOrdered
    )

    /**
     * Branches are tested top to bottom and the first match wins, so an account that fits several
     * categories is handled by the earliest one.
     */
    private fun getSpecifications(accountId: String, accountWithFamily: AccountWithFamily) = when {
        // A loan account uses the new source only while the flag is on; with the flag off it falls
        // through to the later category checks.
        accountSpecificationAvailabilityComputer.isLoanAccount(accountWithFamily.account.data)
                && featureFlipper.isEnabled(FeatureFlag.ACCOUNT_NEW_SPECIFICATION) -> {
            // Entries with null values are removed before ordering, and the owner's last name from
            // the account data is put into the map, replacing any OWNER_LASTNAME the source
            // returned; a null agreement identifier is passed as an empty string.
            orderSpecifications(
                accountSpecificationsNewRepository.loadSpecifications(
                    accountWithFamily.account.data.identifiantAccordFormatInterne.orEmpty()
                ).withoutNullValues().toLinkedMap().apply {
                    put(
                        SpecificationKey.OWNER_LASTNAME,
                        StringField(accountWithFamily.account.data.owner.lastName)
                    )
                },
                currentRateKeys()
            )
        }
        // Each remaining category pairs its own repository, queried by account id, with its own
        // key list that fixes which fields are shown and in what order.
        accountSpecificationAvailabilityComputer.isCreditAccount(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.pageRepository().loadSpecifications(accountId),
                interestRateKeys()
            )
        }
        accountSpecificationAvailabilityComputer.isNonProAccount(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.statusRepository().loadSpecifications(accountId),
                insuranceKeys()
            )
        }
        accountSpecificationAvailabilityComputer.isProAccount(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.accountRepository().loadSpecifications(accountId),
                periodicityKeys
            )
        }
        accountSpecificationAvailabilityComputer.isType123Account(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.fixedRateRepository().loadSpecifications(accountId),
                cumulativeRateKeys()
            )
        }
        accountSpecificationAvailabilityComputer.isAssuranceAccount(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.detailRepository().loadSpecifications(accountId),
                availableAmountKeys
            )
        }
        // Special and owned accounts are not ordered by a key list but split into three sections,
        // so their key list is empty.
        accountSpecificationAvailabilityComputer.isSpecialAccount(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.summaryRepository().loadSpecifications(accountId),
                emptyList(),
                true
            )
        }
        accountSpecificationAvailabilityComputer.isOwnedAccount(accountWithFamily.account.data) -> {
            orderSpecifications(
                repositoryFactory.ratesRepository().loadSpecifications(accountId),
                emptyList(),
                true
            )
        }
        else ->
            throw FamilyAccountException(accountWithFamily)
    }

    /**
     * Example: specs holding FISCAL_STATUS, MAX_AMOUNT and an unlisted key, ordered with
     * interestRateKeys, give MAX_AMOUNT then FISCAL_STATUS; the missing OWNER_LASTNAME and
     * INTEREST_RATE are skipped and the unlisted key is dropped.
     */
    private fun orderSpecifications(
        specs: Map<SpecificationKey, SpecificationField<*>>,
        keysList: List<SpecificationKey>,
        shouldGroupSpecifications: Boolean = false
    ) = OrderedSpecifications().apply {
        keys = keysList
        // The result is stored as a mutable map so that addBalanceSpecifications can add entries
        // to it afterwards.
        orderedSpecifications = (if (!shouldGroupSpecifications) {
            buildOrderedSpecifications(keys, specs)
        } else {
            groupSpecifications(specs)
        }).toLinkedMap()
    }

    private fun getAccountWithFamily(accountId: String) =
        accountListInteractor.accountData(accountId).let {
            // Keeps the account unchanged when the past ROP cannot be fetched
            try {
                // The fetched past ROP date replaces the valuation date on a copy; the data from
                // the account list is not modified.
                it.copy(account = it.account.copy(data = it.account.data.copy(valuationDate = pastRopInteractor.getRopDate(accountId))))
            } catch (e: BnpNetworkException) {
                // Only BnpNetworkException is absorbed here; other failures from the date lookup
                // propagate to the caller.
                it
            }
        }

    /**
     * Does nothing unless MAX_AMOUNT is an AmountField above zero, which means grouped results
     * never get these fields. Example: max 2000 and balance 500 give 500 × 100 / 2000 = 25.0;
     * balance 2500 gives 125.0 plus an exceeding amount of 500; a balance of 333 against 1000
     * gives 33.0, because the integral division truncates.
     */
    open fun addBalanceSpecifications(
        accountInfo: AccountWithFamily,
        specifications: MutableMap<SpecificationKey, SpecificationField<*>>
    ) {
        (specifications[SpecificationKey.MAX_AMOUNT] as? AmountField)?.let { maxAmount ->
            if (maxAmount.value > BigDecimal.ZERO) {
                // compareTo treats 0 and 0.00 as equal, whereas BigDecimal.equals would not; a
                // zero balance yields the marker value -1.0 instead of 0.
                val currentBalanceZero = BigDecimal.ZERO.compareTo(accountInfo.account.data.currentBalance) == 0
                val balanceProgress =
                    if (currentBalanceZero) -1.0 else ((accountInfo.account.data.currentBalance.multiply(
                        BigDecimal.valueOf(
                            100
                        )
                    ).divideToIntegralValue((maxAmount.value)).toDouble()
                            ))
                // The comparison is strict: a balance equal to the maximum gives 100.0 progress
                // and no exceeding amount.
                if ((accountInfo.account.data.currentBalance) > (maxAmount.value)) {
                    specifications[SpecificationKey.EXCEEDING_AMOUNT] =
                        AmountField(accountInfo.account.data.currentBalance.subtract((maxAmount.value)))
                }
                specifications[SpecificationKey.BALANCE_PROGRESS] = PercentageField(balanceProgress)
            }
        }

    }

    /**
     * Every listed key is first inserted with its possibly null value, so the result follows the
     * list's order; the null entries are then removed. A key repeated in the list keeps the
     * position of its first insertion.
     */
    open fun buildOrderedSpecifications(
        keyList: List<SpecificationKey>,
        specs: Map<SpecificationKey, SpecificationField<*>>
    ): Map<SpecificationKey, SpecificationField<*>> {
        val orderedSpecs = linkedMapOf<SpecificationKey, SpecificationField<*>?>()

        keyList.associateByTo(orderedSpecs, { it }, { specs[it] })
        return orderedSpecs.withoutNullValues()
    }

    /**
     * Builds three sections in a fixed order. Each section holds only its listed keys that are
     * present, so a section may be empty, and keys outside all three lists are dropped.
     */
    private fun groupSpecifications(specs: Map<SpecificationKey, SpecificationField<*>>): Map<SpecificationKey, SpecificationField<*>> {
        return mapOf(
            SpecificationKey.LOAN_SPECIFICATIONS to SectionField(buildOrderedSpecifications(loanKeys, specs)),
            SpecificationKey.YOUR_REIMBURSEMENTS to SectionField(
                buildOrderedSpecifications(
                    reimbursementKeys,
                    specs
                )
            ),
            SpecificationKey.NEXT_REFUND to SectionField(buildOrderedSpecifications(amortizationKeys, specs))
        )
    }

    /**
     * Field order for credit accounts; each key list is a fresh list on every call, and subclasses
     * may override it.
     */
    open fun interestRateKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.INTEREST_RATE,
        SpecificationKey.FISCAL_STATUS
    )

    open fun cumulativeRateKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.CUMULATIVE_INTEREST_RATE,
        SpecificationKey.OPENING_DATE,
        SpecificationKey.DEADLINE,
        SpecificationKey.FISCAL_STATUS,
        SpecificationKey.FIXED_CUMULATIVE_RATES,
        SpecificationKey.PAYMENT_TOTAL,
        SpecificationKey.STATE_BONUS
    )

    open fun insuranceKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.DEADLINE,
        SpecificationKey.FISCAL_STATUS,
        SpecificationKey.INSURANCE_CONTRACT
    )

    /**
     * Field order for loan accounts read from the new source, where OWNER_LASTNAME is always
     * present because it is added before ordering.
     */
    open fun currentRateKeys() = listOf(
        SpecificationKey.OWNER_LASTNAME,
        SpecificationKey.MAX_AMOUNT,
        SpecificationKey.FISCAL_STATUS,
        SpecificationKey.CURRENT_RATE
    )

    /**
     * The map must be assigned before it is read; orderSpecifications sets both fields inside
     * apply before returning the holder.
     */
    private inner class OrderedSpecifications {
        var keys: List<SpecificationKey> = emptyList()
        lateinit var orderedSpecifications: MutableMap<SpecificationKey, SpecificationField<*>>
    }

    /**
     * Fixed key lists shared by all instances: the first two order insurance and professional
     * accounts, and the last three define the sections built by groupSpecifications.
     */
    companion object {
        private val availableAmountKeys = listOf(
            SpecificationKey.OWNER_LASTNAME,
            SpecificationKey.AVAILABLE_AMOUNT,
            SpecificationKey.STOCK_AMOUNT,
            SpecificationKey.INTEREST_RATE
        )

        private val periodicityKeys = listOf(
            SpecificationKey.OWNER_LASTNAME,
            SpecificationKey.DEADLINE,
            SpecificationKey.INTEREST_RATE,
            SpecificationKey.FISCAL_STATUS,
            SpecificationKey.ADOPTED_PERIODICITY
        )

        /**
         * Also the first section of a grouped result, so OWNER_LASTNAME appears inside it rather
         * than at the top level.
         */
        private val loanKeys = listOf(
            SpecificationKey.OWNER_LASTNAME,
            SpecificationKey.LOAN_AMOUNT,
            SpecificationKey.REMAINING_CAPITAL,
            SpecificationKey.UNPAID,
            SpecificationKey.COST_OWED
        )

        private val reimbursementKeys = listOf(
            SpecificationKey.REIMBURSEMENT_RATE,
            SpecificationKey.REIMBURSEMENT_PERIOD,
            SpecificationKey.REMAINING_REIMBURSEMENT_COUNT,
            SpecificationKey.REIMBURSEMENT_DEADLINE,
            SpecificationKey.CURRENT_PHASE_REIMBURSEMENT
        )

        /**
         * Fields of the NEXT_REFUND section, shown in this order when present.
         */
        private val amortizationKeys = listOf(
            SpecificationKey.AMORTIZATION_AMOUNT,
            SpecificationKey.AMORTIZED_CAPITAL,
            SpecificationKey.INTEREST_OWED,
            SpecificationKey.INSURANCE_OWED,
            SpecificationKey.COST_REIMBURSED,
            SpecificationKey.COST_REPORTED,
            SpecificationKey.REMAINING_CAPITAL_AFTER_AMORTIZING,
            SpecificationKey.NEXT_AMORTIZING
        )
    }
}
