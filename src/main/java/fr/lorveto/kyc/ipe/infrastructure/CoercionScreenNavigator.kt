package fr.lorveto.kyc.ipe.infrastructure

import fr.lorveto.kyc.ipe.interactor.GlobalSolicitationDisplayModel

/**
 * Interface for solicitation screens navigation.
 */
interface CoercionScreenNavigator {

    /**
     * Navigate according to given parameters.
     */
    fun navigate(displayModel: GlobalSolicitationDisplayModel)

    /**
     * Dismissal of current screen.
     */
    fun dismissScreen()
}
