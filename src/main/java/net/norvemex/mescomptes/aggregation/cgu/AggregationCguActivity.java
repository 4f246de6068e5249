/*
 * Shows the aggregation terms screen. The terms HTML loads into a web view, and a switch must be
 * turned on before the validate button is enabled. Validating hands the injected presenter the
 * target that was built from the launch extras. The presenter answers through the CguView and
 * ConnectionModeView methods, which reset the loading button, show errors, pick the standard or
 * pro wording, open the PDF, or start a connection activity and finish. The activity registers
 * itself in both ValueHolders only between onStart and onStop, and static factories build the
 * launch intents whose extras onCreate reads back.
 */
package net.norvemex.mescomptes.aggregation.cgu;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.elnovex.executordecorator.ValueHolder;

import fr.lorveto.aggregation.infrastructure.android.cgu.CguAggregationIntent;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguPresenter;
import fr.lorveto.aggregation.infrastructure.android.cgu.CguView;
import fr.lorveto.aggregation.infrastructure.android.connection.AggregationBankDataHolder;
import fr.lorveto.aggregation.infrastructure.android.connection.ConnectionModeView;
import fr.lorveto.android.common.ui.view.BaseWebView;
import fr.lorveto.shared.android.util.PdfUtils;
import fr.lorveto.shared.error.ErrorDisplayModel;

import javax.inject.Inject;

import kotlin.Unit;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.aggregation.connection.anotherMode.AnotherModeConnectionActivity;
import net.norvemex.mescomptes.aggregation.connection.redirectMode.RedirectModeConnectionActivity;
import net.norvemex.mescomptes.main.AppComponentHolder;
import net.norvemex.mescomptes.ui.view.LoadingButton;

import org.jetbrains.annotations.NotNull;

