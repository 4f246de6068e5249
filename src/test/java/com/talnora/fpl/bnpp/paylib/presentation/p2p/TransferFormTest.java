/*
 * Drives TransferFormPresenter through the real P2PTransferService and AuthService, with the
 * settings, both network interfaces and the view replaced by java.lang.reflect.Proxy handlers.
 * Each test calls open, or builds a presenter itself, and then pushes a TransferModel into
 * submissions or an amount into amounts. The fake P2PApi and MPaiementApi append one line per
 * request to asked, and the fake view appends each call it records to shown. waitFor idles the
 * Robolectric main looper until the wanted view call appears, and the assertions then compare both
 * logs in order.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.PaylibTypeAdapterFactory;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.data.entities.bnpp.BnppPaymentInfo;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AuthLoginResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferCreateRequest;
import com.talnora.fpl.bnpp.paylib.data.exception.P2PHttpException;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.exception.P2PServiceErrorBase;
import com.talnora.fpl.bnpp.paylib.domain.model.ContactPhoneItem;
import com.talnora.fpl.bnpp.paylib.domain.services.AuthService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.helper.TrackingHelper;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.FormState;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.TransferModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.P2PTransferView;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter.TransferFormPresenter;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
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

/** P2P: send money to a phone number from the transfer form; the form is checked, then the transfer is created. */
@RunWith(RobolectricTestRunner.class)
public class TransferFormTest {

    /**
     * Fake server answers are parsed from JSON through PaylibTypeAdapterFactory rather than built
     * with the entities' builders.
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new PaylibTypeAdapterFactory()).create();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One line per request reaching a fake server, in arrival order, as "<kind> <fields>"; several
     * assertions compare the whole joined list, so the exact field order matters.
     * CopyOnWriteArrayList lets waitFor and names iterate while handlers append without a
     * ConcurrentModificationException.
     */
    private final List<String> asked = new CopyOnWriteArrayList<>();
    /**
     * Each recorded view call is stored as [methodName, arg0, arg1, ...]. Element 0 is always the
     * method name, which waitFor and names match on.
     */
    private final List<Object[]> shown = new CopyOnWriteArrayList<>();
    /**
     * Returned from the view's submissions(); onNext simulates pressing send with that form.
     */
    private final PublishSubject<TransferModel> submissions = PublishSubject.create();
    /**
     * Returned from amountChanges(); onNext simulates typing an amount without submitting.
     */
    private final PublishSubject<BigDecimal> amounts = PublishSubject.create();

    /**
     * Shared by the service and the presenter: 1 to 300 per transfer and 1000 per day. The tests
     * expect 300 and 1000 to appear in the error texts, and the create request to carry "push" as
     * its third argument.
     */
    private static final AbstractPaylibConfiguration LIMITS = AbstractPaylibConfiguration.builder()
            .setHceMaxAmountWithoutPin("30").setP2pMinAmount(BigDecimal.ONE).setP2pMaxAmount(new BigDecimal("300"))
            .setP2pMaxDailyAmount(new BigDecimal("1000")).setPushToken("push").build();

    /**
     * A complete form: 25 lies inside 1..300, and account id acc1 becomes the payer id in both the
     * feasibility and the create requests.
     */
    private final TransferModel form = TransferModel.builder().amount(new BigDecimal("25")).reason("Dinner")
            .account(AccountViewModel.create("acc1", "Compte", "FR76")).beneficiarySign("Jean")
            .receiverPhone("+33612345678").build();

