/*
 * Presents one pending transfer, held in the mutable operation field that setOperation fills and
 * that both the remind pipeline and cancelTransaction read. On attach it forwards cancel clicks to
 * a view action and builds the remind pipeline. Each remind click shows loading, builds a contact
 * from the payee value and asks the contact service for its status. On the main thread it then
 * reports a reminder success, a not-registered message or an error popup. cancelTransaction
 * separately fetches the transfer by operation id and shows a cancel success or an error popup.
 */
package com.talnora.fpl.bnpp.paylib.presentation.history.presenter;

import com.talnora.fpl.bnpp.paylib.data.entities.PaylibContact;
import com.talnora.fpl.bnpp.paylib.data.entities.PaylibPhone;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.domain.services.ContactService;
import com.talnora.fpl.bnpp.paylib.domain.services.P2PTransferService;
import com.talnora.fpl.bnpp.paylib.presentation.base.BasePresenter;
import com.talnora.fpl.bnpp.paylib.presentation.base.ErrorMessageMapper;
import com.talnora.fpl.bnpp.paylib.presentation.base.PopupModel;

import java.util.Collections;
import java.util.Map;

import rx.schedulers.Schedulers;

public class PendingTransferPresenter extends BasePresenter<PendingTransferView> {

    public final P2PTransferService transferService;
    public final ErrorMessageMapper errorHandler;
    public final ContactService contactService;

    /**
     * Written by setOperation and read on the computation scheduler by the remind pipeline, as
     * well as by cancelTransaction.
     */
    public OperationModel operation;

    public PendingTransferPresenter(P2PTransferService transferService,
                                    ErrorMessageMapper errorHandler,
                                    ContactService contactService) {
        this.transferService = transferService;
        this.errorHandler = errorHandler;
        this.contactService = contactService;
    }

    @Override
    public void attachView(PendingTransferView view) {

        super.attachView(view);

        // Each cancel click is handed directly to the action the view supplies through
        // getRemindAction; the presenter adds no logic of its own here.
        subscriptions.add(
                view.getCancelClicks()
                        .subscribe(view.getRemindAction())
        );

        subscriptions.add(view.getRemindClicks()

                .doOnNext(new rx.functions.Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Runs before the switch to the computation scheduler, so loading is shown
                        // on the click's thread; the null check covers clicks after the view is
                        // gone.
                        if (PendingTransferPresenter.this.view != null) {
                            PendingTransferPresenter.this.view.showLoading();
                        }
                    }
                })

                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(Schedulers.computation())

                .filter(new rx.functions.Func1<Void, Boolean>() {
                    @Override
                    public Boolean call(Void t) {
                        // From here on the work runs on the computation scheduler, and clicks made
                        // while no operation is set stop at this point.
                        return operation != null;
                    }
                })

                .map(new rx.functions.Func1<Void, PaylibContact>() {
                    @Override
                    public PaylibContact call(Void t) {
                        // The contact is built from the payee value alone; the status lookup below
                        // casts its first phone to PaylibPhone, so it must carry at least one.
                        PaylibContact contact = contactService.createFakeContact(operation.getPayeeValue());
                        timber.log.Timber.d("Created: %s", contact);
                        return contact;
                    }
                })
                .flatMap(new rx.functions.Func1<PaylibContact, rx.Observable<rx.Notification<Boolean>>>() {
                    @Override
                    public rx.Observable<rx.Notification<Boolean>> call(final PaylibContact contact) {
                        // materialize turns a failed lookup into an error notification instead of
                        // ending the outer click stream, so later remind clicks keep working after
                        // a failure.
                        return contactService.getContactStatuses(Collections.singletonList(contact))
                                .map(new rx.functions.Func1<Map<String, Integer>, Boolean>() {
                                    @Override
                                    public Boolean call(Map<String, Integer> typesPerNumber) {
                                        // Reads the status stored under the first phone's E.164
                                        // number: a map holding 1 for it gives true and a reminder
                                        // success, any other value gives the not-registered
                                        // message.
                                        int type = typesPerNumber.get(((PaylibPhone) contact.getPhones().get(0)).getE164Number());
                                        return 1 == type;
                                    }
                                })
                                .materialize();
                    }
                })

                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<rx.Notification<Boolean>>() {
                    @Override
                    public void call(rx.Notification<Boolean> notification) {

                        // Each inner lookup ends with a completion notification that carries no
                        // value, so those are skipped, as are results arriving after the view is
                        // gone.
                        if (PendingTransferPresenter.this.view == null || notification.isOnCompleted()) {
                            return;
                        }

                        PendingTransferPresenter.this.view.hideLoading();

                        // Errors become a popup whose retry callback does nothing, and the early
                        // return keeps the success branches from running.
                        if (notification.isOnError()) {
                            timber.log.Timber.e(notification.getThrowable(), "Failed to remind beneficiary");
                            PopupModel popup = errorHandler.toPopup(notification.getThrowable(), new Runnable() {
                                @Override
                                public void run() {
                                }
                            });
                            PendingTransferPresenter.this.view.showPopup(popup);
                            return;
                        }

                        if (notification.getValue()) {
                            PendingTransferPresenter.this.view.showReminderSuccess(operation.getPayeeValue(),
                                    String.valueOf(operation.getAmount()),
                                    operation.getLabel());
                        } else {
                            PendingTransferPresenter.this.view.showBeneficiaryNotRegistered(operation.getPayeeValue());
                        }
                    }
                }));
    }

    /**
     * Reads operation.getId() without a null check, so setOperation must have been called first.
     * The transfer fetched for that id is handled on the main thread: success shows the cancel
     * result then hides loading, failure hides loading and shows a popup with a no-op retry.
     */
    public void cancelTransaction() {

        if (view == null) {
            return;
        }

        view.showLoading();

        subscriptions.add(transferService.fetchTransfer(operation.getId())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.SingleSubscriber<P2PTransfer>() {

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.e(throwable, "Failed to cancel transaction");
                        view.hideLoading();
                        PopupModel popup = errorHandler.toPopup(throwable, new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        view.showPopup(popup);
                    }

                    @Override
                    public void onSuccess(P2PTransfer transfer) {
                        view.showCancelSuccess();
                        view.hideLoading();
                    }
                }));
    }

    /**
     * Replaces the operation both flows read; the next remind click or cancel uses the new value.
     */
    public void setOperation(OperationModel operation) {
        this.operation = operation;
    }
}
