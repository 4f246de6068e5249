/*
 * Provides the config's package name for the given application name as a String, rejecting null
 * with NullPointerException via checkNotNullFromProvides.
 */
package fr.lorveto.papernest.activation;

import dagger.internal.Preconditions;

import fr.lorveto.shared.entity.versioning.ApplicationName;

public final class ActivationTextFactory {
    public static String create(ActivationConfig activationConfig, ApplicationName applicationName) {
        return Preconditions.checkNotNullFromProvides(activationConfig.getPackageName(applicationName));
    }
}
