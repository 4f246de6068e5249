/*
 * Maps the column names used by portfolio list views to the response field IDs that supply their
 * values. The table is a static map that initHashMap fills, so it holds nothing until some
 * instance calls that method. Every instance then shares the result, and a repeated call rewrites
 * the same nine pairs with no change.
 */
package com.brataza.cci.tx.service.utilities;

import com.brataza.cci.tx.service.enums.PortfolioListResponseFieldId;

import java.util.HashMap;

/**Class representing the hashMap containing the views values and their corresponding portfolioListResponseFieldIds
 * 
 *
 */
public class PortfolioListViewToServiceFieldReference {
	
	/**
	 * Keys are view names such as "QUANTITY"; looking up a name that initHashMap does not add
	 * returns null.
	 */
	public static HashMap<String, PortfolioListResponseFieldId> hashMap = new HashMap<String, PortfolioListResponseFieldId>();
  
    /** 
     * Initializing hash map with views and their corresponding fieldIds
     */
	public  void initHashMap(){
		hashMap.put("NAME", PortfolioListResponseFieldId.SECURITY_NAME);
		hashMap.put("MARKET_PLACE", PortfolioListResponseFieldId.MARKET_PLACE);
		hashMap.put("CATEGORY", PortfolioListResponseFieldId.CATEGORY_LABEL);
		hashMap.put("QUANTITY", PortfolioListResponseFieldId.QUANTITY_OWNED);
		hashMap.put("AVG_BUYING_PRICE", PortfolioListResponseFieldId.AVERAGE_PRICE);
		hashMap.put("CURRENT_PRICE",  PortfolioListResponseFieldId.CURRENT_QUOTE);
		hashMap.put("VALORISATION", PortfolioListResponseFieldId.VALORIZATION_VALUATION);
		// "PROFIT_LOSS_PER" selects the percentage field, while "PROFIT_LOSS" on the next line
		// selects the valorisation amount.
		hashMap.put("PROFIT_LOSS_PER",  PortfolioListResponseFieldId.PROFIT_LOSS_PERCENTAGE);
		hashMap.put("PROFIT_LOSS", PortfolioListResponseFieldId.PROFIT_LOSS_VALORISATION);
	}
}