public class AggregationCguActivity
    extends GreenActivity
    implements CguView, ConnectionModeView {

    /**
     * Intent extra key; when true, onCreate replaces any connect target with Dismiss.
     */
    private static final String EXTRA_FINISH_ACTIVITY = "Finish activity";
    /**
     * Intent extra key; when true, onCreate hides the switch and validate containers.
     */
    private static final String EXTRA_WITHOUT_CHECK = "without check";

    /**
     * Remaining scroll distance, in pixels, below which the scroll button fades out; see
     * updateScrollButtonVisibility.
     */
    private static final int TRANSPARENCY_LIMIT_VALUE = 100;
    private static final float TRANSPARENCY_VISIBILITY = 1;
    private static final float TRANSPARENCY_INVISIBILITY = 0;

    /**
     * Returned when the user backs out; closeScreen returns ON_RETURN_CODE instead.
     */
    public static final int CANCEL_CODE = 200;
    public static final int ON_RETURN_CODE = 201;
    /**
     * Analytics context, also the prefix of the screen path sent at the end of onCreate.
     */
    public static final String CUSTOM_EVENT_CONTEXT = "Comptes et cartes";
    @BindView(R.id.aggregCguValidateButton) public LoadingButton validateButton;
    @BindView(R.id.container) public ViewGroup container;
    @BindView(R.id.toolbar) public Toolbar toolbar;
    @BindView(R.id.aggregCguSwitchContainer) public LinearLayout aggregCguSwitchContainer;
    @BindView(R.id.validateContainer) public LinearLayout validateContainer;
    @BindView(R.id.scrollView) public ScrollView scrollView;
    @BindView(R.id.aggregScrollButton) public FloatingActionButton aggregScrollButton;
    @BindView(R.id.aggregCguInformation) public TextView aggregCguInformation;
    @BindView(R.id.aggregCguSwitchText) public TextView aggregCguSwitchText;
    @BindView(R.id.aggregCguDownloadPdfLink) public TextView aggregCguDownloadPdfLink;
    @BindView(R.id.webView) public BaseWebView baseWebView;

    @Inject public CguPresenter presenter;
    @Inject public ValueHolder<CguView> viewDecorator;
    @Inject public ValueHolder<ConnectionModeView> connectionViewDecorator;

    public String bankId;
    public String website;
    public String websiteKey;
    /**
     * Stays null when there is no bank_id extra and no finish flag.
     */
    public CguAggregationIntent cguTarget;

    @OnClick(R.id.aggregCguValidateButton)
    public void onValidateCgu() {
        // Puts the button into its loading state; showError, showDialog, showUnknownBank and
        // showDecoupledConnection reset it.
        validateButton.onAction();
        // With no target nothing reaches the presenter, and the button keeps its loading state.
        if (cguTarget != null)
            presenter.handleIntent(cguTarget);
    }

    @OnClick(R.id.aggregCguDownloadPdfLink)
    public void onDownloadPdfClicked() {
        trackButtonEvent("Telecharger cgu compte externe", null, "Bouton");
        presenter.loadCguPdf();
    }

    @Override
    public void onBackPressed() {
        // CANCEL_CODE goes back to the caller without any presenter call.
        setResult(CANCEL_CODE);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and everything else, so presenter and both
        // ValueHolders are set before the presenter calls at the end of this method and before
        // onStart registers the view.
        AggregationCguComponents.builder().setAppComponent(
            AppComponentHolder.INSTANCE.getComponent()).build().inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aggregation_cgu);
        ButterKnife.bind(this);
        setupToolbar(toolbar);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Keys match those written by createIntentWithBank; a missing key leaves the field
            // null.
            bankId = extras.getString("bank_id", null);
            website = extras.getString("website", null);
            websiteKey = extras.getString("WEBSITE_KEY", null);
        }
        // Example: an intent from createIntentWithBank with a bank id builds ConnectToAggregation,
        // even when website and websiteKey are null.
        if (bankId != null) {
            cguTarget = new CguAggregationIntent.ConnectToAggregation(bankId, website, websiteKey);
        }
        // Checked after the connect target so the finish flag wins: an intent with both bank_id
        // and this flag ends up with Dismiss.
        if (extras != null && extras.getBoolean(EXTRA_FINISH_ACTIVITY, false)) {
            cguTarget = CguAggregationIntent.Dismiss.INSTANCE;
        }
        // Hides the switch and validate containers.
        if (getIntent().getBooleanExtra(EXTRA_WITHOUT_CHECK, false)) {
            aggregCguSwitchContainer.setVisibility(View.GONE);
            validateContainer.setVisibility(View.GONE);
        }

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.aggreg_cgu_title);
        }
        // Recomputes the scroll button's alpha on every scroll change.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(
            this::updateScrollButtonVisibility);

        // Stays disabled until onAggregSwitchChanged reports the switch as checked.
        validateButton.setEnabled(false);
        // Runs after ButterKnife.bind, so the link's text from the layout is already present to
        // underline.
        underlineText(aggregCguDownloadPdfLink);

        presenter.routeUser();
        presenter.loadCguContent();
        // Sends the screen path "Comptes et cartes/mes comptes/ajout compte externe/cgu".
        analyticsWrapper.newContent(CUSTOM_EVENT_CONTEXT)
            .withScreen(CUSTOM_EVENT_CONTEXT + "/mes comptes/ajout compte externe/cgu").send();
    }

    /**
     * Rebuilds the text as a plain string with one UnderlineSpan over its whole length, so any
     * spans the text already had are dropped.
     */
    public final void underlineText(TextView textView) {
        SpannableString content = new SpannableString(textView.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        textView.setText(content);
    }

    // Hides the scroll button once the bottom of the content is almost reached
    private void updateScrollButtonVisibility() {
        // Example: last child bottom 2000, view height 800, scrollY 1150 gives diff 50, under 100,
        // so alpha goes to 0; at scrollY 0 the diff is 1200 and alpha goes to 1.
        int diff = scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom()
            - (scrollView.getHeight() + scrollView.getScrollY());
        // Only alpha is animated; the button's visibility is left unchanged.
        if (diff < TRANSPARENCY_LIMIT_VALUE) {
            aggregScrollButton.animate().alpha(TRANSPARENCY_INVISIBILITY).start();
        } else {
            aggregScrollButton.animate().alpha(TRANSPARENCY_VISIBILITY).start();
        }
    }

    @SuppressWarnings("unused")
    @OnCheckedChanged(R.id.aggregCguSwitch)
    public void onAggregSwitchChanged(boolean checked) {
        // Unchecking disables the button again.
        validateButton.setEnabled(checked);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.aggregScrollButton)
    public void onAggregScrollClick() {
        // Scrolls to the bottom, which fires the scroll listener that fades this button out.
        scrollView.fullScroll(View.FOCUS_DOWN);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered after super.onStart; from here on, presenter callbacks reach this activity.
        viewDecorator.setValue(this);
        connectionViewDecorator.setValue(this);
    }

    @Override
    public void onStop() {
        // Cleared before super.onStop so that callbacks run while stopped find no view, and
        // ConnectionExecutorDecorator skips them.
        viewDecorator.setValue(null);
        connectionViewDecorator.setValue(null);
        super.onStop();
    }

    @Override
    public void showError(final ErrorDisplayModel errorDisplayModel) {
        super.showErrorDialog(errorDisplayModel);
        // Ends the loading state started in onValidateCgu so that validating can be tried again.
        validateButton.onReset();
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Below Android M the override configuration is dropped and the superclass is not called.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void showDialog() {
        super.showDialog();
        validateButton.onReset();
    }

    /**
     * The bank of the connect target is unknown (the terms are already accepted): the generic
     * error dialog is shown and the validate button is reset, as in showDialog.
     */
    @Override
    public void showUnknownBank() {
        super.showDialog();
        validateButton.onReset();
    }

    @Override
    public void closeScreen() {
        // ON_RETURN_CODE sets this exit apart from the CANCEL_CODE returned on back.
        setResult(ON_RETURN_CODE);
        finish();
    }

    @Override
    public void navigateToStandardHome() {
        aggregCguInformation.setVisibility(View.VISIBLE);
        aggregCguSwitchText.setText(getString(R.string.aggreg_cgu_switch_text));
    }

    @Override
    public void navigateToProHome() {
        aggregCguInformation.setVisibility(View.GONE);
        aggregCguSwitchText.setText(getString(R.string.aggreg_cgu_switch_text_propri));
    }

    @Override
    public void showCguText(@NotNull String cguText) {
        // Loads the string as HTML with no base URL and utf-8 encoding.
        baseWebView.getWebView().loadDataWithBaseURL(null, cguText, "text/html", "utf-8", null);
    }

    @Override
    public void showCguPdf(@NotNull String cguTextJ) {
        // Hands the string to PdfUtils with the no-reader message and two callbacks that do
        // nothing.
        PdfUtils.openPdfInViewer(
            cguTextJ,
            this,
            R.string.upgrade_card_no_pdf_reader,
            AggregationCguActivity::noOpPdfReaderAction,
            AggregationCguActivity::noOpPdfFallbackAction);
    }

    public static Unit noOpPdfReaderAction() {
        return null;
    }

    public static Unit noOpPdfFallbackAction() {
        return null;
    }

    @Override
    public void showDecoupledConnection(@NotNull AggregationBankDataHolder data) {
        validateButton.onReset();
        startActivity(AnotherModeConnectionActivity.newIntent(
            this, data.getBankId(), data.getBankName(), data.getBankWebSite(), data.getBankWebSiteName()));
        // Finishes without setResult, so the caller gets the default canceled result.
        finish();
    }

    @Override
    public void showRedirectConnection(@NotNull AggregationBankDataHolder data) {
        // Passes only the bank id to the redirect screen, then finishes without setResult.
        startActivity(RedirectModeConnectionActivity.createIntent(this, data.getBankId()));
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, AggregationCguActivity.class);
    }

    /**
     * Writes the three extras under the keys that onCreate reads; a null value comes back as null
     * there.
     */
    public static Intent createIntentWithBank(Context context, String bankId, String websiteUrl,
        String websiteKey) {
        return createIntent(context)
            .putExtra("bank_id", bankId)
            .putExtra("website", websiteUrl)
            .putExtra("WEBSITE_KEY", websiteKey);
    }

    public static Intent createFinishIntent(final Context context) {
        return createIntent(context).putExtra(EXTRA_FINISH_ACTIVITY, true);
    }

    public static Intent createWithoutCheckIntent(final Context context) {
        return createIntent(context).putExtra(EXTRA_WITHOUT_CHECK, true);
    }
}
