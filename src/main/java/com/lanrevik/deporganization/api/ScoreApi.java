package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.ScoreBean;

import e.b.o;

import java.util.List;

public interface ScoreApi {
    @o(a = "results_list")
    a.a.e_2<HttpResult<List<ScoreBean>>> getResultsList();

    @e.b.e_2
    @o(a = "results_edit")
    a.a.e_2<HttpResult> editResults(@e.b.c_2(a = "results") String json, @e.b.c_2(a = "code") String code);
}
