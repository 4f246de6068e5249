package net.norvemex.mescomptes.versioning;

import dagger.internal.Preconditions;

import fr.lorveto.core.entity.versioning.VersioningConfiguration;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

/**
 * Provider for the versioning configuration built from the device info.
 */
public final class VersioningFactory implements dagger.internal.Factory<VersioningConfiguration>
{
	public static VersioningConfiguration provideVersioning(VersioningSource factory, DeviceInfoManager fileManager)
	{
		// A null result from the source fails here instead of being injected.
		return Preconditions.checkNotNullFromProvides(factory.create(fileManager));
	}
}
