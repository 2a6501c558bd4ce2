/*
 * Decodes a Bitmap from an OkHttp response body's byte stream, then closes that stream.
 */
package com.nornerex.sxjk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

public class BitmapUtils {

    private static final String TAG = "BitmapUtils";


    /**
     * decode image from response body
     */
    public static Bitmap getBitmapFromStream(final ResponseBody body) {
        Log.d(TAG, "getBitmapFromStream");
        final InputStream inputStream = body.byteStream();
        Bitmap bitmap = null;
        // contentLength is -1 when the length is unknown; it is only logged.
        Log.d(TAG, "totalLength=" + body.contentLength());
        // Returns null when the bytes are not a decodable image, and the caller then gets null.
        bitmap = BitmapFactory.decodeStream(inputStream);
        Log.d(TAG, "bitmap  " + bitmap);

        // The stream is closed after decoding, so the body cannot be read again; a close failure
        // is only printed.
        if (null != inputStream) {
            try {
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return bitmap;
    }

}
