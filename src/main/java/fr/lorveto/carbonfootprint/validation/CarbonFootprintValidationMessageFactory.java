/*
 * Binds the application code that ApplicationCodeMapper returns for the given application name as
 * a String; Preconditions.checkNotNullFromProvides throws when it is null.
 */
package fr.lorveto.carbonfootprint.validation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class CarbonFootprintValidationMessageFactory {
  public static String provideValidationMessage(ApplicationCodeMapper instance, ApplicationName applicationName) {
    return Preconditions.checkNotNullFromProvides(instance.applicationCode(applicationName));
  }
}
