package net.norvemex.mescomptes.gedeo.detailed.personalLoan;

import dagger.internal.Preconditions;

import fr.valtalia.gedeo.crosssell.repository.CrossSellRepository;
import fr.valtalia.gedeo.detailed.personalLoan.interactor.AussiitoPersonalLoanInteractor;
import fr.valtalia.gedeo.inquiry.repository.InquiryDetails;
import fr.lorveto.bellaren.EndPointResolver;
import fr.lorveto.shared.android.network.datasource.gedeo.GedeoDetailedPersonalLoanRepository;
import fr.lorveto.shared.session.SessionStore;

public final class PersonalLoanInteractorFactory {
  /**
   * Delegates to the module and passes the result through Preconditions.checkNotNullFromProvides, so any null-handling
   * rule comes from that call rather than from this factory.
   */
  public static AussiitoPersonalLoanInteractor provideInteractor(DetailedPersonalLoanModule module,
      InquiryDetails inquiryDetails, GedeoDetailedPersonalLoanRepository repository,
      CrossSellRepository crossSellRepository, EndPointResolver endPointResolver,
      SessionStore sessionStore) {
    return Preconditions.checkNotNullFromProvides(module.createInteractor(inquiryDetails, repository,
        crossSellRepository, endPointResolver, sessionStore));
  }
}
