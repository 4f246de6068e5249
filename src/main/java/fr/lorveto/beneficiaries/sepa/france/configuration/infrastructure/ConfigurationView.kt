package fr.lorveto.beneficiaries.sepa.france.configuration.infrastructure

/**
 * The SEPA France add-beneficiary form, as the configuration delegate drives it (the methods its
 * form view controller implements).
 */
interface ConfigurationView {

    fun enableValidationButtons()

    fun disableValidationButtons()

    /** International transfer is already active: the international beneficiary can be added. */
    fun displayAddInternationalBeneficiaryPopup()

    /** International transfer must be activated first (phone). */
    fun displayActivateInternationalTransferPopup()

    /** International transfer must be activated first (tablet). */
    fun displayActivateInternationalTransferPopupForTablet()

    /** View.VISIBLE for an overseas IBAN (the BIC is asked), View.GONE otherwise. */
    fun changeBicInputVisibility(visibility: Int)
}
