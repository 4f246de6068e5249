/*
 * Maps search criteria enums to localized labels through Android string resources, and joins lists
 * of them into one comma-separated line for display. Document types and product types each go
 * through a when with no else branch, so each enum value maps to exactly one string resource.
 * Because that when is used as an expression, a new enum value will not compile until it gets its
 * own branch.
 */
package fr.lorveto.android.common.demat.search

import android.content.res.Resources
import fr.lorveto.android.common.StringResources
import fr.lorveto.core.interactors.demat.DematSearchCriteria

class ProductLabelFormatter(
    private val resources: Resources
) {

    /**
     * The when is the argument to getString, so it only picks a resource id, and a single resource
     * lookup follows.
     */
    fun getProductTypeLabel(type: DematSearchCriteria.DocumentType): String = resources.getString(
        when (type) {
            DematSearchCriteria.DocumentType.ALL -> StringResources.documentTypeAll
            DematSearchCriteria.DocumentType.REMOTE_MONITORING -> StringResources.documentTypeRemoteMonitoring
            DematSearchCriteria.DocumentType.PERSONAL_CREDIT -> StringResources.documentTypePersonalCredit
            DematSearchCriteria.DocumentType.LIFE_INSURANCE -> StringResources.documentTypeLifeInsurance
            DematSearchCriteria.DocumentType.HOUSE_SAVING_ACCOUNT -> StringResources.documentTypeHouseSavingAccount
            DematSearchCriteria.DocumentType.HOUSE_SAVING -> StringResources.documentTypeHouseSaving
            DematSearchCriteria.DocumentType.LIFE_PROTECTION -> StringResources.documentTypeLifeProtection
            DematSearchCriteria.DocumentType.MOBILEO -> StringResources.documentTypeMobileo
            DematSearchCriteria.DocumentType.SAVING_ACCOUNT -> StringResources.documentTypeSavingAccount
            DematSearchCriteria.DocumentType.FREE_MIND -> StringResources.documentTypeFreeMind
            DematSearchCriteria.DocumentType.BANK_CARD -> StringResources.documentTypeBankCard
            DematSearchCriteria.DocumentType.OFFER_CHANGE -> StringResources.documentTypeOfferChange
            DematSearchCriteria.DocumentType.REAL_ESTATE_CREDIT -> StringResources.documentTypeRealEstateCredit
            DematSearchCriteria.DocumentType.PRECONTRACTUAL_DOCUMENTS -> StringResources.documentTypePrecontractualDocuments
            DematSearchCriteria.DocumentType.BOOKING_CONTRACT_LIVRET_A -> StringResources.documentTypeBookingContractLivretA

        }
    )

    /**
     * Same pattern as getProductTypeLabel, applied to the product categories.
     */
    fun getCategoryLabel(type: DematSearchCriteria.ProductType): String = resources.getString(
        when (type) {
            DematSearchCriteria.ProductType.ALL -> StringResources.productTypeAll
            DematSearchCriteria.ProductType.ACCOUNT -> StringResources.productTypeAccount
            DematSearchCriteria.ProductType.SAVING_ACCOUNT -> StringResources.productTypeSavingAccount
            DematSearchCriteria.ProductType.SECURITIES_ACCOUNT -> StringResources.productTypeSecuritiesAccount
            DematSearchCriteria.ProductType.PEA_ACCOUNT -> StringResources.productTypePeaAccount
            DematSearchCriteria.ProductType.EXECUTION -> StringResources.productTypeExecution
            DematSearchCriteria.ProductType.SYNTHESIS -> StringResources.productTypeSynthesis
            DematSearchCriteria.ProductType.FEE_RESUME -> StringResources.productTypeFeeResume
            DematSearchCriteria.ProductType.MEETING_DELEGATE -> StringResources.productTypeMeetingDelegate
            DematSearchCriteria.ProductType.MEETING_ADVISE -> StringResources.productTypeMeetingAdvise
            DematSearchCriteria.ProductType.INSURANCE -> StringResources.productTypeInsurance
        }
    )

    /**
     * Reads one fixed label that does not depend on any criteria.
     */
    fun getAllAccountsLabel(): String = resources.getString(
        StringResources.searchAccountAll
    )

    /**
     * Keeps list order; an empty list gives an empty string, and two types whose labels are A and
     * B give "A, B".
     */
    fun joinProductTypes(types: List<DematSearchCriteria.DocumentType>) = types
            .joinToString(", ") { getProductTypeLabel(it) }

    /**
     * Same joining rule as joinProductTypes, using the category labels instead.
     */
    fun joinCategories(types: List<DematSearchCriteria.ProductType>) = types
            .joinToString(", ") { getCategoryLabel(it) }

}
