package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.IntroduceBean;

import e.b.o;

import java.util.List;

/**
 * This is the only call here and it takes no arguments.
 */
public interface IntroduceApi {
    @o(a = "professions_introduce")
    a.a.e_2<HttpResult<List<IntroduceBean>>> getProfessionsIntroduce();
}
