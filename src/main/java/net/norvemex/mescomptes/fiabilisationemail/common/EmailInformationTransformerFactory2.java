/*
 * Supplies an EmailInformationTransformer on demand for Dagger. Each get() pulls a builder from
 * the stored provider, creates a new EmailInformationTransformerFactory and asks it for a
 * transformer, so this class caches nothing between calls.
 */
package net.norvemex.mescomptes.fiabilisationemail.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.builder.EmailInformationBuilder;
import fr.lorveto.fiabilisationemail.common.emailinformation.repository.transformer.EmailInformationTransformer;
import javax.inject.Provider;

public final class EmailInformationTransformerFactory2 implements Factory<EmailInformationTransformer> {

  /**
   * Queried once per get(); whether it hands back a new or a shared builder depends on how that
   * provider was bound.
   */
  private final Provider<EmailInformationBuilder> emailInformationBuilderProvider;

  public EmailInformationTransformerFactory2(
      Provider<EmailInformationBuilder> emailInformationBuilderProvider) {
    this.emailInformationBuilderProvider = emailInformationBuilderProvider;
  }

  /**
   * The result is passed through Preconditions.checkNotNullFromProvides, which the Factory contract relies on to keep the
   * transformer from being returned unchecked.
   */
  public static EmailInformationTransformer createTransformer(
      EmailInformationTransformerFactory transformerFactory,
      EmailInformationBuilder emailInformationBuilder) {
    return Preconditions.checkNotNullFromProvides(transformerFactory.createTransformer(emailInformationBuilder));
  }

  @Override
  public EmailInformationTransformer get() {
    // The transformer factory is built with its no-argument constructor on every call, so only the
    // builder comes from the graph.
    return createTransformer(
        new EmailInformationTransformerFactory(), emailInformationBuilderProvider.get());
  }
}
