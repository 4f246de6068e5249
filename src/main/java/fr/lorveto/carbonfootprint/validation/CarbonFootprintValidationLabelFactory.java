/*
 * Binds the String that ParcoursMetierNameProvider returns for the application name;
 * Preconditions.checkNotNullFromProvides throws if that String is null.
 */
package fr.lorveto.carbonfootprint.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class CarbonFootprintValidationLabelFactory {
  public static String provideValidationLabel(ParcoursMetierNameProvider instance, ApplicationName applicationName) {
    return Preconditions.checkNotNullFromProvides(instance.parcoursMetierName(applicationName));
  }
}
