/*
 * Turns the result of a transaction-details request into screen updates and a validation callback.
 * On success it hides the shared loading indicator and takes the first SDK context from the
 * response. It decodes that context from Base64, reads its sea_templateId meta value, and maps
 * that value to a flow code and then to an operation type. It sends that type with the stored
 * result to the manager's validation listener, then shows the decoded content. On error it logs
 * the transaction id, hides loading and tells the view that loading failed.
 */
package com.talnora.fpl.bnpp.keypass.obfuscated;

import com.alremex.bfi.wta.protocol.common.SdkCommonResponse;
import com.alremex.bfi.wta.protocol.common.SdkContext;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.interfaces.EnrolmentFlow;

import rx.Observer;
import timber.log.Timber;

public final class DetailsContextObserver implements Observer {
    private final TransactionDetailsPresenter presenter;
    private final String transactionId;
    private final String result;

    public DetailsContextObserver(TransactionDetailsPresenter presenter, String transactionId, String result) {
        super();
        this.presenter = presenter;
        this.transactionId = transactionId;
        this.result = result;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onError(Throwable error) {
        Timber.e(error, "Error while loading details transaction %s", new Object[]{this.transactionId});
        BasePresenter.hideLoading();
        // The view may be detached by now, so it is checked before each use.
        if(this.presenter.view != null) {
            this.presenter.view.errorLoadingDetails();
        }
    }

    @Override
    public final void onNext(Object value) {
        SdkCommonResponse response = (SdkCommonResponse)value;
        Timber.d("Context retrieved");
        BasePresenter.hideLoading();
        // Only index 0 is read, so the response must hold at least one context.
        SdkContext sdkContext = (SdkContext)response.getSdkContextList().get(0);
        String webContent = Base64Utils.decodeBase64(sdkContext.getContext());
        String templateId = MetaContextUtils.findMetaValue(sdkContext, "sea_templateId");
        // A null result becomes an empty string before ValidationResult.fromValue sees it.
        String resultValue = this.result != null ? this.result : "";
        int flowCode = FlowCodeMapper.flowCodeOf(templateId);
        EnrolmentFlow.ValidationResult validationResult = EnrolmentFlow.ValidationResult.fromValue(resultValue);
        EnrolmentFlow.OperationType operationType = EnrolmentFlow.OperationType.fromCode(flowCode);
        // The listener is notified before the web view is shown, and either one may be absent.
        if(KeypassManager.getInstance().getValidationListener() != null) {
            KeypassManager.getInstance().getValidationListener().handleResult(operationType, validationResult);
        }

        if(this.presenter.view != null) {
            this.presenter.view.displayWebView(webContent);
        }
    }
}
