/*
 * Builds an AggregationProfileInteractor from eleven collaborators the caller already holds, and
 * does no work beyond handing them to the constructor. The factory keeps no state, so one instance
 * can serve any number of calls, and each call yields a new interactor.
 */
package fr.lorveto.aggregation.infrastructure.android.profile

import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor
import fr.lorveto.aggregation.repository.AddAccountRepository
import fr.lorveto.aggregation.repository.CleanUserDataRepository
import fr.lorveto.aggregation.repository.DeleteAccountRepository
import fr.lorveto.aggregation.repository.DeleteBankRepository
import fr.lorveto.aggregation.repository.HiddenAccountsRepository
import fr.lorveto.aggregation.repository.UpdatePasswordRepository
import fr.lorveto.aggregation.repository.cgu.CguRefresher
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider
import fr.lorveto.shared.session.SessionStore

class ProfileInteractorFactory {

    /**
     * Each argument is passed through unchanged. The parameter named disenrollmentRepository has
     * type CguRefresher and bnpAuthenticationInteractor has type ApimTokenProvider, so go by the
     * types, not the names, to see what is expected.
     */
    fun createProfileInteractor(hidedAccountRepository: HiddenAccountsRepository,
                                updatePasswordRepository: UpdatePasswordRepository,
                                cguPreferencesRepositoryBnp: AggregationCguRepository,
                                sessionRepository: SessionStore,
                                cleanUserDataRepository: CleanUserDataRepository,
                                deleteBankRepository: DeleteBankRepository,
                                deleteAccountRepository: DeleteAccountRepository,
                                addAccountRepository: AddAccountRepository,
                                disenrollmentRepository: CguRefresher,
                                bnpAuthenticationInteractor: ApimTokenProvider,
                                budgetInsightAuthenticationInteractor: BudgetInsightTokenProvider
    ): AggregationProfileInteractor {
        // The call puts cleanUserDataRepository before cguPreferencesRepositoryBnp, the reverse of
        // this method's parameter order, so an edit here must follow the constructor's signature
        // rather than the list above.
        return AggregationProfileInteractor(hidedAccountRepository, updatePasswordRepository, cleanUserDataRepository, cguPreferencesRepositoryBnp, sessionRepository, deleteBankRepository,
                deleteAccountRepository, addAccountRepository, disenrollmentRepository,
                bnpAuthenticationInteractor,budgetInsightAuthenticationInteractor)
    }
}
