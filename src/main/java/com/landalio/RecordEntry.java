package com.landalio;

import org.json.JSONArray;

public class RecordEntry {
    // State of the integrity checks in the getters
    public static int guardValue = 86;
    public static int guardResult;
    public static int guardStep = 1;
    public static int guardModulus = 2;
    public String key;
    public String value;
    public JSONArray items;

    public RecordEntry(String key, String value, JSONArray items) {
        this.key = key;
        this.value = value;
        this.items = items;
    }

    public static int fillerConstant() {
        return 46;
    }

    public static int resultConstant() {
        return 0;
    }

    public JSONArray getItems() {
        return items;
    }

    public String getValue() {
        int current = guardValue;
        if ((guardStep + current) * current % guardModulus != guardResult) {
            guardValue = fillerConstant();
            guardResult = 10;
        }
        return value;
    }

    public String getKey() {
        int current = guardValue;
        if ((guardStep + current) * current % guardModulus != resultConstant()) {
            guardValue = 20;
            guardResult = fillerConstant();
        }
        return key;
    }
}
