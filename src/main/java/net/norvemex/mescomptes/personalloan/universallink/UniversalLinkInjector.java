/*
 * One static setter that stores a MyMobilityUniversalLinkViewModel in the
 * myMobilityUniversalLinkViewModel field of a MyMobilityUniversalLinkActivity, overwriting any
 * previous value.
 */
package net.norvemex.mescomptes.personalloan.universallink;

import fr.lorveto.personalloan.universallink.presentation.MyMobilityUniversalLinkViewModel;

public final class UniversalLinkInjector {
  public static void injectUniversalLinkPresenter(final MyMobilityUniversalLinkActivity instance,
      final MyMobilityUniversalLinkViewModel universalLinkViewModel) {
    instance.myMobilityUniversalLinkViewModel = universalLinkViewModel;
  }
}
