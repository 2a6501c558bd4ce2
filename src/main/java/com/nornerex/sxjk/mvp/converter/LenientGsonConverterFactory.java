/*
 * Builds Retrofit response converters that read a body with Gson in lenient mode. Each converter
 * uses the adapter for the full declared return type, so a generic wrapper gets its typed payload
 * filled as well. Instances come only from create, with a Gson the caller configures.
 */
package com.nornerex.sxjk.mvp.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 Gson 转换器：按接口方法声明的完整泛型类型宽松地解析 JSON
 */
public class LenientGsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    private LenientGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static LenientGsonConverterFactory create(Gson gson) {
        return new LenientGsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per return type, when Retrofit asks for the converter, not
        // on each response.
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws IOException {
                try {
                    JsonReader reader = gson.newJsonReader(value.charStream());
                    // Lenient reading accepts JSON that strict parsing rejects, such as unquoted
                    // names or single-quoted strings.
                    reader.setLenient(true);
                    return adapter.read(reader);
                } finally {
                    // Closing in finally releases the body whether parsing succeeds or throws.
                    value.close();
                }
            }
        };
    }
}
