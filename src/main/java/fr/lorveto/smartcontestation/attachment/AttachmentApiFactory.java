/*
 * Fetches the AttachmentView from an AttachmentDataSourceProvider through its getView(), and
 * throws a NullPointerException rather than returning a null view.
 */
package fr.lorveto.smartcontestation.attachment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.smartcontestation.attachment.infrastructure.AttachmentView;

public final class AttachmentApiFactory implements Factory<AttachmentView> {
  public static AttachmentView getApi(AttachmentDataSourceProvider provider) {
    return Preconditions.checkNotNullFromProvides(provider.getView());
  }

  @Override
  public AttachmentView get() {
    return null;
  }
}
