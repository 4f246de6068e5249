/*
 * Stands in for an account-name update. An update whose label is "roi" waits two seconds and then
 * fails with a business-rule error. Any other label returns at once with no effect.
 */
package fr.lorveto.aggregationrepository

import fr.lorveto.comptes.entity.ModifyAccountNameConfiguration
import fr.lorveto.comptes.repository.AccountUpdateRepository
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class MockAccountNameRepository : AccountUpdateRepository {
    @Throws(NetworkException::class)
    override fun update(accountNameData: ModifyAccountNameConfiguration) {
        if (accountNameData.label == "roi") {
            try {
                Thread.sleep(2000)
            }
            catch (e: InterruptedException) {
                // An interruption during the wait is reported as a network failure that wraps the
                // original exception.
                throw SimpleNetworkException("The thread was interrupted", e)
            }
            throw BusinessRuleException(-30, null, "majlblPerso")
        }
    }
}
