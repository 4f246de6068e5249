/*
 * Arbitration validation presenter that keeps DefaultWebViewPresenter's behaviour except the
 * request parameters. It takes the parameters from the RecommendationEditor and adds a redirect
 * marker. The editor is stored at construction and asked for its parameters each time
 * buildParameters runs, so later edits to it show up in later requests.
 */
package fr.lorveto.android.common.webview.arbitrationvalidation;

import fr.lorveto.android.common.webview.DefaultWebViewPresenter;
import fr.lorveto.android.common.webview.ParametersNotBuiltException;
import fr.lorveto.android.common.webview.SecurityProviderInstaller;
import fr.lorveto.android.common.webview.ServiceUrlProvider;
import fr.lorveto.android.common.webview.UrlParameterizer;
import fr.lorveto.android.common.webview.WebViewListener;
import fr.lorveto.android.common.webview.cookies.CookieProvider;
import fr.lorveto.core.common.ErrorProvider;
import fr.lorveto.core.interactors.recommendation.RecommendationEditor;
import fr.lorveto.core.interactors.webview.WebviewFileInteractor;
import fr.lorveto.core.repository.VersioningUrlRepository;
import fr.lorveto.shared.android.network.datasource.DataSourceFactory;
import fr.lorveto.shared.entity.versioning.ServiceEndpoint;
import fr.lorveto.shared.featureflipper.FeatureFlipper;
import fr.lorveto.shared.session.SessionStore;

import java.util.Map;

public class RecommendationArbitrationValidation extends DefaultWebViewPresenter {

    /**
     * Source of every parameter except redir.
     */
    public final RecommendationEditor recommendation;

    public RecommendationArbitrationValidation(DataSourceFactory dataSourceFactory, ErrorProvider errorProvider, CookieProvider cookieProvider, FeatureFlipper featureFlipper, WebViewListener listener, VersioningUrlRepository urlRepository, UrlParameterizer urlParameterizer, RecommendationEditor recommendation, WebviewFileInteractor webviewFileInteractor, SecurityProviderInstaller securityProviderInstaller, SessionStore sessionStore, ServiceUrlProvider serviceUrlProvider) {
        super(dataSourceFactory, errorProvider, cookieProvider, featureFlipper, listener, urlRepository, urlParameterizer, webviewFileInteractor, securityProviderInstaller, sessionStore, serviceUrlProvider);
        this.recommendation = recommendation;
    }

    @Override
    public Map<String, String> buildParameters(ServiceEndpoint file) throws ParametersNotBuiltException {
        // The redir entry is written after the editor's own entries, so it replaces any redir
        // value the editor produced. For example, {a=1, redir=x} becomes {a=1, redir=arbitrage}.
        // The map returned by toParameters must accept put. The endpoint argument is not used.
        Map<String, String> parameters =recommendation.toParameters();
        parameters.put("redir","arbitrage");
        return parameters;
    }

}
