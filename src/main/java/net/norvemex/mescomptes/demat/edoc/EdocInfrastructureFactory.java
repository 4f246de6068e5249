/*
 * Supplies a Flag by calling EdocCommonModule.createCommon(). get() asks the module again on every
 * call and throws NullPointerException on a null result. Any sharing of one Flag comes from the
 * caller's DoubleCheck wrapper.
 */
package net.norvemex.mescomptes.demat.edoc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.edoc.infrastructure.android.common.Flag;

public final class EdocInfrastructureFactory implements Factory<Flag> {
	public final EdocCommonModule module;

	public EdocInfrastructureFactory(EdocCommonModule edocCommonModule) {
		this.module = edocCommonModule;
	}

	public static EdocInfrastructureFactory create(EdocCommonModule edocCommonModule) {
		return new EdocInfrastructureFactory(edocCommonModule);
	}

	public static Flag provideEdocCommon(EdocCommonModule edocCommonModule) {
		return Preconditions.checkNotNullFromProvides(edocCommonModule.createCommon());
	}

	@Override
	public Flag get() {
		return provideEdocCommon(module);
	}
}
