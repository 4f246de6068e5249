/*
 * Assigns the presenter and the view holder into an update-password activity's public fields.
 * DaggerActivityComponent.injectActivity calls both after every base-class injector, presenter
 * first, and neither method checks for null.
 */
package net.norvemex.mescomptes.profile.aggregation.updatepassword;

import fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordActions;
import fr.lorveto.aggregation.infrastructure.android.profile.updatepassword.UpdatePasswordView;

public final class ActivityMembersInjector {
  public static void injectPresenter(AggregationProfileUpdatePasswordActivity instance,
      UpdatePasswordActions presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewHolder(AggregationProfileUpdatePasswordActivity instance,
      com.elnovex.executordecorator.ValueHolder<UpdatePasswordView> viewHolder) {
    instance.viewHolder = viewHolder;
  }
}
