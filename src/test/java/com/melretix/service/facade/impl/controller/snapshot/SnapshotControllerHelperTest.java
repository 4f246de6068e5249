/*
 * Checks the callback that SnapshotControllerHelper.getCallback puts between a cursor source and a
 * caller that wants risk rows. A cursor is run through the given Transform and the resulting list
 * goes to onDataChanged. An exception thrown by the Transform reaches onError wrapped in a
 * MarketDataServiceException, and a server error is handed over unchanged. The caller below only
 * records what it gets, and each test calls the returned callback directly, so every delivery has
 * happened by the time the asserts run.
 */
package com.melretix.service.facade.impl.controller.snapshot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.MatrixCursor;

import com.melretix.cci.mobile.module.mdservice.callbacks.RequestCallback;
import com.melretix.cci.mobile.module.mdservice.exceptions.MarketDataServiceException;
import com.melretix.cci.mobile.module.mdservice.transform.Transform;
import com.melretix.service.mapper.response.snapshot.SnapshotRiskResponseMapper;
import com.melretix.service.model.business.response.snapshot.SnapshotRiskBM;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A snapshot request's cursor reaches the caller mapped, or as an error when mapping fails. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotControllerHelperTest {

    /**
     * One entry per delivery, in order; JUnit builds a new instance for each test, so both lists
     * start empty.
     */
    private final List<List<SnapshotRiskBM>> data = new ArrayList<>();
    private final List<MarketDataServiceException> errors = new ArrayList<>();

    private final RequestCallback<List<SnapshotRiskBM>> caller = new RequestCallback<List<SnapshotRiskBM>>() {
        @Override
        public void onDataChanged(List<SnapshotRiskBM> result) {
            data.add(result);
        }

        @Override
        public void onError(MarketDataServiceException exception) {
            errors.add(exception);
        }
    };

    /** The risk mapper, whose Kotlin list type Java reads as a list of a wildcard. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Transform<Cursor, List<SnapshotRiskBM>> riskMapper() {
        // The raw cast is unchecked, so an element of the wrong type would only fail where a test
        // reads it.
        return (Transform) new SnapshotRiskResponseMapper();
    }

    @Test
    public void theRiskRowsReachTheCallerMapped() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"labelName", "oneAnn", "threeAnn", "fiveAnn"});
        // Values are strings; the second row's fiveAnn, 0.5, is what the test reads back at index
        // 1.
        cursor.addRow(new Object[]{"Volatility", "12.1", "14.0", "15.3"});
        cursor.addRow(new Object[]{"Sharpe", "0.8", "0.6", "0.5"});

        SnapshotControllerHelper.getCallback(caller, riskMapper()).onDataChanged(cursor);

        assertTrue(errors.isEmpty());
        assertEquals(2, data.get(0).size());
        assertEquals("Volatility", data.get(0).get(0).getLabelName());
        assertEquals("0.5", data.get(0).get(1).getFiveAnn());
    }

    @Test
    public void aMappingFailureReachesTheCallerAsAnError() {
        RequestCallback<Cursor> proxy = SnapshotControllerHelper.getCallback(caller, cursor -> {
            throw new IllegalStateException("bad row");
        });

        proxy.onDataChanged(new MatrixCursor(new String[]{"labelName"}));

        assertTrue(data.isEmpty());
        assertEquals(1, errors.size());
        // The exception thrown by the Transform is kept inside the wrapper as its cause.
        assertTrue(errors.get(0).getException() instanceof IllegalStateException);
    }

    @Test
    public void aServerErrorIsPassedOn() {
        MarketDataServiceException failure = new MarketDataServiceException("down");
        SnapshotControllerHelper.getCallback(caller, riskMapper()).onError(failure);

        assertEquals(failure, errors.get(0));
        assertTrue(data.isEmpty());
    }
}
