/*
 * Checks TransactionHistoryService.loadHistory against a fixed customer profile. A JSON history is
 * parsed with the SDK's PaylibTypeAdapterFactory, a proxy wallet API returns it for any call, and
 * the result is read blocking as a list of (day, transactions) pairs. The filter argument picks
 * the entries: 2 gives card payments, 1 gives transfers and 0 gives every entry. Tests check
 * grouping, order within a day, signed amounts, types and status codes, and how entries with
 * missing parts are handled.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import static org.junit.Assert.assertEquals;

import androidx.core.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;

import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The payment history: the server's profile entries read through Gson, filtered and grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryServiceTest {

    /**
     * Three entries: two card payments named VAD, with values 1250 and 300, on the same day two
     * hours apart, and a P2P transfer with value 500 on the day before. Each entry carries its
     * date as a text label.
     */
    private static final String HISTORY = "{\"groups\":{\"profiles\":["
            + "{\"name\":\"VAD\",\"title\":\"Shop\",\"card\":{\"number\":\"r1\"},\"address\":{\"cardNumber\":\"4970123412345678\"},"
            + "\"limit\":{\"status\":\"00\"},\"amount\":{\"value\":1250,\"currency\":\"EUR\",\"code\":\"2\",\"label\":\"Mon Dec 14 10:00:00 UTC 2026\"}},"
            + "{\"name\":\"VAD\",\"title\":\"Shop\",\"card\":{\"number\":\"r2\"},\"address\":{\"cardNumber\":\"4970123412345678\"},"
            + "\"limit\":{\"status\":\"00\"},\"amount\":{\"value\":300,\"currency\":\"EUR\",\"code\":\"2\",\"label\":\"Mon Dec 14 12:00:00 UTC 2026\"}},"
            + "{\"name\":\"P2P\",\"card\":{\"number\":\"r3\"},\"contactInfo\":{\"street\":\"Jean\",\"phone\":\"PAID\",\"country\":\"0612345678\"},"
            + "\"amount\":{\"value\":500,\"currency\":\"EUR\",\"code\":\"0\",\"label\":\"Sun Dec 13 09:00:00 UTC 2026\"}}"
            + "]}}";

    private static TransactionHistoryService service() {
        return service(HISTORY);
    }

    /**
     * PaylibWalletApi is proxied so that every method answers an Observable of the parsed profile;
     * the service gets null as its second argument.
     */
    private static TransactionHistoryService service(String history) {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();
        final CustomerProfile profile = gson.fromJson(history, CustomerProfile.class);
        PaylibWalletApi api = (PaylibWalletApi) Proxy.newProxyInstance(PaylibWalletApi.class.getClassLoader(),
                new Class<?>[]{PaylibWalletApi.class}, (proxy, method, args) -> Observable.just(profile));
        return new TransactionHistoryService(api, null);
    }

    @Test
    public void cardPaymentsAreGroupedByDayNewestFirst() {
        // toBlocking().value() waits for the single result of the history load.
        List<Pair<Date, List<Transaction>>> days = service().loadHistory(2).toBlocking().value();

        assertEquals(1, days.size());
        List<Transaction> day = days.get(0).second;
        assertEquals(2, day.size());
        // Card values come out divided by 100 and negated, 300 giving -3.0 and 1250 giving -12.5,
        // and the later payment of the day comes first.
        assertEquals(-3.0, day.get(0).getAmount(), 0.001);
        assertEquals(-12.5, day.get(1).getAmount(), 0.001);
        // A card payment has type 0 and takes its status code from the limit's status.
        assertEquals(0, day.get(1).getType());
        assertEquals("00", day.get(1).getStatusCode());
    }

    @Test
    public void everyEntryWithoutFilterAndP2pOnlyWithIt() {
        // Without a filter, the three entries fall on two days, which gives two groups.
        assertEquals(2, service().loadHistory(0).toBlocking().value().size());

        List<Pair<Date, List<Transaction>>> p2p = service().loadHistory(1).toBlocking().value();
        assertEquals(1, p2p.size());
        Transaction transfer = p2p.get(0).second.get(0);
        assertEquals(2, transfer.getType());
        // This transfer's status "00" differs from the "02" given in the next test to a transfer
        // without contactInfo.
        assertEquals("00", transfer.getStatusCode());
        // The transfer's value 500 stays whole and is only negated, giving -500.0, unlike card
        // values.
        assertEquals(-500.0, transfer.getAmount(), 0.001);
    }

    @Test
    public void aTransferWithoutContactInfoIsStillListed() {
        List<Pair<Date, List<Transaction>>> p2p = service("{\"groups\":{\"profiles\":["
                + "{\"name\":\"P2P\",\"card\":{\"number\":\"r3\"},"
                + "\"amount\":{\"value\":500,\"currency\":\"EUR\",\"code\":\"0\",\"label\":\"Sun Dec 13 09:00:00 UTC 2026\"}}"
                + "]}}").loadHistory(1).toBlocking().value();

        assertEquals(1, p2p.size());
        Transaction transfer = p2p.get(0).second.get(0);
        assertEquals(-500.0, transfer.getAmount(), 0.001);
        // With no contactInfo the transfer is still listed, with the same amount and the status
        // "02".
        assertEquals("02", transfer.getStatusCode());
    }

    @Test
    public void aCardPaymentWithoutAmountIsLeftOutAndTheOthersAreListed() {
        // The first entry has no amount block, so it is dropped while the second entry is kept.
        List<Pair<Date, List<Transaction>>> days = service("{\"groups\":{\"profiles\":["
                + "{\"name\":\"VAD\",\"title\":\"Shop\",\"card\":{\"number\":\"r0\"},\"address\":{\"cardNumber\":\"4970123412345678\"},"
                + "\"limit\":{\"status\":\"00\"}},"
                + "{\"name\":\"VAD\",\"title\":\"Shop\",\"card\":{\"number\":\"r1\"},\"address\":{\"cardNumber\":\"4970123412345678\"},"
                + "\"limit\":{\"status\":\"00\"},\"amount\":{\"value\":1250,\"currency\":\"EUR\",\"code\":\"2\",\"label\":\"Mon Dec 14 10:00:00 UTC 2026\"}}"
                + "]}}").loadHistory(2).toBlocking().value();

        assertEquals(1, days.size());
        assertEquals(1, days.get(0).second.size());
        // Only the entry with value 1250 remains, giving -12.5.
        assertEquals(-12.5, days.get(0).second.get(0).getAmount(), 0.001);
    }
}
