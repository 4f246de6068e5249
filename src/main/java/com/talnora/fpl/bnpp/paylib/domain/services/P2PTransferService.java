/*
 * Wraps the P2P transfer API in RxJava chains, most of which first obtain a bearer header from
 * AuthService and pass it to one API call. Transfer lists go through transferListCache:
 * getOperationsByDay and getPendingSummary read it via loadCachedTransfers, where any error
 * invalidates it, and refreshTransferList invalidates it explicitly, including after fetchTransfer
 * succeeds. Account reads are gated by EligibilityService, whose response must arrive before the
 * token and account calls run. createTransfer chains a feasibility check, a "controleVirement"
 * status check, a second token and the create call, stopping at the first error.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.api.AbstractPaylibConfiguration;
import com.talnora.fpl.bnpp.paylib.api.PaylibManager;
import com.talnora.fpl.bnpp.paylib.api.PaylibSettings;
import com.talnora.fpl.bnpp.paylib.data.entities.EligibilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.bnpp.BnppPaymentInfo;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountP2P;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.AccountsResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.Amount;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PFeasabilityResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.P2PTransfer;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferCreateRequest;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.TransferListResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.FavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.entities.p2p.bankfavorite.update.UpdateFavoriteBankResponse;
import com.talnora.fpl.bnpp.paylib.data.service.MPaiementApi;
import com.talnora.fpl.bnpp.paylib.data.service.P2PApi;
import com.talnora.fpl.bnpp.paylib.domain.CachedObservable;
import com.talnora.fpl.bnpp.paylib.domain.exception.MPaiementServiceException;
import com.talnora.fpl.bnpp.paylib.domain.model.OperationModel;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;
import com.talnora.fpl.bnpp.paylib.presentation.p2p.model.AccountViewModel;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.schedulers.Schedulers;

public class P2PTransferService {
    public final P2PApi apiService;
    public final AuthService authService;
    public final EligibilityService eligibilityService;
    public final MPaiementApi configService;
    public final AbstractPaylibConfiguration paymentApi;

    /**
     * Built from loadTransferList() with no duration argument, unlike loginCache in AuthService;
     * in this class only invalidate is called on it directly.
     */
    public CachedObservable<TransferListResponse> transferListCache;

    public P2PTransferService(P2PApi apiService, AuthService authService, EligibilityService eligibilityService, MPaiementApi configService, AbstractPaylibConfiguration paymentApi) {
        this.apiService = apiService;
        this.authService = authService;
        this.eligibilityService = eligibilityService;
        this.configService = configService;
        this.paymentApi = paymentApi;

        // authService must already be set here, since loadTransferList calls
        // getAuthorizationHeader immediately to build the chain, whereas apiService is used only
        // when the chain runs.
        this.transferListCache = new CachedObservable<>(loadTransferList());
    }

    /**
     * Sends deleteTransfer for the id with the bearer header, then invalidates the transfer list
     * on success so later cached reads are rebuilt; toSingle makes the result fail if the call
     * emits no item or more than one.
     */
    public rx.Single<P2PTransfer> fetchTransfer(final String transferId) {
        return authService.getAuthorizationHeader()
            .flatMap(new rx.functions.Func1<String, rx.Observable<P2PTransfer>>() {
            @Override
            public rx.Observable<P2PTransfer> call(String token) {
                return apiService.deleteTransfer(transferId, token);
            }
        })

            .subscribeOn(Schedulers.io())
            .toSingle()
            .doOnSuccess(new rx.functions.Action1<P2PTransfer>() {
                @Override
                public void call(P2PTransfer p2PTransfer) {
                    refreshTransferList();
                }
            });
    }

    public rx.Observable<P2PTransfer> createTransfer(final BigDecimal amount, final String label, final String payeeIdType,
                                            final String payeeIdValue, final String payeeLabel,
                                            final String payerIdType, final String payerIdValue) {
        // The feasibility request carries only the amount, fixed to EUR, and the payer
        // identifiers; the label and payee data are added later in TransferCreateRequest.
        final P2PFeasabilityRequest feasabilityRequest = P2PFeasabilityRequest.builder()
                .amount(Amount.builder()
                        .currencyCode("EUR")
                        .value(amount)
                        .build())

                .payerIdType(payerIdType)
                .payerIdValue(payerIdValue)

                .build();

        return authService.getAuthorizationHeader()
            .flatMap(new rx.functions.Func1<String, rx.Observable<P2PFeasabilityResponse>>() {
                @Override
                public rx.Observable<P2PFeasabilityResponse> call(String token) {
                    return apiService.checkFeasability(feasabilityRequest, token);
                }
            })

            .subscribeOn(Schedulers.io())

            .flatMap(new rx.functions.Func1<P2PFeasabilityResponse, rx.Observable<BnppPaymentInfo>>() {
                @Override
                public rx.Observable<BnppPaymentInfo> call(P2PFeasabilityResponse response) {
                    // The feasibility response content is forwarded as the payload of the
                    // "controleVirement" entry, and the map below turns a non-zero status into an
                    // error.
                    return configService.getMPaiementData("IA_MPA", "controleVirement", response.content())
                        .map(new rx.functions.Func1<BnppPaymentInfo, BnppPaymentInfo>() {
                            @Override
                            public BnppPaymentInfo call(BnppPaymentInfo bnppPaymentInfo) {
                                int errorCode = bnppPaymentInfo.getStatus().getCode();
                                int errorSubCode = bnppPaymentInfo.getStatus().getSubCode();
                                String errorMessage = bnppPaymentInfo.getStatus().getMessage();

                                // Either value being non-zero fails the chain: code 0 with subcode
                                // 2 still throws, and only the code and message go into the
                                // exception. A throw inside map reaches subscribers as onError, so
                                // no transfer is created.
                                if (errorCode != 0 || errorSubCode != 0) {
                                    throw new MPaiementServiceException(errorCode, errorMessage, "controleVirement");
                                }

                                return bnppPaymentInfo;
                            }
                        });
                }
            })

            .flatMap(new rx.functions.Func1<BnppPaymentInfo, rx.Observable<String>>() {
                @Override
                public rx.Observable<String> call(BnppPaymentInfo bnppPaymentInfo) {
                    // A header is requested again after the checks instead of reusing the first
                    // token; the BnppPaymentInfo value itself is not used further.
                    return authService.getAuthorizationHeader();
                }
            })

            .flatMap(new rx.functions.Func1<String, rx.Observable<P2PTransfer>>() {
                @Override
                public rx.Observable<P2PTransfer> call(String token) {
                    final TransferCreateRequest request = TransferCreateRequest.builder()
                            .amount(Amount.builder()
                                    .currencyCode("EUR")
                                    .value(amount)
                                    .build())
                            .label(label)
                            .type("P2P")

                            .payeeIdType(payeeIdType)
                            .payeeIdValue(payeeIdValue)
                            .payeeLabel(payeeLabel)

                            .payerIdType(payerIdType)
                            .payerIdValue(payerIdValue)

                            .build();

                    PaylibSettings paylibSettings = PaylibManager.getInstance().getSettings();
                    // True only when settings exist and their availability equals AVAILABLE, so
                    // null settings give false; the flag is sent together with the push token from
                    // paymentApi.
                    boolean hceEnabled = paylibSettings != null && PaylibSettings.Availability.AVAILABLE.equals(paylibSettings.getAvailability());

                    return apiService
                            .createTransfer(request, token, paymentApi.getPushToken(), hceEnabled);
                }
            })
            ;
    }

    /**
     * Builds the chain that transferListCache wraps; the settings below are read each time the
     * chain runs, not once at construction.
     */
    public final rx.Observable<TransferListResponse> loadTransferList() {
        return authService.getAuthorizationHeader()
            .flatMap(new rx.functions.Func1<String, rx.Observable<TransferListResponse>>() {
                @Override
                public rx.Observable<TransferListResponse> call(final String token) {
                    PaylibSettings paylibSettings = PaylibManager.getInstance().getSettings();
                    // This flag uses getEnabled(), not the availability check in createTransfer.
                    // Both branches pass the same paging and sort arguments and differ only in the
                    // state list: nine states when enabled, PENDING alone otherwise.
                    boolean isHceEnabled = paylibSettings != null && paylibSettings.getEnabled();
                    if (isHceEnabled) {

                        return apiService.getTransfers(token, "100", "0", "PENDING,TO_PAY,PAID,CREATED,PAYMENT_SENT," +
                                "PAYMENT_ERROR,ABORTED,CANCELED,EXPIRED", "creationDate,DESC");
                    } else {
                        return apiService.getTransfers(token, "100", "0", "PENDING", "creationDate,DESC");
                    }
                }
            })
            ;
    }

    /**
     * Flattens every account of each accounts response into an AccountViewModel of ref, type label
     * and IBAN; toList always emits one list, so a response with no accounts yields an empty list
     * rather than an error.
     */
    public rx.Single<List<AccountViewModel>> getAccounts() {
        return loadAccountsResponse()
            .flatMapIterable(new rx.functions.Func1<AccountsResponse, List<AccountP2P>>() {
                @Override
                public List<AccountP2P> call(AccountsResponse accountsResponse) {
                    return accountsResponse.accounts();
                }
            })

            .map(new rx.functions.Func1<AccountP2P, AccountViewModel>() {
                @Override
                public AccountViewModel call(AccountP2P accountP2P) {
                    return AccountViewModel.create(accountP2P.ref(), accountP2P.typeLabel(), accountP2P.iban());
                }
            })

            .toList()
            .toSingle()
            ;
    }

    public final rx.Observable<AccountsResponse> loadAccountsResponse() {
        // The eligibility result acts only as a gate: its value is ignored, but an eligibility
        // error ends the chain before any token or accounts request is made.
        return eligibilityService.loadEligibility()
            .subscribeOn(Schedulers.io())
            .toObservable()

            .flatMap(new rx.functions.Func1<EligibilityResponse, rx.Observable<String>>() {
                @Override
                public rx.Observable<String> call(EligibilityResponse eligibilityResponse) {
                    return authService.getAuthorizationHeader();
                }
            })

            .flatMap(new rx.functions.Func1<String, rx.Observable<AccountsResponse>>() {
                @Override
                public rx.Observable<AccountsResponse> call(String token) {
                    return apiService.getAccounts(token);
                }
            })
            ;
    }

    /**
     * Each subscription goes through transferListCache; on error the cache is invalidated before
     * the error reaches the caller, mirroring loginCache in AuthService.
     */
    public final rx.Observable<TransferListResponse> loadCachedTransfers() {
        return rx.Observable.create(transferListCache)
            .doOnError(new rx.functions.Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    transferListCache.invalidate();
                }
            })
            ;
    }

    /**
     * toSingle fails with NoSuchElementException if the accounts chain completes without a
     * response, and with IllegalArgumentException if it emits more than one.
     */
    public rx.Single<Pair<AccountViewModel, Integer>> getFavoriteAccount() {
        return loadAccountsResponse()
            .map(new rx.functions.Func1<AccountsResponse, Pair<AccountP2P, Integer>>() {
                @Override
                public Pair<AccountP2P, Integer> call(AccountsResponse accountsResponse) {
                    // Pairs the favorite, which may be null, with the total account count: three
                    // accounts and no favorite give (null, 3).
                    return new Pair<>(accountsResponse.favorite(), accountsResponse.accounts().size());
                }
            })

            .map(new rx.functions.Func1<Pair<AccountP2P, Integer>, Pair<AccountViewModel, Integer>>() {
                @Override
                public Pair<AccountViewModel, Integer> call(Pair<AccountP2P, Integer> pair) {
                    // A response with no favorite yields a null view model.
                    AccountViewModel vm = pair == null || pair.first == null ? null : AccountViewModel.create(
                            pair.first.ref(), pair.first.typeLabel(), pair.first.iban());

                    return new Pair<>(
                            vm,
                            pair.second
                    );
                }
            })

            .toSingle();
    }

    /**
     * Each subscription fetches a token and then the favorite banks; nothing here is cached.
     */
    public rx.Observable<FavoriteBankResponse> getFavoriteBank() {
        return authService.getAuthorizationHeader()
            .subscribeOn(Schedulers.io())
            .flatMap(new rx.functions.Func1<String, rx.Observable<FavoriteBankResponse>>() {
                @Override
                public rx.Observable<FavoriteBankResponse> call(String token) {
                    return apiService.getFavoriteBanks(token);
                }
            })
            ;
    }

    /**
     * Reads cached transfers on io and groups them on computation. The result is one list of (day,
     * operations) pairs, newest day first and newest operation first within a day; operations at
     * 18:00 and 09:00 on one day and 12:00 the day before give [(day, [18:00, 09:00]), (day
     * before, [12:00])].
     */
    public rx.Single<List<Pair<Date, List<OperationModel>>>> getOperationsByDay() {
        return loadCachedTransfers()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())

            .flatMapIterable(new rx.functions.Func1<TransferListResponse, Iterable<P2PTransfer>>() {
                @Override
                public Iterable<P2PTransfer> call(TransferListResponse transferListResponse) {
                    // A null response or content yields no operations, so the Single emits an
                    // empty list instead of failing.
                    if (transferListResponse == null || transferListResponse.content() == null) {
                        return new ArrayList<>();
                    }

                    return transferListResponse.content();
                }
            })

            .map(new rx.functions.Func1<P2PTransfer, OperationModel>() {
                @Override
                public OperationModel call(P2PTransfer transfer) {
                    return OperationModel.fromTransfer(transfer);
                }
            })

            .filter(new rx.functions.Func1<OperationModel, Boolean>() {
                @Override
                public Boolean call(OperationModel operationModel) {
                    // fromTransfer may return null for a transfer; those are dropped here so
                    // groupBy never receives a null model.
                    return operationModel != null;
                }
            })

            .groupBy(new rx.functions.Func1<OperationModel, Date>() {
                @Override
                public Date call(OperationModel operationModel) {
                    // Truncates to midnight (hour, minute, second, millisecond) so every operation
                    // of one day gets the same key.
                    Calendar date = Calendar.getInstance();
                    // Calendar.getInstance uses the default time zone, so day boundaries follow
                    // the device zone: 14:35:20.123 maps to 00:00:00.000 of the same local day.
                    date.setTime(operationModel.getCreationDate());
                    date.set(Calendar.HOUR_OF_DAY, 0);
                    date.set(Calendar.MINUTE, 0);
                    date.set(Calendar.SECOND, 0);
                    date.set(Calendar.MILLISECOND, 0);

                    return date.getTime();
                }
            })

            .flatMap(new rx.functions.Func1<rx.observables.GroupedObservable<Date, OperationModel>, rx.Observable<Pair<Date, List<OperationModel>>>>() {
                @Override
                public rx.Observable<Pair<Date, List<OperationModel>>> call(rx.observables.GroupedObservable<Date, OperationModel> group) {
                    // zip emits once per group, only after group.toList completes, which happens
                    // when the whole upstream transfer list has been read.
                    return rx.Observable.zip(
                        rx.Observable.just(group.getKey()),
                        group.toList(),
                        new rx.functions.Func2<Date, List<OperationModel>, Pair<Date, List<OperationModel>>>() {
                            @Override
                            public Pair<Date, List<OperationModel>> call(Date d, List<OperationModel> operations) {
                                Collections.sort(operations, new Comparator<OperationModel>() {
                                    @Override
                                    public int compare(OperationModel o1, OperationModel o2) {
                                        // Newest first; equal dates compare as equal.
                                        return o2.getCreationDate().compareTo(o1.getCreationDate());
                                    }
                                });

                                return new Pair<>(d, operations);
                            }
                        }
                    );
                }
            })

            .toSortedList(new rx.functions.Func2<Pair<Date, List<OperationModel>>, Pair<Date, List<OperationModel>>, Integer>() {
                @Override
                public Integer call(Pair<Date, List<OperationModel>> d1, Pair<Date, List<OperationModel>> d2) {
                    // Never returns 0, but groupBy keys are distinct days so equal keys do not
                    // occur here; a later day sorts before an earlier one.
                    return d1.first.after(d2.first) ? -1 : 1;
                }
            })

            .flatMap(new rx.functions.Func1<List<Pair<Date, List<OperationModel>>>, rx.Observable<Pair<Date, List<OperationModel>>>>() {
                @Override
                public rx.Observable<Pair<Date, List<OperationModel>>> call(List<Pair<Date, List<OperationModel>>> dateListP) {
                    // Re-emits the sorted pairs one by one so toList collects them again, keeping
                    // the newest-day-first order in the single emitted list.
                    return rx.Observable.from(dateListP);
                }
            })

            .toList()
            .toSingle()
            ;
    }

    /**
     * Counts and sums cached transfers whose state is exactly "PENDING". Any error, whether from
     * loading or summing, is logged and replaced by a zero EUR total, so upstream errors never
     * fail this Single.
     */
    public rx.Single<HistoryTotalModel> getPendingSummary() {
        return loadCachedTransfers()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())

            .flatMap(new rx.functions.Func1<TransferListResponse, rx.Observable<P2PTransfer>>() {
                @Override
                public rx.Observable<P2PTransfer> call(TransferListResponse transferListResponse) {
                    List<P2PTransfer> p2pTransfers = new ArrayList<>();

                    if (transferListResponse != null && transferListResponse.content() != null) {
                        p2pTransfers = transferListResponse.content();
                    }

                    return rx.Observable.from(p2pTransfers);
                }
            })

            .filter(new rx.functions.Func1<P2PTransfer, Boolean>() {
                @Override
                public Boolean call(P2PTransfer p2pTransfer) {
                    return "PENDING".equals(p2pTransfer.state());
                }
            })

            .toList()
            .map(new rx.functions.Func1<List<P2PTransfer>, HistoryTotalModel>() {
                @Override
                public HistoryTotalModel call(List<P2PTransfer> transfers) {
                    BigDecimal amount = BigDecimal.ZERO;
                    int operationNumber = 0;
                    // EUR is only the default for an empty list; otherwise the currency becomes
                    // the last pending transfer's currency. Amounts are summed regardless of
                    // currency, so 10.00 and 5.50 give a count of 2 and a total of 15.50.
                    String currency = "EUR";

                    if (transfers != null && !transfers.isEmpty()) {
                        operationNumber = transfers.size();

                        for (P2PTransfer transfer : transfers) {
                            // A null amount would make BigDecimal.add throw NullPointerException,
                            // which ends in the onErrorReturn fallback below.
                            amount = amount.add(transfer.amount());
                            currency = transfer.currency();
                        }
                    }

                    return HistoryTotalModel.builder()
                        .operationNumber(operationNumber)
                        .totalAmount(Amount.builder()
                            .currencyCode(currency)
                            .value(amount)
                            .build())
                        .build();
                }
            })
            .toSingle()

            .onErrorReturn(new rx.functions.Func1<Throwable, HistoryTotalModel>() {
                @Override
                public HistoryTotalModel call(Throwable throwable) {
                    timber.log.Timber.e(throwable, "Failed to load pending transactions");

                    return HistoryTotalModel.builder()
                        .operationNumber(0)
                        .totalAmount(Amount.builder()
                                .currencyCode("EUR")
                                .value(BigDecimal.ZERO)
                                .build())
                        .build();
                }
            })
            ;
    }

    /**
     * Only the token is sent; this method passes no bank choice to the update call.
     */
    public rx.Observable<UpdateFavoriteBankResponse> updateFavoriteBank() {
        return authService.getAuthorizationHeader()
                .subscribeOn(Schedulers.io())
                .flatMap(new rx.functions.Func1<String, rx.Observable<UpdateFavoriteBankResponse>>() {
                    @Override
                    public rx.Observable<UpdateFavoriteBankResponse> call(String token) {
                        return apiService.updateFavoriteBank(token);
                    }
                })
                ;
    }

    /**
     * Calls updateAccountP2p with the account id and token and relays the account it emits.
     */
    public rx.Observable<AccountP2P> getAccount(final String accountId) {
        return authService.getAuthorizationHeader()
                .subscribeOn(Schedulers.io())
                .flatMap(new rx.functions.Func1<String, rx.Observable<AccountP2P>>() {
                    @Override
                    public rx.Observable<AccountP2P> call(String token) {
                        return apiService.updateAccountP2p(accountId, token);
                    }
                })
                ;
    }

    /**
     * Calls validateTransfer for the id; unlike fetchTransfer, it does not invalidate the transfer
     * list afterwards.
     */
    public rx.Observable<P2PTransfer> getTransfer(final String transferId) {
        return authService.getAuthorizationHeader()
                .subscribeOn(Schedulers.io())
                .flatMap(new rx.functions.Func1<String, rx.Observable<P2PTransfer>>() {
                    @Override
                    public rx.Observable<P2PTransfer> call(String token) {
                        return apiService.validateTransfer(transferId, token);
                    }
                })
                ;
    }

    /**
     * Only invalidates the cache; this method itself neither subscribes nor issues a request.
     */
    public void refreshTransferList() {
        this.transferListCache.invalidate();
    }
}
