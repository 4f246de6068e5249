/*
 * Shows one transaction's details as HTML in a WebView. newInstance packs the transaction id and
 * status into arguments, and onViewCreated reads them and requests the details context off the
 * main thread. The response reaches the injected TransactionDetailsPresenter through
 * DetailsResponseCacher and DetailsContextObserver. Acting as TransactionDetailsView, the fragment
 * is then called back with displayWebView to render the context, or with errorLoadingDetails to
 * show an alert.
 */
package com.talnora.fpl.bnpp.keypass.ui.history.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.talnora.fpl.bnpp.keypass.R;
import com.talnora.fpl.bnpp.keypass.KeypassManager;
import com.talnora.fpl.bnpp.keypass.obfuscated.AlertDialogFragment;
import com.talnora.fpl.bnpp.keypass.obfuscated.AssetUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.BasePresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.ProfileStore;
import com.talnora.fpl.bnpp.keypass.obfuscated.ResultCode;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResponseUtils;
import com.talnora.fpl.bnpp.keypass.obfuscated.SdkResultTracker;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionDetailsPresenter;
import com.talnora.fpl.bnpp.keypass.obfuscated.DetailsContextObserver;
import com.talnora.fpl.bnpp.keypass.obfuscated.DetailsResponseCacher;
import com.talnora.fpl.bnpp.keypass.obfuscated.TransactionDetailsView;
import com.talnora.fpl.bnpp.keypass.ui.base.PresenterFragment;

import java.util.Properties;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import timber.log.Timber;

public class HistoryDetailsFragment extends PresenterFragment<TransactionDetailsView> implements TransactionDetailsView {

    public static final String TAG = HistoryDetailsFragment.class.getSimpleName();

    @BindView(R.id.webView) public WebView webView;

    @Inject public TransactionDetailsPresenter presenter;

    /**
     * Read from the alternateStyle boolean resource. It is consulted only when the context
     * contains "hb-blue", where it picks between the two V2 stylesheets.
     */
    public boolean isV2Style;
    public Properties properties;

    @Override
    public int getTitle() {
        return R.string.historyDetailsTitle;
    }

    @Override
    public int getLayoutResID() {
        return R.layout.fragmentHistoryDetails;
    }

    @Override
    public BasePresenter<TransactionDetailsView> createPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KeypassManager.getInstance().getComponent().inject(this);
        if (getContext() != null)
            isV2Style = getResources().getBoolean(R.bool.alternateStyle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no details request is made, and the WebView stays empty.
        if (getArguments() != null) {
            TransactionDetailsPresenter detailsPresenter = presenter;
            String transactionId = getArguments().getString("KEY_ID_TX");
            String transactionStatus = getArguments().getString("KEY_STATUS_TX");
            ProfileStore.saveProfile(KeypassManager.getInstance().getEnrolledProfile());
            // The request carries one parameter, the transactionId taken from the arguments.
            SdkResponseUtils.RequestBuilder requestBuilder = new SdkResponseUtils.RequestBuilder().addParameter("transactionId", transactionId);
            // The subscription is stored in the presenter's subscriptions. The observer receives
            // the transaction id and status alongside the response that DetailsResponseCacher has
            // passed through.
            BasePresenter.showLoading();
            // Fetch the details in the background and hand them to the presenter on the main thread
            detailsPresenter.subscriptions.add(KeypassManager.getInstance().getApiComponent()
                    .getContext(requestBuilder.requests)
                    .subscribeOn(Schedulers.io())
                    .map(new DetailsResponseCacher(detailsPresenter))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DetailsContextObserver(detailsPresenter, transactionId, transactionStatus)));
        }
    }

    @Override
    public void displayWebView(String context) {
        if (isValid()) {
            try {
                boolean hbContext = context.contains("hb-blue");
                String template = AssetUtils.readAsset(getActivity(), "html/validateTransaction.html");
                // A context containing "hb-blue" gets styleHB_V2.css when isV2Style is true and
                // styleBNP_V2.css otherwise; any other context gets
                // keypass__validatetransaction.css.
                String styleName = hbContext ? (isV2Style ? "html/styleHB_V2.css" : "html/styleBNP_V2.css") : "html/keypass__validatetransaction.css";
                // The stylesheet goes through adjustLineHeights together with the context before
                // it is inlined, so both inputs shape the final style.
                String style = AssetUtils.adjustLineHeights(context, AssetUtils.readAsset(getActivity(), styleName));
                String content;
                // The template has two placeholders: "<TACONTEXT/>" receives the raw context HTML
                // and "[[keypass__style]]" receives the stylesheet text.
                content = template.replace("<TACONTEXT/>", context)
                        .replace("[[keypass__style]]", style);
                if (hbContext) {
                    // Only the hb-blue context stretches the WebView to fill its parent, and
                    // requestLayout makes the new size take effect.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    //set params in your webView.
                    webView.setLayoutParams(params);
                    webView.requestLayout();
                }

                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
                webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);

            } catch (Exception ex) {
                // Any failure while reading assets or building the page is only logged, so the
                // WebView keeps whatever it showed before.
                Timber.e(ex);
            }
        }
    }

    @Override
    public void errorLoadingDetails() {
        // The message comes from ResultCode for the latest tracked SDK result. Putting the dialog
        // transaction on the back stack lets a back press remove it. Inside
        // HistoryContainerFragment, getFragmentManager is the container's child manager, so this
        // entry also raises the count that allowsBackNavigation checks.
        if (isValid() && getFragmentManager() != null) {
            String errorMsg = ResultCode.getMessage(getContext(), SdkResultTracker.getInstance());
            AlertDialogFragment alert = new AlertDialogFragment(R.string.errorTitle, errorMsg, R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alert.show(getFragmentManager().beginTransaction().addToBackStack(null), "dialog");
        }
    }

    public static HistoryDetailsFragment newInstance(String transactionId, String transactionStatus) {
        // These keys must match the ones read in onViewCreated.
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID_TX", transactionId);
        bundle.putString("KEY_STATUS_TX", transactionStatus);
        HistoryDetailsFragment fragment = new HistoryDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
