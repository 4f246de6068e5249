/*
 * Turns security records into display models for top and flop lists, each holding a formatted
 * price with an optional currency suffix, a formatted performance percentage and names. transform
 * keeps the input order and hands each record to getMarketOverviewInfo. The result depends on the
 * marketDataType string given to the constructor and on the currency-symbol setting, which is read
 * from Config on every call. A price that is missing or cannot be formatted becomes the
 * not-available string, which is loaded once from resources in the constructor.
 */
package com.brataza.cci.mobile.module.marketoverview.mapper;

import android.content.Context;

import com.melretix.cci.mobile.module.core.configuration.Config;
import com.melretix.cci.mobile.module.core.service.common.utils.CurrencyFormatter;
import com.melretix.cci.mobile.module.core.service.common.utils.Formatter;
import com.melretix.cci.mobile.module.md.R;
import com.melretix.cci.mobile.module.mdservice.model.business.response.SecurityInformation;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.brataza.cci.mobile.module.marketoverview.models.MarketOverviewTopFlopVm;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.melretix.service.helper.ServiceHelper;

public class MarketOverviewTopFlopVMMapper implements Transform<List<SecurityInformation>, List<MarketOverviewTopFlopVm>>{
    public Context mContext;
    public String marketDataType;
    public String notAvailableString;

    public MarketOverviewTopFlopVMMapper(Context context, String marketDataType) {
        this.marketDataType = marketDataType;
        mContext = context;
        // Resolved once here, so the context passed in must be able to read string resources.
        notAvailableString = mContext.getString(R.string.cci_nc);

    }

    @Override
    public List<MarketOverviewTopFlopVm> transform(List<SecurityInformation> secInfoList) throws Exception {
        List<MarketOverviewTopFlopVm> marketOverviewTopFlopVms = new ArrayList<MarketOverviewTopFlopVm>();
        // A null list gives an empty list, not null; a null element throws NullPointerException at
        // its first getter call in getMarketOverviewInfo.
        if(secInfoList!=null) {
            for (SecurityInformation securityInfo:  secInfoList) {
                marketOverviewTopFlopVms.add(getMarketOverviewInfo(securityInfo));
            }
        }
        return marketOverviewTopFlopVms;
    }


    private MarketOverviewTopFlopVm getMarketOverviewInfo(SecurityInformation securityInfo) {
        MarketOverviewTopFlopVm marketOverviewTopFlopVm = new MarketOverviewTopFlopVm();
        marketOverviewTopFlopVm.setIsin(securityInfo.getIsin());
        marketOverviewTopFlopVm.setIdNotation(securityInfo.getIdNotation());
        String performancePriceBeforeFormatter = null;
        String performancePriceAfterFormatter = null;
        // The yield takes the place of the current price only when the symbol setting is on and
        // the type is "2"; with the setting off, type "2" also uses the current price.
        if(Config.getInstance().isCurrencySymbolEnabled()) {
            if (marketDataType.equals("2")) {
                performancePriceBeforeFormatter = securityInfo.getYield() != null ? securityInfo.getYield().toString() : null;
            } else {
                performancePriceBeforeFormatter = securityInfo.getCurrentPrice() != null ? securityInfo.getCurrentPrice().toString() : null;
            }
        } else {
            performancePriceBeforeFormatter = securityInfo.getCurrentPrice() != null ? securityInfo.getCurrentPrice().toString() : null;
        }
        // After this block the price is never null, because both a missing value and a formatter
        // exception fall back to notAvailableString.
        if(performancePriceBeforeFormatter !=null) {
            try {
                performancePriceAfterFormatter = CurrencyFormatter.priceValueFormatter(performancePriceBeforeFormatter);
            } catch (Exception ex) {
                performancePriceAfterFormatter = notAvailableString;
            }
        } else {
            performancePriceAfterFormatter = notAvailableString;
        }

        String symbol = securityInfo.getCurrency();
        if(symbol!=null){
            // With the setting on, the raw currency code is kept; with it off, the code is turned
            // into a symbol through CurrencyFormatter using the context. A missing currency
            // becomes the not-available string, which is then appended like any other symbol.
            if (Config.getInstance().isCurrencySymbolEnabled()) {
                symbol = securityInfo.getCurrency();
            } else {
                symbol = CurrencyFormatter.getCurrencySymbol(symbol, mContext);
            }
        } else {
            symbol = notAvailableString;
        }
        // Suffix rules: type "1" always appends, "4" never does, "3" appends only when the setting
        // is on, and any other value, "2" included, always appends. For example, with price P and
        // symbol S, type "1" gives "P S", while type "3" with the setting off gives "P".
        switch (marketDataType) {
            case "1":
                if (symbol != null) {
                    performancePriceAfterFormatter = ServiceHelper.concat(performancePriceAfterFormatter, " ", symbol);
                }
                break;
            case "4":
                break;
            case "3":
                if (Config.getInstance().isCurrencySymbolEnabled() && symbol != null) {
                    performancePriceAfterFormatter = ServiceHelper.concat(performancePriceAfterFormatter, " ", symbol);
                }
                break;
            default:
                performancePriceAfterFormatter = ServiceHelper.concat(performancePriceAfterFormatter, " ", symbol);
                break;
        }

        marketOverviewTopFlopVm.setPerformancePrice(performancePriceAfterFormatter);
        marketOverviewTopFlopVm.setShortName(securityInfo.getShortName());
        BigDecimal perfPercentValue = securityInfo.getPerfSortPercent();
        // When the source has no percentage the field stays null; otherwise the value is formatted
        // with the grouped two-decimal pattern.
        if (perfPercentValue != null) {
            String perfPercent = Formatter.formatAll(perfPercentValue.toString(), "###,###.##", 2, 2);
            marketOverviewTopFlopVm.setPerfPercent(perfPercent);
        }

        String indiceinstrumentname = securityInfo.getIndiceinstrumentname();
        // Null is replaced by an empty string, so this field is never null in the result.
        if (indiceinstrumentname == null) {
            indiceinstrumentname = "";
        }
        marketOverviewTopFlopVm.setIndiceinstrumentname(indiceinstrumentname);
        return marketOverviewTopFlopVm;
    }
}
