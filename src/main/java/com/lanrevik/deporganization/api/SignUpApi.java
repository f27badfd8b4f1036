package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ReportBean;
import com.lanrevik.deporganization.bean.ReportLayerBean;
import com.lanrevik.deporganization.bean.SchoolProfessionBean;

import e.b.o;

import java.util.List;

public interface SignUpApi {
    @o(a = "sign_up_info")
    a.a.e_2<HttpResult<ReportBean>> getSignUpInfo();

    @e.b.e_2
    @o(a = "get_layer_list")
    a.a.e_2<HttpResult<List<ReportLayerBean>>> getLayerList(@e.b.c_2(a = "institutions_id") int id);

    /**
     * All three ids are required ints. No overload leaves out the layer or the school.
     */
    @e.b.e_2
    @o(a = "get_professions_list")
    a.a.e_2<HttpResult<List<SchoolProfessionBean>>> getProfessionsList(@e.b.c_2(a = "institutions_id") int institution_id,
                                                                 @e.b.c_2(a = "layer_id") int layer_id, @e.b.c_2(a = "school_id") int school_id);

    /**
     * Both profession ids are plain ints, so a caller with no second choice must still pass some
     * value.
     */
    @e.b.e_2
    @o(a = "sign_up_update")
    a.a.e_2<HttpResult> updateSignUp(@e.b.c_2(a = "name") String name, @e.b.c_2(a = "id_number") String id_number,
                               @e.b.c_2(a = "professions_id") int professions_id, @e.b.c_2(a = "professions_id_two") int professions_id_two);

    /**
     * Keyed by institutions_id only, like getLayerList.
     */
    @e.b.e_2
    @o(a = "get_school_list")
    a.a.e_2<HttpResult<List<SchoolProfessionBean>>> getSchoolList(@e.b.c_2(a = "institutions_id") int id);
}
