package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccess;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessPresenter;

import java.util.concurrent.Executor;

public final class InternationalTransferFactory {

	/**
	 * Passes the executor and presenter to the module and returns its result through
	 * Preconditions.checkNotNullFromProvides, so a null from the module is not handed on silently.
	 */
	public static InternationalTransferAccess proxyProvideInternationalTransferSettingsAccess(Executor executor,
			InternationalTransferAccessPresenter presenter) {
		return Preconditions.checkNotNullFromProvides(ProfileTransferModule.provideInternationalTransferSettingsAccess(executor, presenter));
	}
}
