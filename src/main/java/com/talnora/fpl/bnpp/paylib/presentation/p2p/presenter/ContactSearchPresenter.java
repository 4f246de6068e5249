/*
 * Drives a contact-picking screen with RxJava streams from the view. A position choice decides
 * whether the device contacts are loaded and searched. Typed queries either filter that list or,
 * when the current list holds no contact, may become a temporary contact built from a mobile
 * number. Scrolled pages fetch phone types for the contacts near the visible range. All streams
 * share the mutable fields state, searchText, searchMode and selectedContact, and each one appends
 * any selected contact and renders on the main thread; picking a contact posts it on the operation
 * bus and finishes the view.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import android.text.TextUtils;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.model.ContactPhoneItem;
import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * Presenter to select a contact
 */
public class ContactSearchPresenter extends BasePresenter<P2PContactSelectionView> {

    /**
     * Stays 0 until the view reports a position. A value of 1 marks contact-search mode, in which
     * typed queries filter the loaded list; any other value routes queries to the stream that may
     * build a fake contact.
     */
    public int searchMode = 0;

    /**
     * Latest typed query, written by both query streams and read by searchByQuery and
     * createFakeContactIfNeeded; null or empty means no filtering and no fake contact.
     */
    public CharSequence searchText = null;

    public final ContactService contactsService;

    /**
     * Its flag four is set when the permission dialog is submitted. When the store reports that
     * flag disabled, mapPermissionState is forced to the same flags as position 0.
     */
    public final PreferencesStore contactRepository;

    /**
     * Receives one ContactPhoneItem for each contact and phone the user picks.
     */
    public final OperationBus eventBus;

    /**
     * Current search state, based on the contact list
     */
    public ContactSelectionState state;

    /**
     * Manually selected contact
     */
    public PaylibContact selectedContact;

    public ContactSearchPresenter(ContactService contactService, PreferencesStore contactRepository, OperationBus eventBus) {
        this.contactsService = contactService;
        this.contactRepository = contactRepository;
        this.eventBus = eventBus;
    }

    /**
     * Sends a page-tracking event only for "transfer" and "refund"; any other value, including
     * null, tracks nothing.
     */
    public void trackDestination(String destination) {
        if (TextUtils.equals("transfer", destination)) {
            helper.createPageTracker("Paiement/p2p/effectuer un transfert/parametrages/destinataire du transfert").track();
        } else if (TextUtils.equals("refund", destination)) {
            helper.createPageTracker("Paiement/p2p/demande de remboursement/destinataire de la demande").track();
        }
    }

    /**
     * Convert phone types based on the received mappings
     */
    public final rx.Observable<PaylibContact> mapContactPhones(final PaylibContact contact,
                                                    final Map<String, Integer> phoneTypes) {
        // A null contact yields a single null item rather than an empty stream, so callers such as
        // loadContactsFunction still emit their state when no contact is selected.
        if (contact == null) {
            // Handle null contact
            return rx.Observable.just(null);
        }

        // Phones are matched by E.164 number. For example, if phoneTypes maps a phone's number to
        // 2, that phone becomes phone.withType(2), and phones absent from the map pass through
        // unchanged. toList gathers them, so exactly one rebuilt contact is emitted, even for a
        // contact with no phones.
        return rx.Observable.from(contact.getPhones())
                .map(phone -> {
                    // Map phone if necessary
                    Integer mappedType = phoneTypes.get(phone.getE164Number());
                    if (mappedType != null) {
                        return phone.withType(mappedType);
                    } else {
                        return phone;
                    }
                })
                // Collect enumerated phone to a list
                .toList()
                // Build a contact with the mapped phones
                .map(phones -> contact.withPhones(phones));
    }

    /**
     * Wires five subscriptions: dialog submits, position clicks, typed queries split into two
     * streams by searchMode, scrolled pages, and contact selections. A submit click is tracked and
     * sets flag four on the io scheduler before the dialog is dismissed on the main thread. The
     * position stream must be added before the query streams. Its startWith item reaches
     * updateState synchronously during subscription, and the non-search query stream calls
     * state.withoutSelection() with no null check.
     */
    @Override
    public void attachView(final P2PContactSelectionView view) {
        super.attachView(view);

        // Handle permission popup view
        subscriptions.add(view.submitClicks()
                .observeOn(Schedulers.io())
                .doOnNext(this::trackContactsPermissionShown)
                .doOnNext(ignored -> contactRepository.setFlagFour(true))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view.dismissDialog()));

