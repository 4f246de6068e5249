/*
 * Presents offline wear data. refresh picks the guest or member screen from the session, and load
 * starts a WearLoadTask with this presenter as its callback. On success, toWeather maps the task's
 * OfflineWearInfo by combining the balance, weather-state, operation and unread-count mappers into
 * one WearViewModel, which is handed to the view. On failure the view shows an error. The to*
 * mappers depend only on the two formatters and can be called on their own.
 */
package fr.lorveto.android.common.wear;

import fr.lorveto.core.interactors.wear.WearOfflineInteractor;
import fr.lorveto.shared.android.formatter.CurrencyFormatter;
import fr.lorveto.shared.android.formatter.DateFormatter;
import fr.lorveto.shared.entity.offline.OfflineOperation;
import fr.lorveto.shared.entity.offline.OfflineWearBalance;
import fr.lorveto.shared.entity.offline.OfflineWearInfo;
import fr.lorveto.shared.entity.offline.WeatherState;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.wear.common.model.BalanceViewModel;
import fr.lorveto.wear.common.model.InboxViewModel;
import fr.lorveto.wear.common.model.OperationViewModel;
import fr.lorveto.wear.common.model.WearViewModel;
import fr.lorveto.wear.common.model.WeatherCondition;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WearPresenter implements WearDataCallback {
    public final WearOfflineInteractor interactor;
    public final DateFormatter formatter;
    public final CurrencyFormatter numberFormatter;
    public final SessionStore session;
    public final WearView view;

    public WearPresenter(WearView view, WearOfflineInteractor interactor, DateFormatter formatter, CurrencyFormatter numberFormatter, SessionStore session) {
        this.view = view;
        this.interactor = interactor;
        this.formatter = formatter;
        this.numberFormatter = numberFormatter;
        this.session = session;
    }

    public void refresh() {
        // Only the phone-verified flag decides member versus guest; refresh does not trigger a
        // load.
        if (session.isPhoneVerified()) {
            view.showMember();
        } else {
            view.showGuest();
        }
    }

    public final BalanceViewModel toCurrentWeather(OfflineWearBalance balance) {
        if (balance != null) {
            // getOperationToCome() must be non-null because compareTo is called on it. The flag is
            // true only for a strictly negative amount: -12.50 gives true, 0 gives false.
            return new BalanceViewModel(numberFormatter.formatCurrency(balance.getBalance()), formatter.formatSmallDate(balance.getBalanceDate()), numberFormatter.formatCurrency(balance.getOperationToCome()), balance.getOperationToCome().compareTo(BigDecimal.ZERO) < 0);
        }
        return null;
    }

    public final InboxViewModel toPrecipitation(Integer unreadMessageCount) {
        // Null, zero and negative counts hide the inbox with null text; a count of 3 makes it
        // visible with the text "3".
        boolean isVisible = unreadMessageCount != null && unreadMessageCount > 0;
        return new InboxViewModel(isVisible, isVisible ? String.valueOf(unreadMessageCount) : null);
    }

    public final List<OperationViewModel> toForecasts(List<OfflineOperation> offlineOperations) {
        // Never returns null: a null input yields an empty list, and each operation becomes one
        // entry in input order.
        List<OperationViewModel> weatherList = new ArrayList<>();
        if (offlineOperations != null) {

            for (OfflineOperation offlineOperation : offlineOperations) {
                weatherList.add(new OperationViewModel(formatter.formatOnlyDayMonth(offlineOperation.getDate()), numberFormatter.formatCurrency(offlineOperation.getAmount())));
            }
        }
        return weatherList;
    }

    public final WearViewModel toWeather(OfflineWearInfo offlineWearInfo) {
        // offlineWearInfo must be non-null, which WearLoadTask guarantees before calling onLoaded.
        // The two booleans tell the view whether a balance exists and whether the operation list
        // is non-empty.
        WearViewModel weather = new WearViewModel(
                (offlineWearInfo.getBalance() != null),
                toWeatherIcon(offlineWearInfo.getWeatherState()),
                toCurrentWeather(offlineWearInfo.getBalance()),
                offlineWearInfo.getOperations() != null && !offlineWearInfo.getOperations().isEmpty(),
                toForecasts(offlineWearInfo.getOperations()),
                toPrecipitation(offlineWearInfo.getInboxInfos())
        );
        return weather;
    }

    public final WeatherCondition toWeatherIcon(WeatherState weatherState) {
        // SUN, CLOUDS and STORM map to the matching condition; null or any other state gives null.
        if (weatherState != null) {
            if (WeatherState.SUN.equals(weatherState)) {
                return WeatherCondition.SUN;
            }
            if (WeatherState.CLOUDS.equals(weatherState)) {
                return WeatherCondition.CLOUDS;
            }
            if (WeatherState.STORM.equals(weatherState)) {
                return WeatherCondition.STORM;
            }
        }
        return null;
    }

    @Override
    public void onLoaded(OfflineWearInfo offlineWearInfo) {
        view.showWeather(toWeather(offlineWearInfo));
    }

    @Override
    public void onFailed() {
        view.showError();
    }


    public void load() {
        // Each call builds a new task because an AsyncTask instance can be executed only once; the
        // result arrives later through onLoaded or onFailed.
        new WearLoadTask(interactor, this).execute();
    }
}
