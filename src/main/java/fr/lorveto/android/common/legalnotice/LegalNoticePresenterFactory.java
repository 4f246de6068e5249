/*
 * Provides the legal notice view statically, by having the module unwrap a ValueHolder; a null
 * view throws.
 */
package fr.lorveto.android.common.legalnotice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegalNoticePresenterFactory {
  public static LegalNoticeView provideLegalNoticePresenter(LegalNoticeModule instance,
      com.elnovex.executordecorator.ValueHolder<LegalNoticeView> holder) {
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(holder));
  }
}
