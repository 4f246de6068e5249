/*
 * Displays an arbitration recommendation form and relays user input to a form presenter.
 * showArbitration() fills the header, the date, one sell row and one row per purchase support. The
 * sell row forwards amount changes, and each purchase row forwards value edits, documentation
 * requests and deletions tagged with its support id. The presenter answers through the
 * ArbitrationFormView callbacks, which update the remaining amount and show or hide errors on the
 * sell row, on purchase rows matched by id, or on the total. A chosen documentation link is
 * downloaded with DownloadManager and opened in a PDF viewer once it completes.
 */
package net.norvemex.mescomptes.recommendations.arbitration.form;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.DocumentationRecommendationAdaper;
import net.norvemex.mescomptes.recommendations.arbitration.ArbitrationRecommendationViewHolder;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.ArbitrationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.RecommendationHeaderViewHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.SellRecommendationViewHolder;

public class ArbitrationRecommendationFormViewController implements ArbitrationFormView {

    /**
     * Root container: it is the parent for inflated rows, the source of the Context, the anchor
     * for snackbars and the root of the error-banner transition.
     */
    @BindView(R.id.arbitrationRecommendationViewGroup)
    public ViewGroup view;

    @BindView(R.id.arbitrationRecommendationDateGridTextView)
    public TextView dateGridTextView;

    @BindView(R.id.arbitrationSellRecommendationGridLinearLayout)
    public LinearLayout supportSellLinearLayout;

    @BindView(R.id.arbitrationAffectationRecommendationGridLinearLayout)
    public LinearLayout supportPurchaseLinearLayout;

    @BindView(R.id.arbitrationRecommendationTotalTextView)
    public TextView totalTextView;

    @BindView(R.id.arbitrationRecommendationNumberSupportsTextView)
    public TextView numberSupportsTextView;

    @BindView(R.id.arbitrationRecommendationNumberSupportsLinearLayout)
    public LinearLayout numberSupportsLinearLayout;

    @BindView(R.id.arbitrationRecommendationAddSupportButton)
    public Button addSupportButton;

    @BindView(R.id.arbitrationRecommendationValidationButton)
    public Button validationButton;

    @BindView(R.id.recommendationManageTotalErrorTextView)
    public TextView errorTotalTextView;

    @BindView(R.id.recommendationManageTotalErrorTriangleLinearLayout)
    public LinearLayout errorTotalView;

    private final ArbitrationFormPresenter presenter;
    private final ArbitrationResumePresenter resumePresenter;
    private final AnalyticsTracker2 analytics;

    /**
     * Rows built by the last bindPurchaseSupports() call, in model order; showFieldError() and
     * clearFieldError() search it by support id.
     */
    public List<ArbitrationRecommendationViewHolder> supportViewHolders = new ArrayList<>();
    /**
     * Null until showArbitration() has run, so showValidationError() and clearValidationErrors()
     * may only be called after it.
     */
    public SellRecommendationViewHolder sellViewHolder;

    public ArbitrationRecommendationFormViewController(ArbitrationFormPresenter presenter, ArbitrationResumePresenter resumePresenter, AnalyticsTracker2 analytics) {
        this.presenter = presenter;
        this.resumePresenter = resumePresenter;
        this.analytics = analytics;
    }

    /**
     * Wired by the view binding through a debouncing listener; the validation itself is left to
     * the presenter.
     */
    @OnClick(R.id.arbitrationRecommendationValidationButton)
    public void onClickValidateButton() {
        presenter.validateAndConfirm();
    }


