/*
 * Builds the dashboard account widget for the account the token identifies, normally from its
 * account specifications. When FamilyAccountException is raised, the widget instead uses the
 * exception's account plus an overdraft facility taken from the connection infos. Network failures
 * on the main path become DashboardException.
 */
package fr.lorveto.core.interactors.dashboard

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.comptes.specification.entity.FamilyAccountException
import fr.lorveto.comptes.specification.interactors.AccountSpecificationsInteractor
import fr.lorveto.core.entity.widget.AccountWidget
import fr.lorveto.core.entity.widget.Widget
import fr.lorveto.shared.network.exception.BnpNetworkException

class DashboardAccountWidget(private val accountSpecificationInteractor: AccountSpecificationsInteractor, private val repository: AuthenticationRepository) : DashboardInteractor {

    override fun loadWidget(token: String): Widget? {
        return try {
            // account information
            val accountSpecifications = accountSpecificationInteractor.getAccountSpecifications(token)
            AccountWidget(accountSpecifications.accountInfo, accountSpecifications, null)
        }  catch (e: FamilyAccountException) {
            // This separate try is needed because the outer BnpNetworkException catch does not
            // cover exceptions thrown inside this catch block. A failed lookup only drops the
            // overdraft.
            try {
                // account information
                val accounts = repository.connectionInfos
                // If no connection info's accountNumber equals the token, find returns null and
                // the overdraft stays null.
                val accountWithOverdraftFacility = accounts.find {
                    token == it.accountNumber
                }
                AccountWidget(e.accountWithFamilly, null, accountWithOverdraftFacility?.overdraftFacility)
            } catch (networkException: BnpNetworkException) {
                AccountWidget(e.accountWithFamilly, null, null)
            }
        }
        catch (e: BnpNetworkException) {
            throw DashboardException(e)
        }

    }

}
