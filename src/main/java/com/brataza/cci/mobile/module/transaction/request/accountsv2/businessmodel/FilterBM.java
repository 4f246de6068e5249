/*
 * Adds nothing to ArrayList; it only gives a name to a list of FilterCriteriaBM entries.
 */
package com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel;

import java.util.ArrayList;

public class FilterBM extends ArrayList<FilterCriteriaBM> {

}