    /** The form's presenter over the SDK's transfer service; the server answers with `created` (a transfer or an error). */
    private void open(PaylibSettings.Availability availability, int controlCode, Object created) {
        // Clearing the static singleton keeps a settings proxy from an earlier test from carrying
        // over into this one.
        PaylibManager.instance = null;
        // getAvailability answers the value passed in, every boolean getter answers false, and
        // every other method answers null.
        PaylibManager.getInstance().setSettings((PaylibSettings) Proxy.newProxyInstance(
                PaylibSettings.class.getClassLoader(), new Class<?>[]{PaylibSettings.class},
                (proxy, method, args) -> method.getName().equals("getAvailability") ? availability
                        : method.getReturnType() == boolean.class ? false : null));
        // login yields token "tok". checkFeasability logs the amount and payer and answers content
        // F1, and that F1 then shows up in the control request. Every other method is taken as
        // transfer creation.
        P2PApi api = (P2PApi) Proxy.newProxyInstance(P2PApi.class.getClassLoader(), new Class<?>[]{P2PApi.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "login":
                            return Observable.just(GSON.fromJson("{\"accessToken\":\"tok\"}", AuthLoginResponse.class));
                        case "checkFeasability":
                            P2PFeasabilityRequest check = (P2PFeasabilityRequest) args[0];
                            asked.add("feasability " + check.amount().value() + " " + check.payerIdType() + " " + check.payerIdValue());
                            return Observable.just(GSON.fromJson("{\"content\":\"F1\"}", P2PFeasabilityResponse.class));
                        // This branch casts args[0] to TransferCreateRequest, so these tests
                        // depend on the flow calling no other P2PApi method. In the first test,
                        // args[2] is "push" and args[3] is true.
                        default:
                            TransferCreateRequest request = (TransferCreateRequest) args[0];
                            asked.add("create " + request.amount().value() + " " + request.label() + " " + request.payeeIdType()
                                    + " " + request.payeeIdValue() + " " + request.payeeLabel() + " " + request.payerIdValue()
                                    + " " + args[2] + " " + args[3]);
                            // Passing a Throwable as created turns the creation answer into an
                            // error stream; the daily-limit test uses this.
                            return created instanceof Throwable ? Observable.error((Throwable) created) : Observable.just(created);
                    }
                });
        // Only getMPaiementData is answered with content. It logs args[1] and args[2]
        // ("controleVirement F1" in the first test) and returns a status carrying controlCode: 0
        // lets the flow go on to creation, while 12 stops it with a popup.
        MPaiementApi config = (MPaiementApi) Proxy.newProxyInstance(MPaiementApi.class.getClassLoader(),
                new Class<?>[]{MPaiementApi.class}, (proxy, method, args) -> {
                    // Other MPaiementApi calls emit a single null item.
                    if (!method.getName().equals("getMPaiementData")) return Observable.just(null);
                    asked.add("control " + args[1] + " " + args[2]);
                    return Observable.just(new BnppPaymentInfo(new BnppPaymentInfo.Status(controlCode, 0, "refused")));
                });
        // AuthService is given the same fake api, so its login also goes through the proxy; the
        // service gets null where an eligibility service could go.
        TransferFormPresenter presenter = new TransferFormPresenter(
                new P2PTransferService(api, new AuthService(api, config), null, config, LIMITS), LIMITS,
                new OperationBus(), new ErrorMessageMapper(app), new ContextStrings(app));
        // The tracking helper is assigned by hand because the constructor takes none.
        presenter.helper = new TrackingHelper(app, null, null);
        // Attaching comes last so every fake and the helper are in place before the presenter
        // first reads the view.
        presenter.attachView(view());
    }

    /** The form screen: it feeds the submissions and typed amounts, and records what the presenter shows. */
    private P2PTransferView view() {
        // submissions and amountChanges return the test's subjects, and other Observable getters
        // never emit. Action1 getters return a no-op, and any other call is logged and returns
        // null.
        return (P2PTransferView) Proxy.newProxyInstance(P2PTransferView.class.getClassLoader(),
                new Class<?>[]{P2PTransferView.class}, (proxy, method, args) -> {
                    if (method.getName().equals("submissions")) return submissions;
                    if (method.getName().equals("amountChanges")) return amounts;
                    if (method.getReturnType() == Observable.class) return Observable.never();
                    if (method.getReturnType() == Action1.class) return (Action1<Void>) v -> { };
                    // For example, showTransferSummary("REF7", "t7") is stored as
                    // [showTransferSummary, REF7, t7], so index 1 is the first argument.
                    List<Object> call = new ArrayList<>(Collections.singletonList(method.getName()));
                    if (args != null) Collections.addAll(call, args);
                    shown.add(call.toArray());
                    return null;
                });
    }

    /**
     * Returns the first recorded call with that name, not the latest. Each round runs the main
     * looper's pending work and yields, for up to 5 s, and a timeout fails with every name seen so
     * far.
     */
    private Object[] waitFor(String name) {
        long deadline = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper();
            for (Object[] call : shown) {
                if (call[0].equals(name)) return call;
            }
            Thread.yield();
        }
        throw new AssertionError(name + " never shown, only " + names());
    }

    /**
     * Method names in call order, with arguments dropped, used for order assertions.
     */
    private List<Object> names() {
        List<Object> names = new ArrayList<>();
        for (Object[] call : shown) names.add(call[0]);
        return names;
    }

    /**
     * A transfer answer in the given state. Its parameters map carries transactionRef REF7, which
     * the summary shows together with id t7.
     */
    private static P2PTransfer created(String state) {
        return P2PTransfer.builder().id("t7").state(state).creationDate(new Date()).label("Dinner").payerIdType("ACCOUNT")
                .payerIdValue("acc1").maskedPayerIban("FR76****1234").payeeIdType("PHONE").payeeIdValue("+33612345678")
                .payeeLabel("Jean").amount(new BigDecimal("25")).currency("EUR")
                .parameters(Collections.singletonMap("transactionRef", "REF7")).build();
    }

    @Test
    public void aValidFormIsCheckedControlledThenCreatedAndItsSummaryShown() {
        // Traced flow: feasibility for 25 from ACCOUNT acc1 answers F1, the control is sent with
        // controleVirement F1 and code 0 passes, and then creation is sent ending "push true".
        open(PaylibSettings.Availability.AVAILABLE, 0, created("CREATED"));
        submissions.onNext(form);

        Object[] summary = waitFor("showTransferSummary");
        // summary[1] is the transactionRef taken from the parameters, and summary[2] is the
        // transfer id.
        assertEquals("REF7 t7", summary[1] + " " + summary[2]);
        assertEquals("[feasability 25 ACCOUNT acc1, control controleVirement F1, "
                + "create 25 Dinner PHONE +33612345678 Jean acc1 push true]", asked.toString());
        // the answer's completion is handled as a result too: it hides the loading a second time
        assertEquals("[showFormState, onFormValidated, showLoading, hideLoading, onTransferRequestDone, showTransferSummary]",
                names().subList(0, 6).toString());
    }

    @Test
    public void theFavoriteAccountIsPreselectedAndAChosenContactBecomesThePayee() {
        OperationBus bus = new OperationBus();
        // Built by hand over ChooseAccountTest's service, sharing bus so that a post below reaches
        // this presenter.
        TransferFormPresenter presenter = new TransferFormPresenter(ChooseAccountTest.transferService(asked,
                ChooseAccountTest.ACCOUNTS), LIMITS, bus, new ErrorMessageMapper(app), new ContextStrings(app));
        presenter.attachView(view());
        presenter.loadDefaultAccount();

        // The test expects showDefaultAccount(true), followed by acc2 being shown as the
        // preselected account.
        assertEquals(true, waitFor("showDefaultAccount")[1]);
        assertEquals("acc2", ((AccountViewModel) waitFor("showAccount")[1]).getId());

        // Takes libphonenumber's example French mobile number, so no number is hard-coded.
        PaylibPhone phone = PaylibPhone.create(PhoneNumberUtil.getInstance().getExampleNumberForType("FR",
                PhoneNumberUtil.PhoneNumberType.MOBILE));
        // Posting a ContactPhoneItem on the shared bus simulates picking a contact. The expected
        // reason's format arguments start with the second name passed to PaylibContact.create, and
        // showBeneficiary gets the phone as its second argument.
        bus.post(new ContactPhoneItem(PaylibContact.create("Curie", "Marie", Collections.singletonList(phone), "1"), phone));
        Object[] reason = waitFor("setDefaultReason");
        assertEquals(R.string.paylib__p2p_make_transfer_default_reason, reason[1]);
        assertEquals("Marie", ((Object[]) reason[3])[0]);
        assertEquals(phone, waitFor("showBeneficiary")[2]);
    }

    @Test
    public void aTransferNotInACreatingStateIsShownAsAFailure() {
        // ABORTED instead of CREATED: the test expects showTransferFailure with "P2P" as its first
        // argument.
        open(PaylibSettings.Availability.AVAILABLE, 0, created("ABORTED"));
        submissions.onNext(form);
        assertEquals("P2P", waitFor("showTransferFailure")[1]);
    }

    @Test
    public void anIncompleteFormShowsItsErrorsAndSendsNothing() {
        open(PaylibSettings.Availability.AVAILABLE, 0, created("CREATED"));
        // The form has no amount and no reason, but it does have an account, so only the amount
        // and reason errors are expected.
        submissions.onNext(TransferModel.builder().account(form.getAccount()).receiverPhone("+33612345678").build());

        FormState state = (FormState) waitFor("showFormState")[1];
        // One more looper pass lets any late call land before the exact names list is compared, so
        // a stray request or screen would fail the test.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.paylib__p2p_make_transfer_error_please_fill_amount), state.getAmountError());
        assertEquals(R.string.paylib__p2p_make_transfer_error_please_fill_reason, state.getReasonErrorRes());
        assertTrue(state.getAccountIsValid());
        assertEquals("[showFormState, onFormValidated]", names().toString());
        assertEquals("[]", asked.toString());
    }

    @Test
    public void aZeroAmountWithDecimalsAsksForAnAmount() {
        open(PaylibSettings.Availability.AVAILABLE, 0, created("CREATED"));
        // new BigDecimal("0.00") has scale 2, so equals(BigDecimal.ZERO) is false while compareTo
        // gives 0; the test expects it to be treated as a missing amount.
        submissions.onNext(TransferModel.builder().amount(new BigDecimal("0.00")).reason("Dinner")
                .account(form.getAccount()).beneficiarySign("Jean").receiverPhone("+33612345678").build());

        FormState state = (FormState) waitFor("showFormState")[1];
        assertEquals(app.getString(R.string.paylib__p2p_make_transfer_error_please_fill_amount), state.getAmountError());
    }

    @Test
    public void aFailedSubmissionLeavesTheSendButtonWorking() {
        // the server's answer has no amount, which the amount tracking cannot read
        open(PaylibSettings.Availability.AVAILABLE, 0, P2PTransfer.builder().id("t7").state("CREATED")
                .creationDate(new Date()).amount(null).parameters(Collections.emptyMap()).build());
        // The first send finishes with the amount-less answer described above.
        submissions.onNext(form);
        waitFor("onTransferRequestDone");
        // Clearing is needed because waitFor returns the first match; otherwise it would find the
        // first round's onTransferRequestDone.
        shown.clear();

        submissions.onNext(form);
        waitFor("onTransferRequestDone");
        // Each send makes three requests (feasibility, control, create), so 6 shows that the
        // second send also reached the server.
        assertEquals(6, asked.size());
    }

    @Test
    public void anAmountTypedOverTheLimitShowsTheLimit() {
        open(PaylibSettings.Availability.AVAILABLE, 0, created("CREATED"));
        // 500 is above the 300 maximum, so the message is formatted with 300.
        amounts.onNext(new BigDecimal("500"));

        FormState state = (FormState) waitFor("showFormState")[1];
        assertEquals(app.getString(R.string.paylib__p2p_make_transfer_error_amount_too_big, new BigDecimal("300")),
                state.getAmountError());
    }

    @Test
    public void aDailyLimitRefusalShowsTheDailyLimit() {
        // The daily-threshold error code must end in a popup formatted with the 1000 daily limit
        // from LIMITS.
        open(PaylibSettings.Availability.AVAILABLE, 0,
                new P2PHttpException(P2PServiceErrorBase.create("P2P_TRANSFER_CREATE_DAILY_THRESHOLD_ERROR", "create")));
        submissions.onNext(form);

        PopupModel popup = (PopupModel) waitFor("showPopup")[1];
        assertEquals(app.getString(R.string.paylib__p2p_make_transfer_error_daily_amount_too_big, new BigDecimal("1000")),
                popup.getContent().toString());
    }

    @Test
    public void aControlRefusalStopsBeforeTheTransferIsCreated() {
        // A non-zero control code of 12 refuses the transfer.
        open(PaylibSettings.Availability.AVAILABLE, 12, created("CREATED"));
        submissions.onNext(form);

        waitFor("showPopup");
        // Only feasibility and control were asked, so no creation request was sent.
        assertEquals(2, asked.size());
        assertTrue(asked.get(1), asked.get(1).startsWith("control"));
    }

    @Test
    public void whenPaymentIsUnavailableTheFirstSendOnlyWarns() {
        // With NOT_AVAILABLE, the first send must only show the dialog and send nothing.
        open(PaylibSettings.Availability.NOT_AVAILABLE, 0, created("CREATED"));
        submissions.onNext(form);
        waitFor("showUnavailabilityDialog");
        assertEquals("[]", asked.toString());

        submissions.onNext(form);
        waitFor("showTransferSummary");
        // The second send goes through all three requests, and the last word of the create line,
        // args[3], is false here where it is true when payment is available.
        assertEquals(3, asked.size());
        assertEquals("false", asked.get(2).substring(asked.get(2).lastIndexOf(' ') + 1));
    }
}
