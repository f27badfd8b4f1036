package com.lanrevik.deporganization.api;

import com.lanrevik.deporganization.bean.CollPracticeBean;
import com.lanrevik.deporganization.bean.ErrorPracticeBean;
import com.lanrevik.deporganization.bean.HttpResult;
import com.lanrevik.deporganization.bean.practice.ChapterPracticeBean;
import com.lanrevik.deporganization.bean.practice.ChapterVideoGroupBean;
import com.lanrevik.deporganization.bean.practice.ContinueBean;
import com.lanrevik.deporganization.bean.practice.CourseBean;
import com.lanrevik.deporganization.bean.practice.CourseTypeBean;
import com.lanrevik.deporganization.bean.practice.PracticeBean;
import com.lanrevik.deporganization.bean.practice.PracticeResultBean;
import com.lanrevik.deporganization.bean.practice.SecretBean;
import com.lanrevik.deporganization.bean.practice.TopicBean;
import com.lanrevik.deporganization.bean.practice.TrueBean;
import com.lanrevik.deporganization.bean.practice.TrueCourseBean;
import com.lanrevik.deporganization.bean.practice.TruePaperBean;

import e.b.o;

import java.util.List;
import java.util.Map;

public interface PracticeApi {
    @e.b.e_2
    @o(a = "getCourses")
    a.a.e_2<HttpResult<List<CourseTypeBean>>> getCourses(@e.b.c_2(a = "professions_id") int id);

    @o(a = "get_exams_collect_courses")
    a.a.e_2<HttpResult<List<CollPracticeBean>>> getCollectCourses();

    /**
     * Three methods share the "error_topic" value and differ only in the values they send and the
     * element type they expect back. This one sends just status, sign and secretKey.
     */
    @e.b.e_2
    @o(a = "error_topic")
    a.a.e_2<HttpResult<List<ErrorPracticeBean>>> getErrorTopics(@e.b.c_2(a = "status") int status, @e.b.c_2(a = "sign") String sign,
                                                          @e.b.c_2(a = "secretKey") String secretKey);

    /**
     * Adds code and type to the basic error call and expects TopicBean items.
     */
    @e.b.e_2
    @o(a = "error_topic")
    a.a.e_2<HttpResult<List<TopicBean>>> getErrorTopicsFiltered(@e.b.c_2(a = "status") int status, @e.b.c_2(a = "sign") String sign,
                                               @e.b.c_2(a = "secretKey") String secretKey, @e.b.c_2(a = "code") String code,
                                               @e.b.c_2(a = "type") int type);

    /**
     * Adds topic_type and page to the filtered call and expects PracticeBean items.
     */
    @e.b.e_2
    @o(a = "error_topic")
    a.a.e_2<HttpResult<List<PracticeBean>>> getErrorPractice(@e.b.c_2(a = "status") int status, @e.b.c_2(a = "sign") String sign,
                                             @e.b.c_2(a = "secretKey") String secretKey, @e.b.c_2(a = "code") String code,
                                             @e.b.c_2(a = "type") int type, @e.b.c_2(a = "topic_type") int typeId, @e.b.c_2(a = "page") int page);

    @e.b.e_2
    @o(a = "join_courses")
    a.a.e_2<HttpResult> joinCourses(@e.b.c_2(a = "code") String code);

    @e.b.e_2
    @o(a = "get_topic_type")
    a.a.e_2<HttpResult<List<TopicBean>>> getTopicTypes(@e.b.c_2(a = "code") String code, @e.b.c_2(a = "type") int mainId);

    @e.b.e_2
    @o(a = "is_continue")
    a.a.e_2<HttpResult<ContinueBean>> getContinueStatus(@e.b.c_2(a = "code") String code, @e.b.c_2(a = "type") int type,
                                                  @e.b.c_2(a = "topic_type") int topicType);

    @e.b.e_2
    @o(a = "complete")
    a.a.e_2<HttpResult<PracticeResultBean>> completePractice(@e.b.c_2(a = "code") String code, @e.b.c_2(a = "type") int mainType,
                                                       @e.b.c_2(a = "topic_type") int topicType, @e.b.c_2(a = "count") int count,
                                                       @e.b.c_2(a = "status") int status);

    /**
     * Like the error and collect calls, this needs both sign and secretKey. is_continue is an int,
     * not a boolean.
     */
    @e.b.e_2
    @o(a = "get_topic")
    a.a.e_2<HttpResult<List<PracticeBean>>> getTopics(@e.b.c_2(a = "code") String code, @e.b.c_2(a = "type") int type,
                                      @e.b.c_2(a = "topic_type") int topicType, @e.b.c_2(a = "page") int page,
                                      @e.b.c_2(a = "is_continue") int isContinue, @e.b.c_2(a = "sign") String sign,
                                      @e.b.c_2(a = "secretKey") String secretKey);

    @e.b.e_2
    @o(a = "get_exams_collect_topic")
    a.a.e_2<HttpResult<List<PracticeBean>>> getCollectTopics(@e.b.c_2(a = "sign") String sign, @e.b.c_2(a = "secretKey") String secretKey,
                                                       @e.b.c_2(a = "code") String code, @e.b.c_2(a = "page") int page);

    /**
     * Sends a caller-built map, so the value names are fixed by the caller and not here.
     */
    @e.b.e_2
    @o(a = "exams_feedback")
    a.a.e_2<HttpResult> submitExamsFeedback(@e.b.d_2 Map<String, Object> map);

    @e.b.e_2
    @o(a = "get_join_courses")
    a.a.e_2<HttpResult<List<CourseBean>>> getJoinCourses(@e.b.c_2(a = "professions_id") int id);

    @e.b.e_2
    @o(a = "get_yami_content")
    a.a.e_2<HttpResult<SecretBean>> getYamiContent(@e.b.c_2(a = "code") String code);

    /**
     * The Java name id is sent as "exams_id".
     */
    @e.b.e_2
    @o(a = "exams_collect")
    a.a.e_2<HttpResult> collectExam(@e.b.c_2(a = "code") String code, @e.b.c_2(a = "mainType") int mainType,
                          @e.b.c_2(a = "exams_id") int id);

    /**
     * Uses the same "getCourses" value as getCourses, but sends "type" instead of "professions_id"
     * and expects TrueCourseBean items.
     */
    @e.b.e_2
    @o(a = "getCourses")
    a.a.e_2<HttpResult<List<TrueCourseBean>>> getTrueCourses(@e.b.c_2(a = "type") int type);

    @e.b.e_2
    @o(a = "get_chapter_list")
    a.a.e_2<HttpResult<List<ChapterPracticeBean>>> getChapterList(@e.b.c_2(a = "code") String code);

    @e.b.e_2
    @o(a = "get_chapter_video_list")
    a.a.e_2<HttpResult<List<ChapterVideoGroupBean>>> getChapterVideoList(@e.b.c_2(a = "code") String code);

    @e.b.e_2
    @o(a = "exams_real_paper")
    a.a.e_2<HttpResult<List<TrueBean>>> getRealPaper(@e.b.c_2(a = "code") String code);

    @e.b.e_2
    @o(a = "add_topic")
    a.a.e_2<HttpResult> addTopic(@e.b.c_2(a = "topic") String topic);

    /**
     * Uses the same "exams_real_paper" value as getRealPaper but expects TruePaperBean items, so
     * the two are not interchangeable.
     */
    @e.b.e_2
    @o(a = "exams_real_paper")
    a.a.e_2<HttpResult<List<TruePaperBean>>> getRealPaperList(@e.b.c_2(a = "code") String code);
}
