/*
 * Dagger factory that builds the fingerprint login component. Each of the sixteen providers
 * captured at construction is resolved on every get() call. The resulting objects are passed in a
 * fixed order through the static provide method to
 * FingerprintLoginFactory.createFingerprintLoginInteractor. The factory caches nothing, so whether
 * get() returns a shared or a new FingerprintLogin is decided by the module method and the
 * bindings behind the providers. create is a static alias for the constructor, and provide lets
 * callers that already hold the dependencies skip the providers entirely.
 */
package fr.lorveto.android.common.fingerprint.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.lorveto.android.common.authentication.login.ThreatMetrixWrapper;
import fr.lorveto.android.common.authentication.login.fingerprint.FingerprintLogin;
import fr.lorveto.authentication.rpim.af90.Af90Session;
import fr.lorveto.authentication.rpim.af90.login.interactor.Af90LoginInteractor;
import fr.lorveto.authentication.rpim.interactor.RpimLoginInteractor;
import fr.lorveto.authentication.rpim.login.interactor.LoginInteractor;
import fr.lorveto.core.interactors.UserInteractor;
import fr.lorveto.core.interactors.fingerprint.FingerprintInteractor;
import fr.lorveto.core.repository.authentication.LoginUrlStore;
import fr.lorveto.core.repository.fingerprint.FingerprintTokenRepository;
import fr.lorveto.shared.android.managers.DeviceInfoManager;
import fr.lorveto.shared.android.network.datasource.apim.af90.Af90AuthenticationInMemoryRepository;
import fr.lorveto.shared.entity.DeviceInformation;
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;
import fr.lorveto.user.repository.UserRepository;

import java.util.List;

import javax.inject.Provider;

public final class FingerprintLoginPresenterFactory implements Factory<FingerprintLogin> {
  /**
   * Module instance whose createFingerprintLoginInteractor does the actual construction; it is
   * held directly rather than through a Provider, so the same module serves every get() call of
   * this factory.
   */
  public final FingerprintLoginFactory module;

  public final Provider<FingerprintTokenRepository> fingerprintRepository;

  public final Provider<UserInteractor> coreInteractor;

  public final Provider<SessionStore> session;

  public final Provider<UserRepository> userRepository;

  public final Provider<FingerprintInteractor> fingerprintInteractor;

  /**
   * Supplies the whole list of DeviceInformation entries as a single binding; it is passed on to
   * the module exactly as received, with no filtering here.
   */
  public final Provider<List<DeviceInformation>> entities;

  public final Provider<FeatureFlipper> featureFlipper;

  public final Provider<RpimLoginInteractor> rpimInteractor;

  public final Provider<PasswordGridType> passwordGrid;

  public final Provider<DeviceInfoManager> managers;

  public final Provider<LoginUrlStore> authenticationRepository;

  public final Provider<LoginInteractor> loginInteractor;

  public final Provider<Af90LoginInteractor> af90LoginInteractor;

  public final Provider<Af90Session> af90Client;

  public final Provider<Af90AuthenticationInMemoryRepository> apiDataSource;

  public final Provider<ThreatMetrixWrapper> authLogin;

  /**
   * Stores each provider without calling it, so no dependency is created until get() runs; the
   * parameter order is the same as that of provide and of the module method.
   */
  public FingerprintLoginPresenterFactory(FingerprintLoginFactory module,
      Provider<FingerprintTokenRepository> fingerprintRepository, Provider<UserInteractor> coreInteractor,
      Provider<SessionStore> session, Provider<UserRepository> userRepository,
      Provider<FingerprintInteractor> fingerprintInteractor, Provider<List<DeviceInformation>> entities,
      Provider<FeatureFlipper> featureFlipper, Provider<RpimLoginInteractor> rpimInteractor,
      Provider<PasswordGridType> passwordGrid, Provider<DeviceInfoManager> managers,
      Provider<LoginUrlStore> authenticationRepository, Provider<LoginInteractor> loginInteractor,
      Provider<Af90LoginInteractor> af90LoginInteractor, Provider<Af90Session> af90Client,
      Provider<Af90AuthenticationInMemoryRepository> apiDataSource, Provider<ThreatMetrixWrapper> authLogin) {
    this.module = module;
    this.fingerprintRepository = fingerprintRepository;
    this.coreInteractor = coreInteractor;
    this.session = session;
    this.userRepository = userRepository;
    this.fingerprintInteractor = fingerprintInteractor;
    this.entities = entities;
    this.featureFlipper = featureFlipper;
    this.rpimInteractor = rpimInteractor;
    this.passwordGrid = passwordGrid;
    this.managers = managers;
    this.authenticationRepository = authenticationRepository;
    this.loginInteractor = loginInteractor;
    this.af90LoginInteractor = af90LoginInteractor;
    this.af90Client = af90Client;
    this.apiDataSource = apiDataSource;
    this.authLogin = authLogin;
  }

