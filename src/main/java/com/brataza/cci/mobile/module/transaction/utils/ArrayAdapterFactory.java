/*
 * Makes Gson read every List<X> field through ArrayAdapter, where X is a plain class. It returns
 * null for other types, or when the element type cannot be taken, so Gson falls back to its other
 * adapters.
 */
package com.brataza.cci.mobile.module.transaction.utils;

import com.brataza.cci.tx.service.logger.Logger;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class ArrayAdapterFactory implements TypeAdapterFactory {
    public static final String TAG = "ArrayAdapterFactory";
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        try {
            if(type.getRawType() == List.class) {
            	// For List<Foo> this yields Foo. A raw List, or an argument that is itself generic
            	// such as List<List<Foo>>, fails this cast and lands in the catch below.
            	Class<?> adapterClassType = (Class<?>)((ParameterizedType)type.getType()).getActualTypeArguments()[0];
                return (TypeAdapter<T>) new ArrayAdapter(adapterClassType);
            }
        }
        catch (Exception e) {
            Logger.e(TAG, "Error on creating json object", e);
        }
        // Null tells Gson that this factory does not handle the type.
        return null;
    }
}
