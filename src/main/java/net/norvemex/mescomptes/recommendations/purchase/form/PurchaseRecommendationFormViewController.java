/*
 * Renders the purchase recommendation form and relays the user's actions to the presenter.
 * showPurchaseRecommendations fills the stock date and header, then builds one row per support and
 * keeps the rows in a list. The presenter later finds a row in that list by document id to show or
 * clear an error or to refresh its quantity. Document taps go to the presenter, which answers with
 * either downloadDocument or showDocumentChoices. The download goes through the system
 * DownloadManager, and a broadcast receiver opens the finished file in a PDF viewer.
 */
package net.norvemex.mescomptes.recommendations.purchase.form;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import fr.lorveto.shared.android.analytics.AnalyticsTracker2;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.ArrayList;
import java.util.List;

import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.recommendations.DocumentationRecommendationAdaper;
import net.norvemex.mescomptes.recommendations.resume.ArbitrationResumePresenter;
import net.norvemex.mescomptes.recommendations.viewmodel.DocumentationRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationQuantityViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationSupportViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationViewHolder;
import net.norvemex.mescomptes.recommendations.viewmodel.PurchaseRecommendationViewModel;
import net.norvemex.mescomptes.recommendations.viewmodel.RecommendationHeaderViewHolder;

public class PurchaseRecommendationFormViewController implements PurchaseRecommendationView {

    /**
     * The ViewBinding constructor sets these four fields and its unbind sets them back to null, so
     * they are only usable between those two calls.
     */
    @BindView(R.id.purchaseRecommendationGridLinearLayout)
    public LinearLayout supportLinearLayout;
    @BindView(R.id.purchaseRecommendationDateStockTextView)
    public TextView dateStockTextView;
    @BindView(R.id.purchaseRecommendationValidationButton)
    public Button validationButton;
    @BindView(R.id.purchaseRecommendationFormView)
    public ViewGroup view;

    public final PurchaseRecommendationPresenter presenter;
    public final ArbitrationResumePresenter resumeNavigator;
    public final AnalyticsTracker2 tracker;

    /**
     * Holds the rows in the order of the supports. It stays null until showPurchaseRecommendations
     * runs, so showRowError, clearRowError and updateQuantity depend on that call having happened
     * first. Each call replaces the list with a new one.
     */
    public List<PurchaseRecommendationViewHolder> rows;

    public PurchaseRecommendationFormViewController(PurchaseRecommendationPresenter presenter, ArbitrationResumePresenter resumeNavigator,
                                                    AnalyticsTracker2 tracker) {
        this.presenter = presenter;
        this.resumeNavigator = resumeNavigator;
        this.tracker = tracker;
    }

    /**
     * The ViewBinding connects this to the validation button through a debouncing listener. The
     * presenter then either calls resumeAfterSubmit or marks the rows that failed validation.
     */
    @OnClick
    public void onClickResumeButton() {
        presenter.submit();
    }

    @Override
    public void showError(ErrorDisplayModel model) {
    }

    /**
     * Every holder whose id matches gets the error, so duplicate ids all show it, and an unknown
     * id does nothing. Each holder's document id must be non-null because equals is called on it.
     */
    @Override
    public void showRowError(String error, String id) {
        for (PurchaseRecommendationViewHolder holder : rows) {
            if (holder.getDocumentId().equals(id)) {
                holder.showError(error);
            }
        }
    }

    @Override
    public void clearRowError(String id) {
        for (PurchaseRecommendationViewHolder holder : rows) {
            if (holder.getDocumentId().equals(id)) {
                holder.hideError();
            }
        }
    }

    @Override
    public void resumeAfterSubmit() {
        // The presenter calls this only when every item passed validation.
        resumeNavigator.resume();
    }

