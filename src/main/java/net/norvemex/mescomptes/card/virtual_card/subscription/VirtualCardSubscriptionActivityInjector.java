/*
 * Static setters that give the virtual card subscription activity its three view models, one field
 * each; the subscription component calls them after the base activity fields, in the order
 * eligibility, summary, confirmed. Each is a plain assignment with no null check, so whatever the
 * component passes ends up in the field.
 */
package net.norvemex.mescomptes.card.virtual_card.subscription;

import fr.lorveto.bellaren.card.cartevirtuelle.subscription.confirmed.infrastructure.VirtualCardSubscriptionConfirmedViewModel;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.eligibility.infrastructure.VirtualCardSubscriptionEligibilityViewModel;
import fr.lorveto.bellaren.card.cartevirtuelle.subscription.summary.infrastructure.VirtualCardSubscriptionSummaryViewModel;

public final class VirtualCardSubscriptionActivityInjector {
  public static void injectConfirmedPresenter(VirtualCardSubscriptionActivity instance,
      VirtualCardSubscriptionConfirmedViewModel subscriptionConfirmedPresenter) {
    instance.confirmedViewModel = subscriptionConfirmedPresenter;
  }

  public static void injectEligibilityPresenter(VirtualCardSubscriptionActivity instance,
      VirtualCardSubscriptionEligibilityViewModel subscriptionEligibilityPresenter) {
    instance.eligibilityViewModel = subscriptionEligibilityPresenter;
  }

  public static void injectSummaryPresenter(VirtualCardSubscriptionActivity instance,
      VirtualCardSubscriptionSummaryViewModel presenter) {
    instance.summaryViewModel = presenter;
  }
}
