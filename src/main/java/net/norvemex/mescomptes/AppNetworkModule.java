/*
 * Supplies an OkHttpClientConfigurer whose configure callback returns without changing the OkHttp
 * builder it is given.
 */
package net.norvemex.mescomptes;

import fr.lorveto.android.common.OkHttpClientConfigurer;

import okhttp3.OkHttpClient;

public class AppNetworkModule {
    public OkHttpClientConfigurer createOkHttpConfigurer() {
        return new OkHttpClientConfigurer() {
            @Override
            public void configure(OkHttpClient.Builder builder) {
                // No additional client settings.
            }
        };
    }
}
