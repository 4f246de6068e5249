/*
 * Shows the contact search screen where a contact and one of its phones are picked, and feeds a
 * ContactSearchPresenter through Rx streams. Three PublishSubjects carry events out: the
 * READ_CONTACTS permission state, each chosen contact-phone pair, and the visible list window
 * together with the adapter's contacts. The presenter renders back through renderState, which
 * toggles loading, shows errors, updates the adapter, and switches between the single contact
 * card, the warning and the result list. The permission is checked as soon as the view exists.
 * Answers to the permission request come back through onRequestPermissionsResult into the same
 * subject.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.FragmentListener;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.domain.AppComponentHolder;
import com.talnora.fpl.bnpp.paylib.helper.KeyboardUtils;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenterFragment;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactSearchPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactSelectionState;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PContactSelectionView;
import com.talnora.fpl.bnpp.paylib.presentation.utils.Triple;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import timber.log.Timber;

public class SelectContactFragment extends BasePresenterFragment<P2PContactSelectionView>
        implements P2PContactSelectionView, VisibleWindowScrollListener.WindowChangeListener,
        ContactListAdapter.OnPhoneSelectedListener {

    public static final String TAG = SelectContactFragment.class.getSimpleName();

    private static final String ARG_P2P_MODE = "arg_p2p_mode";

    public ContactListAdapter adapter;
    public LinearLayoutManager layoutManager;

    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__contact_search)
    public EditText search;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__transfer_beneficiary_warning)
    public View warning;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__transfer_beneficiary_contacts)
    public RecyclerView recyclerView;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__transfer_beneficiary_fake)
    public PaylibContactView paylibContactView;
    @BindView(com.talnora.fpl.bnpp.paylib.R.id.paylib__transfer_beneficiary_sync)
    public Button syncButton;

    public ContactSearchPresenter presenter;

    /**
     * PublishSubjects deliver only to subscribers present when a value is pushed; values pushed
     * before the presenter subscribes are not replayed.
     */
    public rx.subjects.PublishSubject<Integer> permissionStateSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Pair<PaylibContact, PaylibPhone>> contactSelectSubject = rx.subjects.PublishSubject.create();
    public rx.subjects.PublishSubject<Triple<List<PaylibContact>, Integer, Integer>> pageSubject = rx.subjects.PublishSubject.create();

    /**
     * Read once when the fragment is constructed, so a listener registered later on the manager is
     * not seen here; it may be null.
     */
    public FragmentListener apiNavigator = PaylibManager.getInstance().getFragmentListener();

    /**
     * The source string is kept in the arguments so it survives recreation; it is passed to
     * trackDestination on every resume.
     */
    public static SelectContactFragment newInstance(String source) {
        SelectContactFragment selectContactFragment = new SelectContactFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_P2P_MODE, source);
        selectContactFragment.setArguments(bundle);
        return selectContactFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppComponentHolder.getInstance().getComponent() != null) {
            AppComponentHolder.getInstance().getComponent().inject(this);
        }

        // Reports a fixed action string to the host listener once per creation, when a listener
        // exists.
        if (apiNavigator != null) {
            apiNavigator.onAction("Paiement/paylib/p2p/choix destinaire");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.paylib__p2p_transfer_contacts;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the one dismissDialog uses, is handled. An empty result array,
        // which arrives when the request is interrupted, is ignored.
        if (requestCode == 1 && grantResults.length > 0) handlePermissionResult(grantResults[0]);
    }

    @Override
    public BasePresenter<P2PContactSelectionView> createPresenter() {
        return presenter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the keyboard using the token of the still-attached view.
        KeyboardUtils.hideKeyboard(getContext(), getView().getWindowToken());
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            String source = arguments.getString(ARG_P2P_MODE);
            presenter.trackDestination(source);
        }

        // Unlike the amount screen, this opens the keyboard on every resume. It runs 100 ms later
        // on the search field's queue and focuses the field after setting the soft input mode.
        search.postDelayed(
                () -> {
                    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    KeyboardUtils.toggleKeyboard(getContext());
                    search.requestFocus();
                }, 100);

        search.getBackground().clearColorFilter();
    }

    @Override
    public void setupView(View view, Bundle savedInstanceState) {
        super.setupView(view, savedInstanceState);

        findPaylibFragment().setToolbarTitle(getString(R.string.paylib__toolbar_title_transfer_beneficiary), false, true);

        adapter = new ContactListAdapter(getContext(), this);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        // The scroll listener reports the visible range to onWindowChanged, which turns each range
        // into a page event.
        VisibleWindowScrollListener listener = new VisibleWindowScrollListener(layoutManager);
        listener.listener = this;

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The initial permission state is pushed as soon as the view exists; later values come
        // from onRequestPermissionsResult.
        handlePermissionResult(ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CONTACTS));
    }

    @Override
    public Observable<Integer> positionClicks() {
        // The presenter reads permission states from this stream as the values 1, 0 or 2 that
        // handlePermissionResult emits.
        return permissionStateSubject;
    }

    @Override
    public Action1<Void> dismissDialog() {
        // Request code 1 must match the check in onRequestPermissionsResult.
        return aVoid -> requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1);
    }

    @Override
    public Observable<CharSequence> searchQueries() {
        // textChanges emits the current text on subscribe and then on each edit; every value first
        // collapses the adapter's expanded rows.
        return RxTextView.textChanges(search)
                .doOnNext(charSequence -> adapter.collapse());
    }

    @Override
    public Observable<Pair<PaylibContact, PaylibPhone>> contactSelections() {
        return contactSelectSubject;
    }

    @Override
    public Action1<Pair<PaylibContact, PaylibPhone>> finish() {
        // Any selection pops this fragment manager's back stack; the pair itself is not used here.
        return selectedContact -> getFragmentManager().popBackStack();
    }

    @Override
    public void clearSearch() {
        // Shows a generic "unavailable" popup with "P2P" as its format argument; the search text
        // is not touched.
        showPopup(PopupModel.builder()
                .setTitle(getString(R.string.paylib__err_gen_title))
                .setContent(getString(R.string.paylib__err_gen_unavailable, "P2P"))
                .build());
    }

    @Override
    public Action1<ContactSelectionState> renderState() {
        return state -> {
            if (state.isLoading()) {
                showLoading();
            } else {
                hideLoading();
            }

            // An error shows only a toast and skips the rest of the rendering for this state, so
            // the list and card keep their previous look.
            if (state.hasError()) {
                Toast.makeText(getContext(), "Error: " + state.error().getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                if (state.hasContacts()) {
                    // The item count before and after setContacts decides which window to report.
                    // A changed size re-reports the visible positions so their pages are
                    // requested; an unchanged size with a selected contact reports 0 to 0. With
                    // nothing laid out, the find calls return RecyclerView.NO_POSITION (-1), which
                    // is passed on unchanged.
                    int itemCount = adapter.getItemCount();
                    adapter.setContacts(state.contacts());
                    if (itemCount != adapter.getItemCount()) {
                        int firstIndex = layoutManager.findFirstVisibleItemPosition();
                        int lastIndex = layoutManager.findLastVisibleItemPosition();
                        onWindowChanged(firstIndex, lastIndex);
                    } else if (state.selectedContact() != null) {
                        onWindowChanged(0, 0);
                    }

                }
                // Outside search mode, a selected contact is shown as a single card using its
                // first phone, so its phone list must not be empty. Tapping the card pushes the
                // same kind of pair as picking from the list.
                if (state.selectedContact() != null && !state.isSearching()) {
                    PaylibContact contact = state.selectedContact();
                    PaylibPhone phone = contact.getPhones().get(0);
                    warning.setVisibility(View.GONE);
                    paylibContactView.setVisibility(View.VISIBLE);
                    paylibContactView.bind(contact, false, true, true,
                            new PaylibContactView.ContactClickListener() {
                                @Override
                                public void onSelect() {
                                    Timber.d("Fake contact clicked: %s", contact);
                                    contactSelectSubject.onNext(Pair.create(contact, phone));
                                }

                                @Override
                                public void onToggle() {
                                    Timber.e("Fake contact expanded, it should not happen.");
                                }
                            });
                } else {
                    // Without a card, the warning is shown only when the state is enabled.
                    warning.setVisibility(state.isEnabled() ? View.VISIBLE : View.GONE);
                    paylibContactView.setVisibility(View.GONE);
                }

                // The list is visible only while searching, the reverse of the card above.
                recyclerView.setVisibility(!state.isSearching() ? View.GONE : View.VISIBLE);
                search.setHint(state.page());
            }
        };
    }

    // Emits 1 when granted, 0 when a rationale should be shown, 2 otherwise.
    public final void handlePermissionResult(int permission) {
        if (permission == PackageManager.PERMISSION_GRANTED) {
            permissionStateSubject.onNext(1);
        } else {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so 2 covers both cases.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
                permissionStateSubject.onNext(0);
            } else {
                permissionStateSubject.onNext(2);
            }
        }
    }

    @Override
    public void onPhoneSelected(PaylibContact contact, PaylibPhone phone) {
        // Adapter callback; list picks and card taps share this subject.
        contactSelectSubject.onNext(Pair.create(contact, phone));
    }

    @Override
    public Observable<Triple<List<PaylibContact>, Integer, Integer>> contactPages() {
        return pageSubject;
    }

    @Override
    public void onWindowChanged(int left, int right) {
        // Each event carries the adapter's whole contact list plus the first and last visible
        // positions.
        pageSubject.onNext(Triple.of(adapter.getContacts(), left, right));
    }

    @Override
    public Observable<Void> submitClicks() {
        // Same 3 s throttleFirst as the other buttons: only the first sync click in each window
        // passes.
        return RxView.clicks(syncButton).throttleFirst(3000, TimeUnit.MILLISECONDS);
    }
}
