/*
 * Supplies the WearPresenter by asking WearModule to build one from the wear interactor, the date
 * and currency formatters and the session store, and rejects a null result. The module passes its
 * stored WearView, the listener service, as the presenter's view.
 */
package net.norvemex.mescomptes.wear;

import fr.lorveto.android.common.wear.WearPresenter;
import fr.lorveto.core.interactors.wear.WearOfflineInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.session.SessionStore;

public final class WearCommunicatorFactory
{
	public static WearPresenter provideWearCommunicator(WearModule wearModule, WearOfflineInteractor wearInteractor, DateFormatter dateFormatter, CurrencyFormatter currencyFormatter, SessionStore session)
	{
		return dagger.internal.Preconditions.checkNotNullFromProvides(wearModule.createWearCommunicator(wearInteractor, dateFormatter, currencyFormatter, session));
	}

}
