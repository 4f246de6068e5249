/*
 * Supplies the wear offline interactor built by WearModule from the offline balance service; it
 * rejects a null interactor but not a null service.
 */
package net.norvemex.mescomptes.wear;

import fr.lorveto.core.interactors.wear.WearOfflineInteractor;
import fr.lorveto.offline.OfflineBalanceService;

public final class WearInteractorFactory
{
	public static WearOfflineInteractor provideWearInteractor(WearModule wearModule, OfflineBalanceService offlineManager)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(wearModule.createWearInteractor(offlineManager));
	}

}
