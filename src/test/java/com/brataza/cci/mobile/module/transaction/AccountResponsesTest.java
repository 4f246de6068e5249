/*
 * Parses account and order JSON with Gson into service models, passes them through the response
 * mappers, and checks the business models that come out. The tests cover nested valuations,
 * account lists, error severities, defaults when fields are missing, and null entries in fee
 * lists. One test reads severities straight from ErrorMessageBM, whose result depends on the order
 * type held by the ErrorLabelHelper singleton. Because of that, @After clears the singleton after
 * every test.
 */
package com.brataza.cci.mobile.module.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.brataza.cci.mobile.module.core.utils.ErrorLabelHelper;
import com.brataza.cci.mobile.module.transaction.businessmodel.orderdetails.response.OrderDetailsBM;
import com.brataza.cci.mobile.module.transaction.mapper.accountsv2.response.AccountDetailsResponseMapper;
import com.brataza.cci.mobile.module.transaction.mapper.orderdetails.response.OrderDetailsResponseMapper;
import com.brataza.cci.mobile.module.transaction.response.accounts.orderdetailsinfo.OrderDetailResponse;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.businessmodel.AccountDetailsResponseBM;
import com.brataza.cci.mobile.module.transaction.response.accountsv2.servicemodel.AccountDetailsResponse;
import com.brataza.cci.mobile.module.transaction.response.common.businessmodel.ErrorMessageBM;
import com.google.gson.Gson;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Test;

/** The account and order responses as the SDK reads them: JSON, then the mappers to business models. */
public class AccountResponsesTest {

    /**
     * A plain Gson with no adapters registered: field names in the JSON must match the response
     * classes' fields exactly.
     */
    private final Gson gson = new Gson();

    @After
    public void resetOrderType() {
        // ErrorLabelHelper is a process-wide singleton, and the order type a test sets there
        // changes how later severity strings are read, so it is cleared after each test.
        ErrorLabelHelper.getInstance().clear();
    }

    @Test
    public void accountDetailsMapValorisationsAccountsAndErrors() throws Exception {
        AccountDetailsResponse response = gson.fromJson("{\"securityAccountNumber\":\"0001\","
                + "\"accountDetails\":{\"cashAccountValorisation\":{\"currency\":\"EUR\",\"amount\":1234.56},"
                + "\"securityAccountValorisation\":{\"currency\":\"USD\",\"amount\":10}},"
                + "\"securityAccountsList\":[{\"securityAccountNumber\":\"0001\",\"securityAccountName\":\"PEA\"}],"
                + "\"errorMessage\":[{\"code\":\"E1\",\"label\":\"late quotes\",\"severity\":\"3\"}]}",
                AccountDetailsResponse.class);

        // onTransform is declared to throw, hence the throws clause on the test methods.
        AccountDetailsResponseBM bm = new AccountDetailsResponseMapper().onTransform(response);

        assertEquals("0001", bm.getSecurityAccountNumber());
        // BigDecimal.equals compares scale as well as value, so this also checks that the mapper
        // keeps the two decimal places of 1234.56.
        assertEquals(new BigDecimal("1234.56"), bm.getAccountDetails().getCashAccountValorisation().getAmount());
        assertEquals("EUR", bm.getAccountDetails().getCashAccountValorisation().getCurrency());
        assertEquals("USD", bm.getAccountDetails().getSecurityAccountValorisation().getCurrency());
        assertEquals("PEA", bm.getSecurityAccountsList().get(0).getSecurityAccountName());
        // The severity string "3" maps to WARNING here, when no order type has been set.
        assertEquals(ErrorMessageBM.Severity.WARNING, bm.getErrorMessage().get(0).getSeverity());
    }

    @Test
    public void missingAccountDetailsGiveEmptyObjectsNotNull() throws Exception {
        // An empty response, with every field null, still yields a non-null details object and
        // empty, non-null lists for errors and security accounts.
        AccountDetailsResponseBM bm = new AccountDetailsResponseMapper().onTransform(new AccountDetailsResponse());
        assertNotNull(bm.getAccountDetails());
        assertTrue(bm.getErrorMessage().isEmpty());
        assertTrue(bm.getSecurityAccountsList().isEmpty());
    }

    @Test
    public void severityTwoIsAnErrorOnlyWhileAnOrderIsValidated() {
        ErrorMessageBM message = new ErrorMessageBM();
        // With no order type set, severity "2" reads as WARNING.
        message.setSeverity("2");
        assertEquals(ErrorMessageBM.Severity.WARNING, message.getSeverity());

        // Once the helper holds OrderType.VALID, the same "2" set again reads as ERROR. The
        // severity is set again after the change and read back.
        ErrorLabelHelper.getInstance().setOrderType(ErrorLabelHelper.OrderType.VALID);
        message.setSeverity("2");
        assertEquals(ErrorMessageBM.Severity.ERROR, message.getSeverity());

        // "9" has no mapping and reads as INVALID, even while the order type is VALID.
        message.setSeverity("9");
        assertEquals(ErrorMessageBM.Severity.INVALID, message.getSeverity());
    }

    @Test
    public void orderFeesDropNullLines() throws Exception {
        // The fee list has two entries, the second a JSON null. The mapper keeps only the
        // Brokerage line, so the count drops from 2 to 1.
        OrderDetailResponse response = gson.fromJson("{\"feesEstimation\":{\"serviceFeesDetails\":"
                + "[{\"label\":\"Brokerage\",\"value\":\"1.20\"},null]}}", OrderDetailResponse.class);

        OrderDetailsBM bm = new OrderDetailsResponseMapper().onTransform(response);

        assertEquals(1, bm.getFeesEstimation().getServiceFeesDetails().size());
        assertEquals("Brokerage", bm.getFeesEstimation().getServiceFeesDetails().get(0).getLabel());
        // securityFeesDetails is absent from the JSON, yet the mapper returns an empty list rather
        // than null.
        assertTrue(bm.getFeesEstimation().getSecurityFeesDetails().isEmpty());
    }

    @Test
    public void theCancelledQuantityOfAnOrderIsRead() throws Exception {
        OrderDetailResponse response = gson.fromJson("{\"cancelledQuantity\":\"25\"}", OrderDetailResponse.class);

        OrderDetailsBM bm = new OrderDetailsResponseMapper().onTransform(response);

        // The cancelled quantity stays a string after mapping: "25" is not parsed into a number.
        assertEquals("25", bm.getCancelledQuantity());
    }
}
