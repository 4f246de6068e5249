package fr.lorveto.carbonfootprint.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class CarbonFootprintValidationTitleFactory {
  /**
   * The dashboard name for the application is bound as a String. Preconditions.checkNotNullFromProvides turns a null name
   * into an immediate failure.
   */
  public static String provideValidationTitle(DashboardNameProvider instance, ApplicationName applicationName) {
    return Preconditions.checkNotNullFromProvides(instance.dashboardName(applicationName));
  }
}
