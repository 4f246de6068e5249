/*
 * Loads the customer's transaction history through a lazily built cache and filters it by type. It
 * returns the history grouped into calendar days, with days newest first and each day's
 * transactions newest first. loadSummary pairs that grouped history with the pending-transfer
 * summary from P2PTransferService. reset asks that service to refresh its transfer list and
 * invalidates the cache. loadHistory depends on getCache, which creates the cache on first use.
 */
package com.talnora.fpl.bnpp.paylib.domain.services;

import androidx.core.util.Pair;

import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile;
import com.talnora.fpl.bnpp.paylib.data.entities.CustomerProfile.ProfileDetails;
import com.talnora.fpl.bnpp.paylib.data.service.PaylibWalletApi;
import com.talnora.fpl.bnpp.paylib.domain.CachedObservable;
import com.talnora.fpl.bnpp.paylib.domain.model.HistoryWithPendingBase;
import com.talnora.fpl.bnpp.paylib.domain.model.Transaction;
import com.talnora.fpl.bnpp.paylib.presentation.history.model.HistoryTotalModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.GroupedObservable;
import rx.schedulers.Schedulers;

public class TransactionHistoryService {
    public final PaylibWalletApi apiService;
    public final P2PTransferService stateHolder;
    /**
     * Null until the first getCache call. It wraps the API's history request, and reset
     * invalidates it.
     */
    public CachedObservable<CustomerProfile> cache;

    public TransactionHistoryService(PaylibWalletApi apiService, P2PTransferService stateHolder) {
        this.apiService = apiService;
        this.stateHolder = stateHolder;
    }

    public Single<List<Pair<Date, List<Transaction>>>> loadHistory(final int filter) {
        // The request is subscribed on the io scheduler and the rest of the pipeline runs on
        // computation. toSingle expects the cache to emit exactly one profile and errors
        // otherwise.
        return Observable.create(getCache())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .toSingle()
                .flatMapObservable(new Func1<CustomerProfile, Observable<ProfileDetails>>() {
                    @Override
                    public Observable<ProfileDetails> call(CustomerProfile customerProfile) {
                        // A profile whose details list is null gives an empty stream rather than
                        // an error, so the result becomes an empty list.
                        return Observable.from(customerProfile.groups().getDetails() != null ? customerProfile.groups().getDetails() : new ArrayList<ProfileDetails>());
                    }
                })
                .filter(new Func1<ProfileDetails, Boolean>() {
                    // Any filter value other than 0, 1 or 2 matches nothing, which gives an empty
                    // history.
                    @Override
                    public Boolean call(ProfileDetails transaction) {
                        // 0 keeps everything, 1 only P2P, 2 only VAD
                        return filter == 0
                                || filter == 1 && "P2P".equals(transaction.getType())
                                || filter == 2 && "VAD".equals(transaction.getType());
                    }
                })
                .map(new Func1<ProfileDetails, Transaction>() {
                    @Override
                    public Transaction call(ProfileDetails profileDetails) {
                        return Transaction.fromEntity(profileDetails);
                    }
                })
                .filter(new Func1<Transaction, Boolean>() {
                    @Override
                    public Boolean call(Transaction transaction) {
                        // Drops any null returned by fromEntity, so the grouping step never calls
                        // getDate on null.
                        return transaction != null;
                    }
                })
                .groupBy(new Func1<Transaction, Date>() {
                    @Override
                    public Date call(Transaction transaction) {
                        // Truncates to local midnight so all transactions of one calendar day
                        // share a group key.
                        Calendar cal = Calendar.getInstance();
                        // Calendar.getInstance uses the default time zone, so day boundaries
                        // follow the device's zone: 23:30 and 00:10 the next morning land in
                        // different groups.
                        cal.setTime(transaction.getDate());
                        cal.set(Calendar.HOUR_OF_DAY, 0);
                        cal.set(Calendar.MINUTE, 0);
                        cal.set(Calendar.SECOND, 0);
                        cal.set(Calendar.MILLISECOND, 0);

                        return cal.getTime();
                    }
                })
                .flatMap(new Func1<GroupedObservable<Date, Transaction>, Observable<Pair<Date, List<Transaction>>>>() {
                    @Override
                    public Observable<Pair<Date, List<Transaction>>> call(GroupedObservable<Date, Transaction> grouped) {
                        // grouped.toList completes only when the whole upstream completes, so each
                        // day emits a single pair holding its key and all of its transactions.
                        return Observable.zip(
                                Observable.just(grouped.getKey()),
                                grouped.toList(),
                                new Func2<Date, List<Transaction>, Pair<Date, List<Transaction>>>() {
                                    @Override
                                    public Pair<Date, List<Transaction>> call(Date date, List<Transaction> transactions) {
                                        return new Pair<>(date, transactions);
                                    }
                                }
                        );
                    }
                })
                .toSortedList(new Func2<Pair<Date, List<Transaction>>, Pair<Date, List<Transaction>>,
                        Integer>() {
                    @Override
                    public Integer call(Pair<Date, List<Transaction>> dateListPair,
                                        Pair<Date, List<Transaction>> dateListPair2) {
                        // This never returns 0, which causes no problem because groupBy keys are
                        // distinct. A later day compares as smaller, so day 3 sorts before day 1,
                        // putting the newest days first.
                        return dateListPair.first.after(dateListPair2.first) ? -1 : 1;
                    }
                })
                .flatMap(new Func1<List<Pair<Date, List<Transaction>>>, Observable<Pair<Date, List<Transaction>>>>() {
                    @Override
                    public Observable<Pair<Date, List<Transaction>>> call(List<Pair<Date, List<Transaction>>> transactionPairs) {
                        // Unpacks the sorted list so that each day's transactions can be sorted
                        // before everything is collected again.
                        return Observable.from(transactionPairs);
                    }
                })
                .doOnNext(new Action1<Pair<Date, List<Transaction>>>() {
                    // Sorting mutates the list held by each pair. toList then gathers the pairs
                    // back into one list, in the order toSortedList produced.
                    @Override
                    public void call(Pair<Date, List<Transaction>> dateListPair) {
                        // Sorts each day's list newest first in place.
                        Collections.sort(dateListPair.second, new Comparator<Transaction>() {
                            @Override
                            public int compare(Transaction s1, Transaction s2) {
                                return s2.getDate().compareTo(s1.getDate());
                            }
                        });
                    }
                })
                .toList()
                .toSingle();
    }

    /**
     * Builds the cache only on the first call; after reset the same instance is kept, only
     * invalidated.
     */
    public final CachedObservable<CustomerProfile> getCache() {
        if (cache == null) {
            cache = new CachedObservable<>(apiService.getTransactionHistory());
        }
        return cache;
    }

    /**
     * Runs the history load and the pending summary together and emits once both succeed; an error
     * from either one fails the result.
     */
    public Single<HistoryWithPendingBase> loadSummary(int filter) {
        return Single.zip(
                loadHistory(filter),
                stateHolder.getPendingSummary(),
                new Func2<List<Pair<Date, List<Transaction>>>, HistoryTotalModel, HistoryWithPendingBase>() {
                    @Override
                    public HistoryWithPendingBase call(List<Pair<Date, List<Transaction>>> dateListPairs, HistoryTotalModel historyTotalModel) {
                        return HistoryWithPendingBase.create(dateListPairs, historyTotalModel);
                    }
                }
        );
    }

    /**
     * Refreshes the transfer list even when no history has been loaded yet; the cache is
     * invalidated only if it already exists.
     */
    public void reset() {
        stateHolder.refreshTransferList();
        if (cache != null) {
            cache.invalidate();
        }
    }
}
