/*
 * Provides the config's brand code for the given application name as a String; a null code throws
 * NullPointerException via checkNotNullFromProvides.
 */
package fr.lorveto.papernest.activation;

import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class ActivationSecondaryTextFactory {
    public static String create(ActivationConfig activationConfig, ApplicationName applicationName) {
        return Preconditions.checkNotNullFromProvides(activationConfig.getBrandCode(applicationName));
    }
}
