/*
 * Keeps cookies as name-to-value pairs and turns them into name=value strings. A static
 * initializer builds one shared store that getInstance returns, while the public constructor still
 * allows separate stores.
 */
package com.brataza.cci.tx.service.connector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Keeps the cookies as name/value pairs in a Map<String, String>.
 */
public class CCICookieStore {

    public Map<String, String> cookiesMap;
    public static CCICookieStore sharedInstance;

    static {
        sharedInstance = new CCICookieStore();
    }

    public CCICookieStore(){
        cookiesMap = new HashMap<String, String>();
    }

    static public CCICookieStore getInstance() {
        return sharedInstance;
    }

    private void removeCookie(String key) {
        if (key != null && key.length() != 0) {
            if (cookiesMap.containsKey(key)) {
                cookiesMap.remove(key);
            }
        }
    }

    public void addCookie(String key, String value) {
        // Null or empty keys and values are dropped silently, so adding an empty value cannot
        // delete a cookie; a repeated key replaces the earlier value.
        if (key != null && key.length() != 0 && value != null && value.length() != 0) {
            removeCookie(key);
            cookiesMap.put(key, value);
        }
    }

    public void clear() {
        if (cookiesMap != null) {
            cookiesMap.clear();
        }
    }

    public List<String> getAll() {
        List<String> result = new ArrayList<String>();
        Iterator<String> iterator = cookiesMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            // Each entry becomes key=value, e.g. key sid with value 42 gives sid=42; the order
            // follows the HashMap, not the order of adding, and an empty store gives an empty
            // list.
            result.add(key + "=" + cookiesMap.get(key));
        }
        return result;
    }
}
