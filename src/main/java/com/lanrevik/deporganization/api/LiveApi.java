/*
 * Declares the Retrofit calls for live sessions: two POSTs with no parameters that each fetch a
 * list of LiveTypeBean, and one form POST that books a session.
 */
package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.LiveTypeBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface LiveApi {
    @POST("today_live")
    Observable<HttpResult<List<LiveTypeBean>>> getTodayLive();

    /**
     * The id goes out as the form field course_arrange_id, and the reply has no typed payload.
     */
    @FormUrlEncoded
    @POST("appointment_live")
    Observable<HttpResult> appointLive(@Field("course_arrange_id") int id);

    @POST("recently_live")
    Observable<HttpResult<List<LiveTypeBean>>> getRecentlyLive();
}
