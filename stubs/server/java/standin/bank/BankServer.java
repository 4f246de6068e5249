// Stand-in for the bank's servers, which cannot be had here.
package standin.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * One plain HTTP server on a free port of localhost that answers the app's requests from the data
 * files of {@code stubs/server/data/bank} (on the test class path as {@code bank/...}). Each
 * server reads its own copy of the data, and the requests that change data (a transfer, a new
 * beneficiary, a login) change what later requests return.
 * <p>
 * The app reaches it through its MOCK server (localhost) with the port that the setting
 * {@link #PORT_SETTING} gives. Its routes are the internal URLs of the versioning catalogue that it
 * serves ({@code versioning.json}), each named by its service key; the catalogue itself is
 * answered at {@link #VERSIONING_PATH}.
 */
public final class BankServer extends Dispatcher implements Closeable {

    /** The system property that the app's Server reads for the MOCK server's port. */
    public static final String PORT_SETTING = "mock.server.port";

    /** The fixed path of the versioning catalogue; the app puts its version in the placeholder. */
    public static final String VERSIONING_PATH = "versioning/{numerodeversion}";

    private static final String JSON = "application/json; charset=utf-8";

    private final ObjectMapper json = new ObjectMapper();
    private final MockWebServer http = new MockWebServer();
    private final JsonNode versioning;
    private final ArrayNode users;
    private final JsonNode grid;
    private final ObjectNode accounts;
    private final ObjectNode operations;
    private final ObjectNode beneficiaries;
    private final JsonNode characteristics;
    private final Map<Pattern, String> routes = new HashMap<>();
    /** The executions handed out by the login's first step, with the grid that each one shows. */
    private final Map<String, String> executions = new HashMap<>();
    private final Map<String, ObjectNode> pendingTransfers = new HashMap<>();
    private final List<ObjectNode> savedTransfers = new ArrayList<>();

    private BankServer() throws IOException {
        versioning = read("versioning.json");
        users = (ArrayNode) read("users.json");
        grid = read("grid.json");
        accounts = (ObjectNode) read("accounts.json");
        operations = (ObjectNode) read("operations.json");
        beneficiaries = (ObjectNode) read("beneficiaries.json");
        characteristics = read("characteristics.json");
        for (JsonNode url : versioning.path("smc").path("data").path("urls")) {
            if ("INT".equals(url.path("typeUrl").asText())) {
                routes.put(pathPattern(url.path("value").asText()), url.path("libelle").asText().trim());
            }
        }
    }

    /** Starts a server on a free port of localhost. */
    public static BankServer start() throws IOException {
        BankServer server = new BankServer();
        server.http.setDispatcher(server);
        server.http.start(InetAddress.getByName("localhost"), 0);
        return server;
    }

    public int getPort() {
        return http.getPort();
    }

    /** Gives the app's MOCK server this server's port. */
    public BankServer publishPort() {
        System.setProperty(PORT_SETTING, String.valueOf(getPort()));
        return this;
    }

    @Override
    public void close() throws IOException {
        http.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().replaceFirst("^/", "");
        try {
            if (pathPattern(VERSIONING_PATH).matcher(path).matches()) {
                return answer(200, versioning);
            }
            for (Map.Entry<Pattern, String> route : routes.entrySet()) {
                Matcher matcher = route.getKey().matcher(path);
                if (matcher.matches()) {
                    return handle(route.getValue(), request, matcher);
                }
            }
            return new MockResponse().setResponseCode(404);
        } catch (IOException | RuntimeException e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse handle(String service, RecordedRequest request, Matcher matcher) throws IOException {
        boolean post = "POST".equals(request.getMethod());
        switch (service) {
            case "WS_RPIM_initialization":
                return post ? login(form(request)) : loginInit();
            case "WS_RPIM_logout":
                return new MockResponse().setResponseCode(200);
            case "WS_CAS_GRID_URI":
                return gridImage(matcher.group(1));
            case "WS_MOBILEFAT_grille":
                return passwordGrid(form(request));
            case "WS_AF_verifierMotDePasse":
                return verifyPassword(form(request));
            case "WS_CARACCOMPTES_epargneDispo":
                return characteristics(request.getRequestUrl().queryParameter("iban"));
            case "WS_UDC_getlstcpt":
            case "WS_UDC_getlstcpt_NEW":
                return answer(200, accounts);
            case "WS_NEWROP_rop":
            case "WS_NEWROP_Lot0BIG_rop":
            case "WS_NEWROP_Lot0MF_rop":
            case "WS_NEWROP_Lot1BIG_rop":
                return operations(json.readTree(request.getBody().readUtf8()));
            case "WS_VIR_listerBeneficiaire":
                return answer(200, beneficiaries);
            case "WS_VIR_ajouterBeneficiaire":
                return addBeneficiary(json.readTree(request.getBody().readUtf8()));
            case "WS_VIR_validation":
                return validateTransfer(json.readTree(request.getBody().readUtf8()));
            case "WS_VIR_enregistrer":
                return saveTransfer(json.readTree(request.getBody().readUtf8()));
            default:
                return new MockResponse().setResponseCode(501);
        }
    }

    // The login: a first GET gives an execution and the grid to type the password on, the POST of
    // the form to the same URL checks the identifier and the grid positions typed.

    private MockResponse loginInit() {
        String execution = UUID.randomUUID().toString();
        executions.put(execution, grid.path("id").asText());
        ObjectNode answer = json.createObjectNode().put("execution", execution);
        answer.putObject("grid").put("id", grid.path("id").asText());
        return answer(200, answer);
    }

    /** The grid as a PNG: 5 cells a row, each digit drawn with a 3x5 pixel font. */
    private MockResponse gridImage(String gridId) throws IOException {
        if (!gridId.equals(grid.path("id").asText())) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(gridPng(grid.path("cells"), 5)));
    }

    /**
     * The password check's grid, from the older grid service (a form with the grid layout asked,
     * "typeGrille", whose name the bank gives back as the template): the digits of the same grid, in
     * their order, on the phone keypad that the app lays its keys over (3 a row: nine keys, a blank,
     * a key, a blank), as a base64 PNG with the grid's id.
     */
    private MockResponse passwordGrid(Map<String, String> form) throws IOException {
        ObjectNode answer = ok();
        answer.putObject("data")
                .put("idGrille", grid.path("id").asText())
                .put("template", form.getOrDefault("typeGrille", ""))
                .put("grille", Base64.getEncoder().encodeToString(gridPng(keypad(), 3)));
        return answer(200, answer);
    }

    /** The password check's keypad: the grid's digits in their order, as nine keys, a blank, a key, a blank. */
    private ArrayNode keypad() {
        List<JsonNode> digits = new ArrayList<>();
        for (JsonNode cell : grid.path("cells")) {
            if (cell.asInt(-1) >= 0) {
                digits.add(cell);
            }
        }
        return json.createArrayNode().addAll(digits.subList(0, 9)).add(-1).add(digits.get(9)).add(-1);
    }

    /**
     * The password check (a form: the user's "identifiant" and, as "grilleCode", the keys typed on the
     * password check's keypad, two figures each, counted from 1 row by row over its twelve cells): the
     * digits typed must be the password that users.json gives that user. Answers a password token and
     * its signature, else the service's business error 1.
     */
    private MockResponse verifyPassword(Map<String, String> form) {
        ArrayNode keypad = keypad();
        String positions = form.getOrDefault("grilleCode", "");
        StringBuilder typed = new StringBuilder();
        for (int i = 0; i + 2 <= positions.length(); i += 2) {
            typed.append(keypad.path(Integer.parseInt(positions.substring(i, i + 2)) - 1).asText("?"));
        }
        for (JsonNode user : users) {
            if (user.path("identifiant").asText().equals(form.get("identifiant"))
                    && user.path("password").asText().equals(typed.toString())) {
                ObjectNode answer = ok();
                answer.putObject("data")
                        .put("tokenMdpBNPP", UUID.randomUUID().toString())
                        .put("signatureBNPP", UUID.randomUUID().toString());
                return answer(200, answer);
            }
        }
        return answer(200, businessError("verifierMotDePasse", 1, "Mot de passe incorrect"));
    }

    /** Digits (-1 for a blank cell) as a PNG, so many cells a row, each drawn with a 3x5 pixel font. */
    private byte[] gridPng(JsonNode cells, int columns) throws IOException {
        int cell = 40;
        int scale = 6;
        BufferedImage image = new BufferedImage(columns * cell, (cells.size() + columns - 1) / columns * cell, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < cells.size(); i++) {
            int digit = cells.path(i).asInt(-1);
            for (int y = 0; y < cell; y++) {
                for (int x = 0; x < cell; x++) {
                    int px = (x - (cell - 3 * scale) / 2) / scale;
                    int py = (y - (cell - 5 * scale) / 2) / scale;
                    boolean ink = digit >= 0 && x >= (cell - 3 * scale) / 2 && y >= (cell - 5 * scale) / 2
                            && px < 3 && py < 5 && (FONT[digit] >> (14 - (py * 3 + px)) & 1) == 1;
                    image.setRGB(i % columns * cell + x, i / columns * cell + y, ink ? 0x000000 : 0xFFFFFF);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** The digits 0 to 9, 3 pixels wide and 5 high, row by row from the top left bit. */
    private static final int[] FONT = {
            0b111101101101111, 0b010110010010111, 0b111001111100111, 0b111001111001111, 0b101101111001001,
            0b111100111001111, 0b111100111101111, 0b111001001001001, 0b111101111101111, 0b111101111001111,
    };

    private MockResponse login(Map<String, String> form) {
        String gridId = executions.remove(form.getOrDefault("execution", ""));
        if (gridId == null) {
            return loginFailure("EXECUTION_INVALIDE");
        }
        String prefix = form.containsKey("touchIdCredential.token") ? "touchIdCredential." : "userGridPasswordMobileCredential.";
        String identifier = form.getOrDefault(prefix + "username", "");
        if ("1".equals(form.get(prefix + "idtChiffre"))) {
            identifier = new String(Base64.getUrlDecoder().decode(identifier), StandardCharsets.UTF_8);
        }
        ObjectNode user = null;
        for (JsonNode candidate : users) {
            if (candidate.path("identifiant").asText().equals(identifier)) {
                user = (ObjectNode) candidate;
            }
        }
        if (user == null || !user.path("password").asText().equals(typedOnGrid(form.getOrDefault(prefix + "gridPosition", "")))) {
            return loginFailure("IDENTIFIANT_OU_MOT_DE_PASSE_INCORRECT");
        }
        ObjectNode data = user.deepCopy();
        data.remove("password");
        data.put("statut", "OK").put("errorCode", 0).put("message", "");
        // The date of this login is the last connection that the next one reads.
        user.put("dateDerniereConnexion", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE).format(new Date()));
        ObjectNode answer = json.createObjectNode().put("codeRetour", 0).put("errorCode", 0).put("message", "OK");
        answer.set("data", data);
        return answer(200, answer);
    }

    /** The digits at the grid positions typed, two figures a position, counted from 0 row by row. */
    private String typedOnGrid(String positions) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i + 2 <= positions.length(); i += 2) {
            digits.append(grid.path("cells").path(Integer.parseInt(positions.substring(i, i + 2))).asText("?"));
        }
        return digits.toString();
    }

    private MockResponse loginFailure(String code) {
        ObjectNode answer = json.createObjectNode();
        answer.putObject("errors").put("codes", code);
        return answer(401, answer);
    }

    // The accounts' operations of the period asked (startDate to endDate, "ddMMyyyy", when given), with the
    // balance that the accounts list holds. The ROP writes its dates "dd-MM-yyyy".

    private MockResponse operations(JsonNode request) throws IOException {
        ObjectNode account = account(request.path("ibanCrypte").asText());
        if (account == null) {
            return answer(200, businessError("ROP", 1, "Compte inconnu"));
        }
        Date start = request.hasNonNull("startDate") ? date("ddMMyyyy", request.path("startDate").asText()) : null;
        Date end = request.hasNonNull("endDate") ? date("ddMMyyyy", request.path("endDate").asText()) : null;
        ArrayNode past = json.createArrayNode();
        for (JsonNode operation : operations.path(account.path("key").asText())) {
            Date day = date("dd-MM-yyyy", operation.path("dateOperation").asText());
            if ((start == null || !day.before(start)) && (end == null || !day.after(end))) {
                past.add(operation.deepCopy());
            }
        }
        ObjectNode compte = json.createObjectNode()
                .put("key", account.path("key").asText())
                .put("devise", "EUR")
                .put("dateSoldeDispo", new SimpleDateFormat("dd-MM-yyyy", Locale.FRANCE)
                        .format(date("dd/MM/yy", account.path("dateSoldeDispo").asText())))
                .put("soldeDispo", account.path("soldeDispo").decimalValue().toPlainString())
                .put("soldeAVenir", account.path("soldeAVenir").decimalValue().toPlainString())
                .put("nbJourDebiteur", 0)
                .put("indicEtatCompte", 0);
        compte.set("operationPassee", past);
        compte.putArray("operationAvenirV2");
        compte.putArray("operationAvenir");
        ObjectNode list = json.createObjectNode().put("dateDuJour", today()).put("ropDegrade", false);
        list.set("compte", compte);
        ObjectNode answer = ok();
        answer.putObject("data").set("listerOperations", list);
        return answer(200, answer);
    }

    // Beneficiaries and transfers.

    private ArrayNode beneficiaryList() {
        return beneficiaries.withObject("/data/infoBeneficiaire").withArray("listeBeneficiaire");
    }

    private MockResponse addBeneficiary(JsonNode request) {
        ArrayNode list = beneficiaryList();
        String id = "B" + (list.size() + 1);
        // The international addition sends no type: the bank files it as international.
        String type = request.path("typeBeneficiaire").asText();
        ObjectNode beneficiary = json.createObjectNode()
                .put("nomBeneficiaire", request.path("libelleBeneficiaire").asText())
                .put("idBeneficiaire", id)
                .put("typeBeneficiaire", type.isEmpty() ? "INTER" : type);
        String iban = request.path("iban").asText();
        beneficiary.putObject("donneesSepaSwift")
                .put("ibanNumCompte", iban)
                .put("codePays", iban.length() >= 2 ? iban.substring(0, 2) : "")
                .put("pays", "")
                .put("bic", request.path("codeBic").asText())
                .put("adresseBanque", "")
                .put("nomBanque", "")
                .put("adresseBeneficiaire", request.path("adresseBeneficiaire").asText());
        list.add(beneficiary);
        ObjectNode answer = ok();
        answer.putObject("data").putObject("gestionBeneficiaire")
                .put("identifiantBeneficiaire", id).put("idTransactionAF", UUID.randomUUID().toString());
        return answer(200, answer);
    }

    /** Checks a transfer's accounts and balance and keeps it under a new reference until it is saved. */
    private MockResponse validateTransfer(JsonNode request) {
        ObjectNode debit = account(request.path("compteDebiteur").asText());
        BigDecimal amount = amount(request.path("montant").asText("0"));
        if (debit == null) {
            return answer(200, businessError("validationVirement", 1, "Compte debiteur inconnu"));
        }
        if (amount.signum() <= 0 || debit.path("soldeDispo").decimalValue().compareTo(amount) < 0) {
            return answer(200, businessError("validationVirement", 2, "Solde insuffisant"));
        }
        boolean duplicate = false;
        for (ObjectNode saved : savedTransfers) {
            duplicate |= saved.path("compteDebiteur").equals(request.path("compteDebiteur"))
                    && saved.path("compteCrediteur").equals(request.path("compteCrediteur"))
                    && saved.path("montant").equals(request.path("montant"));
        }
        String reference = "VIR" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        pendingTransfers.put(reference, (ObjectNode) request.deepCopy());
        ObjectNode answer = ok();
        answer.putObject("data").putObject("validationVirement")
                .put("dateExecution", request.path("dateExecution").asText(today()))
                .put("montantEuros", amount.toPlainString())
                .put("motifVirement", request.path("motif").asText())
                .put("doublon", duplicate)
                .put("reference", reference)
                .put("typeOperation", request.has("compteCrediteur") ? "INTERNE" : "EXTERNE")
                .putArray("messagesPEA");
        return answer(200, answer);
    }

    /** Books a validated transfer on the debit account and, when it is one of the bank's, the credit account. */
    private MockResponse saveTransfer(JsonNode request) {
        String reference = request.path("referenceVirement").asText();
        ObjectNode transfer = pendingTransfers.remove(reference);
        if (transfer == null) {
            return answer(200, businessError("enregistrerVirement", 3, "Virement inconnu"));
        }
        BigDecimal amount = amount(transfer.path("montant").asText());
        String label = transfer.path("motif").asText("VIREMENT");
        book(account(transfer.path("compteDebiteur").asText()), amount.negate(), label);
        book(account(transfer.path("compteCrediteur").asText()), amount, label);
        savedTransfers.add(transfer);
        ObjectNode answer = ok();
        answer.putObject("data").putObject("enregistrementVirement")
                .put("reference", reference)
                .put("dateEnregistrement", now())
                .put("typeOperation", request.path("typeOperation").asText())
                .put("dateExecution", transfer.path("dateExecution").asText(today()))
                .put("montantPlafond", false)
                .put("montantCumule", false);
        return answer(200, answer);
    }

    private void book(ObjectNode account, BigDecimal amount, String label) {
        if (account == null) {
            return;
        }
        account.put("soldeDispo", account.path("soldeDispo").decimalValue().add(amount));
        // The balance is now that of today, as the accounts list writes its date.
        account.put("dateSoldeDispo", new SimpleDateFormat("dd/MM/yy", Locale.FRANCE).format(new Date()));
        String key = account.path("key").asText();
        ArrayNode list = operations.withArray(key);
        ObjectNode operation = json.createObjectNode()
                .put("idOperation", key + "-" + (list.size() + 1))
                .put("libelleOperation", label)
                .put("dateOperation", today());
        // The transfers' family: 4 sent, 5 received.
        operation.putObject("operationType").put("codeFamille", amount.signum() < 0 ? 4 : 5).put("libelle", "Virement");
        operation.putObject("montant").put("montant", amount.toPlainString()).put("currency", "EUR")
                .put("dateOperation", today()).put("executionDate", today());
        list.insert(0, operation);
    }

    // An account's characteristics (asked by its key as "iban"): its product's terms from
    // characteristics.json, its holder from the accounts list.

    private MockResponse characteristics(String key) {
        ObjectNode account = account(String.valueOf(key));
        if (account == null || !characteristics.has(key)) {
            return answer(200, businessError("caracteristiques", 1, "Compte inconnu"));
        }
        ObjectNode data = characteristics.path(key).deepCopy();
        data.putObject("titulaire")
                .put("nom", account.path("titulaire").path("nom").asText())
                .put("prenom", account.path("titulaire").path("prenom").asText());
        ObjectNode answer = ok();
        answer.set("data", data);
        return answer(200, answer);
    }

    // Helpers.

    private ObjectNode account(String key) {
        for (JsonNode family : accounts.path("data").path("infoUdc").path("familleCompte")) {
            for (JsonNode account : family.path("compte")) {
                if (account.path("key").asText().equals(key)) {
                    return (ObjectNode) account;
                }
            }
        }
        return null;
    }

    /** An amount as the app writes it, with a decimal comma or point and spaces between thousands. */
    private static BigDecimal amount(String text) {
        return new BigDecimal(text.replaceAll("[^0-9,.-]", "").replace(',', '.'));
    }

    /** The envelope of an answer that went through: code 0, message "OK". */
    private ObjectNode ok() {
        return json.createObjectNode().put("codeRetour", "0").put("message", "OK");
    }

    private ObjectNode businessError(String service, int code, String message) {
        return json.createObjectNode().put("codeRetour", String.valueOf(code)).put("message", message).put("service", service);
    }

    /** The moment a transfer is saved, as the app reads date-times: "yyyy-MM-dd HH:mm:ss". */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.FRANCE).format(new Date());
    }

    private static Date date(String pattern, String text) throws IOException {
        try {
            return new SimpleDateFormat(pattern, Locale.FRANCE).parse(text);
        } catch (java.text.ParseException e) {
            throw new IOException("bad date " + text, e);
        }
    }

    private static String today() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.FRANCE).format(new Date());
    }

    private MockResponse answer(int code, JsonNode body) {
        try {
            return new MockResponse().setResponseCode(code).setHeader("Content-Type", JSON)
                    .setBody(json.writeValueAsString(body));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The fields of a multipart or URL-encoded form. */
    private static Map<String, String> form(RecordedRequest request) throws IOException {
        Map<String, String> fields = new HashMap<>();
        MediaType type = MediaType.parse(String.valueOf(request.getHeader("Content-Type")));
        Buffer body = request.getBody();
        if (type != null && "multipart".equals(type.type())) {
            try (MultipartReader reader = new MultipartReader(body, type.parameter("boundary"))) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(String.valueOf(part.headers().get("Content-Disposition")));
                    if (name.find()) {
                        fields.put(name.group(1), part.body().readUtf8());
                    }
                }
            }
        } else {
            for (String pair : body.readUtf8().split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }

    /** A catalogue path as a pattern: each {placeholder} matches one path segment. */
    private static Pattern pathPattern(String value) {
        String path = value.replaceFirst("^/", "").replaceFirst("\\?.*$", "");
        StringBuilder regex = new StringBuilder();
        for (String piece : path.split("\\{[^}]*}", -1)) {
            if (regex.length() > 0) {
                regex.append("([^/]+)");
            }
            regex.append(Pattern.quote(piece));
        }
        return Pattern.compile(regex.toString());
    }

    private JsonNode read(String name) throws IOException {
        try (InputStream in = BankServer.class.getClassLoader().getResourceAsStream("bank/" + name)) {
            if (in == null) {
                throw new IOException("missing data file bank/" + name);
            }
            return json.readTree(in);
        }
    }
}
