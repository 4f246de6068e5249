package com.jalrilor.sdk;

public final class ApiClient extends BaseService {

    public static ApiClient instance;

    /**
     * Fails if getInstance has not run yet, since instance is still null.
     */
    public static DepositApi getApi() {
        return instance.retrofit.create(DepositApi.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
            String url = ApiUrls.webRoot;
            // keep only scheme and host, up to the first path separator
            url = url.substring(0, url.indexOf("/", 8));
            instance.createRetrofit(url);
        }
        return instance;
    }
}
