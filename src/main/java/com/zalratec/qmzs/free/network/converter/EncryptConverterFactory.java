/*
 * Plugs Gson-based converters into Retrofit. For each request or response type Retrofit asks
 * about, it looks up a Gson TypeAdapter and wraps it in the matching request or response converter
 * of this package. Every converter it creates shares the factory's single Gson instance.
 */
package com.zalratec.qmzs.free.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class EncryptConverterFactory extends Converter.Factory {

    /**
     * Create an instance using a default {@link Gson} instance for conversion.
     */
    public static EncryptConverterFactory createDefault() {
        return create(new Gson());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static EncryptConverterFactory create(Gson gson) {
        return new EncryptConverterFactory(gson);
    }

    private final Gson gson;

    private EncryptConverterFactory(Gson gson) {
        // Fails at construction rather than at the first conversion when no Gson is given.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;

    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Never returns null, so Retrofit uses this converter for every response type it asks this
        // factory about.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new EncryptRequestBodyConverter<>(gson, adapter);
    }


}
