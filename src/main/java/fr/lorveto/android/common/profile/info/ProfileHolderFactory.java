/*
 * Supplies the ValueHolder for ProfileUnderAgeView. get() takes a MainThreadExecutor from its
 * provider and passes it to ProfileHolderModule.provideProfilePresenter, which builds a
 * DeferredProfileListener on it.
 */
package fr.lorveto.android.common.profile.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.profile.ProfileUnderAgeView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ProfileHolderFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView>> {
    public final ProfileHolderModule module;
    public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public ProfileHolderFactory(ProfileHolderModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = module;
        this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView> get() {
        // The shown module constructs a new holder per call, so separate get() calls yield
        // unrelated holders.
        return provide(module, mainThreadExecutorProvider.get());
    }

    public static ProfileHolderFactory create(ProfileHolderModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new ProfileHolderFactory(module, mainThreadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<ProfileUnderAgeView> provide(ProfileHolderModule module, MainThreadExecutor mainThreadExecutor) {
        // A null returned by an overriding module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideProfilePresenter(mainThreadExecutor));
    }
}
