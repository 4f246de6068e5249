/*
 * Loads an account's portfolio positions through the accounts facade and passes them to abstract
 * hooks that subclasses implement for binding, errors, snapshot navigation and suspended/tradable
 * status. onCreate must run first, since it fills the facade, the market-data provider and both
 * response callbacks that every request method uses. A plain request binds the server list as is.
 * A real-time request first fetches live security data for the listed ISINs, recomputes each
 * matching position's valuation and profit/loss, and then binds. The three Task fields each hold
 * one single-answer market-data request. Each is stopped before it is replaced, when its own
 * callback fires, and in onPause.
 */
package com.brataza.cci.mobile.module.accountsv2.vmc;

import android.os.Bundle;

import com.jallanix.ssc.imb.sf.shell.sdk.models.ShellEvent;
import com.jallanix.ssc.imb.sf.shell.sdk.vmcs.BaseVmc;
import com.melretix.cci.mobile.module.core.marketdata.CCSecurity;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.model.serviceparams.ServiceParams;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.brataza.cci.mobile.module.accountsv2.viewmodel.PortfolioListVM;
import com.brataza.cci.mobile.module.mdservice.facade.MarketDataServiceProvider;
import com.brataza.cci.mobile.module.mdservice.factory.MarketDataServiceFactory;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.PortfolioResponseBM;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorResponseBM;
import com.brataza.cci.tx.service.callback.ResponseCallback;
import com.brataza.cci.tx.service.facade.accountsv2.AccountsFacade;
import com.brataza.cci.tx.service.factory.impl.AccountsServiceFactory;
import com.brataza.cci.tx.service.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractPortfolio extends BaseVmc {
    /**
     * Constant for tag
     */
    public static final String TAG = "AbstractPortfolio";
    /**
     * Set in onCreate from the accounts service factory; it is null until then, so request methods
     * called earlier would fail.
     */
    public AccountsFacade accountsFacade;
    /**
     * Response callbacks for portfolio details
     */
    public ResponseCallback<PortfolioResponseBM> portfolioDetailsResponseCallback;
    public ResponseCallback<PortfolioResponseBM> portfolioDetailsRealTimeResponseCallback;

    /**
     * Service provider
     */
    public MarketDataServiceProvider serviceProvider;

    /**
     * Task to start polling for portfolio list mdd
     */
    public Task portfolioListTask;
    /**
     * Task to start polling for suspended tradable status
     */
    public Task suspendedTradableStatusTask;
    /**
     * Task for snapshot data
     */
    public Task snapshotGraphDataTask;

    public abstract void bindPortfolioList(PortfolioResponseBM portfolioResponseBM);

    public abstract void showPortfolioResponseError(String errorMessage, String errorCode);

    public abstract void navigateToSnapshot(CCSecurity ccSecurity);

    public abstract void showSnapshotResponseError();

    public abstract void showSuspendedTradableStatus(Bundle mBundle);

    public abstract void showSuspendedTradableStatusResponseError(int position);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both service lookups must happen before initResponseCallback, because the callbacks it
        // builds call into serviceProvider through requestMDData.
        accountsFacade = AccountsServiceFactory.getInstance().getFacade();
        serviceProvider = MarketDataServiceFactory.getInstance().getMarketDataServiceProvider();
        initResponseCallback();
    }

    @Override
    public void onEvent(ShellEvent shellEvent) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping all three tasks on pause keeps market-data requests from delivering results to
        // hooks while the screen is not in the foreground.
        stopPortfolioListTask();
        stopSnapshotGraphDataTask();
        stopSuspendedTradableStatusTask();
    }

    /**
     * Initialize response callback for portfolio list api
     */
    private void initResponseCallback() {
        // Used by requestPortfolioDetails: the server response goes straight to bindPortfolioList
        // with no market-data step.
        portfolioDetailsResponseCallback = new ResponseCallback<PortfolioResponseBM>() {
            @Override
            public void onSuccess(final PortfolioResponseBM portfolioResponseBM) {
                bindPortfolioList(portfolioResponseBM);
            }

            @Override
            public void onError(ErrorResponseBM errorResponseBM) {
                showPortfolioResponseError(errorResponseBM.getErrorMessage(), errorResponseBM.getErrorCode());
            }
        };
        // Used by requestRealTimeData: a successful response is enriched with live prices in
        // requestMDData before binding, while errors go to the same error hook as the plain path.
        portfolioDetailsRealTimeResponseCallback = new ResponseCallback<PortfolioResponseBM>() {
            @Override
            public void onSuccess(final PortfolioResponseBM portfolioResponseBM) {
                requestMDData(portfolioResponseBM);
            }

            @Override
            public void onError(ErrorResponseBM errorResponseBM) {
                showPortfolioResponseError(errorResponseBM.getErrorMessage(), errorResponseBM.getErrorCode());
            }
        };
    }

    /**
     * Generic method to call api to get portfolio list
     *
     * @param portfolioDetailsRequestBM request bm
     */
    public void requestPortfolioDetails(final PortfolioDetailsRequestBM portfolioDetailsRequestBM) {
        // The facade call runs on a new background thread, so the caller's thread is never
        // blocked. The callback is therefore invoked from whatever thread the facade uses, not
        // necessarily the UI thread.
        new Thread(new Runnable() {
            public void run() {
                accountsFacade.getPortFolioDetails(portfolioDetailsRequestBM, portfolioDetailsResponseCallback);
            }
        }).start();
    }

    /**
     * Generic method to call api to get portfolio list
     *
     * @param portfolioDetailsRequestBM request bm
     */
    public void requestRealTimeData(final PortfolioDetailsRequestBM portfolioDetailsRequestBM) {
        // Same background-thread pattern as requestPortfolioDetails, differing only in the
        // callback, which routes success through requestMDData.
        new Thread(new Runnable() {
            public void run() {
                accountsFacade.getPortFolioDetails(portfolioDetailsRequestBM, portfolioDetailsRealTimeResponseCallback);
            }
        }).start();
    }

    /**
     * Request for md data
     *
     * @param portfolioResponseBM server response
     */
    private void requestMDData(final PortfolioResponseBM portfolioResponseBM) {
        // With no attached activity, nothing is posted, so the response is dropped and neither
        // binding nor an error hook runs.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (portfolioResponseBM != null) {
                        List<String> isins = getIsins(portfolioResponseBM);
                        // Any earlier list task is stopped before the field is overwritten, so
                        // only the newest real-time refresh can deliver data.
                        stopPortfolioListTask();
                        portfolioListTask = serviceProvider.getSecurityInfo(isins, new
                                RequestCallback<List<SecurityInformation>>() {
                                    @Override
                                    public void onError(MarketDataServiceException mdsException) {
                                        // On a market-data failure, the unmodified server
                                        // positions are still bound, so the list shows without
                                        // live prices and the user sees no error.
                                        stopPortfolioListTask();
                                        bindPortfolioList(portfolioResponseBM);
                                        //no need to show error to user, just bind portfolio response bm
                                        Logger.e(TAG, "requestMDData$onError : Unexpected error occurred from MD server during refresh on portfolio, so binding MIA data");
                                    }

                                    @Override
                                    public void onDataChanged(List<SecurityInformation> securityInformationList) {
                                        stopPortfolioListTask();
                                        // The merge edits the response's PortfolioBM objects in
                                        // place; setting the list back stores the same list
                                        // instance that came from the response.
                                        List<PortfolioBM> mergedList = combineRealTimeData(portfolioResponseBM.getPortFolioDetailsList(), securityInformationList);
                                        portfolioResponseBM.setPortFolioDetailsList(mergedList);
                                        bindPortfolioList(portfolioResponseBM);
                                    }
                                });
                        // getSecurityInfo may return null, in which case no task starts and no
                        // callback will arrive.
                        if (portfolioListTask != null) {
                            portfolioListTask.start();
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns list of isins from response list
     *
     * @param portfolioResponseBM server response
     * @return isins
     */
    private List<String> getIsins(PortfolioResponseBM portfolioResponseBM) {
        // Collects each distinct security code in first-seen order; for codes A, B, A the result
        // is A, B. An empty position list gives an empty ISIN list.
        List<String> isins = new ArrayList<>();
        if (portfolioResponseBM != null) {
            List<PortfolioBM> portfolioBMs = portfolioResponseBM.getPortFolioDetailsList();
            for (PortfolioBM portfolioBM : portfolioBMs) {
                if (!isins.contains(portfolioBM.getSecurityCode())) {
                    isins.add(portfolioBM.getSecurityCode());
                }
            }
        }
        return isins;
    }

    /**
     * Combine realtime data to  portfolio data
     *
     * @param portfolioDetailsList hml response list
     * @param securityInformation  real time securities data
     * @return merged list
     */
    private List<PortfolioBM> combineRealTimeData(List<PortfolioBM> portfolioDetailsList, List<SecurityInformation> securityInformation) {
        // Each non-null market-data entry is matched case-insensitively against every position, so
        // two positions sharing an ISIN are both updated. Positions with no matching entry keep
        // their server values.
        if (securityInformation != null) {
            for (SecurityInformation information : securityInformation) {
                if (information != null) {
                    for (PortfolioBM portfolioBM : portfolioDetailsList) {
                        if (portfolioBM != null && portfolioBM.getSecurityCode().equalsIgnoreCase(information.getIsin())) {
                            mapSecurityInfoToPortfolioBM(portfolioBM, information);
                        }
                    }
                }
            }
        }
        return portfolioDetailsList;
    }

    /**
     * Map information from security bean to PortfolioBM
     *
     * @param portfolioBM     portfolio data
     * @param securityInfoBean real time security data
     */
    private void mapSecurityInfoToPortfolioBM(PortfolioBM portfolioBM, SecurityInformation securityInfoBean) {
        BigDecimal currentPrice = securityInfoBean.getCurrentPrice();

        // Only a price whose text form is exactly "0" triggers the fallback; in that case the
        // position's existing current quote is kept as the price.
        if (currentPrice.toString().equalsIgnoreCase("0")) {
            //If current price is not there get last price
            currentPrice = portfolioBM.getCurrentQuote();
        }
        BigDecimal quantity = portfolioBM.getQuantityOwned();
        BigDecimal contractSpecification = portfolioBM.getExchangeRate();
        BigDecimal exchRate = portfolioBM.getDivisor();
        BigDecimal accruedInterest = portfolioBM.getAccuredInterest();
        BigDecimal averagePrice = portfolioBM.getAveragePrice();
        BigDecimal realAmountInvested = portfolioBM.getRealAmountInvested();
        if (accruedInterest == null) {
            accruedInterest = BigDecimal.ZERO;
        }
        BigDecimal totalEur = null;

        // Valuation and profit/loss are computed only when all five of these position values are
        // present. Otherwise only the current quote and performance date are updated below. A
        // missing accrued interest was already defaulted to zero, so it never blocks this step.
        if (quantity != null && contractSpecification != null && exchRate != null && averagePrice != null && realAmountInvested != null) {
            Double mCurrentPrice = currentPrice.doubleValue();
            Double mQuantity = quantity.doubleValue();
            Double mContractSpecification = contractSpecification.doubleValue();
            Double mExchRate = exchRate.doubleValue();
            Double mAccruedInterest = accruedInterest.doubleValue();
            Double mRealAmountInvested = realAmountInvested.doubleValue();

            if (mQuantity != null && mCurrentPrice != null && mContractSpecification != null && mExchRate != null && mAccruedInterest != null) {

                try {
                    if (mContractSpecification != 0 && mExchRate != 0) {
                        // Worked example: quantity 10, price 50, divisor value 2, accrued interest
                        // 5 and exchange-rate value 1 give ((10 * 50 / 2) + 5) / 1 = 255. The
                        // arithmetic is done in double and converted through its string form into
                        // a BigDecimal.
                        Double mTotalEur = ((mQuantity * mCurrentPrice / mExchRate) + mAccruedInterest) / mContractSpecification;
                        totalEur = new BigDecimal(mTotalEur.toString());
                        portfolioBM.setValorizationValuation(totalEur);
                    } else {
                        // A zero getExchangeRate or getDivisor value clears the valuation instead of
                        // dividing by it. totalEur then stays null, so both profit/loss steps are skipped.
                        portfolioBM.setValorizationValuation(null);
                    }
                } catch (ArithmeticException e) {
                    Logger.e(TAG, "Total amount in euro", e);
                }
            }

            if (totalEur != null) {
                try {
                    // Profit/loss removes accrued interest and the amount invested from the
                    // valuation. Continuing the example with 200 invested, this gives 255 - 5 -
                    // 200 = 50.
                    Double plAmount = (totalEur.doubleValue() - mAccruedInterest - mRealAmountInvested);
                    portfolioBM.setProfitLossValorisation(new BigDecimal(plAmount.toString()));
                } catch (ArithmeticException e) {
                    Logger.e(TAG, "Profit loss in amount euro", e);
                }
            }

            if (totalEur != null && mAccruedInterest != null && mRealAmountInvested != null) {
                try {

                    // A zero amount invested clears the percentage rather than dividing by zero.
                    // Otherwise, with the example figures, 50 / 200 * 100 = 25.
                    if (mRealAmountInvested == 0) {
                        portfolioBM.setProfitLossPercentage(null);
                    } else {
                        Double plPercentage = (((totalEur.doubleValue() - mAccruedInterest - mRealAmountInvested) / mRealAmountInvested) * 100);
                        portfolioBM.setProfitLossPercentage(new BigDecimal(plPercentage.toString()));
                    }
                } catch (ArithmeticException e) {
                    Logger.e(TAG, "Profit loss in amount percent", e);
                }
            }
        }
        // These two fields are written for every matched position, even when the valuation inputs
        // were incomplete.
        portfolioBM.setCurrentQuote(currentPrice);
        portfolioBM.setPerfDate(securityInfoBean.getPerfDate());
    }

    /**
     * Request for suspended tradable status
     *
     * @param position position of list to update
     * @param isin     isin of position
     */
    public void requestSecuritySuspendedStatus(final int position, String isin) {
        // Stopping first means a second tap on another row replaces the pending status request, so
        // only the latest position's result or error reaches the hooks.
        stopSuspendedTradableStatusTask();
        suspendedTradableStatusTask = serviceProvider.getSecurityInfo(isin, ServiceParams.SecurityCodeType.ISIN, new
                RequestCallback<SecurityInformation>() {
                    @Override
                    public void onError(MarketDataServiceException mdsException) {
                        stopSuspendedTradableStatusTask();
                        showSuspendedTradableStatusResponseError(position);
                    }

                    @Override
                    public void onDataChanged(SecurityInformation securityInformationList) {
                        stopSuspendedTradableStatusTask();
                        // The position index is carried through the bundle so the subclass knows
                        // which list row to update.
                        Bundle bundle = createSuspendedTradableDataBundle(position, securityInformationList);
                        showSuspendedTradableStatus(bundle);
                    }
                });
        if (suspendedTradableStatusTask != null) {
            suspendedTradableStatusTask.start();
        }
    }

    /**
     * Creates a bundle of data to bind to adapter
     *
     * @param position             position of list to update
     * @param securityInformation security information data. Can be null
     * @return bundle with suspended and tradable status
     */
    private Bundle createSuspendedTradableDataBundle(int position, SecurityInformation securityInformation) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        // When no security data is received, these defaults are stored as the suspended and
        // tradable values instead.
        int idSuspended = 0;
        int idTradable = 1;
        if (securityInformation != null) {
            idSuspended = securityInformation.getIdSuspended();
            idTradable = securityInformation.getIdIstradable();
        }
        bundle.putInt("suspended", idSuspended);
        bundle.putInt("tradable", idTradable);
        return bundle;
    }

    /**
     * Request for md data for snapshot
     *
     * @param portfolioListVM security data
     */
    public void requestSnapshotGraphData(final PortfolioListVM portfolioListVM) {
        // As with the status request, any pending snapshot request is stopped so only the most
        // recent row's data triggers navigation.
        stopSnapshotGraphDataTask();
        snapshotGraphDataTask = serviceProvider.getSecurityInfo(portfolioListVM.getIsin(), ServiceParams
                .SecurityCodeType.ISIN, new RequestCallback<SecurityInformation>() {
            @Override
            public void onError(MarketDataServiceException mdsException) {
                stopSnapshotGraphDataTask();
                showSnapshotResponseError();
            }

            @Override
            public void onDataChanged(SecurityInformation securityInformation) {
                stopSnapshotGraphDataTask();
                // getCCSecurity tolerates a null argument, so navigation still happens, with an
                // empty CCSecurity, if the callback delivers null.
                CCSecurity ccSecurity = getCCSecurity(securityInformation);
                navigateToSnapshot(ccSecurity);
            }
        });
        if (snapshotGraphDataTask != null) {
            snapshotGraphDataTask.start();
        }
    }

    /**
     * Get CCSecurity object from security information
     *
     * @param securityInformation api response
     * @return ccsecurity object
     */
    private CCSecurity getCCSecurity(SecurityInformation securityInformation) {
        CCSecurity mCCSecurity = new CCSecurity();

        if (securityInformation != null) {
            String mSecurityType = String.valueOf(securityInformation.getIdSecurityType());
            String homeCode = securityInformation.getHomeCode();

            String isin = securityInformation.getIsin();
            String idNotation = securityInformation.getIdNotation();
            String idInstrument;
            int securityCodeType = 0;
            // Instrument id priority: a non-empty ISIN is used with code type 1, then idNotation
            // with code type 3, then the raw instrument id with code type left at 0.
            if (isin != null && !isin.equalsIgnoreCase("")) {
                idInstrument = isin;
                securityCodeType = 1; //ISIN
            } else if (idNotation != null) {
                idInstrument = idNotation;
                securityCodeType = 3;
            } else {
                idInstrument = securityInformation.getIdInstrument();
            }
            mCCSecurity.setIdInstrument(idInstrument + "");
            mCCSecurity.setSecurityType(mSecurityType);
            mCCSecurity.setSecurityCodeType(securityCodeType);
            mCCSecurity.setIsin(isin);
            if (homeCode != null) {
                mCCSecurity.setHomeCode(homeCode);
            }
            // idNotation is always cleared on the result, even when it was chosen as the
            // instrument id above.
            mCCSecurity.setIdNotation(null);
        }
        return mCCSecurity;
    }

    /**
     * Calls stop on portfolioListTask if not null
     */
    private void stopPortfolioListTask() {
        // Each stop helper tolerates a field that was never assigned, so onPause and the callbacks
        // can call them at any time.
        if (portfolioListTask != null) {
            portfolioListTask.stop();
        }
    }

    /**
     * Calls stop on snapshotGraphDataTask if not null
     */
    private void stopSnapshotGraphDataTask() {
        if (snapshotGraphDataTask != null) {
            snapshotGraphDataTask.stop();
        }
    }

    /**
     * Calls stop on suspendedTradableStatusTask if not null
     */
    private void stopSuspendedTradableStatusTask() {
        if (suspendedTradableStatusTask != null) {
            suspendedTradableStatusTask.stop();
        }
    }
}
