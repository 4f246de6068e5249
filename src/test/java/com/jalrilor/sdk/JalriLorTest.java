/*
 * Runs the JalriLor SDK against a local JDK HttpServer whose replies are set per path, and waits
 * for its callbacks by draining the Robolectric main looper. Authentication calls the bank
 * authentication endpoint and loads the establishment, whose status labels the deposit list later
 * uses. Deposit listing sends the token in the S2P-token header and is expected to renew it when
 * the server says the session expired. Check recognition runs through shadowed native engine
 * classes that return a fixed codeline, fixed scores and a PNG image, so the establishment's rates
 * decide whether a check is kept. Amount rules, parceling and the image download are checked
 * directly.
 */
package com.jalrilor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.Parcel;

import com.jalrilor.sdk.interfaces.AuthenticationCallback;
import com.jalrilor.sdk.interfaces.CaptureCallback;
import com.jalrilor.sdk.interfaces.GetCheckImageCallback;
import com.jalrilor.sdk.interfaces.ListDepositsCallback;
import com.lorratec.jni.NativeAmountScore;
import com.lorratec.jni.NativeCharactersScore;
import com.lorratec.jni.NativeDetailedCharacterResults;
import com.lorratec.jni.NativeEngine;
import com.lorratec.jni.NativeFieldsCharacterResults;
import com.lorratec.jni.NativeSingleCharacterScore;
import com.lorratec.jni.standin.NativeObjects;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class JalriLorTest {

    private static final String IBAN = "FR7630004000031234567890143";
    // Answers by path: status code and body; requests are recorded as "path header=value".
    private static final Map<String, Object[]> ANSWERS = new ConcurrentHashMap<>();
    /**
     * Copy-on-write because the server's handler threads add to this list while the test thread
     * reads it.
     */
    private static final List<String> REQUESTS = new CopyOnWriteArrayList<>();
    /**
     * Shared by every test in the class and started only once; later tests reuse it and just clear
     * the answers and the recorded requests.
     */
    private static HttpServer server;

    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, which is read back from the server when the
            // API URL is set.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().getPath();
                // Records the token header as the SDK sent it; a request without that header is
                // recorded ending in "token=null".
                REQUESTS.add(path + " token=" + exchange.getRequestHeaders().getFirst("S2P-token"));
                exchange.getRequestBody().readAllBytes();
                // A path with no answer set gets 404 and an empty JSON object; the image test
                // relies on this after it removes its answer.
                Object[] answer = ANSWERS.getOrDefault(path, new Object[] {404, "{}".getBytes(StandardCharsets.UTF_8)});
                byte[] body = (byte[]) answer[1];
                // A positive length fixes the Content-Length to the body's byte count; an empty
                // body would pass 0, which this JDK API takes to mean a chunked reply.
                exchange.sendResponseHeaders((Integer) answer[0], body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
            server.start();
        }
        // Set before every test through the static setters, using the port of the running server.
        JalriLor.setUrlApi("http://127.0.0.1:" + server.getAddress().getPort());
        JalriLor.setApiId("api-id");
        JalriLor.setPublicSalt("salt");
        ANSWERS.clear();
        REQUESTS.clear();
    }

    @After
    public void clearSession() {
        // Clears the SDK session after each test, so a test such as the recognition one can begin
        // with no session.
        JalriLor.clearSession();
    }

    private static void answer(String path, int code, String json) {
        // The SDK's paths are served under /web, as the recorded requests show, so callers pass
        // the path without that prefix.
        ANSWERS.put("/web" + path, new Object[] {code, json.getBytes(StandardCharsets.UTF_8)});
    }

    /**
     * Polls until the events list holds count entries or ten seconds pass. Each round idles the
     * main looper so that callbacks posted to it run, then sleeps 10 ms so the network threads can
     * make progress. On timeout it returns silently, leaving the next assertion to fail.
     */
    private void await(int count) {
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private AuthenticationCallback authCallback() {
        return new AuthenticationCallback() {
            @Override public void OnAuthenticationSuccess() { events.add("auth ok"); }
            @Override public void OnAuthenticationError(int error) { events.add("auth error " + error); }
        };
    }

    private void authenticate() {
        // Sets the token answer and the establishment answer; the establishment's status list maps
        // code S4 to its label.
        answer("/customer/authentication_bank", 200, "{\"success\":1,\"result\":{\"token\":\"tok-1\"}}");
        answer("/establishment.json", 200, "{\"success\":1,\"result\":{\"licenceA2IA\":\"lic\",\"amountMax\":1000,"
                + "\"status\":[{\"code\":\"S4\",\"label\":\"Envoyé\"}]}}");
        // Counts from the current size, since events may already hold earlier entries, as they do
        // in the recognition test.
        int before = events.size();
        JalriLor.authenticate(RuntimeEnvironment.getApplication(), IBAN, "BNPAFRPP", "GRP", "", "Jean", "Dupont",
                "push", true, false, authCallback());
        await(before + 1);
    }

    @Test
    public void authenticatesThenListsTheDepositsWithTheirStatusLabel() {
        authenticate();
        assertEquals(List.of("auth ok"), events);
        assertEquals("lic", AuthManager.getInstance().session.email);

        answer("/deposit/list", 200, "{\"success\":1,\"result\":[{\"id\":7,\"status\":\"S4\",\"created_at\":\"01-02-2026 10:00\",\"amountDeposit\":\"12,50\"}]}");
        JalriLor.getListDeposits(new ListDepositsCallback() {
            @Override public void OnGetDepositsSuccess(ArrayList<Deposit> deposits) {
                Deposit d = deposits.get(0);
                events.add(d.getIdDeposit() + " " + d.getStatusCode() + " " + d.getStatus() + " " + d.getAmount());
            }
            @Override public void OnGetDepositsError(int error) { events.add("list error " + error); }
        });
        await(2);
        // The label "Envoyé" comes from the establishment's status list loaded during
        // authentication, matched by the deposit's code S4.
        assertEquals("7 S4 Envoyé 12,50", events.get(1));
        // The list request carried the token that authentication returned.
        assertTrue(REQUESTS.contains("/web/deposit/list token=tok-1"));
    }

    @Test
    public void authenticationErrorsMapToTheirCodes() {
        // These two calls fail without any waiting, since the events are checked straight after
        // them: the empty IBAN gives 10 and the short "FR76" gives 12.
        JalriLor.authenticate(RuntimeEnvironment.getApplication(), "", "BIC", "GRP", "", "Jean", "Dupont", "push", true, false, authCallback());
        JalriLor.authenticate(RuntimeEnvironment.getApplication(), "FR76", "BIC", "GRP", "", "Jean", "Dupont", "push", true, false, authCallback());
        assertEquals(List.of("auth error 10", "auth error 12"), events);

        // A well-formed IBAN that the server refuses with success 0 also gives 12.
        answer("/customer/authentication_bank", 200, "{\"success\":0,\"errors\":[\"Vos coordonnées bancaires sont incorrectes.\"]}");
        JalriLor.authenticate(RuntimeEnvironment.getApplication(), IBAN, "BIC", "GRP", "", "Jean", "Dupont", "push", true, false, authCallback());
        await(3);
        assertEquals("auth error 12", events.get(2));
    }

    @Test
    public void anExpiredSessionRenewsTheTokenAndRetries() {
        authenticate();
        // The test expects this expired-session message to lead to a token renewal and to a
        // retried list request carrying tok-2.
        answer("/deposit/list", 200, "{\"success\":0,\"errors\":[\"votre session a expir\u00e9.\"]}");
        answer("/customer/regenerate_token", 200, "{\"success\":1,\"result\":{\"token\":\"tok-2\"}}");
        JalriLor.getListDeposits(new ListDepositsCallback() {
            @Override public void OnGetDepositsSuccess(ArrayList<Deposit> deposits) { events.add("list ok"); }
            @Override public void OnGetDepositsError(int error) { events.add("list error " + error); }
        });
        long end = System.currentTimeMillis() + 10000;
        // Waits on the recorded request rather than on a callback, since only the retry with the
        // new token is checked.
        while (!REQUESTS.contains("/web/deposit/list token=tok-2") && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(REQUESTS.contains("/web/deposit/list token=tok-2"));
    }

    @Test
    public void aRenewedTokenWithoutResultReportsAListError() {
        authenticate();
        answer("/deposit/list", 200, "{\"success\":0,\"errors\":[\"votre session a expir\u00e9.\"]}");
        // A renewal answer with success 1 but no result must end in list error 2.
        answer("/customer/regenerate_token", 200, "{\"success\":1}");
        JalriLor.getListDeposits(new ListDepositsCallback() {
            @Override public void OnGetDepositsSuccess(ArrayList<Deposit> deposits) { events.add("list ok"); }
            @Override public void OnGetDepositsError(int error) { events.add("list error " + error); }
        });
        await(2);
        assertEquals("list error 2", events.get(1));
    }

    private CaptureCallback captureCallback() {
        return new CaptureCallback() {
            @Override public void OnCapturePartialDataSucess(Check check) { events.add("partial"); }
            @Override public void OnCaptureFullDataSucess(Check check) { events.add("full"); }
            @Override public void OnCaptureError(int error) { events.add("capture error " + error); }
        };
    }

    @Test
    public void checkRecognitionReportsWhyItFound() {
        // No session yet: no engine can be opened.
        JalriLor.newCheckRecognition(new byte[] {1, 2, 3}, captureCallback());
        await(1);
        assertEquals("capture error 1", events.get(0));

        // A licensed engine processes the image but gives no result.
        authenticate();
        // The holder exists after authenticate; giving it a data path lets processing run, and the
        // engine's empty result is reported as code 0.
        NativeEngineHolder.INSTANCE.dataPath = "/models";
        JalriLor.newCheckRecognition(new byte[] {1, 2, 3}, captureCallback());
        // Three events by now: the first capture error, "auth ok", then this capture's result.
        await(3);
        assertEquals("capture error 0", events.get(2));
    }

    // A check the engine reads in full: start, 7 + 12 + 12 digits with separators, end.
    private static final String CODELINE = "<1234567<123456789012<123456789012>";
    /**
     * Static because the static shadow methods read it; these are the PNG bytes returned as the
     * located image.
     */
    private static byte[] locatedImage;
    /**
     * Read by the codeline score shadow; the rate test changes it between its two recognitions.
     */
    private static long codelineScore;

    /** An engine that recognizes a check: status OK, a check result and a located image. */
    @Implements(NativeEngine.class)
    public static class RecognizingEngine {
        /**
         * Engine handles come from NativeObjects; the licence and close calls do nothing.
         */
        @Implementation protected static int InitializeEngine(String dataPath) { return NativeObjects.create(0); }
        @Implementation protected static void SetLicense(int engine, String license) { }
        @Implementation protected static void CloseRecognitionResults(int results) { }
        @Implementation protected static void CloseEngine(int engine) { }

        @Implementation
        protected static int ProcessImage(int engine, int input, int timeout) {
            // Builds an output holding a document result and a located image whose buffer wraps
            // the PNG bytes, so recognition has both a check and an image.
            int output = NativeObjects.create(0);
            NativeObjects.set(output, "documentResults", NativeObjects.create(1));
            int image = NativeObjects.create(2);
            NativeObjects.set(image, "buffer", ByteBuffer.wrap(locatedImage));
            NativeObjects.set(output, "locatedDocumentImage", image);
            return output;
        }
    }

    @Implements(NativeFieldsCharacterResults.class)
    public static class OneCodeline {
        /**
         * A single codeline, at handle 1.
         */
        @Implementation protected static int getCodelineCount(int handle) { return 1; }
        @Implementation protected static int getCodeline(int handle, int index) { return 1; }
    }

    /** Character i of the codeline has handle i + 1. */
    @Implements(NativeDetailedCharacterResults.class)
    public static class CodelineCharacters {
        @Implementation protected static int getCharacterCount(int handle) { return CODELINE.length(); }
        /**
         * The count is CODELINE's 35 characters. Index 0 gives handle 1, which the character score
         * shadow maps back to CODELINE's first character, '<'.
         */
        @Implementation protected static int getCharacter(int handle, int index) { return index + 1; }
    }

    @Implements(NativeSingleCharacterScore.class)
    public static class CharacterScores {
        @Implementation protected static String getReco(int handle) { return String.valueOf(CODELINE.charAt(handle - 1)); }
        /**
         * Every character scores 990.
         */
        @Implementation protected static long getScore(int handle) { return 990; }
    }

    @Implements(NativeCharactersScore.class)
    public static class CodelineScore {
        @Implementation protected static String getReco(int handle) { return CODELINE; }
        /**
         * The whole codeline's score is whatever value the rate test has set.
         */
        @Implementation protected static long getScore(int handle) { return codelineScore; }
    }

    @Implements(NativeAmountScore.class)
    public static class AmountScore {
        /**
         * Amount 12345 with score 95, above the establishment's amountRecognizeRate of 80.
         */
        @Implementation protected static long getAmount(int handle) { return 12345; }
        @Implementation protected static long getScore(int handle) { return 95; }
    }

    @Test
    @Config(shadows = {RecognizingEngine.class, OneCodeline.class, CodelineCharacters.class, CharacterScores.class,
            CodelineScore.class, AmountScore.class})
    public void aRecognizedCheckIsKeptOnlyWhenItsCodelineRateReachesTheEstablishmentsRate() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4×3 PNG, so the located image is valid image data.
        Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        locatedImage = png.toByteArray();
        Establishment establishment = new Establishment();
        establishment.licenceA2ia = "lic";
        establishment.numberRecognizeRate = 80;
        establishment.totalNumberRecognizeRate = 90;
        establishment.amountRecognizeRate = 80;
        establishment.nbrCmc7Min = 1;
        AuthManager.getInstance().session = new DepositConfig(establishment);
        NativeEngineHolder.INSTANCE = new NativeEngineHolder();
        NativeEngineHolder.INSTANCE.dataPath = "/models";

        // A score of 95 reaches the rate of 90, so the check is kept as full data and the count
        // goes to 1.
        codelineScore = 95;
        JalriLor.newCheckRecognition(new byte[] {1, 2, 3}, captureCallback());
        await(1);
        assertEquals("full", events.get(0));
        assertEquals(1, JalriLor.getChecksCount());

        // Above nbrCMC7Min, below the establishment's codeline rate (totalNumberRecognizeRate).
        codelineScore = 60;
        JalriLor.newCheckRecognition(new byte[] {1, 2, 3}, captureCallback());
        await(2);
        // A score of 60 is below 90: the capture gives error 2 and the kept check count stays at
        // 1.
        assertEquals("capture error 2", events.get(1));
        assertEquals(1, JalriLor.getChecksCount());
    }

    @Test
    public void lastCheckAmountRules() {
        // With no scanned check, an empty amount gives 1, and a word or a negative number gives 2.
        assertEquals(1, JalriLor.setLastCheckAmount(""));
        assertEquals(2, JalriLor.setLastCheckAmount("douze"));
        assertEquals(2, JalriLor.setLastCheckAmount("-3"));
    }

    @Test
    public void anAmountWithoutAScannedCheckIsRefused() {
        // A well-formed amount still gives 1 when no check has been scanned, the same code as an
        // empty amount.
        assertEquals(1, JalriLor.setLastCheckAmount("12,50"));
    }

    @Test
    public void aCheckWithoutAmountIsParceled() {
        Parcel parcel = Parcel.obtain();
        new Check().writeToParcel(parcel, 0);
        // Rewinds so that createFromParcel reads from the start of what writeToParcel wrote.
        parcel.setDataPosition(0);
        // A Check made by the no-argument constructor has no amount, and it must read back as
        // null.
        assertNull(Check.CREATOR.createFromParcel(parcel).getAmount());
        parcel.recycle();
    }

    @Test
    public void checkImageIsDownloadedAndDecoded() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The raw PNG bytes are answered as the image body, and the SDK decodes them to a 4×3
        // bitmap.
        ANSWERS.put("/web/deposit/images", new Object[] {200, png.toByteArray()});
        GetCheckImageCallback callback = new GetCheckImageCallback() {
            @Override public void onGetCheckImageSuccess(Bitmap image) { events.add("image " + image.getWidth() + "x" + image.getHeight()); }
            @Override public void onGetCheckImageError(int error) { events.add("image error " + error); }
        };
        Check check = new Check(12.5, 12.5, "", "1", "2", "3", "", 0, "check-1");
        check.getImage(RuntimeEnvironment.getApplication(), callback);
        await(1);
        assertEquals("image 4x3", events.get(0));

        // Without an answer the stub replies 404 with "{}", which the callback reports as
        // ERROR_API.
        ANSWERS.remove("/web/deposit/images");
        check.getImage(RuntimeEnvironment.getApplication(), callback);
        await(2);
        assertEquals("image error " + GetCheckImageCallback.ERROR_API, events.get(1));
    }
}
