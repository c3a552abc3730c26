package com.cymero.app.net;

import androidx.lifecycle.LiveData;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;
import com.cymero.app.base.BaseApplication;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns a Retrofit call into LiveData: the call is sent once, when the LiveData is first observed.
 * A failed call still posts a ResponseData, with a non-2xx code and a message, never null.
 */
public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<R>> {

    /**
     * code posted when there is no HTTP error code (network, timeout, parse error, empty body)
     */
    private static final int CODE_ERROR = -1;

    private final Type responseType;

    public LiveDataCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public LiveData<R> adapt(final Call<R> call) {
        return new LiveData<R>() {
            // onActive runs each time the observer count goes from zero to one. Without this flag
            // the call would be enqueued again, and a Retrofit Call can only be executed once.
            private final AtomicBoolean started = new AtomicBoolean(false);

            @Override
            protected void onActive() {
                if (!started.compareAndSet(false, true)) {
                    return;
                }
                call.enqueue(new Callback<R>() {
                    @Override
                    public void onResponse(Call<R> call, Response<R> response) {
                        R body = response.body();
                        if (response.isSuccessful() && body != null) {
                            // postValue is used because it works from any thread.
                            postValue(body);
                        } else {
                            // A 2xx response with no body posts CODE_ERROR. Any other failure
                            // keeps the real HTTP status code.
                            postValue(error(response.isSuccessful() ? CODE_ERROR : response.code(),
                                    com.cymero.app.R.string.basic_response_return_error, response.errorBody()));
                        }
                    }

                    @Override
                    public void onFailure(Call<R> call, Throwable t) {
                        postValue(error(CODE_ERROR, messageOf(t)));
                    }
                });
            }
        };
    }

    /**
     * The order matters. SocketTimeoutException, ConnectException, UnknownHostException and
     * MalformedJsonException are all IOExceptions, so they must be tested before the general
     * IOException branch.
     */
    private static int messageOf(Throwable t) {
        if (t instanceof SocketTimeoutException) {
            return com.cymero.app.R.string.basic_connect_timeout;
        } else if (t instanceof JsonParseException || t instanceof MalformedJsonException) {
            return com.cymero.app.R.string.basic_parse_error;
        } else if (t instanceof ConnectException || t instanceof UnknownHostException) {
            return com.cymero.app.R.string.basic_connect_error;
        } else if (t instanceof IOException) {
            return com.cymero.app.R.string.basic_bad_network;
        }
        return com.cymero.app.R.string.basic_unknown_error;
    }

    /** Keeps the server's msg when the error body carries one, as RetrofitManagement's 401 answer does. */
    private R error(int code, int msgId, ResponseBody errorBody) {
        R data = error(code, msgId);
        try {
            // A null errorBody throws here and is caught. string() consumes the body, so it can be
            // read only once.
            String msg = new JSONObject(errorBody.string()).optString("msg");
            // The cast holds because error(code, msgId) always builds a ResponseData.
            if (!msg.isEmpty()) ((ResponseData<?>) data).setMsg(msg);
        } catch (Exception e) {
            // no body, or not JSON: the general message stays
        }
        return data;
    }

    /**
     * This adapter only fits calls whose R is a ResponseData type. For any other R, the observer
     * fails with a ClassCastException when it reads the posted value.
     */
    @SuppressWarnings("unchecked")
    private R error(int code, int msgId) {
        ResponseData<Object> data = new ResponseData<>();
        data.setCode(code);
        // The message comes from app resources, so BaseApplication's context must be available
        // before any call can fail.
        data.setMsg(BaseApplication.getContext().getString(msgId));
        return (R) data;
    }
}
