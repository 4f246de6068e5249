/*
 * Sets the two fields that belong to this screen on HubSavingsSecurityAccountDetailActivity: the
 * actions object as its controller and the view holder as its decorator. The component calls both
 * as the last injection steps.
 */
package net.norvemex.mescomptes.hubsavings.security;

import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountActions;
import fr.lorveto.android.common.hubsavings.securityaccount.SecurityAccountDetailView;

public final class SecurityAccountDetailInjector {
  public static void injectPresenter(HubSavingsSecurityAccountDetailActivity activity, SecurityAccountActions presenter) {
    activity.controller = presenter;
  }

  public static void injectExecutor(HubSavingsSecurityAccountDetailActivity activity, com.elnovex.executordecorator.ValueHolder<SecurityAccountDetailView> executor) {
    activity.decorator = executor;
  }

}
