/*
 * Supplies the versioning configuration by asking VersioningFactory2 to build it from the
 * device-info manager, and rejects a null result.
 */
package net.norvemex.mescomptes.versioning;

import dagger.internal.Preconditions;

import fr.lorveto.core.entity.versioning.VersioningConfiguration;
import fr.lorveto.shared.android.managers.DeviceInfoManager;

public final class VersioningFactory
{
	public static VersioningConfiguration provideVersioning(VersioningFactory2 factory, DeviceInfoManager fileManager)
	{
		return Preconditions.checkNotNullFromProvides(factory.createVersioning(fileManager));
	}
}
