/*
 * Dagger factory that turns a ValueHolder of CjMecontentView into the view by passing it to
 * CjMecontentModule.provideCjMecontentView. It keeps the holder itself rather than a Provider, so
 * every get draws on that same instance.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class ViewModelDecoratorFactory implements dagger.internal.Factory<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> {
  private final com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> viewHolder;

  public ViewModelDecoratorFactory(com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> viewHolder) {
    this.viewHolder = viewHolder;
  }

  @Override
  public net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView get() {
    // The result is passed through checkNotNullFromProvides before it is returned, in both get and the static form.
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideCjMecontentView(viewHolder));
  }

  /**
   * The static variant accepts the holder directly, so the conversion can run without a factory
   * instance.
   */
  public static net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView provideCjMecontentView(com.elnovex.executordecorator.ValueHolder<net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView> valueHolder) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideCjMecontentView(valueHolder));
  }
}
