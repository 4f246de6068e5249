/*
 * Forwards every call on the deeplink router view interface to a replaceable target view, but
 * never directly: each method wraps its arguments in a Runnable, hands it to the executor, and
 * only that Runnable touches the target. The target is read when the Runnable runs, so the
 * executor decides both the thread and the moment each call reaches the view. setValue() installs
 * or clears the target at any time, and getDecorated() hands out the proxy itself, so holders of
 * the decorated object always go through the executor. Calls made before setValue(), or while it
 * holds null, are still submitted but end as no-ops when they run. All methods but getDecorated()
 * return nothing, so no result from the view ever flows back to the caller.
 */
package net.norvemex.mescomptes.deeplink;

import android.content.Intent;

import fr.lorveto.shared.entity.user.ProfileType;

import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Runs every view call on the given executor and forwards it to the current view;
 * calls are dropped while no view is set.
 */
public final class DeeplinkExecutorProxy implements DeeplinkRouterView,
    com.elnovex.executordecorator.ValueHolder<DeeplinkRouterView> {

  /**
   * Only setValue() assigns this field. It is read when each queued task runs, not when the proxy method
   * is called, so the view current at run time receives the call.
   */
  public DeeplinkRouterView view;

  /**
   * Decides where and when every forwarded call runs. With an executor that runs each task inline
   * on the calling thread, each proxy method reaches the view before it returns. With a queuing
   * executor, it reaches the view later, possibly on another thread. Ordering between calls is
   * whatever the executor gives; a serial executor keeps the call order.
   */
  public final Executor executor;

  /**
   * No check is made here, so a null executor is accepted and each proxy method then fails with a
   * NullPointerException at executor.execute, before any Runnable exists. The view starts as null,
   * so nothing is delivered until setValue() supplies a target.
   */
  public DeeplinkExecutorProxy(final Executor executor) {
    // The executor is fixed for the proxy's lifetime: the field is final, so every method submits
    // to the same instance and a different thread policy needs a new proxy.
    this.executor = executor;
  }

  /**
   * The Intent is captured by reference, not copied by the proxy, so changes the caller makes to
   * it after this returns but before the task runs are visible to the view.
   */
  @Override public void routeToPortal(final Intent deeplinkIntent) {
    // If the executor cannot accept the task, Executor.execute may throw, for example
    // RejectedExecutionException. That exception reaches the caller of routeToPortal and the view
    // never sees the call.
    executor.execute(new Runnable() {
      // An exception thrown by the view inside run() belongs to the executor's thread and
      // handling, not to the caller, unless the executor runs the task inline.
      @Override public void run() {
        // The null test happens at run time, not at submit time. Example with a queuing executor:
        // routeToPortal(i) is called while view is null, then setValue(v) happens, then the task
        // runs. The test sees v and v receives i. With an inline executor, the same sequence drops
        // the call because view is still null when the task runs.
        if (view != null) {
          // When view is null nothing is queued for later and nothing is retried: the call is
          // simply lost, so any caller that must be heard should run after setValue() has a
          // non-null target.
          view.routeToPortal(deeplinkIntent);
        }
      }
    });
  }

  /**
   * Same shape as routeToPortal: the Intent reference is carried into the Runnable unchanged and
   * given to whichever view is current when the task executes.
   */
  @Override public void routeToSettings(final Intent deeplinkIntent) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeToSettings(deeplinkIntent);
        }
      }
    });
  }

  /**
   * Takes no arguments, so the Runnable carries only the proxy reference. The view is chosen when
   * the task runs, so a navigateBack() queued before setValue(other) goes to other.
   */
  @Override public void navigateBack() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.navigateBack();
        }
      }
    });
  }

  /**
   * Each proxy call builds a new anonymous Runnable, so N calls submit N independent tasks. Two
   * rapid showDefaultScreen() calls reach the view twice; the proxy does not merge duplicates.
   */
  @Override public void showDefaultScreen() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showDefaultScreen();
        }
      }
    });
  }

  /**
   * deeplinkPath is a String, which is immutable in Java, so the view receives exactly the text
   * the caller passed even if the caller later reassigns its own variable. A null path is
   * forwarded as null; the proxy does not check it.
   */
  @Override public void displayApp2App(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayApp2App(deeplinkPath);
        }
      }
    });
  }

  /**
   * On a serial executor, calls made in the order showSplash(), showHomeScreen() reach the view in
   * that same order. The proxy itself adds no sequencing, so with a thread pool the view may see
   * them in either order.
   */
  @Override public void showHomeScreen() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showHomeScreen();
        }
      }
    });
  }

  /**
   * Like every no-argument method here, this forwards unchanged when it runs; if the view was
   * cleared with setValue(null) in the meantime, the call is dropped.
   */
  @Override public void showSplash() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showSplash();
        }
      }
    });
  }

  @Override public void showWelcome() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showWelcome();
        }
      }
    });
  }

  /**
   * Forwards to the current view with no check of whether a previous refresh is still pending, so
   * repeated calls queue repeated tasks.
   */
  @Override public void refreshScreen() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.refreshScreen();
        }
      }
    });
  }

  /**
   * The path string is captured in a final parameter so the anonymous Runnable can read it after
   * this method has returned.
   */
  @Override public void displayCrmPokaModal(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCrmPokaModal(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayAccount() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAccount();
        }
      }
    });
  }

  @Override public void displayAccountsAndContracts() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAccountsAndContracts();
        }
      }
    });
  }

  @Override public void displayAddSecondaryProfile() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAddSecondaryProfile();
        }
      }
    });
  }

  @Override public void displayAgencies() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAgencies();
        }
      }
    });
  }

  @Override public void displayAgenciesFallback() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAgenciesFallback();
        }
      }
    });
  }

  @Override public void displayAdvisorChatbot() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAdvisorChatbot();
        }
      }
    });
  }

  @Override public void displayAnr() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAnr();
        }
      }
    });
  }

  @Override public void displayAppointment() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayAppointment();
        }
      }
    });
  }

  @Override public void displayBankOffersEmailPreferences() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayBankOffersEmailPreferences();
        }
      }
    });
  }

  @Override public void displayBeneficiaries() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayBeneficiaries();
        }
      }
    });
  }

  @Override public void displayBpfAdviseSpace() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayBpfAdviseSpace();
        }
      }
    });
  }

  @Override public void displayBpfMagazineAdvice() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayBpfMagazineAdvice();
        }
      }
    });
  }

  @Override public void displayBpfTailoredAdvice() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayBpfTailoredAdvice();
        }
      }
    });
  }

  @Override public void displayCJmeContent() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCJmeContent();
        }
      }
    });
  }

  @Override public void displayCarbonFootprint() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCarbonFootprint();
        }
      }
    });
  }

  @Override public void displayCardOpposition() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCardOpposition();
        }
      }
    });
  }

  @Override public void displayCardSos() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCardSos();
        }
      }
    });
  }

  @Override public void displayCardSosBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCardSosBpf();
        }
      }
    });
  }

  /**
   * errorCode is passed through unchanged and unchecked; interpreting or validating it is left to
   * the view that receives it.
   */
  @Override public void showMessage(final String errorCode) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showMessage(errorCode);
        }
      }
    });
  }

  @Override public void displayCardSosPart() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCardSosPart();
        }
      }
    });
  }

  @Override public void displayCardUpgrade() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCardUpgrade();
        }
      }
    });
  }

  /**
   * Each path-carrying method follows the same pattern: the final String is captured and forwarded
   * verbatim to the method of the same name on the view.
   */
  @Override public void displayDigitizedPin(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayDigitizedPin(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayCardsLimits() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCardsLimits();
        }
      }
    });
  }

  @Override public void displayCashbackHub() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCashbackHub();
        }
      }
    });
  }

  @Override public void displayCategorizationBasedOffers() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCategorizationBasedOffers();
        }
      }
    });
  }

  @Override public void displayCategorizationSettings() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCategorizationSettings();
        }
      }
    });
  }

  @Override public void displayChangePassword() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayChangePassword();
        }
      }
    });
  }

  @Override public void displayCheckOpposition() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCheckOpposition();
        }
      }
    });
  }

  @Override public void displayCheckScan() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCheckScan();
        }
      }
    });
  }

  @Override public void displayCheckScanOnboarding() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayCheckScanOnboarding();
        }
      }
    });
  }

  @Override public void displayContact() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayContact();
        }
      }
    });
  }

  @Override public void displayContactAppointments() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayContactAppointments();
        }
      }
    });
  }

  @Override public void displayContestCardOperation() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayContestCardOperation();
        }
      }
    });
  }

  /**
   * As with the other path methods, the only work done on the caller's thread is building the
   * Runnable and calling execute; everything involving the view happens on the executor.
   */
  @Override public void displayKeypassOtpActivation(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayKeypassOtpActivation(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayContractsBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayContractsBpf();
        }
      }
    });
  }

  @Override public void displayLegacyKeypassOtpActivation(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayLegacyKeypassOtpActivation(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayContractsPart() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayContractsPart();
        }
      }
    });
  }

  @Override public void displayContractsPro() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayContractsPro();
        }
      }
    });
  }

  @Override public void displayDebitOpposition() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayDebitOpposition();
        }
      }
    });
  }

  @Override public void displayLyfpaySubscription(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayLyfpaySubscription(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayEmailBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayEmailBpf();
        }
      }
    });
  }

  @Override public void displayEmailPart() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayEmailPart();
        }
      }
    });
  }

  @Override public void displayEprivateContact() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayEprivateContact();
        }
      }
    });
  }

  @Override public void displayFaq() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayFaq();
        }
      }
    });
  }

  @Override public void displayFinancialProfileBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayFinancialProfileBpf();
        }
      }
    });
  }

  @Override public void displayFingerprint() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayFingerprint();
        }
      }
    });
  }

  @Override public void displayForgottenClientId() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayForgottenClientId();
        }
      }
    });
  }

  @Override public void displayMyMobilitySimulation(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMyMobilitySimulation(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayForgottenPassword() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayForgottenPassword();
        }
      }
    });
  }

  @Override public void displayHelp() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayHelp();
        }
      }
    });
  }

  @Override public void displayHistorical() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayHistorical();
        }
      }
    });
  }

  @Override public void displayInbox() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayInbox();
        }
      }
    });
  }

  @Override public void displayInboxBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayInboxBpf();
        }
      }
    });
  }

  @Override public void displayInsurely() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayInsurely();
        }
      }
    });
  }

  @Override public void displayInternationalPermanentTransfers() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayInternationalPermanentTransfers();
        }
      }
    });
  }

  @Override public void displayInternationalTransferSettings() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayInternationalTransferSettings();
        }
      }
    });
  }

  @Override public void displayOnePrev(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayOnePrev(deeplinkPath);
        }
      }
    });
  }

  /**
   * Both arguments are captured when this is called: the Intent by reference and canTransform by
   * value. A later change to the caller's boolean cannot alter what the view receives, but a
   * change to the Intent's contents can.
   */
  @Override public void redirectWithoutLogin(final Intent deepLinkIntent, final boolean canTransform) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.redirectWithoutLogin(deepLinkIntent, canTransform);
        }
      }
    });
  }

  @Override public void displayInternationalTransfers() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayInternationalTransfers();
        }
      }
    });
  }

  /**
   * notificationListSize is an int captured by value at call time. Example: called with 3 and a
   * path, the task later delivers exactly 3 even if the caller's list has since grown or shrunk.
   */
  @Override public void showNotificationDialog(final int notificationListSize,
                                               final String deeplinkNotification) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          // The arguments reach the view in the same order and unchanged; the proxy does no range
          // check, so zero or negative counts are forwarded as given.
          view.showNotificationDialog(notificationListSize, deeplinkNotification);
        }
      }
    });
  }

  @Override public void displayKeyPassBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayKeyPassBpf();
        }
      }
    });
  }

  @Override public void displayKeyPassPart() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayKeyPassPart();
        }
      }
    });
  }

  @Override public void displayKeyPassPro() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayKeyPassPro();
        }
      }
    });
  }

  @Override public void displayKeypass() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayKeypass();
        }
      }
    });
  }

  @Override public void displayLegalNotice() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayLegalNotice();
        }
      }
    });
  }

  /**
   * Forwarded like the other calls; nothing in the proxy distinguishes one target method from
   * another apart from the name and arguments passed.
   */
  @Override public void displayLyfpay() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayLyfpay();
        }
      }
    });
  }

  @Override public void displayMarket() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMarket();
        }
      }
    });
  }

  @Override public void displayMarketingPreferences() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMarketingPreferences();
        }
      }
    });
  }

  @Override public void displayMesComptes() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMesComptes();
        }
      }
    });
  }

  @Override public void displayMobilePaymentHub() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMobilePaymentHub();
        }
      }
    });
  }

  @Override public void displayMyAccounts() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMyAccounts();
        }
      }
    });
  }

  @Override public void displayMyCards() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayMyCards();
        }
      }
    });
  }

  @Override public void displayNativeChatbot() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayNativeChatbot();
        }
      }
    });
  }

  @Override public void displayNotificationCenter() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayNotificationCenter();
        }
      }
    });
  }

  @Override public void displayOidcRedirect() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayOidcRedirect();
        }
      }
    });
  }

  @Override public void displayOnlineStatementsSettings() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayOnlineStatementsSettings();
        }
      }
    });
  }

  @Override public void displayOnlineTransfer() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayOnlineTransfer();
        }
      }
    });
  }

  @Override public void displayOperations() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayOperations();
        }
      }
    });
  }

  @Override public void displayPapernest() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPapernest();
        }
      }
    });
  }

  @Override public void displayParrainage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayParrainage();
        }
      }
    });
  }

  @Override public void displayPartnerBanks() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPartnerBanks();
        }
      }
    });
  }

  @Override public void displayPartnersOffersEmailPreferences() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPartnersOffersEmailPreferences();
        }
      }
    });
  }

  @Override public void displayPaylibHome() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPaylibHome();
        }
      }
    });
  }

  @Override public void displayPaylibP2p() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPaylibP2p();
        }
      }
    });
  }

  @Override public void displayPaylibRoot() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPaylibRoot();
        }
      }
    });
  }

  @Override public void displayPaypalReady() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPaypalReady();
        }
      }
    });
  }

  @Override public void displayPersonalLoanCatalog() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPersonalLoanCatalog();
        }
      }
    });
  }

  @Override public void displayPersonalLoanWebview() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPersonalLoanWebview();
        }
      }
    });
  }

  /**
   * The path string is forwarded verbatim, and the same run-time null check on view decides
   * whether the call is delivered or lost.
   */
  @Override public void displayPaypalAddCard(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPaypalAddCard(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayPfmAutoCategSettings() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPfmAutoCategSettings();
        }
      }
    });
  }

  @Override public void displayPhoneNumberBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPhoneNumberBpf();
        }
      }
    });
  }

  @Override public void displayPhoneNumberPart() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPhoneNumberPart();
        }
      }
    });
  }

  @Override public void displayPhoneNumberPro() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPhoneNumberPro();
        }
      }
    });
  }

  @Override public void displayPisp(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayPisp(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayRoiAssistance(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRoiAssistance(deeplinkPath);
        }
      }
    });
  }

  @Override public void displayProfileAggregation() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileAggregation();
        }
      }
    });
  }

  @Override public void displayProfileBalance() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileBalance();
        }
      }
    });
  }

  /**
   * Same capture-and-forward pattern for a path string; any parsing of the path is done by the
   * view, never by the proxy.
   */
  @Override public void displaySmsOtp(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displaySmsOtp(deeplinkPath);
        }
      }
    });
  }

  /**
   * deeplinkJson is handed on as a plain String; the proxy never parses it, so malformed content
   * surfaces only in the view, on the executor's thread.
   */
  @Override public void showWarning(final String deeplinkJson) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showWarning(deeplinkJson);
        }
      }
    });
  }

  @Override public void displayProfileBpf() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileBpf();
        }
      }
    });
  }

  @Override public void displayProfileInfo() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileInfo();
        }
      }
    });
  }

  @Override public void displayProfileNotification() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileNotification();
        }
      }
    });
  }

  @Override public void displayProfileParameters() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileParameters();
        }
      }
    });
  }

  @Override public void displayProfilePart() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfilePart();
        }
      }
    });
  }

  @Override public void displayProfilePro() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfilePro();
        }
      }
    });
  }

  @Override public void displayProfileRisk() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileRisk();
        }
      }
    });
  }

  @Override public void displayProfileWeather() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayProfileWeather();
        }
      }
    });
  }

  /**
   * Delivered through the executor like every other method, so a view replaced between submission
   * and execution receives this call in place of the old one.
   */
  @Override public void displayRib() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRib();
        }
      }
    });
  }

  @Override public void displayRibAndDocuments() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRibAndDocuments();
        }
      }
    });
  }

  @Override public void displayRoiInitiateAClaim() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRoiInitiateAClaim();
        }
      }
    });
  }

  @Override public void displayRoiNewMessage() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRoiNewMessage();
        }
      }
    });
  }

  @Override public void displayRoiOperationDispute() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRoiOperationDispute();
        }
      }
    });
  }

  @Override public void displayRoiTechnicalIssue() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRoiTechnicalIssue();
        }
      }
    });
  }

  @Override public void displayRoiTrackCreditRequest() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRoiTrackCreditRequest();
        }
      }
    });
  }

  @Override public void displayRop() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayRop();
        }
      }
    });
  }

  @Override public void displaySavingsAccount() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displaySavingsAccount();
        }
      }
    });
  }

  @Override public void displaySearchAgency() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displaySearchAgency();
        }
      }
    });
  }

  @Override public void displayServices() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayServices();
        }
      }
    });
  }

  @Override public void displaySimulation() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displaySimulation();
        }
      }
    });
  }

  @Override public void displayStocksNewsletter() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayStocksNewsletter();
        }
      }
    });
  }

  @Override public void displayTransfer() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayTransfer();
        }
      }
    });
  }

  @Override public void displayTransferSettings() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayTransferSettings();
        }
      }
    });
  }

  /**
   * No arguments are captured; when the task runs, the current view, if any, is the sole receiver.
   */
  @Override public void showAccountsAction() {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.showAccountsAction();
        }
      }
    });
  }

  @Override public void displayUpdateCardCeilingOtp(final String deeplinkPath) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.displayUpdateCardCeilingOtp(deeplinkPath);
        }
      }
    });
  }

  /**
   * The Intent is passed through by reference, so the view sees its contents as they are when the
   * task runs, not as they were when this method was called.
   */
  @Override public void routeWithIntent(final Intent deeplinkIntent) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithIntent(deeplinkIntent);
        }
      }
    });
  }

  /**
   * userVerify is copied as a primitive at call time while the Intent stays a shared reference.
   * Only the Intent can change between submission and delivery.
   */
  @Override public void routeWithVersionCheck(final Intent deeplinkIntent, final boolean userVerify) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithVersionCheck(deeplinkIntent, userVerify);
        }
      }
    });
  }

  /**
   * The ArrayList is captured by reference and is not copied by the proxy. Example: the caller
   * passes a list of two profile types and then adds a third before the task runs; the view
   * receives the same list object, now holding three.
   */
  @Override public void routeWithSegmentsOnly(final Intent deeplinkIntent,
                                              final ArrayList<ProfileType> segments) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          // The view receives the exact list instance the caller supplied, so if the caller keeps
          // mutating that list on its own thread while the task runs elsewhere, both threads touch
          // the same object.
          view.routeWithSegmentsOnly(deeplinkIntent, segments);
        }
      }
    });
  }

  /**
   * Combines both capture kinds: the Intent and the list are shared references, and userVerify is
   * a copied primitive. All three reach the view in the given order.
   */
  @Override public void routeWithSegmentsAndBack(final Intent deeplinkIntent,
                                                 final ArrayList<ProfileType> segments,
                                                 final boolean userVerify) {
    executor.execute(new Runnable() {
      @Override public void run() {
        if (view != null) {
          view.routeWithSegmentsAndBack(deeplinkIntent, segments, userVerify);
        }
      }
    });
  }

  /**
   * Returns the proxy rather than the current view, so anything that asks for the decorated object
   * receives the executor-routed wrapper and its calls keep going through the executor and the
   * run-time null check.
   */
  @Override public DeeplinkRouterView getDecorated() {
    // Returning this also means the result never changes when setValue() swaps the target, so a
    // reference handed out once stays valid for the proxy's whole life.
    return this;
  }

  /**
   * Replaces the target with no synchronisation and no check. Passing null detaches the view, so
   * tasks that run afterwards are dropped. Passing a new view redirects any task already submitted
   * but not yet run, as well as all later calls.
   */
  @Override public void setValue(DeeplinkRouterView value) {
    // Tasks already executing keep whichever view they are calling at that moment; the swap
    // affects only tasks that read the field after this assignment.
    this.view = value;
  }
}
