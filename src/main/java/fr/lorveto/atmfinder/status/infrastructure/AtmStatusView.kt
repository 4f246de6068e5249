package fr.lorveto.atmfinder.status.infrastructure

/**
 * Interface for the views receiving the data at the end of the operation
 */
interface AtmStatusView {
    /**
     * Shows the status of withdrawal
     *
     * @param atmStatusDisplayModel The [AtmStatusDisplayModel] object
     */
    fun showWithdrawalStatus(atmStatusDisplayModel: AtmStatusDisplayModel)

    /**
     * Shows the status of deposit
     *
     * @param atmStatusDisplayModel The [AtmStatusDisplayModel] object
     */
    fun showDepositStatus(atmStatusDisplayModel: AtmStatusDisplayModel)
}
