/*
 * Turns HCE payment events from the HcePaymentService base into PaymentActivity screens. onCreate
 * must inject the dependency fields before any event uses them, either through the component held
 * by ComponentManager or through a newly built one. A PIN request registers a handler that enters
 * received passwords into the first CVM request, records the amount for tracking, and decrypts the
 * request's encrypted key with the keystore. The result opens an error screen or a PIN-entered
 * screen. Finished payments open a summary screen after a delay, and errors other than codes 2 and
 * 3 open an error screen. Each path that opens a screen clears the payment flag first.
 */
package com.talnora.fpl.bnpp.paylib;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.talnora.fpl.bnpp.paylib.presentation.payment.ui.PaymentActivity;

import hce.sdk.library.core.HceSdk;
import hce.sdk.library.core.api.ApplicationConfiguration;
import hce.sdk.library.core.api.cvm.request.CvmRequest;
import hce.sdk.library.core.api.cvm.request.CvmRequests;
import hce.sdk.library.core.api.key.KeyManager;
import hce.sdk.library.core.api.payment.Amount;
import hce.sdk.library.core.api.payment.EncryptedData;
import hce.sdk.library.core.api.payment.HcePaymentService;
import hce.sdk.library.core.api.payment.Payment;
import hce.sdk.library.core.api.payment.PaymentRequest;
import hce.sdk.library.core.api.payment.SuccessfulPayment;
import hce.sdk.library.core.api.payment.VerifiableData;

import d1.n;
import d1.v.b;

import java.nio.charset.Charset;

import mobile.paylib.android.sdk.core.data.PreferenceRepository;
import mobile.paylib.android.sdk.core.data.keystore.KeystoreRepository;
import mobile.paylib.android.sdk.core.di.AppModule;
import mobile.paylib.android.sdk.core.di.DaggerPaylibComponent;
import mobile.paylib.android.sdk.core.di.HceModule;
import mobile.paylib.android.sdk.core.di.RepositoryModule;
import mobile.paylib.android.sdk.core.injection.ComponentManager;
import mobile.paylib.android.sdk.core.presentation.payment.state.PaymentScreenState;
import mobile.paylib.android.sdk.core.util.AmountFormatter;
import mobile.paylib.android.sdk.core.util.TrackerManager;

import net.drarimex.hce.library.HCEPaymentManager$IOException;

/**
 * Paylib specific implementation of {@link HcePaymentService}
 */
public class PaylibHCEService extends HcePaymentService {

    /**
     * This field and the other dependencies are filled in onCreate through injection and are null
     * before that.
     */
    public KeystoreRepository keystoreRepository;

    public b<String> hCECallback;

    public TrackerManager trackerManager;

    /**
     * Keeps the latest callback registration, so the next PIN request can cancel it first.
     */
    public n hCECallbackSubscription;

    public PreferenceRepository preferenceRepository;

    @Override
    public boolean isPaymentScreenOnForeground() {
        // True while at least one payment screen counts itself as visible in PaymentScreenState.
        return PaymentScreenState.visibleCount > 0;
    }

