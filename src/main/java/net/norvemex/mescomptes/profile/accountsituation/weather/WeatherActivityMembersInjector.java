/*
 * Static setters that write the presenter and the shared view holder straight into WeatherActivity
 * fields; WeatherComponent calls them last, after the inherited activity fields are injected.
 */
package net.norvemex.mescomptes.profile.accountsituation.weather;

import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.android.common.profile.weather.WeatherPresenter;
import fr.lorveto.android.common.profile.weather.WeatherView;

public final class WeatherActivityMembersInjector {
  public static void injectPresenter(WeatherActivity instance, WeatherPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectLoader(WeatherActivity instance, ValueHolder<WeatherView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
