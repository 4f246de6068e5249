/*
 * Writes dependencies straight into AtmFinderActivity fields, one static setter per field, each
 * replacing any earlier value; AtmFinderComponentImpl calls all four at the end of
 * injectAtmFinderActivity.
 */
package net.norvemex.mescomptes.emergency.atmfinder;

import fr.lorveto.atmfinder.agencies.interactor.FilterUpdater;
import fr.lorveto.atmfinder.agencies.view.AgenciesView;
import fr.lorveto.atmfinder.nearbyagencies.infrastructure.NearbyAgenciesActions;

import net.norvemex.mescomptes.main.ThemeResolver;

public final class AtmFinderActivityInjector {
  /**
   * Stores the ThemeResolver in themePicker; the component passes the app component's navigator
   * here.
   */
  public static void setLocaleSource(AtmFinderActivity instance, ThemeResolver themePicker) {
    instance.themePicker = themePicker;
  }

  public static void setNearbyAgenciesRepository(AtmFinderActivity instance,
      NearbyAgenciesActions controller) {
    instance.controller = controller;
  }

  public static void setAgenciesInteractor(AtmFinderActivity instance, FilterUpdater filterController) {
    instance.filterController = filterController;
  }

  public static void setPresenterExecutor(AtmFinderActivity instance,
      com.elnovex.executordecorator.ValueHolder<AgenciesView> viewDecorator) {
    instance.viewDecorator = viewDecorator;
  }
}
