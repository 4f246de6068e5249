/*
 * Drives a P2P transfer form. attachView subscribes to the view's input streams and to the
 * operation bus, runs field validators that fold one field at a time into the shared formState,
 * and pushes each new state back to the view. A submission first passes a one-time availability
 * check, then revalidates every field from an empty state, creates the transfer through the
 * service and shows a summary or an error popup. The boolean flags are shared by the bus handler,
 * the reason stream and loadDefaultAccount, so the order in which contacts, accounts and reason
 * edits arrive changes what later calls do. loadDefaultAccount returns at once while view is null.
 */
package com.talnora.fpl.bnpp.paylib.presentation.p2p.presenter;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.R;
import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.exception.P2PHttpException;
import com.talnora.fpl.bnpp.paylib.domain.model.AccountItem;
import com.talnora.fpl.bnpp.paylib.domain.model.ContactPhoneItem;
import com.talnora.fpl.bnpp.paylib.domain.model.TextItem;
import com.talnora.fpl.bnpp.paylib.domain.OperationBus;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;
import com.talnora.fpl.bnpp.paylib.presentation.identity.presenter.FormState;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.TransferModel;
import com.talnora.fpl.bnpp.paylib.presentation.utils.ContextStrings;

import java.math.BigDecimal;

import rx.Notification;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import timber.log.Timber;

public class TransferFormPresenter extends BasePresenter<P2PTransferView> {
  public final P2PTransferService accountService;
  public final AbstractPaylibConfiguration transferLimits;
  public final OperationBus eventBus;
  public final ErrorMessageMapper errorMapper;
  public final ContextStrings resourceProvider;

  /**
   * Each validator returns a new state from the one passed in. The view streams write this field
   * in doOnNext and the bus handlers write it too, all on the main thread.
   */
  public FormState formState = FormState.createEmpty();

  /**
   * Set when an AccountItem arrives on the bus. Once true, loadDefaultAccount and any pending
   * favorite-account result leave the chosen account alone.
   */
  public boolean transferDone = false;
  /**
   * Set from the favorite-account result when its second value is above 1. It is sent again
   * through showDefaultAccount each time an AccountItem is shown.
   */
  public boolean defaultAccountSelected = false;
  /**
   * Set by a ContactPhoneItem and cleared by the next reason change, which copies its inverse into
   * amountEditing.
   */
  public boolean accountEditing = false;
  public boolean amountEditing = false;
  /**
   * Limits the NOT_AVAILABLE refusal in checkApiAvailability to one submission until
   * resetAvailabilityCheck clears it.
   */
  public boolean availabilityChecked = false;

