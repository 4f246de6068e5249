/*
 * Takes the ReasonView held by an AttachmentPresenter via its getView(), and throws a
 * NullPointerException instead of handing back null when no view is set.
 */
package fr.lorveto.smartcontestation.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.attachment.infrastructure.ReasonView;

public final class AttachmentInfrastructureFactory implements Factory<ReasonView> {
  public static ReasonView provideInfrastructure(AttachmentPresenter container) {
    return Preconditions.checkNotNullFromProvides(container.getView());
  }

  @Override
  public ReasonView get() {
    return null;
  }
}
