/*
 * Supplies the ValueHolder for ProfileStatusView. get() takes a MainThreadExecutor from its
 * provider and asks ProfileHolderModule.provideExecutingProfile for an ExecutingProfile built on
 * it.
 */
package fr.lorveto.android.common.profile.info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.android.common.profile.ProfileStatusView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class ExecutingProfileFactory implements Factory<com.elnovex.executordecorator.ValueHolder<ProfileStatusView>> {
    public final ProfileHolderModule module;
    public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

    public ExecutingProfileFactory(ProfileHolderModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        this.module = module;
        this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    }

    @Override
    public com.elnovex.executordecorator.ValueHolder<ProfileStatusView> get() {
        // The shown module method calls new each time, so each get() yields a fresh
        // ExecutingProfile. Holders from separate calls do not share the view set through
        // setValue().
        return provide(module, mainThreadExecutorProvider.get());
    }

    public static ExecutingProfileFactory create(ProfileHolderModule module, Provider<MainThreadExecutor> mainThreadExecutorProvider) {
        return new ExecutingProfileFactory(module, mainThreadExecutorProvider);
    }

    public static com.elnovex.executordecorator.ValueHolder<ProfileStatusView> provide(ProfileHolderModule module, MainThreadExecutor mainThreadExecutor) {
        // A null returned by an overriding module is rejected with NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideExecutingProfile(mainThreadExecutor));
    }
}
