/*
 * Hook that adjusts a passed OkHttpClient.Builder in place, returning nothing.
 */
package fr.lorveto.android.common;

import okhttp3.OkHttpClient;

public interface OkHttpClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
