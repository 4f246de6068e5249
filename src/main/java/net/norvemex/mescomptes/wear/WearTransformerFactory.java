/*
 * Supplies a new DataMapTransformer from WearModule and rejects a null result.
 */
package net.norvemex.mescomptes.wear;

import fr.lorveto.wear.common.transformer.DataMapTransformer;

public final class WearTransformerFactory
{
	public static DataMapTransformer provideWearTransformer(WearModule wearModule)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(wearModule.createTransformer());
	}

}
