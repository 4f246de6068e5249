/*
 * Exposes one static helper that asks ProfileTransferModule to unwrap an
 * InternationalTransferAccessView from a ValueHolder, and fails through checkNotNullFromProvides
 * if the module returns null.
 */
package net.norvemex.mescomptes.profile.transfer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.profile.internationaltransfer.InternationalTransferAccessView;

public final class DecoratedTransferFactory {

	public static InternationalTransferAccessView proxyUnwrapInternationalTransferView(
			com.elnovex.executordecorator.ValueHolder<InternationalTransferAccessView> presenter) {
		return Preconditions.checkNotNullFromProvides(ProfileTransferModule.unwrapInternationalTransferView(presenter));
	}
}
