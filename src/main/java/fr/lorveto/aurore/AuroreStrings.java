/*
 * Maps the insurance contract screens' labels to string resource ids, as Java static final int
 * constants that both Java and Kotlin mappers can reference. Each constant only names a resource,
 * and the text is resolved through a Context when shown. Because each value copies an R.string id,
 * deleting or renaming a resource breaks the build here rather than at run time. The private
 * constructor keeps the class a pure holder that is never instantiated.
 */
package fr.lorveto.aurore;

import net.norvemex.mescomptes.R;

/**
 * String resource ids of the insurance contracts list and detail under the names their mappers read them by.
 */
public final class AuroreStrings {
    public static final int birthDateTitle = R.string.aurore_birth_date_title;
    /**
     * Apart from this one, the constants follow the alphabetical order of their names. Keep a new
     * constant in that order to ease lookup.
     */
    public static final int contractNumberFormat = R.string.aurore_contract_number_format;
    public static final int capitalSubscribedAmountTitle = R.string.aurore_capital_subscribed_amount_title;
    /**
     * The three claim titles sit together because of name order. A new claim field title belongs
     * next to them.
     */
    public static final int claimNumberTitle = R.string.aurore_claim_number_title;
    public static final int claimStatusTitle = R.string.aurore_claim_status_title;
    public static final int claimTypeTitle = R.string.aurore_claim_type_title;
    public static final int commonInformationTitle = R.string.aurore_common_information_title;
    public static final int compensationFormTitle = R.string.aurore_compensation_form_title;
    public static final int compensationGuaranteeTypeTitle = R.string.aurore_compensation_guarantee_type_title;
    public static final int contributionTitle = R.string.aurore_contribution_title;
    public static final int coveredItemsTitle = R.string.aurore_covered_items_title;
    public static final int creditTypeTitle = R.string.aurore_credit_type_title;
    /**
     * Declaration, echeance, effective and end dates each have their own resource. A date title is
     * not shared between fields.
     */
    public static final int declarationDateTitle = R.string.aurore_declaration_date_title;
    public static final int echeanceDateTitle = R.string.aurore_echeance_date_title;
    public static final int effectiveDateTitle = R.string.aurore_effective_date_title;
    public static final int endDateTitle = R.string.aurore_end_date_title;
    public static final int ensureAmountTitle = R.string.aurore_ensure_amount_title;
    public static final int europAssistanceProtegerValue = R.string.aurore_europ_assistance_proteger_value;
    public static final int formulaTitle = R.string.aurore_formula_title;
    /**
     * The four good titles (brand, model, type, usage) are adjacent, so a new good field goes
     * among them.
     */
    public static final int goodBrandTitle = R.string.aurore_good_brand_title;
    public static final int goodModelTitle = R.string.aurore_good_model_title;
    public static final int goodTypeTitle = R.string.aurore_good_type_title;
    public static final int goodUsageTitle = R.string.aurore_good_usage_title;
    public static final int guaranteeCapitalRevalueTitle = R.string.aurore_guarantee_capital_revalue_title;
    public static final int guaranteeLevelEuroTitle = R.string.aurore_guarantee_level_euro_title;
    public static final int guaranteesTitle = R.string.aurore_guarantees_title;
    public static final int immatriculationTitle = R.string.aurore_immatriculation_title;
    public static final int insuredAddressTitle = R.string.aurore_insured_address_title;
    public static final int insuredIdentityTitle = R.string.aurore_insured_identity_title;
    public static final int linkedAccountNumberTitle = R.string.aurore_linked_account_number_title;
    public static final int offerCharacteristicsTitle = R.string.aurore_offer_characteristics_title;
    public static final int optionsTitle = R.string.aurore_options_title;
    public static final int paymentAmountTitle = R.string.aurore_payment_amount_title;
    public static final int paymentDateTitle = R.string.aurore_payment_date_title;
    public static final int periodicityTitle = R.string.aurore_periodicity_title;
    public static final int personalGuaranteeTypeTitle = R.string.aurore_personal_guarantee_type_title;
    public static final int prelevementAccountTitle = R.string.aurore_prelevement_account_title;
    public static final int qualityInsuredTitle = R.string.aurore_quality_insured_title;
    /**
     * Two separate quotite titles, each pointing to its own resource.
     */
    public static final int quotiteDelAssureTitle = R.string.aurore_quotite_del_assure_title;
    public static final int quotitePerteEmploiTitle = R.string.aurore_quotite_perte_emploi_title;
    public static final int sinisterDateTitle = R.string.aurore_sinister_date_title;
    public static final int sinistresTitle = R.string.aurore_sinistres_title;
    public static final int subscriptionDateTitle = R.string.aurore_subscription_date_title;
    /**
     * The last two constants end in Label rather than Title, and mappers read them under those
     * names.
     */
    public static final int temporaryContractLabel = R.string.aurore_temporary_contract_label;
    public static final int terminatedContractLabel = R.string.aurore_terminated_contract_label;

    private AuroreStrings() {
    }
}
