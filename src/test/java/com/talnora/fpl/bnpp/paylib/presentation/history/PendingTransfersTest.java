/*
 * Tests the pending tab's presenter over the SDK's real P2PTransferService, and hosts the fixtures
 * the two detail tests reuse. transfer builds a transfer entity, list builds the transfer-list
 * answer, and transferService wires the service to proxied APIs. The fake P2P API reads the list
 * through a one-element array at call time, so a test may replace answer[0] after setUp and before
 * load. load attaches a recording view, asks for the pending transfers, and pumps the main looper
 * until three view callbacks arrived or five seconds passed.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferListResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.exception.BnppServiceException;
import com.talnora.fpl.bnpp.paylib.domain.exception.ServiceError;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.history.presenter.PendingTransfersView;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;

/** History, pending tab: see the money transfers sent by phone that are still pending, grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class PendingTransfersTest {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86 400 000, used to place transfers whole days
     * apart.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    /**
     * Package-visible recording lists: API calls other than login as "name [args]", and view
     * callbacks in order.
     */
    final List<String> asked = new CopyOnWriteArrayList<>();
    final List<Object> shown = new CopyOnWriteArrayList<>();
    List<P2PTransfer> transfers;

    /**
     * Only the id, state, creation time and amount vary; every other field is the same for each
     * transfer, and the assertions on labels and formatted payee numbers rely on that.
     */
    public static P2PTransfer transfer(String id, String state, long date, String amount) {
        return P2PTransfer.builder().id(id).state(state).creationDate(new Date(date)).label("Dinner")
                .payerIdType("IBAN").payerIdValue("FR76").maskedPayerIban("FR76****1234").payeeIdType("PHONE")
                .payeeIdValue("0612345678").payeeLabel("Jean").amount(new BigDecimal(amount)).currency("EUR")
                .parameters(Collections.<String, String>emptyMap()).build();
    }

    /** The answer as the SDK's JSON reader builds it (its value class is package-private). */
    static TransferListResponse list(List<P2PTransfer> content) throws Exception {
        // The class is loaded by its generated name and its single-list constructor is opened with
        // setAccessible, because it cannot be reached from this package.
        java.lang.reflect.Constructor<?> constructor = Class.forName(
                "com.talnora.fpl.bnpp.paylib.data.entities.p2p.AutoValue_TransferListResponse").getDeclaredConstructor(List.class);
        constructor.setAccessible(true);
        return (TransferListResponse) constructor.newInstance(content);
    }

    /** The SDK's transfer service over a P2P API that answers the transfer list (or fails when it is null). */
    static P2PTransferService transferService(List<String> asked, List<P2PTransfer>[] transfers) {
        // Clearing the singleton makes getInstance build a fresh manager, so settings from an
        // earlier test do not carry over.
        PaylibManager.instance = null;
        // Settings proxy: getEnabled answers true, any other boolean getter false, and every other
        // method null.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? Boolean.TRUE
                        : method.getReturnType() == boolean.class ? false : null));
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("login")) {
                        return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                    }
                    // Every argument is recorded, which is how the tests see the bearer header and
                    // query arguments passed to getTransfers.
                    asked.add(method.getName() + " " + Arrays.toString(args));
                    if (transfers[0] != null && method.getName().equals("deleteTransfer")) {
                        return Observable.just(transfers[0].get(0));
                    }
                    // A null list makes every non-login call fail with a service error (code
                    // "500"); otherwise the call answers the list wrapped as a transfer-list
                    // response.
                    return transfers[0] == null ? Observable.error(
                            new BnppServiceException(ServiceError.create("500", "down", "getTransfers")))
                            : Observable.just(list(transfers[0]));
                });
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> Observable.just(null));
        return new P2PTransferService(api, new AuthService(api, config), null, config, null);
    }

    /**
     * One slot rather than a plain field, so the proxy lambda in transferService reads whatever
     * list the test has put there at call time.
     */
    private final List<P2PTransfer>[] answer = new List[1];

    @Before
    public void setUp() {
        long now = System.currentTimeMillis();
        // t1 two days ago, t3 one minute after t1, and t2 now. Newest first, the expected days are
        // today with t2, then two days ago with t3 before t1.
        answer[0] = Arrays.asList(transfer("t1", "PENDING", now - 2 * DAY, "15.50"),
                transfer("t2", "PENDING", now, "20"), transfer("t3", "PENDING", now - 2 * DAY + 60000, "4"));
    }

    private void load() {
        PendingTransfersPresenter presenter = new PendingTransfersPresenter(transferService(asked, answer),
                new ErrorMessageMapper(RuntimeEnvironment.getApplication()));
        presenter.attachView(new PendingTransfersView() {
            @Override public void retryLoading() { shown.add("retry"); }
            @Override public void showOperationDetails(OperationModel operation) { shown.add(operation); }
            @Override public void setEmptyState(boolean empty) { shown.add("empty " + empty); }
            @Override public void showTransactions(List<Pair<Date, List<OperationModel>>> operations) { shown.add(operations); }
            @Override public void showPopup(PopupModel model) { shown.add(model); }
            @Override public void showLoading() { shown.add("loading"); }
            @Override public void hideLoading() { shown.add("hide"); }
        });
        presenter.loadPendingTransfers();
        long deadline = System.currentTimeMillis() + 5000;
        while (shown.size() < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pendingTransfersAreShownByDayNewestFirst() {
        load();

        // Four callbacks: loading, hide, "empty false", and the list of (day, transfers) pairs.
        assertEquals(4, shown.size());
        assertEquals("empty false", shown.get(2));
        List<Pair<Date, List<OperationModel>>> days = (List<Pair<Date, List<OperationModel>>>) shown.get(3);
        assertEquals(2, days.size());
        assertEquals("t2", days.get(0).second.get(0).getId());
        assertEquals(Arrays.asList("t3", "t1"), Arrays.asList(days.get(1).second.get(0).getId(), days.get(1).second.get(1).getId()));
        // getAmount yields a double, so "15.50" is compared as 15.5 within 0.001.
        assertEquals(15.5, days.get(1).second.get(1).getAmount(), 0.001);
        // The payee phone is shown grouped in pairs of digits.
        assertTrue(days.get(0).second.get(0).getPayeeValue(), days.get(0).second.get(0).getPayeeValue().startsWith("06 12"));
        assertEquals(1, asked.size());
        // A single list request: the bearer token from the fake login first, then the fixed
        // arguments the prefix spells out.
        assertTrue(asked.get(0), asked.get(0).startsWith("getTransfers [Bearer tok, 100, 0, PENDING,TO_PAY"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void transfersOfOneDayAreOneDayWhateverTheirMilliseconds() {
        // Noon local time, so adding 100 ms and 60.9 s cannot cross midnight, whatever day the
        // test runs.
        java.util.Calendar noon = java.util.Calendar.getInstance();
        noon.set(java.util.Calendar.HOUR_OF_DAY, 12);
        noon.set(java.util.Calendar.MINUTE, 0);
        noon.set(java.util.Calendar.SECOND, 0);
        noon.set(java.util.Calendar.MILLISECOND, 0);
        long time = noon.getTimeInMillis();
        answer[0] = Arrays.asList(transfer("t1", "PENDING", time + 100, "15.50"),
                transfer("t2", "PENDING", time + 60900, "20"));
        load();

        List<Pair<Date, List<OperationModel>>> days = (List<Pair<Date, List<OperationModel>>>) shown.get(3);
        // Both transfers land in one day and are ordered by full timestamp: t2 (noon + 60 900 ms)
        // before t1 (noon + 100 ms).
        assertEquals(1, days.size());
        assertEquals(Arrays.asList("t2", "t1"), Arrays.asList(days.get(0).second.get(0).getId(), days.get(0).second.get(1).getId()));
    }

    @Test
    public void noTransferShowsTheEmptyState() {
        // An empty list still completes the load: empty state true, followed by an empty day list.
        answer[0] = Collections.emptyList();
        load();
        assertEquals("[loading, hide, empty true, []]", shown.toString());
    }

    @Test
    public void aFailedLoadShowsAPopupThatRetries() {
        // A null answer makes getTransfers fail, giving loading, hide and a popup: three
        // callbacks.
        answer[0] = null;
        load();

        assertEquals(3, shown.size());
        assertEquals("hide", shown.get(1));
        PopupModel popup = (PopupModel) shown.get(2);
        // Running the popup's positive action calls the view's retryLoading, which is recorded as
        // the fourth entry.
        popup.getPositiveAction().run();
        assertEquals("retry", shown.get(3));
    }
}
