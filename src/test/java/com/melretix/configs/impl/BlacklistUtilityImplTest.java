/*
 * Tests how BlacklistUtilityImpl picks the active blacklist and reports that choice through a host
 * callback. setUp builds a fresh utility with a visitor default list and a customer default list,
 * plus a callback that records into two lists. Each test then drives one of the utility's own
 * entry points and checks two things: what reached the callback, and what isPresentInBlacklist
 * answers. The error path reads the logged-in flag from the utility that
 * ServiceFactory.getMDUtility returns, so each error test sets that flag before it calls
 * onBlacklistError.
 */
package com.melretix.configs.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.melretix.cci.mobile.module.core.utilities.ApplicationContextHolder;
import com.melretix.service.blacklist.CCIBlacklistCallback;
import com.melretix.service.blacklist.model.CCIBlacklist;
import com.melretix.service.factory.ServiceFactory;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The market data blacklist: the server's list when it came, else the default list of the visitor
 * or of the logged-in customer; the host's callback is told either way.
 */
@RunWith(RobolectricTestRunner.class)
public class BlacklistUtilityImplTest {

    /**
     * Every argument given to onBlacklistChanged lands here, and every argument given to onError
     * lands in failed, so a test can count how often each path ran and inspect the list passed on.
     */
    private final List<CCIBlacklist> changed = new ArrayList<>();
    private final List<CCIBlacklist> failed = new ArrayList<>();
    private BlacklistUtilityImpl utility;

    @Before
    public void setUp() {
        ApplicationContextHolder.getInstance().setContext(RuntimeEnvironment.getApplication());
        utility = new BlacklistUtilityImpl();
        // "watchlist" appears twice among three entries; the visitor test expects two entries, so
        // the repeat must be dropped when these defaults are applied.
        utility.initVisitorBlacklist(new String[]{"watchlist", "alerts", "watchlist"});
        utility.initCustomerBlacklist(new String[]{"alerts"});
        utility.setCciBlacklistCallback(new CCIBlacklistCallback() {
            @Override
            public void onBlacklistChanged(CCIBlacklist cciBlacklist) {
                changed.add(cciBlacklist);
            }

            @Override
            public void onError(CCIBlacklist cciBlacklist) {
                failed.add(cciBlacklist);
            }
        });
    }

    @Test
    public void withoutTheServersListAVisitorGetsTheVisitorDefaults() {
        ServiceFactory.getMDUtility().setLoggedIn(false);

        // With no server list, the utility is expected to report through onError rather than
        // onBlacklistChanged, passing the default list it fell back to.
        utility.onBlacklistError();

        assertEquals(1, failed.size());
        // Three names with one repeat leave two distinct entries: "watchlist" and "alerts".
        assertEquals(2, failed.get(0).getBlackListInformation().size());
        assertTrue(utility.isPresentInBlacklist("watchlist"));
    }

    @Test
    public void aLoggedInCustomerGetsTheCustomerDefaults() {
        ServiceFactory.getMDUtility().setLoggedIn(true);

        // The flag was set to true above, so the customer list, holding only "alerts", must be the
        // one used.
        utility.onBlacklistError();

        // "watchlist" belongs only to the visitor defaults, so it must not match once the customer
        // list is in force.
        assertFalse(utility.isPresentInBlacklist("watchlist"));
        assertTrue(utility.isPresentInBlacklist("alerts"));
    }

    @Test
    public void theServersListIsKeptAndPassedOn() {
        CCIBlacklist fromServer = new CCIBlacklist();
        fromServer.getBlackListInformation().add("streamingquote");

        // This simulates the server's list arriving.
        utility.onBlacklistChanged(fromServer);

        // The same object is expected to reach the host callback unchanged.
        assertEquals(fromServer, changed.get(0));
        assertTrue(utility.isPresentInBlacklist("streamingquote"));
        // The server's single entry replaces both default lists, so "alerts", which is in both
        // defaults, no longer matches.
        assertFalse(utility.isPresentInBlacklist("alerts"));
    }
}
