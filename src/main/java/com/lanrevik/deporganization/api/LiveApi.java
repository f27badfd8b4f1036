package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.LiveTypeBean;

import e.b.o;

import java.util.List;

public interface LiveApi {
    /**
     * Today's and recent calls both yield LiveTypeBean lists, so one adapter can show either.
     */
    @o(a = "today_live")
    a.a.e_2<HttpResult<List<LiveTypeBean>>> getTodayLive();

    /**
     * The Java name id is sent as "course_arrange_id".
     */
    @e.b.e_2
    @o(a = "appointment_live")
    a.a.e_2<HttpResult> appointLive(@e.b.c_2(a = "course_arrange_id") int id);

    @o(a = "recently_live")
    a.a.e_2<HttpResult<List<LiveTypeBean>>> getRecentlyLive();
}
