package com.jalrilor.sdk.interfaces;

import com.jalrilor.sdk.Deposit;

import java.util.ArrayList;

/**
 * The ListDepositsCallback interface provide methods to monitor the ListDeposits process.
 */
public interface ListDepositsCallback extends BaseCallback {
    /**
     * Notify on ListDeposits success to app with the list of deposits
     * @param deposits the received list
     */
    void OnGetDepositsSuccess(ArrayList<Deposit> deposits);

    /**
     * Notify on ListDeposits error to app 
     * @param error the error
     */
    void OnGetDepositsError(@GetDepositsErrorCode int error);
}
