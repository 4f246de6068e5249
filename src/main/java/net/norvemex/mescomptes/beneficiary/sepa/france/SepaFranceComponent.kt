package net.norvemex.mescomptes.beneficiary.sepa.france

import fr.lorveto.beneficiaries.add.ConfirmationViewHolder
import fr.lorveto.beneficiaries.add.StrongAuthenticationViewHolder
import fr.lorveto.beneficiaries.add.ValidationViewsHolder
import fr.lorveto.beneficiaries.configuration.BeneficiaryConfigurationPresenter
import fr.lorveto.beneficiaries.sepa.france.configuration.ConfigurationHolder
import net.norvemex.mescomptes.beneficiary.sepa.france.form.SepaFranceFormComponent

/**
 * One SEPA France add flow (BeneficiaryComponent.sepaFranceComponent): the add screen's graph and the
 * form's.
 */
interface SepaFranceComponent {

    /**
     * The add screen's graph on its views: the configuration (validation buttons), the SMS and mail
     * validations, the strong authentication confirmation and validation.
     */
    fun createBeneficiary(
        configurationPresenter: BeneficiaryConfigurationPresenter,
        validationViews: ValidationViewsHolder,
        confirmationHolder: ConfirmationViewHolder,
        strongAuthenticationHolder: StrongAuthenticationViewHolder
    ): SepaFranceBeneficiaryComponent

    /** The IBAN/BIC form's graph on the form's view. */
    fun createForm(configHolder: ConfigurationHolder): SepaFranceFormComponent
}

interface SepaFranceBeneficiaryComponent {

    fun inject(activity: AddSepaFranceBeneficiaryActivity)
}
