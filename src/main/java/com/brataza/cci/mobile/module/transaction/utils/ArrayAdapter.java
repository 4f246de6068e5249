/*
 * Reads a JSON value into a list of one element class, whether the JSON holds an array, a single
 * object or null. Each element is decoded by a Gson that has ArrayAdapterFactory registered, so
 * list fields inside the elements are read the same way. Writing is not implemented.
 */
package com.brataza.cci.mobile.module.transaction.utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ArrayAdapter <T>  extends TypeAdapter<List<T>> {

		/**
		 * Element class passed to Gson for each item, taken from the List's type argument by
		 * ArrayAdapterFactory.
		 */
		public Class<T> adapterclass;
		
		public ArrayAdapter(Class<T> clazz) {
			this.adapterclass = clazz;
		}
		
	    @Override
	    public List<T> read(JsonReader in) throws IOException {
	    	List<T> adapterList = new ArrayList<T>();
	    	// A new Gson is built on every read, so nested List fields of each element also go
	    	// through this adapter.
	    	GsonBuilder gsonBuilder = new GsonBuilder();
	        gsonBuilder.registerTypeAdapterFactory(new ArrayAdapterFactory());
	        Gson gson = gsonBuilder.create();
	        
	        
			// A lone object becomes a one-element list, for example {"a":1} gives a list of size
			// 1.
			if (in.peek() == JsonToken.BEGIN_OBJECT) {
				adapterList.add(gson.fromJson(in, adapterclass));
			} else if (in.peek() == JsonToken.BEGIN_ARRAY) {
				in.beginArray();
				while (in.hasNext()) {
					adapterList.add(gson.fromJson(in, adapterclass));
				}
				in.endArray();
			} else if (in.peek() == JsonToken.NULL) {
				// consume the null value
				gson.fromJson(in, adapterclass);
			}
	        return adapterList;
	    }
	    
	    @Override
	    public void write(JsonWriter out, List<T> subscriberLayouts) throws IOException {
	    }
	        
}