    /**
     * The header holder is created and bound on each call without being kept. Sell and purchase
     * rows are rebuilt from scratch, so calling this again replaces the whole form.
     */
    @Override
    public void showArbitration(ArbitrationRecommendationViewModel arbitration) {
        RecommendationHeaderViewHolder.create(view).bind(arbitration.getHeader());

        dateGridTextView.setText(arbitration.getDateGrid());

        bindSellSupport(arbitration.getSellSupport());
        bindPurchaseSupports(arbitration.getAffectationSupports());

        numberSupportsTextView.setText(arbitration.getNumberSupports());
        // An empty support-count text hides its whole layout rather than showing a blank label.
        numberSupportsLinearLayout.setVisibility(arbitration.getNumberSupports().isEmpty() ? View.GONE : View.VISIBLE);

        addSupportButton.setEnabled(arbitration.getCanAddSupport());

        /* Send analytics  */
        String path = arbitration.getNumberSupports().isEmpty()
                ? "Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage assurance vie"
                : "Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres";

        // The same empty support-count check picks the analytics path: empty selects the
        // "arbitrage assurance vie" page, and anything else the "arbitrage titres" page.
        analytics.newContent("Espace conseil")
                .withPath(path)
                .send();

    }

    /**
     * Clears both the layout and the holder list first; without that, a second call would stack
     * duplicate rows and leave stale holders for id-based error routing.
     */
    private void bindPurchaseSupports(List<ArbitrationSupportViewModel> affectationSupports) {
        supportPurchaseLinearLayout.removeAllViews();
        supportViewHolders.clear();

        // Each anonymous listener captures this iteration's supportModel, so its callbacks carry
        // the id of the row that fired.
        for (final ArbitrationSupportViewModel supportModel : affectationSupports) {
            ArbitrationRecommendationViewHolder purchaseViewHolder = ArbitrationRecommendationViewHolder.create(view, supportPurchaseLinearLayout, new ArbitrationRecommendationViewHolder.Listener() {
                @Override
                public void onReinvestChanged(String value) {
                    presenter.updateValue(value, supportModel.getId());
                }

                @Override
                public void onDocumentRequested() {
                    analytics.newContent("Bouton")
                            .withProperty(AnalyticsTracker2.FACTORY.createProperty("Consulter la documentation legale d un support"))
                            .send();
                    presenter.showDocumentation(supportModel.getId());
                }
            }, (dialog, which) -> {
                // Click handler for the holder's removal dialog: it logs the button, asks the
                // presenter to remove this support by id, then dismisses the dialog.
                analytics.trackButton("Supprimer un support", null, "Bouton");

                presenter.removeRecommendation(supportModel.getId());
                dialog.dismiss();
            }, analytics
            ).bind(supportModel);


            supportViewHolders.add(purchaseViewHolder);

            supportPurchaseLinearLayout.addView(purchaseViewHolder.getRootView());
        }
    }

    /**
     * There is exactly one sell row; it is replaced on each call and kept in sellViewHolder for
     * validation errors.
     */
    private void bindSellSupport(SellRecommendationSupportViewModel sellSupport) {
        supportSellLinearLayout.removeAllViews();

        sellViewHolder = SellRecommendationViewHolder.create(view, supportSellLinearLayout, new SellRecommendationViewHolder.Listener() {

            @Override
            public void onAmountChanged(String amount, String supportId) {
                presenter.updateRemainingAmount(amount);
            }
        }).bind(sellSupport);

        supportSellLinearLayout.addView(sellViewHolder.getRootView());
    }

