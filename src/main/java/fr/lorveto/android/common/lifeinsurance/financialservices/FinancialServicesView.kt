package fr.lorveto.android.common.lifeinsurance.financialservices

import fr.lorveto.android.common.lifeinsurance.displaymodel.FinancialServicesDisplayModel
import fr.lorveto.shared.error.ErrorDisplayModel

/**
 * Loading, action and refresh failures go to separate callbacks so each can be shown in its own
 * way.
 */
interface FinancialServicesView {

    /**
     * Show the financial services
     * @param financialServicesDisplayModel the financial services to show
     */
    fun onDataLoaded(financialServicesDisplayModel: FinancialServicesDisplayModel)

    /**
     * Handle a loading error.
     * @param error The error
     */
    fun onLoadError(error: ErrorDisplayModel)

    /**
     * Handle an error during application of changes.
     * @param error The error
     */
    fun onActionError(error: ErrorDisplayModel)

    /**
     * Handle an error while refreshing data.
     * @param error The error
     */
    fun onRefreshError(error: ErrorDisplayModel)
}
