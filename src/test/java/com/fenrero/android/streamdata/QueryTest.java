/*
 * Checks the argument rules of Query's constructors. Positional values must match the ? marks,
 * named values must match the :name marks exactly, and the values are copied. One test covers
 * RequestImpl's rule that a request type must not be blank.
 */
package com.fenrero.android.streamdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.fenrero.android.network.request.RequestImpl;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryTest {

    @Test
    public void aQueryKeepsACopyOfItsParameters() {
        // A mutable list is needed here, since the fixed-size list from Arrays.asList would throw
        // on clear.
        List<Object> positional = new ArrayList<Object>(Arrays.<Object>asList("EUR", 3));
        Query query = new Query("select * from quotes where currency = ? and depth = ?", positional);
        positional.clear();

        // The query still holds both values after the caller's list was emptied.
        assertEquals(Arrays.<Object>asList("EUR", 3), query.positionalParameters);
    }

    @Test
    public void positionalParametersMustMatchTheMarks() {
        assertThrows(IllegalArgumentException.class,
                () -> new Query("select * from quotes where currency = ?", Collections.<Object>emptyList()));
        // An empty statement is rejected by the one-argument constructor too.
        assertThrows(IllegalArgumentException.class, () -> new Query(""));
    }

    @Test
    public void namedParametersMustMatchTheNamesExactly() {
        Map<String, Object> named = new HashMap<String, Object>();
        named.put("isin", "FR0000131104");
        assertEquals("FR0000131104", new Query("select * from quotes where isin = :isin", named).namedParameters.get("isin"));

        // The same map is reused. Adding a name the statement never uses makes construction fail,
        // and so does a statement naming a parameter that the map lacks.
        named.put("extra", 1);
        assertThrows(IllegalArgumentException.class, () -> new Query("select * from quotes where isin = :isin", named));
        assertThrows(IllegalArgumentException.class,
                () -> new Query("select * from quotes where code = :code", Collections.<String, Object>singletonMap("isin", "x")));
    }

    @Test
    public void aNamedParameterMayBeUsedTwice() {
        Map<String, Object> named = new HashMap<String, Object>();
        named.put("pattern", "%EUR%");
        // :pattern appears twice but needs only one map entry.
        Query query = new Query("select * from quotes where name like :pattern or code like :pattern", named);

        assertEquals("%EUR%", query.namedParameters.get("pattern"));
    }

    @Test
    public void aRequestNeedsAType() {
        // A type made only of whitespace counts as missing.
        assertThrows(IllegalArgumentException.class, () -> new RequestImpl<String, String>(" ", "body"));
    }
}
