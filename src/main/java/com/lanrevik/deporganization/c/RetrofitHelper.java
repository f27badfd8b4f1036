/*
 * Builds Retrofit service proxies over an OkHttp client whose interceptor rewrites and logs each
 * request. createService goes through a lazily created singleton, but each call builds a new
 * OkHttpClient and Retrofit. The interceptor re-wraps multipart POST bodies and turns other POST
 * bodies into form-encoded text with students_id and institutions_id appended. It adds device,
 * version and token headers to every request, then logs the URL, parameters, status, formatted
 * result and elapsed time. The base URL comes from the api.base.url system property and falls back
 * to BASE_URL.
 */
package com.lanrevik.deporganization.c;

import com.lanrevik.baselibrary.util.JsonFormatter;
import com.lanrevik.baselibrary.util.Logger;
import com.lanrevik.deporganization.App;
import com.lanrevik.middlelibrary.utils.ChannelUtils;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitHelper {
    private static RetrofitHelper instance;
    private static long timeout = 30; // 超时时间，单位秒
    private static final String BASE_URL = "https://s.exam-app.example/api/";

    private RetrofitHelper() {
    }

    /**
     * Creates the helper on first use. The synchronized recheck stops two threads that both saw
     * null from each creating one.
     */
    private static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    private OkHttpClient buildClient() {
        // All three timeouts use the same 30-second value. retryOnConnectionFailure lets OkHttp
        // retry when a connection fails.
        return new OkHttpClient().newBuilder()
                //设置超时
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .addInterceptor(new LogInterceptor())
                .retryOnConnectionFailure(true)
                .build();
    }

    public Retrofit buildRetrofit() {
        return new Retrofit.Builder().baseUrl(System.getProperty("api.base.url", BASE_URL))
                .client(buildClient())
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
    }

    /**
     * Every call builds a new Retrofit and a new OkHttpClient, so separately created services do
     * not share one client.
     */
    public static <T> T createService(Class<T> clazz) {
        return getInstance().buildRetrofit().create(clazz);
    }

    /**
     * Returns the body written out as UTF-8 text, an empty string for a null body, or a fixed
     * marker string if writing fails.
     */
    private static String requestBodyToString(final RequestBody request) {
        try {
            final Buffer buffer = new Buffer();
            if (request != null)
                request.writeTo(buffer);
            else
                return "";
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

    private class LogInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String params = "";
            String method = request.method();
            Request.Builder newRequestBuilder;
            // Only POST bodies are rebuilt. GET and other methods keep their original body and
            // only get the headers added.
            if (method.equals("POST")) {
                RequestBody requestBody = request.body();
                if (requestBody instanceof MultipartBody) {
                    Logger.log("MultipartBody----------------------------");
                    MultipartBody partBody = (MultipartBody) requestBody;
                    List<MultipartBody.Part> partList = partBody.parts();
                    MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                    multipartBuilder.setType(MultipartBody.FORM);
                    // Each part is copied into a new FORM multipart body, and its content is also
                    // added to the log text, one line per part.
                    for (MultipartBody.Part part : partList) {
                        multipartBuilder.addPart(part);
                        params += requestBodyToString(part.body()) + "\n";
                    }
                    newRequestBuilder = request.newBuilder();
                    newRequestBuilder.post(multipartBuilder.build());
                } else {
                    FormBody.Builder formBuilder = new FormBody.Builder();
                    //添加公共请求参数
                    if (App.getCurrentUser() != null) {
                        formBuilder.add("students_id", String.valueOf(App.getCurrentUser().getUsers_id()));
                    }
                    // Common parameters: students_id is added only when a user is logged in, and
                    // institutions_id is always 4.
                    formBuilder.add("institutions_id", String.valueOf(4));
                    newRequestBuilder = request.newBuilder();
                    FormBody formBody = formBuilder.build();
                    //重配请求体
                    String bodyStr = requestBodyToString(request.body());
                    // Example: body a=1 with logged-in user 7 gives
                    // a=1&students_id=7&institutions_id=4. An empty or missing body gives
                    // students_id=7&institutions_id=4. This string replaces the original body and
                    // is sent under the form-encoded media type, whatever type the original body
                    // had.
                    params = bodyStr + ((bodyStr.length() > 0) ? "&" : "") + requestBodyToString(formBody);
                    newRequestBuilder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), params));
                }
            } else {
                newRequestBuilder = request.newBuilder();
            }

            // Headers are added rather than replaced. The token header is an empty string when no
            // user is logged in.
            request = newRequestBuilder
                    .addHeader("Accept", "application/json")
                    .addHeader("Accept-Language", "zh")
                    .addHeader("device", "2")
                    .addHeader("deviceModel", ChannelUtils.getDeviceModel())
                    .addHeader("deviceVersion", ChannelUtils.getSystemVersion())
                    .addHeader("appVersion", ChannelUtils.getAppVersion(App.getInstance()))
                    .addHeader("token", App.getCurrentUser() != null ? String.valueOf(App.getCurrentUser().getToken()) : "")
                    .build();
            long t1 = System.currentTimeMillis();
            Response response = chain.proceed(request);
            long t2 = System.currentTimeMillis();
            MediaType mediaType = response.body().contentType();
            // string() consumes the one-shot body, so the response is rebuilt below with the same
            // text and media type for the converter to read again.
            String responseString = response.body().string();
            int httpCode = response.code();
            StringBuilder sb = new StringBuilder();
            sb.append("----------start\n");
            sb.append("|url：" + request.url() + "\n");
            sb.append("|mothod：" + request.method() + "\n");
            if (method.equalsIgnoreCase("POST")) {
                sb.append("|params={" + params + "}\n");
            }
            sb.append("|httpCode=" + httpCode + "\n");
            sb.append("|result=" + JsonFormatter.format(responseString) + "\n");
            sb.append("----------end:" + (t2 - t1) + "毫秒----------");
            Logger.log("RetrofitHelper", sb.toString());
            return response.newBuilder().body(ResponseBody.create(mediaType, responseString)).build();
        }
    }
}
