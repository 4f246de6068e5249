/*
 * Supplies the UpdatePasswordView by asking the module to unwrapView the
 * ValueHolder<UpdatePasswordView> its provider yields; get resolves the holder on each call and
 * delegates to the static create.
 */
package fr.lorveto.aggregation.infrastructure.android.profile.updatepassword;

import com.elnovex.executordecorator.ValueHolder;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UpdatePasswordViewFactory implements Factory<UpdatePasswordView> {
  public final UpdatePasswordModule instance;
  public final Provider<ValueHolder<UpdatePasswordView>> valueHolderProvider;

  public UpdatePasswordViewFactory(UpdatePasswordModule instance, Provider<ValueHolder<UpdatePasswordView>> valueHolderProvider) {
    this.instance = instance;
    this.valueHolderProvider = valueHolderProvider;
  }

  @Override
  public UpdatePasswordView get() {
    return create(instance, valueHolderProvider.get());
  }

  public static UpdatePasswordView create(UpdatePasswordModule instance, ValueHolder<UpdatePasswordView> valueHolder) {
    // unwrapView alone decides which view comes back; a null result throws here and never reaches
    // an injection site.
    return Preconditions.checkNotNullFromProvides(instance.unwrapView(valueHolder));
  }
}
