/*
 * Assembles UdcAccountsData from the accounts interactor for the general category. It combines the
 * owners, the start date, the credit balance and each owner's accounts grouped by family with the
 * aggregation flag. A network exception anywhere in the load yields null instead of data.
 */
package fr.lorveto.udc.accounts.domain

import fr.lorveto.comptes.interactors.AccountCategory
import fr.lorveto.comptes.interactors.AccountsInteractor
import fr.lorveto.comptes.interactors.UnsupportedAccountException
import fr.lorveto.shared.featureflipper.FeatureFlag
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.udc.accounts.repository.InfosClientRepository

class UdcAccountsProvider(
    private val agreggationRepository: InfosClientRepository,
    private val accountDetailInteractor: AccountsInteractor,
    private val featureFlipper: FeatureFlipper,
) {
    fun loadAccountsData(): UdcAccountsData? = try {
        val owners = accountDetailInteractor.getOwners(AccountCategory.NEW_GENERAL)
        val date = accountDetailInteractor.getStartDate()
        // An unsupported-account failure only blanks the total: assets stay null while everything
        // else still loads.
        val assets = try {
            accountDetailInteractor.getCreditBalance(
                category = AccountCategory.NEW_GENERAL, owner = null
            )
        } catch (e: UnsupportedAccountException) {
            null
        }
        val aggregation = isAggregationEnabled()

        val accountsByOwner = owners.associateWith { accountDetailInteractor.groupAccountsByKind(AccountCategory.NEW_GENERAL, it) }
        UdcAccountsData(date, assets, aggregation, accountsByOwner)
    } catch (e: BnpNetworkException) {
        // No data on network failure
        null
    }

    fun updateAggregation(aggregation: Boolean) {
        accountDetailInteractor.updateFilterWithoutAggregation(aggregation)
    }

    fun isAggregationEnabled(): Boolean {
        // The repository is queried before the feature flag is checked, so it is called even when
        // the flag is off; both must be true.
        val hasAggregation = agreggationRepository.isInfosClientEnabled()
        return featureFlipper.isEnabled(FeatureFlag.AGGREGATION) && hasAggregation
    }

}
