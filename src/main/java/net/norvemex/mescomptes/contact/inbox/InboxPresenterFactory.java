/*
 * Static bridge that calls InboxModule.createPresenter, casting the Object view to InboxView.
 */
package net.norvemex.mescomptes.contact.inbox;

import android.content.res.Resources;

import dagger.internal.Preconditions;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.contact.InboxInteractor;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.concurrent.Executor;

public final class InboxPresenterFactory {
  public static InboxPresenter provide(InboxModule instance, Executor executor, Object view,
      InboxInteractor interactor, DateFormatter dateFormatter, ErrorProvider errorProvider,
      FeatureFlipper featureFlipper, Resources resources, SessionStore sessionStore) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, (InboxView) view, interactor, dateFormatter, errorProvider, featureFlipper, resources, sessionStore));
  }
}
