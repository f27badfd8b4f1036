/*
 * Declares the Retrofit calls for the sign-up form: fetch saved sign-up info, load layers, schools
 * and professions for an institution, and submit the chosen professions. getProfessionsList needs
 * institution, layer and school ids, so those must be picked before it can be called. Every list
 * call keys on institutions_id.
 */
package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ReportBean;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;

public interface SignUpApi {
    @POST("sign_up_info")
    Observable<HttpResult<ReportBean>> getSignUpInfo();

    @FormUrlEncoded
    @POST("get_layer_list")
    Observable<HttpResult<List<ReportLayerBean>>> getLayerList(@Field("institutions_id") int id);

    /**
     * Sends all three ids together. The parameter names match the underscore form field names.
     */
    @FormUrlEncoded
    @POST("get_professions_list")
    Observable<HttpResult<List<SchoolProfessionBean>>> getProfessionsList(@Field("institutions_id") int institution_id,
                                                                 @Field("layer_id") int layer_id, @Field("school_id") int school_id);

    /**
     * Sends two profession ids, professions_id and professions_id_two, along with name and
     * id_number, as one update.
     */
    @FormUrlEncoded
    @POST("sign_up_update")
    Observable<HttpResult> updateSignUp(@Field("name") String name, @Field("id_number") String id_number,
                               @Field("professions_id") int professions_id, @Field("professions_id_two") int professions_id_two);

    @FormUrlEncoded
    @POST("get_school_list")
    Observable<HttpResult<List<SchoolProfessionBean>>> getSchoolList(@Field("institutions_id") int id);
}
