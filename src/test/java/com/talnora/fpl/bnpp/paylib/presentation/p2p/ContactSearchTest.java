/*
 * Checks the contact-selection presenter under Robolectric, wired to a real ContactService that is
 * fed by a fake phone book, proxy-built P2P and configuration APIs, a shared-preferences store and
 * an operation bus. Each test calls open to build and attach the presenter. It then pushes
 * permission results, search text, selections and sync clicks into the PublishSubjects that the
 * proxied view hands out, and polls the recorded view calls with waitFor. open must run before any
 * subject is fed, because a PublishSubject replays nothing to subscribers that arrive later.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.PreferencesStore;
import com.talnora.fpl.bnpp.paylib.data.entities.ContactEntry;
import com.talnora.fpl.bnpp.paylib.data.entities.ContactSummary;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthContactResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.service.ContactsReader;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.model.ContactPhoneItem;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactSearchPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.ContactSelectionState;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PContactSelectionView;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/** P2P: choose who receives the money, from the phone's contacts or by typing a mobile number. */
@RunWith(RobolectricTestRunner.class)
public class ContactSearchTest {

    /**
     * Registers the library's type adapter factory so the JSON literals in the fake APIs become
     * the response entities the service reads.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Holds rendered states and the names of other view calls. CopyOnWriteArrayList lets waitFor
     * iterate while another thread appends, without a ConcurrentModificationException.
     */
    private final List<Object> shown = new CopyOnWriteArrayList<>();
    /**
     * Each non-login P2P API call, recorded as the method name plus the string form of its first
     * argument.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Everything the operation bus emits. The selection test expects a ContactPhoneItem here
     * first.
     */
    private final List<Object> posted = new CopyOnWriteArrayList<>();
    /**
     * The proxied view returns this subject from submitClicks.
     */
    private final PublishSubject<Void> syncClicks = PublishSubject.create();
    /**
     * Returned from positionClicks. The tests emit 1 to reach the contact list and 2 to reach
     * typed-number search.
     */
    private final PublishSubject<Integer> permission = PublishSubject.create();
    private final PublishSubject<CharSequence> queries = PublishSubject.create();
    private final PublishSubject<Pair<PaylibContact, PaylibPhone>> selections = PublishSubject.create();
    /**
     * Kept as a field so a test can read the flag again after the presenter has acted.
     */
    private PreferencesStore store;

