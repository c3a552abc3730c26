/*
 * Supplies Retrofit with a call adapter for each service method it is asked about. It takes the
 * first type argument of the method's parameterized return type and wraps it in a
 * LiveDataCallAdapter.
 */
package com.cymero.app.net;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends retrofit2.CallAdapter.Factory {

    private static final String TAG = "LiveDataCallAdapterFactory";
    @Override
    public retrofit2.CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        //获取第一个泛型类型
        Type observableType = getParameterUpperBound(0, (ParameterizedType) type);
        return new LiveDataCallAdapter<>(observableType);
    }
}
