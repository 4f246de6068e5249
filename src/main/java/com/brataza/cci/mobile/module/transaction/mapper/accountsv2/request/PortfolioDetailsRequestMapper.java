/*
 * Converts a portfolio business request into the service request: paging, sort, realtime-quote,
 * account and user fields are copied one to one. The filter criteria are rebuilt as FilterCriteria
 * entries inside a new Filter.
 */
package com.brataza.cci.mobile.module.transaction.mapper.accountsv2.request;

import com.brataza.cci.mobile.module.transaction.mapper.transform.Transform;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.FilterCriteriaBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.businessmodel.PortfolioDetailsRequestBM;
import com.brataza.cci.mobile.module.transaction.request.accountsv2.servicemodel.PortfolioDetailsRequest;
import com.brataza.cci.mobile.module.transaction.request.filter.Filter;
import com.brataza.cci.mobile.module.transaction.request.filter.FilterCriteria;

public class PortfolioDetailsRequestMapper implements Transform<PortfolioDetailsRequestBM,PortfolioDetailsRequest> {
    @Override
    public PortfolioDetailsRequest onTransform(PortfolioDetailsRequestBM from) throws Exception {
        PortfolioDetailsRequest request = new PortfolioDetailsRequest();
        request.setLinesPerPage(from.getLinesPerPage());
        request.setPageOffset(from.getPageOffset());
        request.setRealtimeQuotes(from.getRealtimeQuotes());
        request.setSecurityAccountNumber(from.getSecurityAccountNumber());
        request.setSortColumn(from.getSortColumn());
        request.setSortType(from.getSortType());
        request.setUserId(from.getUserId());
        // A Filter is always created, so the request never carries a null filter; a null criteria
        // list leaves it empty.
        Filter filter = new Filter();
        if(from.getFilterCriteria() != null) {
            for (FilterCriteriaBM criteriaBM : from.getFilterCriteria()) {
                // Each criterion keeps its field name, operator and parameters, and criteria are
                // added in the order of the business list, so three business criteria give three
                // filter entries.
                filter.add(new FilterCriteria(criteriaBM.getFieldName(), criteriaBM.getFilterOperator(), criteriaBM.getParameters()));
            }
        }
        request.setFilterCriteria(filter);
        return request;
    }
}
