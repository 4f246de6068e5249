/*
 * Creates the WebViewCommands presenter for each kind of web screen from one set of dependencies
 * held in its constructor. Every create method returns a new instance and passes the shared
 * dependencies in the same order. The screen-specific value, when there is one, goes in right
 * after uriBuilderWrapper. Callers choose the screen by picking a method and then work only
 * through the returned WebViewCommands, so every presenter built here reports to the same
 * WebViewListener and resolves URLs through the same repository.
 */
package fr.lorveto.android.common.webview

import fr.lorveto.android.common.webview.advicenote.AdviceNotePageLoader
import fr.lorveto.android.common.webview.arbitration.IbanArbitration
import fr.lorveto.android.common.webview.arbitrationvalidation.RecommendationArbitrationValidation
import fr.lorveto.android.common.webview.aurore.AurorePageLoader
import fr.lorveto.android.common.webview.chat.ChatUrlWebView
import fr.lorveto.android.common.webview.cookies.CookieProvider
import fr.lorveto.android.common.webview.exceptionalcommunication.ComexWebViewController
import fr.lorveto.android.common.webview.regularpayments.IbanParametersBuilder
import fr.lorveto.android.common.webview.test.FakeWebViewController
import fr.lorveto.android.common.webview.videoExpert.VideoWebViewController
import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.interactors.recommendation.RecommendationEditor
import fr.lorveto.core.interactors.webview.WebviewFileInteractor
import fr.lorveto.core.repository.VersioningUrlRepository
import fr.lorveto.shared.android.network.datasource.DataSourceFactory
import fr.lorveto.shared.entity.versioning.ApplicationName
import fr.lorveto.shared.featureflipper.FeatureFlipper
import fr.lorveto.shared.session.SessionStore

/**
 * Replacing any constructor argument changes it for every presenter this factory creates, because
 * each create method passes the same fields; the GmsSecurityProviderInstaller fills the security
 * provider slot.
 */
class WebViewFactory(
    val factory: DataSourceFactory,
    val errorPresenter: ErrorProvider,
    val cookieProvider: CookieProvider,
    val featureFlipper: FeatureFlipper,
    val view: WebViewListener,
    val urlRepository: VersioningUrlRepository,
    val uriBuilderWrapper: UrlParameterizer,
    val pdfFetcherInteractor: WebviewFileInteractor,
    val providerInstaller: GmsSecurityProviderInstaller,
    val applicationName: ApplicationName,
    val sessionRepository: SessionStore,
    val webViewFinishUrlBuilder: ServiceUrlProvider
) {

    /**
     * caapId is passed through unchanged; no check is made here, so an empty id reaches
     * AdviceNotePageLoader as is.
     */
    fun createCaapPresenter(caapId: String): WebViewCommands =
        AdviceNotePageLoader(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            caapId,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * Takes the same cryptedIban argument as createRegularPaymentsPresenter but builds an
     * IbanArbitration, so the method picked alone decides the screen.
     */
    fun createArbitrationPresenter(cryptedIban: String): WebViewCommands =
        IbanArbitration(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            cryptedIban,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * Passes the caller's RecommendationEditor reference itself, so the presenter works on the
     * same editor object the caller holds.
     */
    fun createArbitrationValidationPresenter(recommendationSession: RecommendationEditor): WebViewCommands =
        RecommendationArbitrationValidation(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            recommendationSession,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * Needs no screen-specific value, so only the shared dependencies are passed.
     */
    fun createAurorePresenter(): WebViewCommands =
        AurorePageLoader(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * The chat session id may be null and is forwarded as is; this factory does no null handling
     * of its own.
     */
    fun createChatPresenter(userChatSessionId: String?): WebViewCommands = ChatUrlWebView(
        factory,
        errorPresenter,
        cookieProvider,
        featureFlipper,
        view,
        urlRepository,
        uriBuilderWrapper,
        userChatSessionId,
        pdfFetcherInteractor,
        providerInstaller,
        sessionRepository,
        webViewFinishUrlBuilder
    )

    /**
     * Forwards comexId in the same slot the other screen-specific factories use.
     */
    fun createExceptionalCommunicationPresenter(comexId: String): WebViewCommands =
        ComexWebViewController(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            comexId,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * Has the same argument shape as createArbitrationPresenter; the class built is the only
     * difference.
     */
    fun createRegularPaymentsPresenter(cryptedIban: String): WebViewCommands = IbanParametersBuilder(
        factory,
        errorPresenter,
        cookieProvider,
        featureFlipper,
        view,
        urlRepository,
        uriBuilderWrapper,
        cryptedIban,
        pdfFetcherInteractor,
        providerInstaller,
        sessionRepository,
        webViewFinishUrlBuilder
    )

    /**
     * Forwards videoId in the screen-specific slot.
     */
    fun createVideoExpertPresenter(videoId: String): WebViewCommands =
        VideoWebViewController(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            videoId,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * Builds the base presenter, whose buildParameters returns null and whose shouldOverride
     * returns false, so the resolved URL is shown without extra query parameters.
     */
    fun createDefaultPresenter(): WebViewCommands =
        DefaultWebViewPresenter(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

    /**
     * Builds FakeWebViewController with exactly the shared dependencies the default presenter
     * receives.
     */
    fun createTestPresenter(): WebViewCommands =
        FakeWebViewController(
            factory,
            errorPresenter,
            cookieProvider,
            featureFlipper,
            view,
            urlRepository,
            uriBuilderWrapper,
            pdfFetcherInteractor,
            providerInstaller,
            sessionRepository,
            webViewFinishUrlBuilder
        )

}
