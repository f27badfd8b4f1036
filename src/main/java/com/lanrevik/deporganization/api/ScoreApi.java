/*
 * Declares the Retrofit calls that list score records and submit edited scores.
 */
package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ScoreBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface ScoreApi {
    @POST("results_list")
    Observable<HttpResult<List<ScoreBean>>> getResultsList();

    /**
     * The edited scores go as one string in the results field, named json here, together with a
     * code field.
     */
    @FormUrlEncoded
    @POST("results_edit")
    Observable<HttpResult> editResults(@Field("results") String json, @Field("code") String code);
}