  public TransferFormPresenter(P2PTransferService accountService,
      AbstractPaylibConfiguration transferLimits, OperationBus eventBus,
      ErrorMessageMapper errorMapper, ContextStrings resourceProvider) {
    this.accountService = accountService;
    this.transferLimits = transferLimits;
    this.eventBus = eventBus;
    this.errorMapper = errorMapper;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public void attachView(P2PTransferView view) {
    super.attachView(view);

    // Typing validates with check false, so an empty amount clears the error instead of asking to
    // fill it, while the limits still apply. For example, with a maximum of 1000, typing 1500
    // shows the too-big error at once.
    subscriptions.add(view.amountChanges().observeOn(AndroidSchedulers.mainThread())
        .map(amount -> validateAmount(formState, amount, false))
        .doOnNext(fs -> formState = fs)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(view::showFormState));

    subscriptions.add(view.reasonChanges().observeOn(AndroidSchedulers.mainThread())
        .map(reason -> {
          // the first reason change after a contact selection leaves amountEditing false
          amountEditing =
              !accountEditing;
          // Clearing the flag here means any later reason edit sets amountEditing back to true.
          accountEditing = false;
          return validateReason(formState, reason, false);
        })
        .doOnNext(fs -> formState = fs)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(view::showFormState));

    // Re-runs both the amount and reason validators on the current formState. The model's
    // checkAmount and checkReason flags decide whether an empty field shows its fill-in error.
    subscriptions.add(view.focusChanges().observeOn(AndroidSchedulers.mainThread())
        .map(tm -> {
          FormState state = formState;
          Timber.d("On focus changed: %s", tm);
          state = validateAmount(state, tm.getAmount(), tm.checkAmount());
          return validateReason(state, tm.getReason(), tm.checkReason());
        })
        .doOnNext(fs -> formState = fs)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<FormState>() {
          @Override
          public void onNext(FormState fs) {
            Timber.d("Some focus has changed: %s", fs);
            view.showFormState(fs);
          }

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e, "Some failure on focus change");
          }
        }));

    SubscriptionsHelper:
    {
    }
    // Each submission runs inside flatMap. Its errors are logged and replaced by an empty stream,
    // so one failed submission does not end this subscription and later submissions still go
    // through.
    subscriptions.add(view.submissions()
        .flatMap(tm -> checkApiAvailability(tm)
            .doOnError(e -> Timber.e(e, "Submission failed"))
            .onErrorResumeNext(rx.Observable.<Boolean>empty()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Boolean>() {
          @Override
          public void onNext(Boolean success) {
            // Only the availability refusal emits false, because submitForm maps every transfer
            // outcome to true.
            if (!success) {
              view.showUnavailabilityDialog();
            }
          }

          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }
        }));

    subscriptions.add(view.accountClicks().subscribe(view.accountClickAction()));

    subscriptions.add(view.sendClicks().subscribe(view.sendClickAction()));

    // Sends the tracking event before the view's own details action runs.
    subscriptions.add(view.detailsClicks()
        .doOnNext(this::showTransferInfo)
        .subscribe(view.detailsClickAction()));

    subscriptions.add(eventBus.getUpdates()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Object>() {
          @Override
          public void call(Object object) {
            if (object instanceof ContactPhoneItem) {
              accountEditing = true;
              final ContactPhoneItem item = (ContactPhoneItem) object;
              // The beneficiary is judged by first name only here, so a contact with an empty
              // first name gets the choose-beneficiary error.
              formState = validateBeneficiary(formState, item.contact().getFirstName());
              view.showBeneficiary(item.contact(), item.phone());
              view.setDefaultReason(R.string.paylib__p2p_make_transfer_default_reason, amountEditing,
                  item.contact().getFirstName());
            } else if (object instanceof AccountItem) {
              transferDone = true;
              final AccountItem item = (AccountItem) object;
              formState = validateAccount(formState, item.account());
              view.showAccount(item.account());
              view.showDefaultAccount(defaultAccountSelected);
              view.hideAccountLoading();
            } else if (object instanceof TextItem) {
              TextItem item = (TextItem) object;
              view.showHelp(item.text());
            }
          }
        }));
  }

  /**
   * A null account gives the choose-account error id and an invalid field. Any other account gives
   * error id 0 and a valid field.
   */
  public final FormState validateAccount(FormState state, AccountViewModel account) {
    if (account == null) {
      return state.withAccountError(R.string.paylib__p2p_make_transfer_error_please_choose_account, false);
    } else {
      return state.withAccountError(0, true);
    }
  }

  /**
   * The fill-in error appears only when check is true. Any non-null amount is then tested against
   * the maximum before the minimum. If the minimum is above zero, a zero amount with check false
   * falls into the too-small branch rather than counting as empty. Past all tests, there is no
   * message and the field is valid only when it is non-empty.
   */
  public final FormState validateAmount(FormState state, BigDecimal amount, boolean check) {
    // Zero counts as empty under compareTo, which ignores scale. So 0.00 is treated as empty too.
    boolean empty = amount == null || amount.compareTo(BigDecimal.ZERO) == 0;
    if (check && empty) {
      return state.withAmount(resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_please_fill_amount),
          false);
    } else if (amount != null && transferLimits.getP2pMaxAmount().compareTo(amount) < 0) {
      return state.withAmount(resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_amount_too_big,
              transferLimits.getP2pMaxAmount()),
          false);
    } else if (amount != null && transferLimits.getP2pMinAmount().compareTo(amount) > 0) {
      return state.withAmount(resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_amount_too_small,
              transferLimits.getP2pMinAmount()),
          false);
    } else {
      return state.withAmount(null, !empty);
    }
  }

  public final FormState validateBeneficiary(FormState state, String beneficiary) {
    if (beneficiary == null || beneficiary.isEmpty()) {
      return state.withBeneficiaryError(R.string.paylib__p2p_make_transfer_error_please_choose_beneficiary,
          false);
    } else {
      return state.withBeneficiaryError(0, true);
    }
  }

  /**
   * An empty or null reason is an error only when check is true. Otherwise it gives error id 0
   * with the field marked not valid.
   */
  public final FormState validateReason(FormState state, CharSequence reason, boolean check) {
    boolean empty = reason == null || reason.length() == 0;
    if (check && empty) {
      return state.withReasonError(R.string.paylib__p2p_make_transfer_error_please_fill_reason,
          false);
    } else {
      return state.withReasonError(0, !empty);
    }
  }

  //When the API is reported NOT_AVAILABLE, the first submission is not sent and emits false.
  //Otherwise, and on later submissions, the form is submitted.
  private rx.Observable<Boolean> checkApiAvailability(TransferModel tm) {
    // When the settings are null the availability test is skipped and the form is submitted
    // directly.
    PaylibSettings settings = PaylibManager.getInstance().getSettings();
    if (settings != null &&
        PaylibSettings.Availability.NOT_AVAILABLE.equals(settings.getAvailability()) &&
        !availabilityChecked) {
      availabilityChecked = true;
      return rx.Observable.just(false);
    }

    return submitForm(tm);
  }

  /**
   * An invalid form is filtered out, so the observable completes with no value and the submission
   * subscriber does nothing more. A valid form shows loading, creates the transfer, handles the
   * result on the main thread and emits true.
   */
  public final rx.Observable<Boolean> submitForm(TransferModel formModel) {
    return rx.Observable.just(formModel)
        .map(this::validateForm)
        .doOnNext(this::applyFormState)
        .filter(TransferFormPresenter::isFormValid)
        .doOnNext(this::showAccountDetails)
        .flatMap(this::createTransfer)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(this::handleTransferResult)
        .map(TransferFormPresenter::alwaysTrue);
  }

  /**
   * Starts from an empty state rather than formState, so every field is judged afresh with check
   * true. The beneficiary is validated with the phone value, not a name.
   */
  private Pair<TransferModel, FormState> validateForm(TransferModel formModel) {
    final FormState state = FormState.createEmpty();
    Timber.d("On form submitted: %s", formModel);
    FormState reason =
        validateReason(validateBeneficiary(validateAccount(validateAmount(state, formModel.getAmount(), true),
            formModel.getAccount()), formModel.getBeneficiaryPhone()), formModel.getReason(), true);
    return Pair.create(formModel, reason);
  }

  private void applyFormState(Pair<TransferModel, FormState> fs) {
    view.showFormState(fs.second);
    view.onFormValidated();
  }

  /**
   * Only shows the view's loading indicator; the pair is not read.
   */
  private void showAccountDetails(Pair<TransferModel, FormState> ignore) {
    view.showLoading();
  }

  public static Boolean isFormValid(Pair<TransferModel, FormState> fs) {
    return fs.second.isValid();
  }

  /**
   * materialize turns a failed request into an OnError notification, so handleTransferResult sees
   * it as a value instead of the stream ending. The literal type strings are sent as they stand
   * alongside the phone and the account id.
   */
  private rx.Observable<Notification<P2PTransfer>> createTransfer(Pair<TransferModel, FormState> fs) {
    final TransferModel tm = fs.first;

    final String uniqueKey = tm.getUniqueKey();

    return accountService.createTransfer(tm.getAmount(), tm.getReason(), "PHONE", tm.getBeneficiaryPhone(),
        uniqueKey, "ACCOUNT", tm.getAccount().getId())
        .materialize();
  }

  /**
   * Every notification hides loading and calls onTransferRequestDone, including the completion
   * notification that materialize adds. Only error and next notifications go further.
   */
  private void handleTransferResult(Notification<P2PTransfer> notification) {
    view.hideLoading();
    view.onTransferRequestDone();

    if (notification.isOnError()) {
      // The unwrapped throwable is what the P2PHttpException test, the log and the generic popups
      // all see.
      Throwable e = errorMapper.unwrapHttp(notification.getThrowable());
      Timber.e(e, "Ask for P2P transfer");

      PopupModel popup;
      if (e instanceof P2PHttpException) {
        P2PHttpException ex = (P2PHttpException) e;

        // The two threshold codes get popups quoting the configured per-operation maximum or the
        // daily maximum. Any other code, and any error that is not a P2PHttpException, gets the
        // error mapper's generic popup.
        switch (ex.getError().getErrorCode()) {
          case "P2P_TRANSFER_CREATE_OPERATION_THRESHOLD_ERROR":
            popup = PopupModel.builder()
                .setTitle(resourceProvider.getString(R.string.paylib__err_gen_title))
                .setContent(resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_amount_too_big,
                    transferLimits.getP2pMaxAmount()))
                .build();
            view.showPopup(popup);
            break;
          case "P2P_TRANSFER_CREATE_DAILY_THRESHOLD_ERROR":
            popup = PopupModel.builder()
                .setTitle(resourceProvider.getString(R.string.paylib__err_gen_title))
                .setContent(resourceProvider.getString(R.string.paylib__p2p_make_transfer_error_daily_amount_too_big,
                    transferLimits.getP2pMaxDailyAmount()))
                .build();
            view.showPopup(popup);
            break;
          default:
            popup = errorMapper.toPopup(e);
            view.showPopup(popup);
            break;
        }
      } else {
        popup = errorMapper.toPopup(e);
        view.showPopup(popup);
      }
    } else if (notification.isOnNext()) {
      P2PTransfer transfer = notification.getValue();
      Timber.d("Ask for P2P transfer: %s", transfer);
      // Only a non-null transfer in the creating state counts as success. A null transfer or any
      // other state shows the failure screen.
      if (transfer != null && transfer.isCreating()) {
        helper.setAmount(transfer.amount().doubleValue());
        view.showTransferSummary(transfer.getParameter("transactionRef"), transfer.id());
      } else {
        Timber.e("P2PTransfer hasn't the right state: %s", transfer);
        view.showTransferFailure("P2P");
      }
    }
  }

  /**
   * Every notification, including an error, becomes true, so a transfer outcome never opens the
   * unavailability dialog.
   */
  public static Boolean alwaysTrue(Notification<P2PTransfer> ignore) {
    return true;
  }

  public void resetAvailabilityCheck() {
    availabilityChecked = false;
  }

  public void loadDefaultAccount() {
    if (view == null) {
      return;
    }
    if (transferDone) {
      view.showDefaultAccount(defaultAccountSelected);
      return;
    }

    view.showAccountLoading();

    subscriptions.add(accountService.getFavoriteAccount()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Pair<AccountViewModel, Integer>>() {
          @Override
          public void onNext(Pair<AccountViewModel, Integer> pair) {
            // Checked again because an account may have been picked on the bus, or the view
            // detached, while the request was pending.
            if (transferDone || view == null) {
              return;
            }
            // For example, a second value of 2 sets the flag, while 1 or 0 leaves it false.
            defaultAccountSelected = pair.second > 1;
            formState = validateAccount(formState, pair.first);
            view.hideAccountLoading();
            view.showAccount(pair.first);
            view.showDefaultAccount(pair.second > 1);
          }

          @Override
          public void onError(Throwable e) {
            Timber.e(e, "Cannot load the default account!");
            if (transferDone || view == null) {
              return;
            }

            view.hideAccountLoading();
            // The popup carries a retry action that asks the view to reload the account, but only
            // if a view is still attached when it runs.
            view.showPopup(errorMapper.toPopup(e, () -> {
              if (view != null) {
                view.reloadAccount();
              }
            }));
          }

          @Override
          public void onCompleted() {
          }
        }));
  }

  public void openAccountChooser() {
    if (view != null) {
      view.showAccountChooser();
    }
  }

  /**
   * Updates only the display. formState is not revalidated, so validation still reflects earlier
   * events.
   */
  public void showSelectedAccount(AccountViewModel account, PaylibContact contact,
      PaylibPhone phone) {
    if (view != null) {
      view.showAccount(account);
      view.showBeneficiary(contact, phone);
    }
  }

  /**
   * Sends a tracking event under a fixed label each time details is clicked; the Void value is not
   * used.
   */
  private void showTransferInfo(Void ignore) {
    helper.createActionTracker("Infos virement argent instantane").track();
  }

}
