package fr.lorveto.beneficiaries.configuration

import fr.lorveto.beneficiaries.configuration.infrastructure.AddBeneficiaryView

/**
 * Presenter that holds only the AddBeneficiaryView it was built with.
 */
class BeneficiaryConfigurationPresenter(val view: AddBeneficiaryView)
