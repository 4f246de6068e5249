/*
 * Supplies the LyfPayView held by a LyfPayViewProvider. get delegates to provide, which throws
 * NullPointerException when getView returns null.
 */
package fr.lorveto.android.common.mobilepayments;

public final class PaymentServiceFactory implements dagger.internal.Factory<LyfPayView> {
  @Override
  public LyfPayView get() {
    return provide(module);
  }

  private final LyfPayViewProvider module;

  public PaymentServiceFactory(LyfPayViewProvider module) {
    this.module = module;
  }

  public static LyfPayView provide(LyfPayViewProvider instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.getView());
  }
}
