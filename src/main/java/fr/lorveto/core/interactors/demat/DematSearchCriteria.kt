/*
 * Holds the mutable criteria of a document search: a date period, product and document type
 * filters, and accounts. Dates start unset. A caller either picks them with the choose methods,
 * which also mark the period as no longer default, or asks the resolve methods to fill a missing
 * one from a given today. Resolved values are stored, so later resolve calls return them even if
 * today changes. The nested enums list product kinds with two flags, and document kinds.
 */
package fr.lorveto.core.interactors.demat

import fr.lorveto.shared.entity.account.RawAccount
import kotlin.properties.Delegates
import org.threeten.bp.LocalDate

open class DematSearchCriteria {

    /**
     * Unset until chosen or resolved; reading it before throws IllegalStateException
     */
    var beginDate: LocalDate by Delegates.notNull()
    /**
     * Unset until chosen or resolved; reading it before throws IllegalStateException
     */
    var endDate: LocalDate by Delegates.notNull()

    /**
     * Stays true until either choose method runs. Resolving a default date leaves it true, so
     * isDefaultPeriod tells user-picked periods from computed ones.
     */
    private var defaultPeriod: Boolean = true

    /**
     * ALL is the initial filter value for both type lists.
     */
    var productTypes: List<ProductType> = listOf(ProductType.ALL)

    var documentTypes: List<DocumentType> = listOf(DocumentType.ALL)

    var accounts: List<RawAccount> = emptyList()

    open fun chooseBeginDate(date: LocalDate) {
        defaultPeriod = false
        beginDate = date
    }

    open fun chooseEndDate(date: LocalDate) {
        defaultPeriod = false
        endDate = date
    }

    /**
     * With no begin date set, reading the notNull delegate throws IllegalStateException. That
     * exception is caught to store and return today minus one year, and once a value is set it is
     * returned.
     */
    open fun resolveBeginDate(today: LocalDate): LocalDate {
        return try {
            beginDate
        } catch (ex: IllegalStateException) {
            // No begin date chosen yet: default to one year before today
            val oneYearAgo = today.minusYears(1L)
            beginDate = oneYearAgo

            beginDate
        }
    }

    /**
     * Same pattern for the end date, defaulting to today itself, so an untouched criteria object
     * resolves to a one-year window ending today.
     */
    open fun resolveEndDate(today: LocalDate): LocalDate {
        return try {
            endDate
        } catch (ex: IllegalStateException) {
            endDate = today

            endDate
        }
    }

    val isDefaultPeriod: Boolean
        get() = defaultPeriod

    /**
     * The first eight constants have both flags set, while MEETING_DELEGATE, MEETING_ADVISE and
     * INSURANCE have only isBPF set.
     */
    enum class ProductType(
            val isPart: Boolean,
            val isBPF: Boolean
    ) {
        ALL(true, true),
        ACCOUNT(true, true),
        SAVING_ACCOUNT(true, true),
        SECURITIES_ACCOUNT(true, true),
        PEA_ACCOUNT(true, true),
        EXECUTION(true, true),
        SYNTHESIS(true, true),
        FEE_RESUME(true, true),
        MEETING_DELEGATE(false, true),
        MEETING_ADVISE(false, true),
        INSURANCE(false, true)
    }

    enum class DocumentType {

        ALL,
        PERSONAL_CREDIT,
        LIFE_INSURANCE,
        HOUSE_SAVING_ACCOUNT,
        HOUSE_SAVING,
        LIFE_PROTECTION,
        MOBILEO,
        SAVING_ACCOUNT,
        FREE_MIND,
        BANK_CARD,
        OFFER_CHANGE,
        REMOTE_MONITORING,
        REAL_ESTATE_CREDIT,
        PRECONTRACTUAL_DOCUMENTS,
        BOOKING_CONTRACT_LIVRET_A
    }

}
