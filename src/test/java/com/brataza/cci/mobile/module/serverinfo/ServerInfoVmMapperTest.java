/*
 * Feeds ServerInfoVmMapper.transform lists built by the info helper and checks the flat row list
 * it returns: before each category's first row in this input comes a header row whose label is the
 * category, followed by that category's label/value rows. A null input yields an empty list.
 */
package com.brataza.cci.mobile.module.serverinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brataza.cci.mobile.module.serverinfo.mapper.ServerInfoVmMapper;
import com.brataza.cci.mobile.module.serverinfo.model.ServerInfoVm;
import com.melretix.service.model.business.response.ServerInfoBM;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The server info list: one header row before each new category, then its label/value rows. */
public class ServerInfoVmMapperTest {

    /**
     * Builds a business row through its setters only.
     */
    private static ServerInfoBM info(String category, String label, String value) {
        ServerInfoBM bm = new ServerInfoBM();
        bm.setCategory(category);
        bm.setLabel(label);
        bm.setValue(value);
        return bm;
    }

    @Test
    public void eachNewCategoryGetsOneHeaderRow() throws Exception {
        List<ServerInfoVm> rows = new ServerInfoVmMapper().transform(Arrays.asList(
                info("Quotes", "Server", "md1"),
                info("Quotes", "Delay", "15 min"),
                info("News", "Feed", "live")));

        // Three rows in two categories: two headers plus three data rows make five.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0).isCategory());
        assertEquals("Quotes", rows.get(0).getLabel());
        assertFalse(rows.get(1).isCategory());
        assertEquals("md1", rows.get(1).getValue());
        assertEquals("15 min", rows.get(2).getValue());
        // The header for the second category sits right after the last Quotes row.
        assertTrue(rows.get(3).isCategory());
        assertEquals("News", rows.get(3).getLabel());
        assertEquals("live", rows.get(4).getValue());
    }

    @Test
    public void noDataGivesAnEmptyList() throws Exception {
        // The input is null, not an empty list, and transform still returns an empty list.
        assertTrue(new ServerInfoVmMapper().transform(null).isEmpty());
    }
}
