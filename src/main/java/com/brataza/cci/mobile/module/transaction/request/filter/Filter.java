/*
 * An ArrayList of FilterCriteria with no added members, which Gson writes as a JSON array.
 */
package com.brataza.cci.mobile.module.transaction.request.filter;

import java.util.ArrayList;

public class Filter extends ArrayList<FilterCriteria> {

}
