/*
 * Returns the AppExecutor built by CommonModule.provideAndroidHelper, throwing a
 * NullPointerException if it is null.
 */
package fr.lorveto.android.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.AppExecutor;

public final class SharedServiceProvider {
    public static AppExecutor provideSharedService(CommonModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideAndroidHelper());
    }
}
