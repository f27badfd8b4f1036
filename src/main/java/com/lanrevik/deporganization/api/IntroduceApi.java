/*
 * Declares one Retrofit call that POSTs to professions_introduce with no parameters and parses the
 * reply as a list of IntroduceBean inside an HttpResult.
 */
package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.IntroduceBean;

import io.reactivex.Observable;
import retrofit2.http.POST;

import java.util.List;

public interface IntroduceApi {
    @POST("professions_introduce")
    Observable<HttpResult<List<IntroduceBean>>> getProfessionsIntroduce();
}
