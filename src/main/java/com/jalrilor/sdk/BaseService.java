/*
 * Builds the Retrofit client used for API calls: Gson and scalars converters, plus an OkHttp
 * client with basic request logging, two-minute timeouts, retry on connection failure and
 * certificate pinning. createRetrofit must run before the public retrofit field is read, and each
 * call replaces that field with a new instance for the given endpoint.
 */
package com.jalrilor.sdk;

import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Retrofit;

public class BaseService
{
    /**
     * The Retrofit instance
     */
    public Retrofit retrofit;

    /**
     * Create the Retrofit instance and initialize with the base endpoint
     *
     * @param endpoint The base endpoint
     * @see #retrofit
     */
    public final void createRetrofit(String endpoint)
    {
        GsonBuilder gson = new GsonBuilder();
        // Gson parses and writes dates only in this pattern, with no zone or milliseconds.
        gson.setDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        gson.setLenient();
        gson.disableHtmlEscaping();

        final Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(endpoint);
        // Retrofit consults converter factories in the order they are added, so Gson is asked
        // before the scalars converter.
        retrofit.addConverterFactory(GsonConverterFactory.create(gson.create()));
        retrofit.addConverterFactory(ScalarsConverterFactory.create());

        // A connection to the listed host is accepted only if the server's certificate chain
        // matches one of these two public-key pins.
        CertificatePinner certificatePinner = new CertificatePinner.Builder()
                .add("api.example",
                        "sha256/3I2ZsOe8aRzXkAM9GZriYbGYkX5cSwbRIoIAngqZwT4=")
                .add("api.example",
                        "sha256/JbQbUG5JMJUoI6brnx0x3vZF6jilxsapbXGVfjhN8Fg=").build();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        final HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new LogcatLogger());
        // Request data carries tokens and bank details, so only the request lines are logged
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        builder.addInterceptor(logging);

        // One value sets all three timeouts, so connect, read and write each wait up to two
        // minutes.
        final long timeout = 2;

        builder.connectTimeout(timeout, TimeUnit.MINUTES);
        builder.readTimeout(timeout, TimeUnit.MINUTES);
        builder.writeTimeout(timeout, TimeUnit.MINUTES);
        builder.retryOnConnectionFailure(true);
        builder.certificatePinner(certificatePinner);

        retrofit.client(builder.build());

        this.retrofit = retrofit.build();
    }
}
