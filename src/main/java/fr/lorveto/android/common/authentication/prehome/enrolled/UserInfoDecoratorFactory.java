/*
 * Dagger factory for the UserInfoView ValueHolder: get() resolves the MainThreadExecutor and
 * passes it to EnrolledModule.provideUserInfoDecorator, which creates a new AsyncUserInfoView on
 * each call.
 */
package fr.lorveto.android.common.authentication.prehome.enrolled;

import com.elnovex.executordecorator.ValueHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.prehome.enrolled.userinfo.UserInfoView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class UserInfoDecoratorFactory implements Factory<ValueHolder<UserInfoView>> {
    public final EnrolledModule module;
    public final Provider<MainThreadExecutor> executorProvider;

    public UserInfoDecoratorFactory(EnrolledModule module, Provider<MainThreadExecutor> executorProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
    }

    public static UserInfoDecoratorFactory create(EnrolledModule module, Provider<MainThreadExecutor> executorProvider) {
        return new UserInfoDecoratorFactory(module, executorProvider);
    }

    /**
     * Throws a NullPointerException through Preconditions.checkNotNullFromProvides if the module
     * returns null.
     */
    public static ValueHolder<UserInfoView> provideDecorator(EnrolledModule module, MainThreadExecutor mainThreadExecutor) {
        return Preconditions.checkNotNullFromProvides(module.provideUserInfoDecorator(mainThreadExecutor));
    }

    @Override
    public ValueHolder<UserInfoView> get() {
        // The executor provider is read on every call, so each holder gets whatever executor the
        // provider returns at that time.
        return provideDecorator(this.module, this.executorProvider.get());
    }
}
