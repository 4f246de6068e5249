/*
 * Screen contract for the wear presenter: guest or member mode, data, or error.
 */
package fr.lorveto.android.common.wear;

import fr.lorveto.wear.common.model.WearViewModel;

public interface WearView {
    void showGuest();

    void showMember();

    void showWeather(WearViewModel weatherForecast);

    void showError();
}
