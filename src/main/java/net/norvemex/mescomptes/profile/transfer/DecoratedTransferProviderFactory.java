/*
 * Builds a ValueHolder around an InternationalTransferAccessView on demand. get() pulls a
 * MainThreadExecutor from the stored provider and passes it to the module's decorator method
 * through the static proxy, which throws instead of returning null. create() and the constructor
 * only store the provider, so no executor is looked up until get() runs.
 */
package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView;
import fr.lorveto.shared.android.MainThreadExecutor;

import javax.inject.Provider;

public final class DecoratedTransferProviderFactory
		implements Factory<com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView>> {

	public final Provider<MainThreadExecutor> mainThreadExecutorProvider;

	public DecoratedTransferProviderFactory(Provider<MainThreadExecutor> mainThreadExecutorProvider) {
		this.mainThreadExecutorProvider = mainThreadExecutorProvider;
	}

	public static DecoratedTransferProviderFactory create(Provider<MainThreadExecutor> mainThreadExecutorProvider) {
		return new DecoratedTransferProviderFactory(mainThreadExecutorProvider);
	}

	public static com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView> proxyCreateInternationalTransferViewDecorator(
			MainThreadExecutor executor) {
		return Preconditions.checkNotNullFromProvides(ProfileTransferModule.createInternationalTransferViewDecorator(executor));
	}

	@Override
	public com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView> get() {
		// Nothing is cached here: each call fetches the executor again and asks the module for a
		// new holder, so callers that need one shared holder must wrap this factory themselves.
		return proxyCreateInternationalTransferViewDecorator(mainThreadExecutorProvider.get());
	}
}