    @Override
    public boolean isPaymentIgnoredOnThisScreen() {
        e1.a.a.d.a("isPaymentIgnoredOnThisScreen");
        // Payments are not ignored on any screen.
        return false;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onPaymentFinished(Payment payment) {
        e1.a.a.d.a("onPaymentFinished");

        // The cast requires a SuccessfulPayment; any other subtype throws ClassCastException here.
        SuccessfulPayment successPayment = (SuccessfulPayment) payment;


        double montant = successPayment.amount.value;
        // The value is divided by 100, so 1250 becomes 12.5; that figure is tracked and also
        // formatted with the payment's currency.
        montant = montant / 100d;
        trackerManager.amount = montant;

        final String cardNumber = getString(R.string.paylib__payment_card_number, successPayment.card.number);
        final String cardLabel = successPayment.card.label;
        final String formattedAmount =
            AmountFormatter.format(montant, successPayment.amount.currency);

        // Posting to the main looper starts the screen on the UI thread 500 ms later. The strings
        // captured by the Runnable are final.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                preferenceRepository.setPaymentFlag(false);
                startActivity(PaymentActivity.createPaymentFinishedIntent(PaylibHCEService.this, formattedAmount, cardNumber, cardLabel));
            }
        }, 500L);
    }

    @Override
    public void onPaymentStart(PaymentRequest paymentRequest) {
        super.onPaymentStart(paymentRequest);
        e1.a.a.d.a("onPaymentStart");
        // Clears the payment flag once the base class has handled the start.
        preferenceRepository.setPaymentFlag(false);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void onPaymentError(int error) {
        e1.a.a.d.a("onPaymentError: %s", error);
        // Codes 2 and 3 leave the flag and the screens untouched; any other code clears the flag
        // and opens the error screen with that code.
        if (error != 2
            && error != 3) {
            preferenceRepository.setPaymentFlag(false);
            startActivity(PaymentActivity.createErrorIntent(PaylibHCEService.this, error));
        }
    }

    @Override
    public void onPinRequested(CvmRequests<CvmRequest> cvmRequests) {
        super.onPinRequested(cvmRequests);

        final int pinRequestsCount = cvmRequests.requests.size();
        e1.a.a.d.a("onPinRequested: %d", pinRequestsCount);


        // With no requests there is nothing to answer, so no handler, decryption or screen is set
        // up.
        if (pinRequestsCount == 0) {
            e1.a.a.d.b("Cannot ask for Pin if there is no requests.");
            return;
        }

        // Only the first request is answered; any later ones in the list are left alone here.
        final CvmRequest firstCVMRequest = cvmRequests.requests.get(0);

        // A previous registration that is still live is cancelled, so an older handler does not
        // stay in place alongside the new one.
        if (hCECallbackSubscription != null
            && !hCECallbackSubscription.isUnsubscribed()) {
            hCECallbackSubscription.unsubscribe();
        }

        // The handler wraps each password it receives as VerifiableData and enters it into the
        // first request's CVM.
        hCECallbackSubscription = hCECallback.c(new d1.p.b<String>() {
            @Override
            public void call(final String password) {
                firstCVMRequest.cvm.enterVerifiableData(VerifiableData.create(password));
            }


        });

        Amount amountInfo = cvmRequests.amount;

        double montant = amountInfo.value;
        montant = montant / 100d;
        trackerManager.amount = montant;
        trackerManager.entryMode = "manuel standard";

        final String formattedAmount =
            AmountFormatter.format(montant, amountInfo.currency);
        final String cardNumber = getString(R.string.paylib__payment_card_number, cvmRequests.card.number);
        final String cardLabel = cvmRequests.card.label;
        final long startTime = cvmRequests.startTime;
        e1.a.a.d.a("cardnumber: %s", cardNumber);

        // The cast requires the first request's data to be EncryptedData.
        final String encrypt_key = ((EncryptedData) firstCVMRequest.data).encryptedKey;

        // The encrypted key arrives Base64 encoded and is decrypted with the stored private key
        keystoreRepository.decrypt("CLEF_PRIVEE_ALIAS"
            , Base64.decode(encrypt_key, Base64.DEFAULT) )
            .c(new d1.p.b<byte[]>() {
                @Override
                public void call(byte[] bytes) {

                    // Anything other than 20 decrypted bytes ends on the error screen
                    if (bytes.length != 20) {
                        preferenceRepository.setPaymentFlag(false);
                        startActivity(PaymentActivity.createErrorIntent(PaylibHCEService.this, 15));
                    } else {
                        // The decrypted bytes are read as UTF-8 text and passed to the PIN-entered
                        // screen together with the amount, card and start time.
                        String pin = new String(bytes, Charset.forName("UTF-8"));
                        preferenceRepository.setPaymentFlag(false);
                        startActivity(PaymentActivity.createPinEnteredIntent(PaylibHCEService.this, formattedAmount
                            , cardNumber, cardLabel, startTime, pin));
                    }
                }
            });
    }

    @Override
    public void onCreate() {
        e1.a.a.d.a("onCreate");

        super.onCreate();

        // An existing component is reused; the cast requires it to be a DaggerPaylibComponent.
        DaggerPaylibComponent aDaggerTestComponent = (DaggerPaylibComponent) ComponentManager.getInstance().component;

        if (aDaggerTestComponent != null) {
            aDaggerTestComponent.inject(this);
        } else {
            // With no shared component, a new one is built from the service's base context and
            // from the SDK's configuration and key manager.
            DaggerPaylibComponent.Builder ab = DaggerPaylibComponent.builder();
            ab.appModule = new AppModule(getBaseContext());
            ab.repositoryModule = new RepositoryModule(null);
            KeyManager aKeyManager = null;
            ApplicationConfiguration theIApplicationConfiguration = HceSdk.getApplicationConfiguration();
            try {
                // When paymentManager is null, the key manager also stays null.
                if (HceSdk.paymentManager != null) {
                    aKeyManager = HceSdk.paymentManager.getKeyManager();
                }
            } catch (HCEPaymentManager$IOException e) {
                // The key manager stays null when it cannot be read
            }
            ab.hceModule = new HceModule(theIApplicationConfiguration, aKeyManager);
            ((DaggerPaylibComponent) ab.build()).inject(this);
        }
    }
}
