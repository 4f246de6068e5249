/*
 * Assigns each login dependency to its matching field on a LoginFragment, with one static method
 * per field, so the fragment is filled after it has been created rather than through a
 * constructor. The methods don't depend on each other and can run in any order. Each one only
 * overwrites its field, keeping no state and checking nothing, so a null argument is stored as
 * null.
 */
package net.norvemex.mescomptes.authentication.prehome.better.login;

import fr.lorveto.android.common.authentication.login.LoginActions;
import fr.lorveto.android.common.authentication.login.LoginDisplayListener;
import fr.lorveto.android.common.authentication.login.LoginView;
import fr.lorveto.android.common.authentication.login.threatmetrix.ThreatMetrixSession;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginActions;
import fr.lorveto.android.common.fingerprint.login.FingerprintLoginView;
import fr.lorveto.android.common.managers.ScopeManager;
import fr.lorveto.authentication.infrastructure.android.grid.GridView;
import fr.lorveto.authentication.infrastructure.strongauthentication.StrongAuthenticationView;
import fr.lorveto.flagship.config.FlagshipInitializer;

import net.norvemex.mescomptes.authentication.grid.ResizingGridView;

public final class LoginInjector {
  public static void injectLoginListener(LoginFragment fragment, LoginActions loginListener) {
    fragment.commonLoginController = loginListener;
  }
  
  /**
   * Stores the fingerprint login actions in the fragment's fingerprintLoginPresenter field.
   */
  public static void injectFingerprintLoginHandler(LoginFragment fragment, FingerprintLoginActions fingerprintLoginHandler) {
    fragment.fingerprintLoginPresenter = fingerprintLoginHandler;
  }
  
  /**
   * Despite the method name, the holder goes into fingerprintLoginViewDecorator.
   */
  public static void injectFingerprintLoginProvider(LoginFragment fragment, com.elnovex.executordecorator.ValueHolder<FingerprintLoginView> loginViewDecorator) {
    fragment.fingerprintLoginViewDecorator = loginViewDecorator;
  }
  
  /**
   * Stores the FlagshipInitializer in the field named flagShipWrapperInterface.
   */
  public static void injectFlagshipConfig(LoginFragment fragment, FlagshipInitializer flagShipWrapper) {
    fragment.flagShipWrapperInterface = flagShipWrapper;
  }
  
  /**
   * The LoginUserView lands in formPresenter.
   */
  public static void injectLoginPresenter(LoginFragment fragment, LoginUserView formPresenter) {
    fragment.formPresenter = formPresenter;
  }
  
  /**
   * Stores the listener holder in formViewDecorator. If the holder is an ExecutorLoginService,
   * events reach a listener only after setValue has given it one; until then they are dropped on
   * the executor.
   */
  public static void injectLoginProvider(LoginFragment fragment, com.elnovex.executordecorator.ValueHolder<LoginDisplayListener> formViewDecorator) {
    fragment.formViewDecorator = formViewDecorator;
  }
  
  /**
   * Stores the ResizingGridView in gridViewController.
   */
  public static void injectGridHandler(LoginFragment fragment, ResizingGridView gridViewHandler) {
    fragment.gridViewController = gridViewHandler;
  }
  
  public static void injectGridInteractorProvider(LoginFragment fragment, com.elnovex.executordecorator.ValueHolder<GridView> gridViewDecorator) {
    fragment.gridViewDecorator = gridViewDecorator;
  }
  
  /**
   * Stores the LoginNavigator in the fragment's loginFactory field, whatever the method name
   * suggests.
   */
  public static void injectStrongAuthenticator(LoginFragment fragment, LoginNavigator loginFactory) {
    fragment.loginFactory = loginFactory;
  }
  
  /**
   * Stores the ScopeManager in scopeManager.
   */
  public static void injectManagers(LoginFragment fragment, ScopeManager scopeManager) {
    fragment.scopeManager = scopeManager;
  }
  
  public static void injectStrongAuthenticationProvider(LoginFragment fragment, com.elnovex.executordecorator.ValueHolder<StrongAuthenticationView> strongAuthenticationLoginViewDecorator) {
    fragment.strongAuthenticationLoginViewDecorator = strongAuthenticationLoginViewDecorator;
  }
  
  public static void injectThreatMetrixHandler(LoginFragment fragment, ThreatMetrixSession threatMetrixHandler) {
    fragment.threatMetrixController = threatMetrixHandler;
  }
  
  /**
   * Stores the LoginView holder in viewDecorator.
   */
  public static void injectLoginServiceProvider(LoginFragment fragment, com.elnovex.executordecorator.ValueHolder<LoginView> viewDecorator) {
    fragment.viewDecorator = viewDecorator;
  }
}