  /**
   * Resolves every provider on each call, left to right in parameter order, so a provider that
   * throws aborts the whole construction before the module method is reached.
   */
  @Override
  public FingerprintLogin get() {
    return provide(module, fingerprintRepository.get(), coreInteractor.get(), session.get(),
        userRepository.get(), fingerprintInteractor.get(), entities.get(), featureFlipper.get(),
        rpimInteractor.get(), passwordGrid.get(), managers.get(), authenticationRepository.get(),
        loginInteractor.get(), af90LoginInteractor.get(), af90Client.get(), apiDataSource.get(),
        authLogin.get());
  }

  /**
   * Static alias for the constructor with the same parameter order, used by generated component
   * code to wire the factory.
   */
  public static FingerprintLoginPresenterFactory create(FingerprintLoginFactory module,
      Provider<FingerprintTokenRepository> fingerprintRepository, Provider<UserInteractor> coreInteractor,
      Provider<SessionStore> session, Provider<UserRepository> userRepository,
      Provider<FingerprintInteractor> fingerprintInteractor, Provider<List<DeviceInformation>> entities,
      Provider<FeatureFlipper> featureFlipper, Provider<RpimLoginInteractor> rpimInteractor,
      Provider<PasswordGridType> passwordGrid, Provider<DeviceInfoManager> managers,
      Provider<LoginUrlStore> authenticationRepository, Provider<LoginInteractor> loginInteractor,
      Provider<Af90LoginInteractor> af90LoginInteractor, Provider<Af90Session> af90Client,
      Provider<Af90AuthenticationInMemoryRepository> apiDataSource, Provider<ThreatMetrixWrapper> authLogin) {
    return new FingerprintLoginPresenterFactory(module, fingerprintRepository, coreInteractor,
        session, userRepository, fingerprintInteractor, entities, featureFlipper, rpimInteractor,
        passwordGrid, managers, authenticationRepository, loginInteractor, af90LoginInteractor,
        af90Client, apiDataSource, authLogin);
  }

  /**
   * Forwards already-resolved dependencies to the module in the same order, so it can be called
   * without any Provider, for example when a component builds the object inline.
   */
  public static FingerprintLogin provide(FingerprintLoginFactory module,
      FingerprintTokenRepository fingerprintRepository, UserInteractor coreInteractor,
      SessionStore session, UserRepository userRepository,
      FingerprintInteractor fingerprintInteractor, List<DeviceInformation> entities,
      FeatureFlipper featureFlipper, RpimLoginInteractor rpimInteractor,
      PasswordGridType passwordGrid, DeviceInfoManager managers,
      LoginUrlStore authenticationRepository, LoginInteractor loginInteractor,
      Af90LoginInteractor af90LoginInteractor, Af90Session af90Client,
      Af90AuthenticationInMemoryRepository apiDataSource, ThreatMetrixWrapper authLogin) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNullFromProvides(module.createFingerprintLoginInteractor(fingerprintRepository, coreInteractor,
        session, userRepository, fingerprintInteractor, entities, featureFlipper, rpimInteractor,
        passwordGrid, managers, authenticationRepository, loginInteractor, af90LoginInteractor,
        af90Client, apiDataSource, authLogin));
  }
}