        // Handle permission popup position
        subscriptions.add(view.positionClicks()
                .observeOn(Schedulers.computation())
                .doOnNext(position -> {
                    // Stored before mapping so that mapPermissionState and both query filters see
                    // the new mode; only position 1 is tracked as an access confirmation.
                    searchMode = position;
                    if (position == 1) {
                        helper.createActionTracker("Confirmation autorisation acces repertoire").track();
                    }
                })
                // Map position to state
                .map(this.mapPermissionState())
                // Then if we are in search contact mode, load all contacts
                .flatMap(this.loadContactsIfPermitted())
                .startWith(ContactSelectionState.initial(R.string.paylib__p2p_contacts_mobile_number))
                .onErrorReturn(error -> {
                    // onErrorReturn emits this one state and then completes, so later position
                    // clicks are no longer handled; the failed state still goes through
                    // updateState and rendering.
                    timber.log.Timber.e(error, "Error while loading contacts");
                    // Return the current state with the error
                    return state.withError(error);
                })
                .doOnNext(this.updateState())
                .compose(this.searchByQuery())
                // Add selected contact, if any
                .map(this.addSelectedContact())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view.renderState()));


        // Handling search queries
        rx.Observable<CharSequence> queries = view.searchQueries().share();
        // queries is shared, so this stream and the next use one upstream subscription. In search
        // mode each query is swapped for the current state and filtered. If nothing matches and
        // the query is a mobile number, createFakeContactIfNeeded builds a contact that
        // addSelectedContact appends. Queries are dropped until a contact list has loaded.
        subscriptions.add(queries
                // We only want this code to get triggered on the computation Scheduler
                .observeOn(Schedulers.computation())
                // first stream condition is if in search mode and a list of contacts is provided
                .filter(ignored -> searchMode == 1 &&
                        state != null &&
                        state.contacts() != null)
                // After filtering, we will then update the latest query
                .doOnNext(searchQuery -> searchText = searchQuery)
                // Actual filter by query
                .map(aList -> state)
                .compose(searchByQuery())
                // update the fake contact if needed
                .doOnNext(createFakeContactIfNeeded())
                // Add selected contact, if any
                .map(addSelectedContact())
                .onErrorReturn(error -> {
                    timber.log.Timber.e(error, "Error while searching");
                    // Returns the current state and ends this stream, so later search-mode queries
                    // are no longer processed.
                    return state;
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view.renderState()));

        // Handles queries outside search mode without filtering: the selection is cleared, a fake
        // contact may be built from the query, and the state is rendered at once. If a fake
        // contact exists, its phone types are then fetched and applied, and the state is rendered
        // again with the updated contact.
        subscriptions.add(queries
                .filter(searchQuery -> searchMode != 1)
                // Update search text and state
                .doOnNext(text -> searchText = text)
                .map(ignored -> state.withoutSelection())
                .doOnNext(createFakeContactIfNeeded())
                .map(addSelectedContact())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(view.renderState())
                .flatMap(newState -> {
                    if (selectedContact == null) {
                        // With no fake contact, the shared state goes on unchanged, and
                        // addSelectedContact below returns it as is.
                        return rx.Observable.just(state);
                    }
                    return contactsService
                            // Load phone types of the selected contact
                            .getContactStatuses(Collections.singletonList(selectedContact))
                            .doOnNext(aList -> {
                                // An empty result clears the typed query in the view. The chain
                                // still continues and maps the phones with an empty map, which
                                // leaves their types as they were.
                                if (aList.size() == 0) {
                                    // Clear search query when no phone types are returned
                                    view.clearSearch();
                                }
                            })
                            .observeOn(Schedulers.computation())
                            .flatMap(phoneTypes -> mapContactPhones(selectedContact, phoneTypes))
                            .doOnNext(contact -> selectedContact = contact)
                            .map(ignored -> state)
                            .onErrorReturn(error -> {
                                // Caught inside flatMap, so a failed lookup yields the current
                                // state and the outer query stream keeps running.
                                timber.log.Timber.e(error, "Error while loading contact statuses");
                                return state;
                            });
                })
                // remap selected contact back
                .map(addSelectedContact())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view.renderState())
        );

        // Page events carry the contact list (first) and the visible start and end indexes
        // (second, third). A 500 ms debounce keeps only the last event of a burst of scrolling.
        // The filter drops pages whose start is negative or past the end.
        subscriptions.add(view.contactPages()
                .debounce(500, TimeUnit.MILLISECONDS)
                .filter(page -> page.getSecond() >= 0 && page.getSecond() <= page.getThird())
                .flatMap(page -> {
                    // Widens the window by 10 contacts on each side, clamped to the list. For a
                    // list of 100 with indexes 5 and 20 this gives subList(0, 30); with 85 and 95
                    // it gives subList(75, 100), the end being exclusive.
                    int startIndex = Math.max(page.getSecond() - 10, 0);
                    int endIndex = Math.min(page.getThird() + 10, page.getFirst().size());
                    List<PaylibContact> contacts = page.getFirst().subList(startIndex, endIndex);
                    // The phone types found for this window are applied by loadContactsFunction to
                    // every contact in the shared state, not only to the window.
                    return contactsService
                            .getContactStatuses(contacts)
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnNext(aList -> {
                                if (aList.size() == 0) {
                                    // Clear search query when no phone types are returned
                                    view.clearSearch();
                                }
                            })
                            .observeOn(Schedulers.computation())
                            .flatMap(loadContactsFunction())
                            .onErrorReturn(error -> {
                                // Inner handler: a failed lookup for one page emits the current
                                // state without ending the page stream.
                                timber.log.Timber.e(error, "Error while loading contact statuses");
                                return state;
                            });
                })
                .onErrorReturn(error -> {
                    // Outer handler: it catches errors raised outside the inner chain, such as in
                    // building the window, and ends the page stream after emitting the current
                    // state.
                    timber.log.Timber.e(error, "You failed!");
                    return state;
                })
                .doOnNext(updateState())
                .compose(this.searchByQuery())
                // Add selected contact, if any
                .map(this.addSelectedContact())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view.renderState())
        );

        // Handling selected contacts
        subscriptions.add(view.contactSelections()
                .observeOn(Schedulers.computation())
                .doOnNext(selected -> {
                    timber.log.Timber.d("onContactSelected %s - %s", selected.first.getFirstName(), selected.second.getE164Number());
                    // Posted on the computation scheduler before view.finish() runs on the main
                    // thread. RequestMoneyPresenter displays a ContactPhoneItem that reaches it on
                    // its OperationBus.
                    eventBus.post(new ContactPhoneItem(selected.first, selected.second));
                })
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(view.finish()));
    }

    /**
     * Action tracker for the permission pop-in, run once for each submit click.
     */
    private void trackContactsPermissionShown(Void ignored) {
        helper.createActionTracker("Paiement/p2p/effectuer un transfert/parametrages/destinataire du transfert/pop in autorisation repertoire").track();
    }

    /**
     * The only writer of the state field, used by the position and page streams; the query streams
     * read whatever state one of those last emitted.
     */
    public final rx.functions.Action1<ContactSelectionState> updateState() {
        return new rx.functions.Action1<ContactSelectionState>() {
            @Override
            public void call(ContactSelectionState newState) {
                state = newState;
            }
        };
    }

    /**
     * Turns the chosen position into flags on the current state. A disabled flag four overrides
     * the position and gives the same result as position 0. Position 1 gives (false, true), and
     * any other position gives (false, false). It reads the state field, so it relies on the
     * initial state having been stored.
     */
    public final rx.functions.Func1<Integer, ContactSelectionState> mapPermissionState() {
        return new rx.functions.Func1<Integer, ContactSelectionState>() {
            @Override
            public ContactSelectionState call(final Integer position) {
                // manage disabled permission flags
                if (contactRepository.isFlagFourDisabled()) {
                    return state.withFlags(true, false);
                }

                // manage active permission flags
                int pos = position;
                switch (pos) {
                    case 0:
                        return state.withFlags(true, false);
                    case 1:
                        return state.withFlags(false, true);
                    default:
                        return state.withFlags(false, false);
                }
            }
        };
    }

    /**
     * Clears selectedContact on every call, so a fake contact from an earlier query never survives
     * a new one. A new one is built only when the query is non-empty, the given state has no
     * contacts (in search mode, none matched) and contactsService accepts the query as a mobile
     * number.
     */
    public final rx.functions.Action1<ContactSelectionState> createFakeContactIfNeeded() {
        return new rx.functions.Action1<ContactSelectionState>() {
            @Override
            public void call(ContactSelectionState state) {
                // Reset selected contact
                selectedContact = null;

                if (searchText == null || searchText.length() == 0) {
                    // No search query, do nothing more
                    return ;
                }

                // Uses the parameter, which in search mode is the already filtered state, not the
                // shared state field.
                List<PaylibContact> contactItems = state.contacts();
                if (contactItems != null && !contactItems.isEmpty()) {
                    // We have contacts, do not create a fake one
                    return ;
                }

                if (contactsService.isMobileNumber(searchText.toString())) {
                    timber.log.Timber.d("Creating fake contact for '%s'", searchText);
                    // Create a fake contact
                    selectedContact = contactsService.createFakeContact(searchText.toString());
                    timber.log.Timber.d("Created: %s", selectedContact);
                } else {
                    timber.log.Timber.d("'%s' is not a valid phone number", searchText);
                }
            }
        };
    }

    /**
     * For a searching state, emits a loading copy first, then the state holding the full contact
     * list together with the mobile-number-or-name string resource. Any other state passes through
     * once, unchanged.
     */
    public final rx.functions.Func1<ContactSelectionState, rx.Observable<ContactSelectionState>> loadContactsIfPermitted() {
        return new rx.functions.Func1<ContactSelectionState, rx.Observable<ContactSelectionState>>() {
            @Override
            public rx.Observable<ContactSelectionState> call(final ContactSelectionState state) {
                if (state.isSearching()) {
                    // Load all contacts
                    return contactsService
                            .loadContacts()
                            .observeOn(Schedulers.computation())
                            .map(new rx.functions.Func1<List<PaylibContact>, ContactSelectionState>() {
                                @Override
                                public ContactSelectionState call(List<PaylibContact> items) {
                                    // Update state with new contact list
                                    return state.withContactsPage(items, R.string.paylib__p2p_contacts_mobile_number_or_name);
                                }
                            })
                            .startWith(state.withLoading());
                } else {
                    // Do not load anything, identity transformation
                    return rx.Observable.just(state);
                }
            }
        };
    }

    /**
     * Filters each arriving state by the searchText current at that moment. With no query or no
     * list, the state passes unchanged. Otherwise the list from contactsService.filterContacts
     * replaces the contacts on that state; the state field is not written here.
     */
    public final rx.Observable.Transformer<ContactSelectionState, ContactSelectionState> searchByQuery() {
        return new rx.Observable.Transformer<ContactSelectionState, ContactSelectionState>() {
            @Override
            public rx.Observable<ContactSelectionState> call(rx.Observable<ContactSelectionState> observable) {
                return observable.flatMap(new rx.functions.Func1<ContactSelectionState, rx.Observable<ContactSelectionState>>() {
                    @Override
                    public rx.Observable<ContactSelectionState> call(final ContactSelectionState newState) {
                        if (searchText == null
                                || searchText.length() <= 0
                                || newState.contacts() == null) {
                            // no query, display all contacts
                            return rx.Observable.just(newState);
                        }
                        return contactsService
                                .filterContacts(rx.Observable.from(newState.contacts()), searchText.toString())
                                .map(new rx.functions.Func1<List<PaylibContact>, ContactSelectionState>() {
                                    @Override
                                    public ContactSelectionState call(List<PaylibContact> items) {
                                        // Update state with new contact list
                                        return newState.withContacts(items);
                                    }
                                });
                    }
                });
            }
        };
    }

    /**
     * When a contact is selected, copies currentState's list, appends the selected contact and
     * applies the selection to the shared state field. For example, 3 filtered contacts plus a
     * fake contact give a list of 4 with the fake one last. Without a selection, currentState is
     * returned as is.
     */
    public final rx.functions.Func1<ContactSelectionState, ContactSelectionState> addSelectedContact() {
        return new rx.functions.Func1<ContactSelectionState, ContactSelectionState>() {
            @Override
            public ContactSelectionState call(ContactSelectionState currentState) {
                if (selectedContact != null) {
                    // Add current selected contact to the contact list
                    List<PaylibContact> tmpContactList = new ArrayList<>();
                    List<PaylibContact> previousList = currentState.contacts();
                    // A null list yields a list holding only the selected contact.
                    if (previousList != null) {
                        tmpContactList.addAll(previousList);
                    }
                    tmpContactList.add(selectedContact);

                    return state.withSelection(tmpContactList, selectedContact);
                }
                return currentState;
            }
        };
    }

    /**
     * Applies one phone-type map to every contact of the shared state and builds a new state from
     * them. It then remaps selectedContact with the same map and stores it. The new state is
     * returned, not stored; the page stream stores it through updateState.
     */
    public final rx.functions.Func1<Map<String, Integer>, rx.Observable<ContactSelectionState>> loadContactsFunction() {
        return new rx.functions.Func1<Map<String, Integer>, rx.Observable<ContactSelectionState>>() {
            @Override
            public rx.Observable<ContactSelectionState> call(final Map<String, Integer> phoneTypes) {
                return rx.Observable.from(state.contacts())
                        .flatMap(contact -> mapContactPhones(contact, phoneTypes))
                        .toList()
                        .map(contacts -> state.withContacts(contacts))
                        .flatMap(newState -> {
                            // With no selected contact this emits a single null, which is stored
                            // back and still lets newState through.
                            return mapContactPhones(selectedContact, phoneTypes)
                                    .doOnNext(phone -> selectedContact = phone)
                                    .map(phone -> newState);
                        });
            }
        };
    }
}
