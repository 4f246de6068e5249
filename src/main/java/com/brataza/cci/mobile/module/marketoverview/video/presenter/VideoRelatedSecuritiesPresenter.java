/*
 * Loads the securities related to a video in two stages and pushes each stage to the view.
 * requestRelatedSecuritiesDetails takes the 12-character ISINs found in "ISIN_"-prefixed ids and
 * requests security information for them. The response is filtered to entries with a valid
 * notation id, formatted into RelatedSecuritiesVM cards and shown with the flag false. A buy/sell
 * ratio request is then made for the collected ISINs. Its results are written into the same card
 * objects, and the view is notified again with the flag true. The state shared between the stages
 * is securitiesVMList, isinList and videoPublishedDate, and callbacks are ignored after
 * onViewDestroyed.
 */
package com.brataza.cci.mobile.module.marketoverview.video.presenter;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.imaging.impl.CCImageURLHelperImpl;
import com.melretix.cci.mobile.module.core.presenter.Presenter;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.core.service.common.utils.LogProvider;
import com.melretix.cci.mobile.module.core.service.utils.Utils;
import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.factory.ServiceFactory;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.task.Task;
import com.melretix.formatter.date.DateFormatterWithDotSeparator;
import com.melretix.formatter.date.DefaultTimeFormatterWithHourMinute;
import com.melretix.formatter.date.utils.DateFormatterUtil;
import com.melretix.service.facade.NewsDataProvider;
import com.melretix.service.facade.OverviewsServiceProvider;
import com.melretix.service.model.business.response.BuySellRatioResponseBM;
import com.brataza.cci.mobile.module.marketoverview.video.view.VideoRelatedSecuritiesView;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.BuySellRatioVM;
import com.brataza.cci.mobile.module.marketoverview.video.viewmodel.RelatedSecuritiesVM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoRelatedSecuritiesPresenter implements Presenter<VideoRelatedSecuritiesView> {

    public VideoRelatedSecuritiesView view;
    public boolean viewDestroyed;
    public RequestCallback<List<SecurityInformation>> securityInfoCallback;
    public RequestCallback<List<BuySellRatioResponseBM>> buySellRatioCallback;
    /**
     * Built from the latest security-info response; the buy/sell merge changes these same objects,
     * which were already passed to the view.
     */
    public List<RelatedSecuritiesVM> securitiesVMList;
    /**
     * Passed unchanged into every chart link that formatData builds.
     */
    public String chartSizeString;
    /**
     * Kept so that a new request can stop the previous one before it replaces the reference.
     */
    public Task securityInfoTask;
    public Task buySellRatioTask;
    /**
     * Expected in "dd.MM.yyyy" form; it selects the chart time span for every card.
     */
    public String videoPublishedDate;
    /**
     * Replaced on each formatData call, so it always matches the cards of the latest response.
     */
    public List<String> isinList;

    public static final String TAG = VideoRelatedSecuritiesPresenter.class.getCanonicalName();
    /*********************************** START : Life Cycle Methods ***********************************/

    public VideoRelatedSecuritiesPresenter(String chartSize) {
        this.chartSizeString = chartSize;
        initCallBacks();
    }


    @Override
    public void onTakeView(VideoRelatedSecuritiesView view) {
        this.view = view;
    }

    @Override
    public void onViewDestroyed() {
        viewDestroyed = true;
    }

    /*********************************** END : Life Cycle Methods ************************************/

    /*********************************** START : Non-UI Methods *************************************/

    // Related Securities Request
    public void requestRelatedSecuritiesDetails(List<String> edIds, String publishDate) {
        this.videoPublishedDate = publishDate;
        // The previous security-info task is stopped before a new one is created and stored.
        stopSecurityInfoTask();
        NewsDataProvider newsDataProvider = ServiceFactory.getInstance().getNewsFacade();
        List<String> isins = new ArrayList<>();
        // For an id such as "ISIN_AB1234567890", splitting on "_" gives ["ISIN", "AB1234567890"],
        // and the second part passes the length check.
        for (String edId: edIds) {
            if(edId.contains("ISIN_")) {
                String[] strArr = edId.split("_");
                if(strArr.length >= 2) {
                    String isin = strArr[1];
                    if(isValidIsin(isin)) {
                        isins.add(isin);
                    }
                }
            }
        }


        // When no id yields an ISIN, no request is made and the view is told straight away that
        // there is no data.
        if (isins.isEmpty()) {
            view.onRelatedSecuritiesDataNotAvailable();
        } else {
            // The returned task is stored before starting so that stopSecurityInfoTask can reach
            // it later.
            securityInfoTask = newsDataProvider.getSecurityInfo(isins, securityInfoCallback);
            startSecurityInfoTask();
        }
    }

    private void initCallBacks() {

        // API call to cci service to fetch related securities api Info : name, currency, quotes etc
        securityInfoCallback = new RequestCallback<List<SecurityInformation>>() {

            @Override
            public void onError(MarketDataServiceException e) {
                // On error the view is told that no related securities are available.
                LogProvider.logger.e(TAG, "initCallBacks$onError : ", e);
                // Nothing is sent to the view after it is destroyed; the error is still logged.
                if (!viewDestroyed) {
                    view.onRelatedSecuritiesDataNotAvailable();
                }
            }

            @Override
            public void onDataChanged(final List<SecurityInformation> result) {
                if (!viewDestroyed) {
                    onSecurityInfoResponseReceived(result);
                }
            }
        };

        // API call to cci service to fetch Buy Sell Ratio information
        buySellRatioCallback = new RequestCallback<List<BuySellRatioResponseBM>>() {

            @Override
            public void onError(MarketDataServiceException e) {
                // On error a null result is merged, which gives every card an empty ratio model.
                // Nothing is merged once the view is destroyed.
                if (!viewDestroyed) {
                    updateBuySellData(null);
                }
                LogProvider.logger.e(TAG, "buySellRatio$onError : ", e);
            }

            @Override
            public void onDataChanged(final List<BuySellRatioResponseBM> result) {
                if (!viewDestroyed) {
                    updateBuySellData(result);
                }
            }
        };
    }

    /**
     * Callback : API call to cci service to fetch related securities api Info : name, currency, quotes etc
     *
     * @param result : list of securityInformation objects
     */
    private void onSecurityInfoResponseReceived(List<SecurityInformation> result) {
        // A null or empty response is treated the same as a request with no usable ISINs.
        if (result == null || result.isEmpty()) {
            view.onRelatedSecuritiesDataNotAvailable();
        } else {
            // Filtering comes first, so every card has a notation id for its chart link and for
            // the buy/sell matching.
            List<SecurityInformation> newSecurityList = removeNoDataSecurities(result);
            securitiesVMList = formatData(newSecurityList);
            // False marks the first display, before any buy/sell data is merged; updateBuySellData
            // reports again with true.
            view.onResponseSuccess(securitiesVMList, false);

            // Now make a call to buySellRatio service when notations/isins are available
            requestForBuySellRatio();
        }
    }


    private boolean isValidIsin(final String isin) {
        // Only the length is checked: an ISIN has 12 characters, and the content is not validated.
        return isin.length() == 12;
    }

    /**
     * request API service for buy sell data if isin or notations is available
     */
    private void requestForBuySellRatio() {

        OverviewsServiceProvider service = ServiceFactory.getInstance().getOverviewsServiceProvider();
        List<String> list_Isins_notations = isinList;

        // isinList holds the ISIN of each formatted card that has one, since the request cannot
        // carry a null ISIN. It is empty when no card has an ISIN.
        boolean isEmpty = isinList.isEmpty();

        if (!isEmpty) {
            // A running ratio task is stopped before its reference is replaced.
            stopBuySellRatioTask();
            buySellRatioTask = service.getBuySellRatio(list_Isins_notations, buySellRatioCallback);
            startBuySellRatioTask();
        }
    }

    // Update BuySell Data
    private void updateBuySellData(List<BuySellRatioResponseBM> buySellRatioResponseBMList) {

        // When the response is null, every card gets a new empty ratio model, and the view is
        // given the list through the not-available callback instead of onResponseSuccess.
        if (buySellRatioResponseBMList == null || securitiesVMList == null)  {
            for (RelatedSecuritiesVM relSecuritiesVM : securitiesVMList) {
                relSecuritiesVM.setBuySellRatio(new BuySellRatioVM());
            }
            view.onBuySellRatioDataNotAvailable(securitiesVMList);
        } else {
            for (RelatedSecuritiesVM securityVM : securitiesVMList) {
                for (BuySellRatioResponseBM responseVM : buySellRatioResponseBMList) {
                    // A card is matched by ISIN when it has one, or by notation id. When several
                    // responses match a card, the last one in the list is the one kept.
                    if ((securityVM.getIsin() != null && securityVM.getIsin().equals(responseVM.getIsin())) || securityVM.getIdNotation().equals(responseVM.getIdNotation())) {
                        securityVM.setBuySellRatio(getBuySellRatioVM(responseVM));
                    }
                }
            }

            //Now Update the Recycler view List Data with new VM data
            view.onResponseSuccess(securitiesVMList, true);
        }

    }

    private List<SecurityInformation> removeNoDataSecurities(List<SecurityInformation> securityInfoList) {
        List<SecurityInformation> newList = new ArrayList<>();
        for (SecurityInformation secInfo : securityInfoList) {
            String idNotation = secInfo.getIdNotation();
            // Entries whose notation id fails Utils.isValidValue are dropped and never become
            // cards.
            if(Utils.isValidValue(idNotation)) {
                newList.add(secInfo);
            }
        }
        return newList;
    }

    /**
     * Only the language and the ask and bid percentages are copied into the card's ratio model.
     */
    private BuySellRatioVM getBuySellRatioVM(BuySellRatioResponseBM model) {
        BuySellRatioVM vm = new BuySellRatioVM();
        vm.setLanguage(model.getLanguage());
        vm.setVolumeAskPercent(model.getVolumeAskPercent());
        vm.setVolumeBidPercent(model.getVolumeBidPercent());

        return vm;
    }

    /**
     * Formats response data to UI ready data
     */
    private List<RelatedSecuritiesVM> formatData(List<SecurityInformation> securityList) {
        List<RelatedSecuritiesVM> vmList = new ArrayList<>();
        // Reset together with the card list so that requestForBuySellRatio asks only for this
        // response's ISINs.
        isinList = new ArrayList<>();


        for (SecurityInformation model : securityList) {
            RelatedSecuritiesVM vm = new RelatedSecuritiesVM();

            BigDecimal quote = model.getCurrentPrice();
            if (quote != null) {
                // The quote uses the minimum and maximum decimal places from Config, while
                // performance is always printed with exactly 2 decimals.
                String strCurTempPrice = Formatter.quotesFormatter(quote, "###,###.####", Config.getInstance().getMinDecimalPointsForQuote(), Config.getInstance().getMaxDecimalPointsForQuote());
                vm.setQuote(strCurTempPrice);
            }

            // Stays "na" when no valid publish date was given; otherwise it is derived from the
            // video's age.
            String chartTimeSpan = "na";
            if(Utils.isValidValue(videoPublishedDate)) {
                Date date = DateFormatterUtil.getDate(videoPublishedDate, "dd.MM.yyyy", Locale.ENGLISH);
                chartTimeSpan = getChartTimeSpan(date);
            }
            BigDecimal perf = model.getPerfSortPercent();
            if (perf != null) {
                String strPerformance = Formatter.quotesFormatter(perf, "###,###.##", 2, 2);
                vm.setPerformance(strPerformance);
            }

            // The performance date is printed as a date and a time in UTC, joined by ", ", in the
            // same layout as the video news timestamp.
            Date date = model.getPerfDate();
            if (date != null) {
                String strDate = DateFormatterWithDotSeparator.INSTANCE.format(date, TimeZone.getTimeZone("UTC"));
                String strTime = DefaultTimeFormatterWithHourMinute.INSTANCE.format(date, TimeZone.getTimeZone("UTC"));
                vm.setTimeStamp(strDate + ", " + strTime);
            }

            String idNotation = model.getIdNotation();
            String isin = model.getIsin();

            // The chart link combines the notation id, the size given to the constructor and the
            // time span chosen above.
            String strImgUrl = CCImageURLHelperImpl.INSTANCE.
                    getIdmsGraphLink("desktop.chart_2", idNotation, chartSizeString, chartTimeSpan, 3);

            vm.setGraphImageUrl(strImgUrl);
            vm.setSecurityName(model.getShortName());

            vm.setCurrency(model.getCurrency());
            vm.setIsin(isin);
            vm.setIdNotation(idNotation);
            vm.setIdSecurityType(model.getIdSecurityType());

            vmList.add(vm);
            // Cards without an ISIN are still shown, but they add nothing to the buy/sell request
            // list.
            if (isin != null) {
                isinList.add(isin);
            }
        }

        return vmList;
    }

    private String getChartTimeSpan(final Date videoPublishedDate) {
        // Elapsed whole days, truncated; for example a video published 20 days ago gives 20, which
        // falls in the "3M" band. A future date gives a negative value, which gives "1D".
        long differenceInDays = java.util.concurrent.TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - videoPublishedDate.getTime());

        String chartTimeSpan;
        // The bands are: under 1 day gives "1D", under 13 gives "10D", under 70 gives "3M", and
        // anything older gives "1Y".
        if (differenceInDays < 1) {
            chartTimeSpan = "1D";
        } else if (differenceInDays < 13) {
            chartTimeSpan = "10D";
        } else if (differenceInDays < 70) {
            chartTimeSpan = "3M";
        } else {
            chartTimeSpan = "1Y";
        }

        return chartTimeSpan;
    }

    /************************************ END : Non-UI Methods ***************************************/

    public void stopSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.stop();
        }
    }

    public void stopBuySellRatioTask() {
        if (buySellRatioTask != null) {
            buySellRatioTask.stop();
        }
    }

    /**
     * Public, so a caller can restart the last created security-info task without building a new
     * request.
     */
    public void startSecurityInfoTask() {
        if (securityInfoTask != null) {
            securityInfoTask.start();
        }
    }


    /**
     * The ratio task is stopped first and then started, in that order, each time this is called.
     */
    private void startBuySellRatioTask() {
        if (buySellRatioTask != null) {
            buySellRatioTask.stop();
            buySellRatioTask.start();
        }
    }
}
