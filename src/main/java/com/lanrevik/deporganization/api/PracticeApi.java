/*
 * Declares the Retrofit calls for course practice: listing and joining courses, topic types,
 * question pages, continue and complete status, wrong-answer and collected questions, feedback,
 * and real papers. Most calls are form-encoded POSTs, so each @Field argument becomes a named form
 * field. Some paths are declared more than once with different fields. The same endpoint is then
 * parsed into whichever bean the chosen method names. Question lists are paged through a page
 * field, and several calls also send sign and secretKey.
 */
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

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.List;
import java.util.Map;

public interface PracticeApi {
    /**
     * Shares the getCourses path with getTrueCourses. This one sends professions_id and parses
     * each entry as CourseTypeBean.
     */
    @FormUrlEncoded
    @POST("getCourses")
    Observable<HttpResult<List<CourseTypeBean>>> getCourses(@Field("professions_id") int id);

    @POST("get_exams_collect_courses")
    Observable<HttpResult<List<CollPracticeBean>>> getCollectCourses();

    /**
     * First of three error_topic calls. It sends only status, sign and secretKey and parses
     * ErrorPracticeBean.
     */
    @FormUrlEncoded
    @POST("error_topic")
    Observable<HttpResult<List<ErrorPracticeBean>>> getErrorTopics(@Field("status") int status, @Field("sign") String sign,
                                                          @Field("secretKey") String secretKey);

    /**
     * Adds code and type to the same error_topic request and parses the reply as TopicBean
     * instead.
     */
    @FormUrlEncoded
    @POST("error_topic")
    Observable<HttpResult<List<TopicBean>>> getErrorTopicsFiltered(@Field("status") int status, @Field("sign") String sign,
                                               @Field("secretKey") String secretKey, @Field("code") String code,
                                               @Field("type") int type);

    /**
     * Adds topic_type and page to the filtered call, so the same path yields pages of
     * PracticeBean. The typeId argument goes out under the name topic_type.
     */
    @FormUrlEncoded
    @POST("error_topic")
    Observable<HttpResult<List<PracticeBean>>> getErrorPractice(@Field("status") int status, @Field("sign") String sign,
                                             @Field("secretKey") String secretKey, @Field("code") String code,
                                             @Field("type") int type, @Field("topic_type") int typeId, @Field("page") int page);

    @FormUrlEncoded
    @POST("join_courses")
    Observable<HttpResult> joinCourses(@Field("code") String code);

    /**
     * The mainId argument is sent under the field name type.
     */
    @FormUrlEncoded
    @POST("get_topic_type")
    Observable<HttpResult<List<TopicBean>>> getTopicTypes(@Field("code") String code, @Field("type") int mainId);

    @FormUrlEncoded
    @POST("is_continue")
    Observable<HttpResult<ContinueBean>> getContinueStatus(@Field("code") String code, @Field("type") int type,
                                                  @Field("topic_type") int topicType);

    /**
     * Here mainType is sent as type, and count and status go out with the code, type and
     * topic_type selection.
     */
    @FormUrlEncoded
    @POST("complete")
    Observable<HttpResult<PracticeResultBean>> completePractice(@Field("code") String code, @Field("type") int mainType,
                                                       @Field("topic_type") int topicType, @Field("count") int count,
                                                       @Field("status") int status);

    /**
     * Takes the same code, type and topic_type trio as getContinueStatus, and adds page and an int
     * is_continue field.
     */
    @FormUrlEncoded
    @POST("get_topic")
    Observable<HttpResult<List<PracticeBean>>> getTopics(@Field("code") String code, @Field("type") int type,
                                      @Field("topic_type") int topicType, @Field("page") int page,
                                      @Field("is_continue") int isContinue, @Field("sign") String sign,
                                      @Field("secretKey") String secretKey);

    @FormUrlEncoded
    @POST("get_exams_collect_topic")
    Observable<HttpResult<List<PracticeBean>>> getCollectTopics(@Field("sign") String sign, @Field("secretKey") String secretKey,
                                                       @Field("code") String code, @Field("page") int page);

    /**
     * Each map entry becomes its own form field, so the caller chooses both the names and the
     * values sent.
     */
    @FormUrlEncoded
    @POST("exams_feedback")
    Observable<HttpResult> submitExamsFeedback(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("get_join_courses")
    Observable<HttpResult<List<CourseBean>>> getJoinCourses(@Field("professions_id") int id);

    @FormUrlEncoded
    @POST("get_yami_content")
    Observable<HttpResult<SecretBean>> getYamiContent(@Field("code") String code);

    /**
     * Unlike the other calls, the main type goes out under the camel-case name mainType, and the
     * exam id goes out as exams_id.
     */
    @FormUrlEncoded
    @POST("exams_collect")
    Observable<HttpResult> collectExam(@Field("code") String code, @Field("mainType") int mainType,
                          @Field("exams_id") int id);

    /**
     * Same getCourses path as getCourses, but sends type instead of professions_id and parses
     * TrueCourseBean.
     */
    @FormUrlEncoded
    @POST("getCourses")
    Observable<HttpResult<List<TrueCourseBean>>> getTrueCourses(@Field("type") int type);

    @FormUrlEncoded
    @POST("get_chapter_list")
    Observable<HttpResult<List<ChapterPracticeBean>>> getChapterList(@Field("code") String code);

    @FormUrlEncoded
    @POST("get_chapter_video_list")
    Observable<HttpResult<List<ChapterVideoGroupBean>>> getChapterVideoList(@Field("code") String code);

    /**
     * Shares exams_real_paper with getRealPaperList. The two differ only in the bean the reply is
     * parsed into.
     */
    @FormUrlEncoded
    @POST("exams_real_paper")
    Observable<HttpResult<List<TrueBean>>> getRealPaper(@Field("code") String code);

    /**
     * The topic is a single string field, so any structure must be encoded by the caller.
     */
    @FormUrlEncoded
    @POST("add_topic")
    Observable<HttpResult> addTopic(@Field("topic") String topic);

    @FormUrlEncoded
    @POST("exams_real_paper")
    Observable<HttpResult<List<TruePaperBean>>> getRealPaperList(@Field("code") String code);
}
