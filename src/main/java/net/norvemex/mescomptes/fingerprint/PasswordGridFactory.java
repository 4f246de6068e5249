/*
 * Supplies a PasswordGridType for injection by asking the provider for a DeviceInfoManager and
 * letting the PasswordGridTypeProvider choose the grid type from it. get resolves the manager and
 * delegates to the static provideInstance, and create builds the factory from the same two inputs.
 */
package net.norvemex.mescomptes.fingerprint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType;
import javax.inject.Provider;

public final class PasswordGridFactory implements Factory<PasswordGridType> {
    public final PasswordGridTypeProvider module;
    public final Provider<DeviceInfoManager> managerProvider;

    public PasswordGridFactory(PasswordGridTypeProvider module, Provider<DeviceInfoManager> managerProvider) {
        this.module = module;
        this.managerProvider = managerProvider;
    }

    @Override public PasswordGridType get() {
        // The manager is fetched and the module asked again on every get call, so the result is
        // not cached here.
        return provideInstance(module, managerProvider.get());
    }

    public static PasswordGridFactory create(PasswordGridTypeProvider module, Provider<DeviceInfoManager> managerProvider) {
        return new PasswordGridFactory(module, managerProvider);
    }

    public static PasswordGridType provideInstance(PasswordGridTypeProvider module, DeviceInfoManager manager) {
        // Preconditions.checkNotNullFromProvides guards the module result, so the provider method must not return null.
        return Preconditions.checkNotNullFromProvides(module.getPasswordGridType(manager));
    }
}
