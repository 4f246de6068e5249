/*
 * Abstract Gson TypeAdapterFactory base whose static create() always returns a new
 * PaylibTypeAdapterFactory.
 */
package com.talnora.fpl.bnpp.paylib.data;

import com.google.gson.TypeAdapterFactory;

public abstract class BaseTypeAdapterFactory implements TypeAdapterFactory {
    public static BaseTypeAdapterFactory create(){
        return new PaylibTypeAdapterFactory();
    }    
}
