/*
 * OkHttp interceptor that lets one client reach two backends. A request tagged with a url_name
 * header keeps its path and query but is sent to the base chosen by that tag, and the tag itself
 * is stripped before the request goes out. Requests without the header pass through unchanged.
 */
package com.nornerex.sxjk.mvp.converter;

import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Rewrites the scheme, host and port of a request according to its "url_name" header.
 */
public class BaseUrlInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request oldRequest = chain.request();
        HttpUrl oldUrl = oldRequest.url();
        Request.Builder requestBuilder = oldRequest.newBuilder();

        List<String> urlNameList = oldRequest.headers("url_name");
        if (urlNameList != null && urlNameList.size() > 0) {
            // The header is only a routing tag for this interceptor, so it is removed before the
            // request is sent.
            requestBuilder.removeHeader("url_name");

            // Only the first url_name value is read. "sxjk" and "appoint" each select their own
            // fixed base URL.
            String urlName = urlNameList.get(0);
            HttpUrl baseURL = null;
            if ("sxjk".equals(urlName)) {
                baseURL = HttpUrl.parse("http://service-a.example/");
            } else if ("appoint".equals(urlName)) {
                baseURL = HttpUrl.parse("http://service-b.example:8080/");
            }

            // Only scheme, host and port come from the base, so a request for /api/list?page=1
            // keeps that path and query on the new host.
            HttpUrl newUrl = oldUrl.newBuilder()
                    .scheme(baseURL.scheme())
                    .host(baseURL.host())
                    .port(baseURL.port())
                    .build();

            Request newRequest = requestBuilder.url(newUrl).build();

            return chain.proceed(newRequest);
        } else {
            return chain.proceed(oldRequest);
        }
    }

}
