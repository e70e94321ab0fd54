/*
 * Nothing is cached: every call builds a new adapter with its own interceptor, so adapters share
 * no state.
 */
package com.welrilia.suncoast_wholesale.api;

import android.content.Context;
import android.net.Uri;

import com.welrilia.suncoast_wholesale.utils.PreferenceHandler;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;

/**
 * Builds the REST adapter for a base URL. A stored login token goes with every request. The
 * system property api.host, such as http://127.0.0.1:8080, replaces the URL's scheme and host
 * and keeps its path.
 */
public class RetroUtils {

    public static RestAdapter getHostAdapter(Context context, String baseUrl) {
        String host = System.getProperty("api.host");
        if (host != null) {
            // Only the path is kept, and getPath returns it decoded, so any query or fragment of
            // baseUrl is dropped. When api.host is unset, baseUrl is used unchanged.
            baseUrl = host + Uri.parse(baseUrl).getPath();
        }
        // The token is read once here and captured by the interceptor. A token stored after this
        // adapter is built is never sent by it; building a new adapter picks it up.
        final String token = PreferenceHandler.readString(context, "TOKEN", null);
        return new RestAdapter.Builder()
                .setEndpoint(baseUrl)
                .setRequestInterceptor(new RequestInterceptor() {
                    @Override
                    public void intercept(RequestFacade request) {
                        // With no stored token, requests go out without an Authorization header.
                        if (token != null) {
                            request.addHeader("Authorization", "Bearer " + token);
                        }
                    }
                })
                .build();
    }
}
