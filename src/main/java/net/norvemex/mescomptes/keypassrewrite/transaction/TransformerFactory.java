/*
 * Supplies a TemplateIdMapper from TransactionTransformerProvider.createTransformer and fails if
 * that returns null. The get method uses a fresh provider on each call, while the component passes
 * its own module to provideTransformer.
 */
package net.norvemex.mescomptes.keypassrewrite.transaction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.keypass.rewrite.viewmodel.transaction.transformers.TemplateIdMapper;

public final class TransformerFactory implements Factory<TemplateIdMapper> {
  @Override
  public TemplateIdMapper get() {
    return provideTransformer(new TransactionTransformerProvider());
  }

  public static TemplateIdMapper provideTransformer(TransactionTransformerProvider _instance) {
    return Preconditions.checkNotNullFromProvides(_instance.createTransformer());
  }
}
