/*
 * Stand-in for the PersistentCookieJar library (com.franmontiel.persistentcookiejar), which no
 * registry here serves: persistent cookies in SharedPreferences, each under its cache key as the
 * url it came from and its Set-Cookie text.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class SharedPrefsCookiePersistor {

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : preferences.getAll().values()) {
            String text = String.valueOf(value);
            int split = text.indexOf(' ');
            HttpUrl url = HttpUrl.parse(text.substring(0, split));
            Cookie cookie = url == null ? null : Cookie.parse(url, text.substring(split + 1));
            if (cookie != null) cookies.add(cookie);
        }
        return cookies;
    }

    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            String url = (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path();
            // Saves each cookie as its url and Set-Cookie text, where the library saves a
            // hex-encoded serialized cookie under the same key.
            editor.putString(SetCookieCache.key(cookie), url + " " + cookie.toString());
        }
        editor.apply();
    }

    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(SetCookieCache.key(cookie));
        }
        editor.apply();
    }
}
