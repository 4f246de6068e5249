/*
 * Holds the inputs of the watch listener's injection, the current user id and the WearView that
 * receives results, and builds the wear objects from them. createOfflineManager returns null when
 * the user id is null, and createWearInteractor hands whatever service it receives to the
 * interactor. createWearCommunicator ties each presenter to the stored WearView.
 */
package net.norvemex.mescomptes.wear;

import fr.lorveto.android.common.wear.WearPresenter;
import fr.lorveto.android.common.wear.WearView;
import fr.lorveto.core.interactors.wear.WearOfflineInteractor;
import fr.lorveto.offline.OfflineBalanceService;
import fr.lorveto.offline.WeatherComputer;
import fr.lorveto.offline.repository.OfflineInfoApi;
import fr.lorveto.offline.repository.OfflineTokenProvider;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserCredentialsRepository;
import fr.lorveto.user.repository.UserRepository;
import fr.lorveto.wear.common.transformer.DataMapTransformer;

public class WearModule
{
	public final String userId;

	/**
	 * View that the presenter reports to; the listener service passes itself.
	 */
	public final WearView wearListener;

	public WearModule(final String userId, final WearView wearListener)
	{
		this.userId = userId;
		this.wearListener = wearListener;
	}

	public OfflineBalanceService createOfflineManager(final OfflineTokenProvider offlineTokenProvider, final OfflineInfoApi offlineInfoApi, final UserRepository userRepository, final UserCredentialsRepository sessionStore,
			final WeatherComputer weatherQualifier, final FeatureFlipper featureFlipper)
	{
		OfflineBalanceService manager = null;
		// Example: with no stored users, injectDependencies passes a null id, so no balance
		// service is created and null is returned.
		if (userId != null)
		{
			manager = new OfflineBalanceService(offlineTokenProvider, offlineInfoApi, userRepository, sessionStore, userId, weatherQualifier, featureFlipper);
		}
		return manager;
	}

	public WearOfflineInteractor createWearInteractor(final OfflineBalanceService offlineManager)
	{
		return new WearOfflineInteractor(offlineManager);
	}

	public WearPresenter createWearCommunicator(final WearOfflineInteractor wearInteractor, final DateFormatter dateFormatter, final CurrencyFormatter currencyFormatter, final SessionStore session)
	{
		return new WearPresenter(wearListener, wearInteractor, dateFormatter, currencyFormatter, session);
	}

	public DataMapTransformer createTransformer()
	{
		return new DataMapTransformer();
	}
}
