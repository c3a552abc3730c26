/*
 * Holds one lazily created instance that turns Retrofit service interfaces into implementations.
 * create() builds a fresh Retrofit on Constants.baseUrl for each call. Its OkHttp client first
 * adds a token header read from the default MMKV store, then parses each reply body as JSON and
 * turns replies whose code field is 401 into HTTP 401 responses. createMap instead builds a bare
 * Gson Retrofit on a caller-given base URL, with no interceptors. The constructor fetches the
 * default MMKV store, so MMKV must already be initialized when getInstance is first called.
 */
package com.cymero.app.net;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.cymero.app.bean.BaseBean;
import com.cymero.app.utils.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManagement {
    /**
     * Values are in milliseconds: 6 * 1000L = 6000 ms, so connect, read and write each get six
     * seconds.
     */
    private static final long CONNECT_TIMEOUT = 6 * 1000L;
    private static final long READ_TIMEOUT = 6 * 1000L;
    private static final long WRITE_TIMEOUT = 6 * 1000L;
    /**
     * Set once in the private constructor and read on each intercepted request to fetch the saved
     * token.
     */
    MMKV kv  ;

    private RetrofitManagement() {
        kv  = MMKV.defaultMMKV();

    }

    /**
     * The JVM creates the single instance on the first getInstance call, and class initialization
     * makes that thread-safe without explicit locking.
     */
    private static class RetrofitHolder {
        private static final RetrofitManagement mRetrofitManagement = new RetrofitManagement();
    }

    public static RetrofitManagement getInstance() {
        return RetrofitHolder.mRetrofitManagement;
    }

    /**
     * 1、定义存放服务的ConcurrentHashMap
     */
    private final Map<String, Object> mServiceMap = new ConcurrentHashMap<>();

    /**
     * Writes the request body into a new okio Buffer and decodes it as UTF-8. It returns "" for a
     * null request, a request without a body, or when writeTo throws, in which case the stack
     * trace is printed.
     */
    private String getRequestInfo(Request request) {
        String mRequestInfo = "";
        if (request == null) {
            return mRequestInfo;
        }
        RequestBody requestBody = request.body();
        if (requestBody == null) {
            return mRequestInfo;
        }
        try {
            Buffer bufferRequest = new Buffer();
            requestBody.writeTo(bufferRequest);
            mRequestInfo = bufferRequest.readString(StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mRequestInfo;
    }

    /**
     * Reads the whole body of a 2xx response without consuming it, and returns "" for a null,
     * non-2xx or body-less response.
     */
    private String getResponseInfo(Response response) {
        String mResponseInfo = "";
        if (response == null) {
            return mResponseInfo;
        }
        if (response.isSuccessful()) {
            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return mResponseInfo;
            }

            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            try {
                // request(Long.MAX_VALUE) buffers everything the source can supply. Reading from a
                // clone leaves the source's own buffer intact for whoever reads the body next.
                source.request(Long.MAX_VALUE);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Buffer buffer = source.getBuffer();

            Charset UTF8 = StandardCharsets.UTF_8;
            // contentLength is -1 when unknown, so only an explicit zero length skips the read.
            if (contentLength != 0) {
                mResponseInfo = buffer.clone().readString(UTF8);
            }
        }

        return mResponseInfo;
    }
    private Retrofit createRetrofit(String baseUrl) {
        /**
         * okhttp拦截器，用来添加token来作为公共请求参数
         * */
        Interceptor tokenInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain)
                    throws IOException {
                Request request = chain.request();
                // Each request except one whose URL contains the fixed login address gets a token
                // header.
                if (!request.url().toString().contains("http://203.0.113.10:8080/login")) {//判断当前url是否需要公共参数
                    LogUtils.d("请求参数拦截1===>","非登录接口");
                    String token = "";
                    // A missing token becomes an empty header value rather than no header, so
                    // non-login requests still carry the token name.
                    if(kv.decodeString(Constants.spToken)!=null){
                        token = kv.decodeString(Constants.spToken);
                    }else{
                        token="";
                    }
                    // header() replaces any existing token header instead of adding a second one.
                    request = chain.request().newBuilder()
                            .header("token",token)
                            .build();
                } else {
                    LogUtils.d("请求参数拦截1===>","登录接口");
                }
                return chain.proceed(request);
            }
        };
        /**
         * okhttp拦截器，用来 Response拦截器进行方式梳理
         * */
        Interceptor responseInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                Response response = chain.proceed(request);

                // The body is peeked through a buffered clone, so Retrofit can still read the
                // original bytes when this response is returned unchanged.
                ResponseBody body = response.body();
                long contentLength = body.contentLength();
                BufferedSource source = body.source();
                try {
                    source.request(Long.MAX_VALUE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Buffer buffer = source.getBuffer();
                String responseText = "";

                Charset UTF8 = StandardCharsets.UTF_8;
                if (contentLength != 0) {
                    responseText =  buffer.clone().readString(UTF8);
                    LogUtils.d("框架请求response1==>", responseText+"" );
                }

                // An empty or non-object body makes JSONObject throw JSONException, which is
                // printed and falls through to return the untouched response.
                try {
                    JSONObject jsonObject = new JSONObject(responseText);
                    // Only bodies carrying both code and msg are inspected. For example,
                    // {"code":401,"msg":"expired"} is rewritten, while {"code":200,"msg":"ok"} is
                    // returned as is.
                    if(jsonObject.has("code")&&jsonObject.has("msg")){
                        int code = jsonObject.optInt("code");
                        String msg = jsonObject.optString("msg");
                        LogUtils.d("Response拦截器[返回参数code]===>", code+"");
                        LogUtils.d("Response拦截器[返回参数msg]===>", msg+"");
                        if(code==401){
                            BaseBean bb = new BaseBean();
                            bb.setCode(code);
                            bb.setMsg(msg);
                            // The replacement body is the Gson JSON of a BaseBean set to the same
                            // code and msg, under the original content type, so any data field is
                            // dropped.
                            ResponseBody unauthorizedBody = ResponseBody.create(response.body().contentType(),new Gson().toJson(bb));
                            LogUtils.d("responseBody2===>", ""+ unauthorizedBody);
                            // Forces HTTP status 401 even when the server sent 200 with code 401
                            // in the body. The original response is closed to release its
                            // connection.
                            Response unauthorizedResponse = response.newBuilder().code(401).message("eweq").body(unauthorizedBody).build();
                            response.close();
                            return   unauthorizedResponse;

                        }

                        return response;
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

                // 如果不需要处理，就直接返回response
                return  response;
            }



        };

        // The first interceptor added runs outermost. The token is added before the request
        // reaches the response check, and the response check sees the reply before it passes back
        // out.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(tokenInterceptor)
                .addInterceptor(responseInterceptor)
                .build();


        // Every service method is adapted by LiveDataCallAdapterFactory, and bodies are parsed
        // with Gson.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Each call builds a new OkHttpClient and Retrofit and reads Constants.baseUrl at call time.
     * Services created separately therefore share no client or connection pool.
     */
    public <T> T create(Class<T> cls) {
        return createRetrofit(Constants.baseUrl).create(cls);
    }

    /**
     * MapApi returns Call<>, so it is built without the LiveData call adapter (baseUrl: Constants.mapUrl, or
     * Constants.cosUrl for the version file).
     */
    public <T> T createMap(Class<T> cls, String baseUrl) {
        // No client is set, so Retrofit supplies a default OkHttpClient. Requests carry no token
        // header, and 401 bodies pass through unchanged.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(cls);
    }

}
