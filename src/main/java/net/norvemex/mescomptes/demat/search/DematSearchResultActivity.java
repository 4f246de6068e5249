/*
 * Abstract result screen that lists found documents in a RecyclerView and opens a chosen one in an
 * outside viewer. Its state is a ViewFlipper with four children: 0 is the no-result message, 1 is
 * the list, 2 is the error and 3 is shown while a load or open request runs. A document tap stores
 * the id under "documentId" and starts password verification. openBundle reads the same key, calls
 * the subclass hook and asks the controller to open the document. The controller answers through
 * showItems, showMessage, showFile or showError. finish releases the component provider.
 */
package net.norvemex.mescomptes.demat.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.demat.DematAdapter;
import fr.lorveto.android.common.demat.search.DocumentListView;
import fr.lorveto.android.common.demat.search.DocumentSearchListener;
import fr.lorveto.android.common.demat.viewmodel.DematSearchListItem;
import fr.lorveto.android.common.helpers.FileUriProvider;
import fr.lorveto.core.entity.file.FileReference;
import fr.lorveto.shared.error.ErrorDisplayModel;

import java.util.List;

import net.norvemex.mescomptes.GreenActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.main.AppComponentHolder;

import org.jetbrains.annotations.NotNull;

public abstract class DematSearchResultActivity extends GreenActivity implements DocumentListView {
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.resultRecyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.rootViewFlipper)
    public ViewFlipper viewFlipper;

    @BindView(R.id.errorContainerLayout)
    public FrameLayout errorContainerLayout;

    @BindView(R.id.dematNoResultSentenceTextView)
    public TextView dematNoResultSentenceTextView;

    @BindView(R.id.dematNoResultTextView)
    public TextView dematNoResultTextView;

    public DematAdapter adapter;

    /**
     * Created in onCreate over errorContainerLayout. Its try-again action calls reload.
     */
    public ErrorViewController errorController;

    /**
     * Holds this activity from onStart until onStop. It must be set in init.
     */
    public com.elnovex.executordecorator.ValueHolder<DocumentListView> presenter;

    public DocumentSearchListener searchController;

    /**
     * Turns a downloaded file into a Uri that an outside app can open.
     */
    public FileUriProvider fileUriHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init runs first, so presenter, searchController and fileUriHelper are set before start
        // calls reload.
        init();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demat_search_result);
        ButterKnife.bind(this);
        errorController = ErrorViewController.create(errorContainerLayout);
        errorController.setTryAgainListener(view -> reload());

        // Only document taps do something here. The search and waiting-contract listeners are left
        // empty on this screen.
        adapter = new DematAdapter(new DematAdapter.DocumentClickListener() {
            @Override
            public void onDocumentClick(String documentId, String contentType) {
                Bundle data = new Bundle();
                data.putString("documentId", documentId);
                // The key "documentId" must match the one openBundle reads. Otherwise the bundle
                // is ignored.
                verifyPasswordFlow.startVerification(data, R.string.verify_password_description_download_document);
            }
        }, new DematAdapter.SearchListener() {
            @Override
            public void onSearchClick() {
                // No Op
            }
        }, new DematAdapter.WaitingContractClickListener() {
            @Override
            public void onWaitingContractClick() {
                // No Op
            }
        });

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        setupToolbar(toolbar);
    }

    public abstract void init();

    public abstract int getNoResultSentenceResId();

    public abstract void prepareDocumentDownload();

    @Override
    public void onStart() {
        super.onStart();
        presenter.setValue(this);
        // The search is reloaded on every start, so returning to this screen fetches the results
        // again.
        reload();
    }

    @Override
    public void onStop() {
        presenter.setValue(null);
        super.onStop();
    }

    @OnClick
    public void tryAgainSearchDematOnClick() {
        // The no-result button goes back to the form rather than running the same search again.
        onBackPressed();
    }

    /**
     * Child 3 is shown before the request, and a later show* callback replaces it.
     */
    public final void reload() {
        viewFlipper.setDisplayedChild(3);
        searchController.load();
    }

    @Override
    public void openBundle(Bundle openBundle) {
        String documentId = openBundle.getString("documentId");
        // A bundle without "documentId" does nothing and leaves the current child on screen.
        if (documentId != null) {
            prepareDocumentDownload();
            viewFlipper.setDisplayedChild(3);
            searchController.openDocument(documentId);
        }
    }

    @Override
    public void showMessage(String message) {
        // The sentence comes from the subclass and the message from the controller. Both appear on
        // child 0.
        dematNoResultSentenceTextView.setText(getNoResultSentenceResId());
        dematNoResultTextView.setText(message);
        viewFlipper.setDisplayedChild(0);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void showFile(FileReference file) {
        // The list is shown again before the viewer starts, so coming back does not land on the
        // waiting child.
        viewFlipper.setDisplayedChild(1);

        Uri fileUri = fileUriHelper.getFileUri(file.getFile());
        Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
        pdfIntent.setDataAndType(fileUri, file.getContentType());
        // The read grant lets the outside viewer open the provider's Uri.
        pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        PackageManager packageManager = getPackageManager();
        // If no installed app can view this content type, the list is empty. A snackbar is shown
        // instead, because startActivity would otherwise throw ActivityNotFoundException.
        List<ResolveInfo> list = packageManager
            .queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY);

        if (list.isEmpty()) {
            Snackbar
                .make(errorContainerLayout, R.string.download_document_no_pdf_reader, Snackbar.LENGTH_SHORT)
                .show();
        } else {
            startActivity(pdfIntent);
        }
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // The error is tracked, then rendered into the error container, then child 2 is shown.
        trackError(errorDisplayModel);

        errorController.showError(errorDisplayModel);

        viewFlipper.setDisplayedChild(2);
    }

    @Override
    public void finish() {
        // Every finish path releases the provider. For example, the try-again button calls
        // onBackPressed, whose default behavior calls finish, which releases it here.
        AppComponentHolder
            .INSTANCE
            .getComponent()
            .getComponentStore().release(DematSearchComponentProvider.class);
        super.finish();
    }

    @Override
    public void showItems(@NotNull List<? extends DematSearchListItem> items) {
        // The adapter receives the new items before the list child is shown.
        adapter.updateViewModels(items);
        viewFlipper.setDisplayedChild(1);
    }
}
