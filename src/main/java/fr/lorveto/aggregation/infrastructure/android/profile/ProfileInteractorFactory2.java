package fr.lorveto.aggregation.infrastructure.android.profile;

import dagger.internal.Preconditions;
import fr.lorveto.aggregation.interactor.budgetinsight.BudgetInsightTokenProvider;
import fr.lorveto.aggregation.interactor.profile.AggregationProfileInteractor;
import fr.lorveto.aggregation.repository.AddAccountRepository;
import fr.lorveto.aggregation.repository.CleanUserDataRepository;
import fr.lorveto.aggregation.repository.DeleteAccountRepository;
import fr.lorveto.aggregation.repository.DeleteBankRepository;
import fr.lorveto.aggregation.repository.HiddenAccountsRepository;
import fr.lorveto.aggregation.repository.UpdatePasswordRepository;
import fr.lorveto.aggregation.repository.cgu.CguRefresher;
import fr.lorveto.aggregationrepository.infrastructure.http.bnp.AggregationCguRepository;
import fr.lorveto.shared.android.network.datasource.apim.ApimTokenProvider;
import fr.lorveto.shared.session.SessionStore;

/**
 * Builds the profile interactor through a ProfileInteractorFactory instance rather than through a
 * module. The eleven collaborators are forwarded in a fixed order.
 */
public final class ProfileInteractorFactory2 implements dagger.internal.Factory<AggregationProfileInteractor> {
  public static AggregationProfileInteractor create(
      ProfileInteractorFactory instance, HiddenAccountsRepository hiddenAccountsRepository,
      UpdatePasswordRepository updatePasswordRepository,
      AggregationCguRepository aggregationCguRepository, SessionStore sessionStore,
      CleanUserDataRepository cleanUserDataRepository,
      DeleteBankRepository aggregationInternalBankRepository,
      DeleteAccountRepository deleteAccountRepository,
      AddAccountRepository addAccountRepository, CguRefresher cguRefresher,
      ApimTokenProvider apimTokenProvider, BudgetInsightTokenProvider budgetInsightTokenProvider) {
    // The argument order must match createProfileInteractor exactly. Several of these types could
    // be reordered by mistake without the code failing to compile only where their types happen to
    // match, so keep the positions aligned.
    return Preconditions.checkNotNullFromProvides(instance.createProfileInteractor(hiddenAccountsRepository, updatePasswordRepository, aggregationCguRepository, sessionStore, cleanUserDataRepository, aggregationInternalBankRepository, deleteAccountRepository, addAccountRepository, cguRefresher, apimTokenProvider, budgetInsightTokenProvider));
  }
}
