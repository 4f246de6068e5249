/*
 * Provides the legal notice contract statically: the module combines the executor with the
 * presenter, and a null result throws.
 */
package fr.lorveto.android.common.legalnotice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.concurrent.Executor;

public final class LegalNoticeFactory {
  public static LegalNoticeContract provideLegalNotice(LegalNoticeModule instance,
      Executor executor, LegalNoticePresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(executor, presenter));
  }
}
