/*
 * Shows one inbox folder as a list inside a parent inbox fragment, switching a view flipper
 * between the loading, list, empty and error pages. onCreate injects the presenter and view holder
 * for the folder that getInboxType returns. onViewCreated binds the views and builds the adapter,
 * and loadMessages asks the presenter to load. The holder points at this fragment only between
 * onStart and onStop. Results come back through showMessages, showEmpty and showError.
 */
package net.norvemex.mescomptes.contact.inbox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.lorveto.android.common.ErrorViewController;
import fr.lorveto.android.common.contact.inbox.InboxRepositoryModule;
import fr.lorveto.shared.error.ErrorDisplayModel;

import javax.inject.Inject;

import net.norvemex.mescomptes.PasswordVerifyingActivity;
import net.norvemex.mescomptes.R;
import net.norvemex.mescomptes.contact.accountdetail.AccountMessageDetailActivity;
import net.norvemex.mescomptes.contact.viewmodel.GreenInboxResultViewModel;
import net.norvemex.mescomptes.main.AppComponentHolder;

public abstract class GenericInboxFragment extends PasswordVerifyingActivity implements InboxView {
    /**
     * Set in onAttach only when the parent fragment is an InboxFragment, and cleared in onDetach,
     * so it may be null.
     */
    public InboxFragment parentInbox;

    public InboxAdapter adapter;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.rootViewFlipper) public ViewFlipper rootViewFlipper;
    @BindView(R.id.errorInboxFrame) public FrameLayout errorFrameLayout;

    public ErrorViewController errorController;
    /**
     * Left for subclasses, which set it after tracking their page view once.
     */
    public boolean pageTracked = false;

    @Inject public com.elnovex.executordecorator.ValueHolder<InboxView> viewDecorator;
    @Inject public InboxPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading_recyclerview, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the @BindView fields; every later use of recyclerView, rootViewFlipper or
        // errorFrameLayout depends on this step.
        ButterKnife.bind(this, view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InboxAdapter(new InboxAdapter.InboxItemListener() {
            @Override
            public void onItemOpen(String messageReferenceId) {
                parentInbox.openMessageDetail(messageReferenceId);
            }

            @Override
            public void onItemDelete(String contactIds) {
                getActivity().startActivity(AccountMessageDetailActivity.createIntent(getActivity(), contactIds));
            }
        });

        recyclerView.setAdapter(adapter);
        // With no item animator, clearing and re-adding items in showMessages does not animate.
        recyclerView.setItemAnimator(null);

        errorController = ErrorViewController.create(errorFrameLayout);
        // The retry button on the error page reloads through loadMessages.
        errorController.setTryAgainListener(v -> onRetry(v));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Builds a component for this fragment with a repository module for the subclass's folder,
        // then injects presenter and viewDecorator; this runs in onCreate, before onViewCreated
        // and before any load.
        InboxComponent.builder()
                .setMainComponent(AppComponentHolder.getComponent())
                .setInboxModule(new InboxRepositoryModule(getInboxType()))
                .build()
                .inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        Fragment parent = getParentFragment();
        if (parent instanceof InboxFragment) {
            parentInbox = (InboxFragment) parent;
        }
    }

    @Override
    public void onDetach() {
        parentInbox = null;
        super.onDetach();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The holder gets this fragment while it is started and is set to null again in onStop.
        viewDecorator.setValue(this);
    }

    @Override
    public void onStop() {
        viewDecorator.setValue(null);
        super.onStop();
    }

    private void onRetry(View v) {
        loadMessages();
    }

    public abstract InboxRepositoryModule.MessageFolder getInboxType();

    public void loadMessages() {
        // Child 0 is the loading view; an already shown list (child 1) stays visible while reloading.
        if (rootViewFlipper.getDisplayedChild() != 1) {
            rootViewFlipper.setDisplayedChild(0);
        }
        // The presenter is called even when the list stays on screen.
        presenter.load();
    }

    public final void refreshMenu() {
        if (parentInbox != null) {
            parentInbox.refreshMenu();
        }
    }

    @Override
    public void showMessages(GreenInboxResultViewModel inbox) {
        // Replaces the whole list, clearing first and then adding, so items from an earlier load
        // do not remain.
        adapter.clearItems();

        adapter.addItems(inbox.getItemListViewModel().getItemList());

        addScrollListener();

        // From loading (0), empty (2) or error (3) this switches to the list (1); when the list is
        // already shown, nothing changes.
        if (rootViewFlipper.getDisplayedChild() != 1) {
            rootViewFlipper.setDisplayedChild(1);
        }

    }

    /**
     * Child 2 is the empty page, shown whatever page was shown before.
     */
    public void showEmpty() {
        rootViewFlipper.setDisplayedChild(2);
    }

    /**
     * The binding class wires this to clicks on emptyInboxButton; nothing happens while no parent
     * inbox is attached.
     */
    @OnClick
    public void onWriteMessageClick() {
        if (parentInbox != null) {
            parentInbox.openWriteMessage();
        }
    }

    /**
     * On each scroll, an attached parent gets the bottom of the last visible row.
     */
    public final void addScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (parentInbox != null) {
                    parentInbox.onScrollChanged(getLastItemBottom());
                }
            }
        });
    }

    /**
     * Returns the bottom pixel of the last visible row's view, or 0 when no row is visible; for
     * example, an empty list gives NO_POSITION and so 0.
     */
    public int getLastItemBottom() {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        int pos = llm.findLastVisibleItemPosition();
        if (pos != RecyclerView.NO_POSITION) {
            return llm.findViewByPosition(pos).getBottom();
        }

        return 0;
    }

    @Override
    public void showError(ErrorDisplayModel errorDisplayModel) {
        // Tracks the error through the base class, refreshes the parent's menu, then shows the
        // error page (child 3) with the content of the error model.
        super.trackError(errorDisplayModel);
        refreshMenu();
        rootViewFlipper.setDisplayedChild(3);
        errorController.showError(errorDisplayModel);
    }
}
