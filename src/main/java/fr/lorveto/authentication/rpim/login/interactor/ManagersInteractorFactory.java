/*
 * Supplies LoginEligibilityChecker instances from a UserRepository provider and a
 * DeviceInfoManager provider. Each get resolves both and constructs a new checker, which
 * LoginSessionInteractorFactory takes as its last input.
 */
package fr.lorveto.authentication.rpim.login.interactor;

import dagger.internal.Factory;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.user.repository.UserRepository;
import javax.inject.Provider;

public final class ManagersInteractorFactory implements Factory<LoginEligibilityChecker> {
    /**
     * Holds the DeviceInfoManager provider. It is declared first but passed second, after the user
     * repository, wherever the checker is built.
     */
    public final Provider<DeviceInfoManager> managers;
    public final Provider<UserRepository> userRepository;

    public ManagersInteractorFactory(Provider<UserRepository> userRepositoryProvider, Provider<DeviceInfoManager> deviceInfoManagerProvider) {
        this.userRepository = userRepositoryProvider;
        this.managers = deviceInfoManagerProvider;
    }

    public static ManagersInteractorFactory create(Provider<UserRepository> userRepositoryProvider, Provider<DeviceInfoManager> deviceInfoManagerProvider) {
        return new ManagersInteractorFactory(userRepositoryProvider, deviceInfoManagerProvider);
    }

    public static LoginEligibilityChecker newInstance(UserRepository userRepository, DeviceInfoManager deviceInfoManager) {
        return new LoginEligibilityChecker(userRepository, deviceInfoManager);
    }

    @Override
    public LoginEligibilityChecker get() {
        return newInstance(this.userRepository.get(), this.managers.get());
    }
}
