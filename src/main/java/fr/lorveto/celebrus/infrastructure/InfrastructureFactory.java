/*
 * Produces a new HtmlColorTransformer on every get() call. The factory needs no inputs, so
 * create() always returns the one instance kept in InstanceHolder.
 */
package fr.lorveto.celebrus.infrastructure;

import dagger.internal.Factory;

public final class InfrastructureFactory implements Factory<HtmlColorTransformer> {
  @Override
  public HtmlColorTransformer get() {
    return proxyProvideHtmlColorTransformer();
  }

  public static InfrastructureFactory create() {
    return InstanceHolder.getInstance();
  }

  public static HtmlColorTransformer proxyProvideHtmlColorTransformer() {
    return new HtmlColorTransformer();
  }

  /**
   * Lazy, once-only initialization comes from the JVM's class-loading rules.
   */
  public static final class InstanceHolder {
    public static final InfrastructureFactory INSTANCE = new InfrastructureFactory();

    public static InfrastructureFactory getInstance() {
      return INSTANCE;
    }
  }
}