    @Override
    public void showPurchaseRecommendations(PurchaseRecommendationViewModel viewModel) {
        dateStockTextView.setText(viewModel.getDateGrid());
        // A new header holder is created from the root view and bound on every call.
        RecommendationHeaderViewHolder.create(view)
                .bind(viewModel.getHeader());

        // The old rows are removed before the list is rebuilt, so calling this again does not
        // stack duplicate rows.
        supportLinearLayout.removeAllViews();

        rows = new ArrayList<>();

        for (PurchaseRecommendationSupportViewModel support : viewModel.getSupports()) {
            PurchaseRecommendationViewHolder holder = PurchaseRecommendationViewHolder.create(view, supportLinearLayout,
                    new PurchaseRecommendationViewHolder.PurchaseRecommendationListener() {

                        @Override
                        public void onDocumentClicked(String documentId) {

                            // The analytics event is sent before the presenter decides whether to
                            // download one document or to offer a choice.
                            tracker.newContent("PDF")
                                    .withAction(AnalyticsTracker2.FACTORY.create("Consulter la documentation legale d un support"))
                                    .send();
                            presenter.requestDocument(documentId);
                        }

                        @Override
                        public void onAffectationChanged(String montant, String markId) {
                            // Passes the raw text of the field. The presenter parses it, stores it
                            // and replies through updateQuantity with the new percentage for the
                            // same id.
                            presenter.changeAmount(montant, markId);
                        }
                    })
                    .bind(support);
            rows.add(holder);

            // Rows are added to the layout in the same order as the list returned by getSupports.
            supportLinearLayout.addView(holder.getItemView());
        }
    }

    @Override
    public void updateQuantity(PurchaseRecommendationQuantityViewModel quantity) {
        for (PurchaseRecommendationViewHolder holder : rows) {
            // Compares the quantity's id with each row's document id, so the id the presenter
            // sends must be the same one that was bound to the row.
            if (holder.getDocumentId().equals(quantity.getId())) {
                holder.updateQuantity(quantity);
            }
        }
    }

    @Override
    public void downloadDocument(String documentUrl) {
        Context context = view.getContext();

        // The download runs asynchronously. Its result only arrives later, through the
        // ACTION_DOWNLOAD_COMPLETE broadcast.
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // downloadId is captured so the receiver can recognise the broadcast for this request,
        // because every completed download sends the same action.
        final long downloadId = downloadManager.enqueue(new DownloadManager.Request(Uri.parse(documentUrl)));
        // The receiver ignores the completions of other downloads and unregisters itself on the
        // completion of this one.
        context.registerReceiver(new BroadcastReceiver() {
            @SuppressLint("WrongConstant")
            @Override
            public void onReceive(final Context ctx, final Intent intent) {
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)
                        && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) == downloadId) {
                    // Unregistering first means this receiver handles exactly one completion.
                    ctx.unregisterReceiver(this);
                    Uri pdfFile = downloadManager.getUriForDownloadedFile(downloadId);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(pdfFile, "application/pdf");
                    // The viewer needs the read grant to open the file URI returned by
                    // DownloadManager.
                    viewIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    // Looking up the PDF handlers first avoids starting an intent that no app can
                    // handle. The presenter is notified in either case.
                    List<ResolveInfo> resInfoList = ctx.getPackageManager().queryIntentActivities(viewIntent, PackageManager.MATCH_DEFAULT_ONLY);
                    presenter.onDownloadCompleted();

                    if (resInfoList.isEmpty()) {
                        Snackbar.make(view, R.string.download_document_no_pdf_reader, Snackbar.LENGTH_SHORT)
                                .show();
                    } else {
                        ctx.startActivity(viewIntent);
                    }
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    @Override
    public void onDownloadCompleted() {
        //do nothing
    }

    @Override
    public void showDocumentChoices(final List<DocumentationRecommendationViewModel> documents) {
        tracker.newContent("Espace conseil")
                .withPage("Espace conseil/propositions arbitrage/a traiter/detail reco/arbitrage titres/documents")
                .send();

        DocumentationRecommendationAdaper adapter = new DocumentationRecommendationAdaper(documents);
        AlertDialog dialog = new AlertDialog.Builder(view.getContext())
                .setSingleChoiceItems(adapter, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        downloadDocument(documents.get(which).getLink());
                        dialog.dismiss();
                    }
                })
                .create();

        ListView list = dialog.getListView();
        list.setDivider(ContextCompat.getDrawable(view.getContext(), R.drawable.divider_darken));
        // Turns off the footer divider, and the transparent overscroll footer (colour 0) keeps the
        // last item undecorated.
        list.setFooterDividersEnabled(false);
        list.setOverscrollFooter(new ColorDrawable(0));

        dialog.show();
    }
}