    /**
     * Opens a single-choice list with the first entry pre-checked; picking an entry starts the
     * download of its link and closes the dialog.
     */
    @Override
    public void showDocumentationChoices(final List<DocumentationRecommendationViewModel> documentations) {
        analytics.newContent("Espace conseil")
                .withPath("Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/documents")
                .send();

        AlertDialog dialog = new AlertDialog.Builder(view.getContext())
                .setSingleChoiceItems(new DocumentationRecommendationAdaper(documentations), 0, (dialogInterface, which) -> {
                    showDocumentationMessage(documentations.get(which).getLink());
                    dialogInterface.dismiss();
                }).create();

        // The list view is available once create() has run, so its divider, footer divider and
        // overscroll footer are styled before show().
        ListView lv = dialog.getListView();
        lv.setDivider(ContextCompat.getDrawable(view.getContext(), R.drawable.divider_darken));
        lv.setFooterDividersEnabled(false);
        lv.setOverscrollFooter(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Starts the download at once and waits for its completion broadcast; the file is opened only
     * when that matching broadcast arrives.
     */
    @Override
    public void showDocumentationMessage(String url) {
        Context context = view.getContext();
        DownloadManager mgr = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        // Kept final so the receiver can compare it with the id carried by each completion
        // broadcast.
        final long downloadId = mgr.enqueue(new DownloadManager.Request(Uri.parse(url)));

        BroadcastReceiver receiver = new BroadcastReceiver() {

            @Override
            @SuppressLint("WrongConstant")
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The receiver unregisters itself on the download-complete broadcast of its own
                // download; other downloads are ignored.
                if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)
                        || intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) {
                    return;
                }

                // Unregistering before any other work makes the receiver act on a single
                // completion.
                context.unregisterReceiver(this);

                Uri uri = mgr.getUriForDownloadedFile(downloadId);

                Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
                pdfIntent.setDataAndType(uri, "application/pdf");
                // Grants the chosen viewer read access to the download's content URI.
                pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                PackageManager packageManager = context.getPackageManager();
                // Checking for a handling activity first avoids startActivity throwing
                // ActivityNotFoundException when no PDF viewer is installed.
                List<ResolveInfo> list = packageManager.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);
                // Called in both outcomes, before the snackbar or the viewer is shown.
                presenter.onCancel();
                if (list.isEmpty()) {
                    Snackbar.make(view, R.string.download_document_no_pdf_reader, Snackbar.LENGTH_SHORT).show();
                } else {
                    context.startActivity(pdfIntent);
                }
            }
        };
        context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void showConfirmationDialog() {
    }

    /**
     * Hands the move to the confirmation step to the resume presenter instead of the form
     * presenter.
     */
    @Override
    public void openConfirmation() {
        resumePresenter.resume();
    }

    @Override
    public void showRemainingAmount(String remainingAmount) {
        totalTextView.setText(remainingAmount);
    }

    @Override
    public void showValidationError(String error) {
        sellViewHolder.showError(error);
    }

    @Override
    public void clearValidationErrors() {
        sellViewHolder.hideError();
    }

    /**
     * Acts only when the flag is true and the banner is hidden, so a banner that is already
     * visible keeps its first text. beginDelayedTransition is called before the visibility changes
     * so that ChangeBounds animates the layout shift.
     */
    @Override
    public void showReinvestTooHighError(String error, boolean hasAlreadyReinvestedTooMuch) {
        if(hasAlreadyReinvestedTooMuch && errorTotalTextView.getVisibility() == View.GONE) {
            TransitionManager.beginDelayedTransition(view, new ChangeBounds());
            errorTotalTextView.setText(error);
            errorTotalTextView.setVisibility(View.VISIBLE);
            errorTotalView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Linear scan: every holder whose identifier equals supportId is cleared, and an unknown id
     * changes nothing. showFieldError() below matches rows the same way.
     */
    @Override
    public void clearFieldError(String supportId) {
        for (ArbitrationRecommendationViewHolder supportViewHolder : supportViewHolders) {
            if(supportViewHolder.getSupportIdentifier().equals(supportId)) {
                supportViewHolder.hideError();
            }
        }
    }

    @Override
    public void showFieldError(String error, String supportId) {
        for (ArbitrationRecommendationViewHolder supportViewHolder : supportViewHolders) {
            if(supportViewHolder.getSupportIdentifier().equals(supportId)) {
                supportViewHolder.showError(error);
            }
        }
    }

    /**
     * Hides both parts of the total error banner that showReinvestTooHighError() revealed.
     */
    @Override
    public void showValidationSuccess() {
        errorTotalTextView.setVisibility(View.GONE);
        errorTotalView.setVisibility(View.GONE);
    }

    /**
     * Short snackbar anchored on the root view, with a fixed message.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void showLoadError() {
        Snackbar.make(view, R.string.recommendation_add_support_dont_work, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorDialog(ErrorDisplayModel errorDisplayModel) {

    }

    @Override
    public void close() {

    }
}
