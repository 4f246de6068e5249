/*
 * Dagger factory that builds a ValueHolder of ContactsView. Each get fetches a MainThreadExecutor
 * from the injected provider and passes it to CjMecontentModule.provideContactsDecorator. create
 * only wraps the provider, and the static method does the work, so a null module result fails in
 * checkNotNullFromProvides instead of being returned.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent;

public final class ContactsDecoratorProvider implements dagger.internal.Factory<com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView>> {
  public final javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> provider;

  public ContactsDecoratorProvider(javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> provider) {
    this.provider = provider;
  }

  @Override
  public com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> get() {
    // The provider is queried on every call, so whether the same executor comes back depends on
    // that provider's scope.
    return net.norvemex.mescomptes.contact.customerjourneymecontent.ContactsDecoratorProvider.provideContactsDecorator(provider.get());
  }

  public static ContactsDecoratorProvider create(javax.inject.Provider<fr.lorveto.shared.android.MainThreadExecutor> provider) {
    return new ContactsDecoratorProvider(provider);
  }

  public static com.elnovex.executordecorator.ValueHolder<fr.lorveto.android.common.contact.contacts.ContactsView> provideContactsDecorator(fr.lorveto.shared.android.MainThreadExecutor executor) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentModule.provideContactsDecorator(executor));
  }
}
