/*
 * Declares the Retrofit endpoints for both backends as RxJava Observables. Each method sets a
 * url_name header that the interceptor in ApiRetrofit reads and removes to choose the host: "sxjk"
 * maps to BASE_SERVER_URL, and "appoint" maps to APPOINT_BASE_SERVER_URL. Paths are resolved
 * against BASE_SERVER_URL first, and only scheme, host and port are swapped afterwards, so each
 * path must be valid on its target host as written.
 */
package com.nornerex.sxjk.api;

import com.nornerex.sxjk.mvp.model.AppointBaseModel;
import com.nornerex.sxjk.mvp.model.AppointList;
import com.nornerex.sxjk.mvp.model.BannerModel;
import com.nornerex.sxjk.mvp.model.BaseListModel;
import com.nornerex.sxjk.mvp.model.BaseModel;
import com.nornerex.sxjk.mvp.model.CityModel;
import com.nornerex.sxjk.mvp.model.ColumnModel;
import com.nornerex.sxjk.mvp.model.HeadInfoModel;
import com.nornerex.sxjk.mvp.model.InfoModel;
import com.nornerex.sxjk.mvp.model.UserImageModel;
import com.nornerex.sxjk.mvp.model.UserInfoModel;
import com.ss.citylib.model.ProvinceModel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

/**
 * Proxies come from ApiRetrofit.getService(NetworkService.class); with the RxJava2 call adapter a
 * request is sent only when the returned Observable is subscribed.
 */
public interface NetworkService {

    //获取验证码
    @Streaming
    @Headers({"url_name:sxjk"})
    @GET("captcha.svl")
    Observable<ResponseBody> getCode();

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/getCodeMessage")
    Observable<BaseModel> getCodeMessage(@Query("phone") String phone);

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/signIn")
    Observable<BaseModel<UserInfoModel>> login(@QueryMap Map<String, Object> params);

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/registerUser")
    Observable<BaseModel> register(@QueryMap Map<String, Object> params);

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/resetPwd")
    Observable<BaseModel> resetPwd(@Query("phoneNumber") String phoneNumber, @Query("password") String password, @Query("code") String code);

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/updateUserName")
    Observable<BaseModel> updateUserName(@Query("id") String id, @Query("phone") String phone, @Query("code") String code);

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/cardByNameValid")
    Observable<BaseModel> cardByNameValid(@QueryMap Map<String, Object> params);

    @Headers({"url_name:sxjk"})
    @POST("api/front/jksx/updateUser")
    Observable<BaseModel> updateUser(@QueryMap Map<String, Object> params);

    /**
     * The only endpoint sent to the booking host; its result type is AppointBaseModel rather than
     * BaseModel.
     */
    @Headers({"url_name:appoint"})
    @POST("APP/GetOrderInfo")
    Observable<AppointBaseModel<AppointList>> getAppointRecordList(@QueryMap Map<String, Object> params);

    /**
     * The file travels as a multipart part, while userId goes in the query string.
     */
    @Headers({"url_name:sxjk"})
    @Multipart
    @POST("api/front/jksx/upload")
    Observable<BaseModel<UserImageModel>> uploadFile(@Query("userId") String userId, @Part MultipartBody.Part part);

    @GET("api/front/channel/get")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel> getChannelInfo(@Query("id") String id);

    @GET("api/front/content/get")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel> getContentInfo(@Query("id") String id);

    @GET("/api/front/channel/list?display=true")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel> getChannelList(@Query("parentId") String parentId, @Query("siteId") String id, @Query("hasContentOnly") String hasContentOnly, @Query("first") String first, @Query("count") String count);

    /**
     * Same endpoint resolved relative to the base URL, with parameters from a map and a typed list
     * result.
     */
    @GET("api/front/channel/list?display=true")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel<List<ColumnModel>>> getChannelList(@QueryMap HashMap<String, Object> params);

    /**
     * All twelve filters are strings, and any passed as null are omitted; for example, passing
     * only pageNo "1" and pageSize "10" sends just those two plus nothing else.
     */
    @GET("api/front/content/page")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel<BaseListModel<List<InfoModel>>>> getContentPageList
            (@Query("ids") String ids, @Query("tagIds") String tagIds, @Query("topicId") String topicId, @Query("channelIds") String channelIds, @Query("typeIds") String typeIds, @Query("titleImg") String titleImg, @Query("recommend") String recommend
            , @Query("orderBy") String orderBy, @Query("title") String title, @Query("channelOption") String channelOption, @Query("pageNo") String pageNo, @Query("pageSize") String pageSize);

    /**
     * Differs from getContentPageList by taking siteIds and a first/count window instead of page
     * numbers.
     */
    @GET("api/front/content/list")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel<List<HeadInfoModel>>> getContentList
            (@Query("ids") String ids, @Query("channelIds") String channelIds, @Query("tagIds") String tagIds, @Query("topicId") String topicId, @Query("siteIds") String siteIds, @Query("typeIds") String typeIds, @Query("titleImg") String titleImg, @Query("recommend") String recommend, @Query("first") String first, @Query("count") String count);

    @GET("api/front/ad/list")
    @Headers({"url_name:sxjk"})
    Observable<BaseModel<List<BannerModel>>> getBannerList(@Query("id") String id, @Query("adspaceId") String adspaceId);

    /*城市选择*/
    @Headers({"url_name:sxjk"})
    @GET("api/front/jksx/queryCountryList")
    Observable<BaseModel<ArrayList<ProvinceModel>>> queryCountryList();

    /*城市选择*/
    @Headers({"url_name:sxjk"})
    @GET("api/front/jksx/queryCityList")
    Observable<BaseModel<Map<String, List<CityModel>>>> queryCityList();

}
