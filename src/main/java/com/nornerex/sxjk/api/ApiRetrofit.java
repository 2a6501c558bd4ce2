/*
 * Builds one shared Retrofit client for the app and hands out cached service proxies. Every call
 * passes through an OkHttp chain that logs, attaches persisted cookies and rewrites the host from
 * a per-method url_name header, so a single Retrofit base URL serves two backends. getInstance
 * creates the singleton lazily. getService then looks up the Retrofit registered for an interface
 * in mServiceHashMap and caches the proxy it creates in cachedApis.
 */
package com.nornerex.sxjk.api;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.nornerex.sxjk.BaseApplication;
import com.nornerex.sxjk.mvp.converter.LenientGsonConverterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiRetrofit {
    public static final String BASE_SERVER_URL = System.getProperty("sxjk.base.url", "http://api.health.example:8080/");
    public static final String APPOINT_BASE_SERVER_URL = System.getProperty("sxjk.appoint.url", "http://booking.clinic.example/");
    /**
     * Drops the last character, which for the default value is the trailing slash Retrofit
     * requires on a base URL.
     */
    public static final String BASE_SERVER_IMAGE_URL = BASE_SERVER_URL.substring(0, BASE_SERVER_URL.length() - 1);
    private String TAG = "ApiRetrofit";

    private Retrofit retrofit;
    private OkHttpClient client;
    private static volatile ApiRetrofit apiRetrofit;
    private NetworkService apiServer;
    /**
     * Maps each service interface to the Retrofit that may create it; the constructor registers
     * only NetworkService, so getService returns null for any other interface.
     */
    public HashMap<Class, Retrofit> mServiceHashMap = new HashMap<>();
    public ConcurrentHashMap<Class, Object> cachedApis = new ConcurrentHashMap<>();
    //请求地址、头和内容带有密码与cookie，只在可调试的包里写入日志
    private final boolean debuggable = (BaseApplication.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

    /**
     * Runs after the logging interceptor because it is added second: it swaps scheme, host and
     * port according to the url_name header, then buffers the whole response and logs it in
     * debuggable builds.
     */
    private Interceptor interceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            long t1 = System.currentTimeMillis();
            HttpUrl url = originalRequest.url();
            Request.Builder builder = originalRequest.newBuilder();
            List<String> strings = originalRequest.headers("url_name");
            Request request = null;
            if (strings != null && strings.size() > 0) {
                builder.removeHeader("url_name");
                String urlType = strings.get(0);
                HttpUrl httpUrl = null;
                if ("sxjk".equals(urlType)) {
                    httpUrl = HttpUrl.parse(BASE_SERVER_URL);

                } else if ("appoint".equals(urlType)) {
                    httpUrl = HttpUrl.parse(APPOINT_BASE_SERVER_URL);

                }
                // Keeps the path and query Retrofit built against BASE_SERVER_URL and replaces
                // only scheme, host and port. With url_name "appoint" and the default booking URL,
                // which gives no port, HttpUrl reports 80 for http, so the request goes to that
                // host on port 80.
                HttpUrl baseURL = url.newBuilder()
                        .scheme(httpUrl.scheme())
                        .host(httpUrl.host())
                        .port(httpUrl.port())
                        .build();
                request = builder.url(baseURL).build();

            }
            // Requests without the header are sent unchanged.
            Response response = chain.proceed(request == null ? chain.request() : request);

            long t2 = System.currentTimeMillis();
            // Measured before the body is read below, so the logged time excludes reading the
            // body.
            long time = t2 - t1;
            MediaType mediaType = response.body().contentType();
            // bytes() consumes the body, so a new body is built from the same bytes and media type
            // before returning; otherwise the Retrofit converter would get an already-read stream.
            // The whole response is held in memory, streamed ones included.
            byte[] content = response.body().bytes();
            if (debuggable) {
                Log.e(TAG, "----------Request Start----------------");
                Log.e(TAG, "| " + originalRequest.toString() + originalRequest.headers().toString());
                Log.e(TAG, "| Response:" + new String(content, "UTF-8") + ";mediaType " + mediaType);
                Log.e(TAG, "----------Request End:" + time + "毫秒" + "----------");
            }

            return response.newBuilder()
                    .body(ResponseBody.create(mediaType, content))
                    .build();

        }
    };
    /**
     * Cookies are cached in memory and persisted to SharedPreferences, so they survive app
     * restarts; BaseApplication's context must exist before the first instance is made.
     */
    private PersistentCookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(BaseApplication.getAppContext()));


    public ApiRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        // Logging is added before the rewriting interceptor, so its output shows the request
        // before rewriting, with the url_name header still present.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(interceptor)
                .cookieJar(cookieJar)
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS);

        client = clientBuilder.build();
        Gson gson = new GsonBuilder().setLenient().create();
        retrofit = new Retrofit
                .Builder()
                .baseUrl(BASE_SERVER_URL)
                .client(client)
                .addConverterFactory(LenientGsonConverterFactory.create(gson))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mServiceHashMap.put(NetworkService.class, retrofit);

    }

    /**
     * Double-checked lazy singleton; the volatile field makes the fully built instance visible to
     * threads that skip the lock after the null check.
     */
    public static ApiRetrofit getInstance() {
        if (apiRetrofit == null) {
            synchronized (Object.class) {
                if (apiRetrofit == null) {
                    apiRetrofit = new ApiRetrofit();
                }
            }
        }
        return apiRetrofit;
    }

    /**
     * Returns the cached proxy if one exists; otherwise it creates one with the registered
     * Retrofit and caches it.
     */
    public <T> T getService(Class<T> cls) {
        Object cachedApiService = cachedApis.get(cls);
        if (cachedApiService != null) {
            return (T) cachedApiService;
        }
        Retrofit retrofit = mServiceHashMap.get(cls);
        if (retrofit != null) {
            T t = retrofit.create(cls);
            cachedApis.put(cls, t);
            return t;
        }
        return null;
    }


}