    /** The phone book holds Marie (a mobile, with a photo) and Paul (a landline only); the server knows +33612345678. */
    private void open(boolean syncAccepted) {
        // Contact 1 has a mobile number and a photo URI; contact 2 has only a fixed-line number.
        // Only contact 1 appears in the listed results.
        ContactsReader phoneBook = new ContactsReader(app) {
            @Override public Observable<ContactEntry> getContactNames() {
                return Observable.just(ContactEntry.builder().contactId("1").givenName("Marie").familyName("Curie")
                                .photoThumbUri("content://com.android.contacts/contacts/1/photo").build(),
                        ContactEntry.builder().contactId("2").givenName("Paul").familyName("Durand").build());
            }
            @Override public Observable<ContactSummary> getPhoneNumbers() {
                return Observable.just(ContactSummary.create("1", "06 12 34 56 78", "+33612345678"),
                        ContactSummary.create("2", "01 40 00 00 00", "+33140000000"));
            }
        };
        // login answers with the token "tok". Every other call is recorded and answers with a
        // response that marks +33612345678 as KNOWN.
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("login")) {
                        return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                    }
                    asked.add(method.getName() + " " + args[0]);
                    return Observable.just(GSON.fromJson("{\"contacts\":[{\"typeId\":\"PHONE\",\"valueId\":\"+33612345678\","
                            + "\"p2pPayeeStatus\":\"KNOWN\"}]}", AuthContactResponse.class));
                });
        // Every configuration call returns an observable of a single null.
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        store = new PreferencesStore(app.getSharedPreferences("paylib", Context.MODE_PRIVATE));
        // The flag chosen by the test decides the path. True lets contacts be read after
        // permission. False leaves an enabled, non-searching state whose contacts stay null.
        store.setFlagFour(syncAccepted);
        OperationBus bus = new OperationBus();
        // Subscribed before the presenter exists, so no posted update can be missed.
        bus.getUpdates().subscribe(posted::add);
        ContactSearchPresenter presenter = new ContactSearchPresenter(new ContactService(phoneBook,
                PhoneNumberUtil.getInstance(), api, new AuthService(api, config)), store, bus);
        // The tracking helper is assigned straight to the presenter field. Both of its suppliers
        // return null.
        presenter.helper = new TrackingHelper(app, () -> null, () -> null);
        // The view is dispatched by method name. Any unmatched method is recorded by name and
        // returns null, so void view calls also show up in shown.
        presenter.attachView((P2PContactSelectionView) Proxy.newProxyInstance(P2PContactSelectionView.class.getClassLoader(),
                new Class<?>[]{P2PContactSelectionView.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "submitClicks": return syncClicks;
                        case "positionClicks": return permission;
                        case "searchQueries": return queries;
                        case "contactSelections": return selections;
                        // Never emits, so no paging request reaches the presenter.
                        case "contactPages": return Observable.never();
                        case "renderState": return (Action1<ContactSelectionState>) shown::add;
                        // The second test looks for this label after a sync click.
                        case "dismissDialog": return (Action1<Void>) v -> shown.add("ask permission");
                        case "finish": return (Action1<Object>) v -> shown.add("finish");
                        default: shown.add(method.getName()); return null;
                    }
                }));
        // Blocks until the first state has been rendered, so each test starts from a settled
        // screen. It throws if nothing arrives within 5 seconds.
        waitFor(s -> true);
    }

    /**
     * Polls for up to 5 seconds, draining the main looper on each pass. It returns the earliest
     * recorded state that matches, which is why tests clear shown before waiting for the state a
     * new event produces.
     */
    private ContactSelectionState waitFor(java.util.function.Predicate<ContactSelectionState> wanted) {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            for (Object o : shown) {
                if (o instanceof ContactSelectionState && wanted.test((ContactSelectionState) o)) return (ContactSelectionState) o;
            }
            Thread.yield();
        }
        // The failure message lists everything recorded, to show which states did arrive.
        throw new AssertionError("no such state in " + shown);
    }

    @Test
    public void withContactAccessTheMobileContactsAreListedAndSearched() {
        open(true);
        permission.onNext(1);
        // Waits past any earlier state that has no contacts yet.
        ContactSelectionState listed = waitFor(ContactSelectionState::hasContacts);
        assertTrue(listed.isSearching());
        assertFalse(listed.isEnabled());
        // The phone book has two entries, but only the contact with a mobile number is listed.
        assertEquals(1, listed.contacts().size());
        // The first-name field carries the family name followed by the given name.
        assertEquals("Curie Marie", listed.contacts().get(0).getFirstName());

        // Without clearing, waitFor would return the earlier list instead of the filtered one.
        shown.clear();
        queries.onNext("paul");
        // "paul" matches only the fixed-line contact, which is not in the list, so the result is
        // empty.
        assertEquals(0, waitFor(s -> true).contacts().size());
        shown.clear();
        queries.onNext("mar");
        // "mar" matches the given name of the one listed contact.
        assertEquals(1, waitFor(s -> true).contacts().size());
    }

    @Test
    public void withoutTheSyncAcceptedTheWarningIsShownAndNothingIsRead() {
        open(false);
        permission.onNext(1);
        // Same permission event as the first test, but with the flag off. The predicate accepts
        // whichever state comes first.
        ContactSelectionState state = waitFor(s -> s.isEnabled() || s.isSearching());
        assertTrue(state.isEnabled());
        assertFalse(state.isSearching());
        // Null rather than an empty list: the phone book was never read.
        assertNull(state.contacts());

        // A sync click is expected to make the view's dismissDialog run, which is recorded as "ask
        // permission".
        syncClicks.onNext(null);
        long deadline = System.currentTimeMillis() + 5000;
        while (!shown.contains("ask permission") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(shown.contains("ask permission"));
        // The click alone leaves the stored flag not disabled.
        assertFalse(store.isFlagFourDisabled());
    }

    @Test
    public void aTypedMobileNumberIsOfferedWithItsPaylibStatusAndCanBeChosen() {
        open(true);
        // Permission value 2 switches to typed-number search, so the query below is read as a
        // phone number.
        permission.onNext(2);
        queries.onNext("0612345678");

        // A selected contact alone is not enough to match. The first phone must also report type
        // 1.
        ContactSelectionState offered = waitFor(s -> s.selectedContact() != null
                && s.selectedContact().getPhones().get(0).getType() == 1);
        PaylibContact contact = offered.selectedContact();
        // The typed text becomes the contact's name, and libphonenumber turns 0612345678 into
        // +33612345678.
        assertEquals("0612345678", contact.getFirstName());
        assertEquals("+33612345678", contact.getPhones().get(0).getE164Number());
        // Exactly one server lookup was made for the typed number.
        assertEquals(1, asked.size());
        assertTrue(asked.get(0), asked.get(0).startsWith("createContact") && asked.get(0).contains("+33612345678"));

        // Choosing the offered pair should finish the screen and post that contact on the bus.
        selections.onNext(Pair.create(contact, contact.getPhones().get(0)));
        long deadline = System.currentTimeMillis() + 5000;
        while (!shown.contains("finish") && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
        assertTrue(shown.contains("finish"));
        // The first bus update carries the same contact object that was selected.
        assertEquals(contact, ((ContactPhoneItem) posted.get(0)).contact);
    }

    @Test
    public void aTypedTextThatIsNoMobileNumberOffersNoContact() {
        open(true);
        permission.onNext(2);
        shown.clear();
        // A fixed-line number, so nothing is offered.
        queries.onNext("0140000000");

        assertNull(waitFor(s -> true).selectedContact());
        // No server call is made for a number that was not offered.
        assertEquals("[]", asked.toString());
    }
}
