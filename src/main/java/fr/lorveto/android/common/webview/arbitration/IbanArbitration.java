/*
 * Arbitration web view presenter that keeps all of DefaultWebViewPresenter's behaviour except the
 * request parameters. It replaces those with a single iban entry. Every other collaborator goes to
 * the superclass unchanged. The iban is stored once and read each time buildParameters runs.
 */
package fr.lorveto.android.common.webview.arbitration;

import fr.lorveto.android.common.webview.DefaultWebViewPresenter;
import fr.lorveto.android.common.webview.ParametersNotBuiltException;
import fr.lorveto.android.common.webview.SecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlProvider;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.HashMap;
import java.util.Map;

public class IbanArbitration extends DefaultWebViewPresenter {

  /**
   * The value sent under the iban key; it is fixed for the life of the presenter.
   */
  public final String iban;

  public IbanArbitration(
      DataSourceFactory dataSourceFactory,
      ErrorProvider errorProvider,
      CookieProvider cookieProvider,
      FeatureFlipper featureFlipper,
      WebViewListener listener,
      VersioningUrlRepository urlRepository,
      UrlParameterizer urlParameterizer,
      String iban,
      WebviewFileInteractor webviewFileInteractor,
      SecurityProviderInstaller securityProviderInstaller,
      SessionStore sessionStore,
      ServiceUrlProvider serviceUrlProvider) {
    super(
        dataSourceFactory,
        errorProvider,
        cookieProvider,
        featureFlipper,
        listener,
        urlRepository,
        urlParameterizer,
        webviewFileInteractor,
        securityProviderInstaller,
            sessionStore,
            serviceUrlProvider);
    this.iban = iban;
  }

  @Override
  public Map<String, String> buildParameters(ServiceEndpoint file)
      throws ParametersNotBuiltException {
    // A new map is built on each call, so a caller that changes it does not affect later calls.
    // The endpoint argument is not used: every endpoint gets the same single-entry map. A null
    // iban gives one entry whose value is null, since HashMap accepts null values.
    HashMap<String, String> parameters = new HashMap<>();
    parameters.put("iban", iban);
    return parameters;
  }
}
