/*
 * Specialises DefaultWebViewPresenter with one extra value, an IBAN string, which it supplies as
 * the only request parameter. The constructor forwards every other dependency to the superclass
 * unchanged and in the same order. buildParameters turns the stored IBAN into a map whenever it is
 * asked for parameters.
 */
package fr.lorveto.android.common.webview.regularpayments;

import fr.lorveto.android.common.webview.DefaultWebViewPresenter;
import fr.lorveto.android.common.webview.ParametersNotBuiltException;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.SecurityProviderInstaller;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.ServiceUrlProvider;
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

public class IbanParametersBuilder extends DefaultWebViewPresenter {
    /**
     * Set once at construction and read by every buildParameters call, so every map built carries
     * the same value.
     */
    public final String iban;

    public IbanParametersBuilder(DataSourceFactory networkFactory,
                                 ErrorProvider errorToastView, CookieProvider cookieProvider,
                                 FeatureFlipper featureFlipper, WebViewListener view,
                                 VersioningUrlRepository urlRepository, UrlParameterizer uriBuilderWrapper, String iban, WebviewFileInteractor pdfFetcherInteractor, SecurityProviderInstaller providerInstaller, SessionStore sessionRepository, ServiceUrlProvider finishUrlBuilder) {
        super(networkFactory, errorToastView, cookieProvider, featureFlipper, view, urlRepository, uriBuilderWrapper, pdfFetcherInteractor, providerInstaller, sessionRepository, finishUrlBuilder);
        this.iban = iban;
    }

    @Override
    public Map<String,String> buildParameters(ServiceEndpoint serviceEndpoint) throws ParametersNotBuiltException {
        HashMap<String, String> logonParameters = new HashMap<>();
        logonParameters.put("iban", iban);
        return logonParameters;
    }
}
