/*
 * Retrofit interface that declares the app's HTTP endpoints. Every method returns a Call, and no
 * request is sent until the caller executes or enqueues it. Paths without @Url resolve against the
 * Retrofit base URL under api-app_ms. Form-encoded methods send @Field pairs, multipart methods
 * send RequestBody parts, and Retrofit skips any @Field, @Query or @Part whose value is null.
 */
package com.ellazo.mystack.api

import com.ellazo.mystack.model.ActiveGamesModel
import com.ellazo.mystack.model.BaseResponseObject
import com.ellazo.mystack.model.CasinoTourModel
import com.ellazo.mystack.model.FeedModel
import com.ellazo.mystack.model.GameCommentsModel
import com.ellazo.mystack.model.PokerTourModel
import com.ellazo.mystack.model.RemindPassResponse
import com.ellazo.mystack.model.UpdateResponse
import com.ellazo.mystack.model.User
import com.ellazo.mystack.model.UserInfo
import com.ellazo.mystack.model.account_events.AccountEventsModel
import com.ellazo.mystack.model.events_model.ChipCountModel
import com.ellazo.mystack.model.events_model.EventInfoModel
import com.ellazo.mystack.model.events_model.LiveReportingModel
import com.ellazo.mystack.model.events_model.PhotosModel
import com.ellazo.mystack.model.history.HistoryGamesInfoModel
import com.ellazo.mystack.model.history.HistoryGamesModel

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestApi {

    /**
     * The three sign-in methods post to the same path and differ only in which form fields they
     * send.
     */
    @FormUrlEncoded
    @POST("api-app_ms/sign-in")
    fun login(@Field("nick")username: String?, @Field("password")password: String?): Call<User>

    @FormUrlEncoded
    @POST("api-app_ms/sign-in")
    fun socialLogin(@Field("guser")guser: String?, @Field("gigya_key")gigya_key: String?, @Field("email")email: String?): Call<User>

    @FormUrlEncoded
    @POST("api-app_ms/sign-in")
    fun twitterLogin(@Field("twitter_secret")secret: String?, @Field("twitter_token")token: String?, @Field("email")email: String?): Call<User>

    @GET("api-app_ms/casino/summary")
    fun getCasinoEvents(): Call<CasinoTourModel>

    @GET("api-app_ms/reporting/summary")
    fun getPokerEvents(): Call<PokerTourModel>

    /**
     * Both path values are substituted directly; e.g. type "reporting", id 5 gives
     * api-app_ms/reporting/events/5. A null path value makes Retrofit throw when it builds the
     * request.
     */
    @GET("api-app_ms/{type}/events/{id}")
    fun getEventInfo(@Path("type") type:String? ,@Path("id") id: Int?): Call<EventInfoModel>

    /**
     * The avatar part name embeds a filename clause, so the Content-Disposition header carries
     * filename "image.png" and the body is sent as a file part named avatar.
     */
    @POST("api-app_ms/register")
    @Multipart
    fun register(@Part("nick")nick: RequestBody?, @Part("password")pass: RequestBody?, @Part("email")email: RequestBody?
                 , @Part("country")country: RequestBody?, @Part("state")state: RequestBody?, @Part("name")fullName: RequestBody?
                 , @Part("subscribe")subscribe: RequestBody?, @Part("toc")toc: RequestBody?
                 , @Part("avatar\"; filename=\"image.png\" ")file: RequestBody?): Call<User>

    @GET("api-app_ms/reporting/events/{id}/photos")
    fun getPhotos(@Path("id")eventId: Int): Call<PhotosModel>

    /**
     * after and limit are optional; e.g. after null with limit "20" sends only ?limit=20.
     */
    @GET("api-app_ms/reporting/events/{id}/feed")
    fun getLiveReporting(@Path("id")eventId: Int, @Query("after") timestamp: String?, @Query("limit") limit: String?)
            : Call<LiveReportingModel>

    /**
     * The main and own feeds share the same path shape and differ only in the final segment.
     */
    @GET("api-app_ms/{event_type}/events/{id}/chips-feed/from-app")
    fun getMainFeed(@Path("event_type")event_type:String?, @Path("id") id: Int?, @Query("after") timestamp: String?, @Query("limit") limit: String?)
            : Call<FeedModel>

    @GET("api-app_ms/{event_type}/events/{id}/chips-feed/own")
    fun getMyFeed(@Path("event_type")event_type:String?, @Path("id") id: Int?, @Query("after") timestamp: String?, @Query("limit") limit: String?)
            : Call<FeedModel>

    @GET("api-app_ms/{event_type}/events/{id}/chips")
    fun getChipCount(@Path("event_type")event_type:String?, @Path("id")id: Int): Call<ChipCountModel>

    @GET("api-app_ms/account/profile")
    fun getProfileInfo(): Call<UserInfo>

    @GET("api-app_ms/account/events")
    fun getAccountEvents(): Call<AccountEventsModel>

    /**
     * The action and user_id values are sent unchanged as form fields.
     */
    @POST("api-app_ms/reporting/favorite-players")
    @FormUrlEncoded
    fun setFollow(@Field("action")action: String?, @Field("user_id")userId: String?): Call<BaseResponseObject>

    /**
     * Posts to the same path that getMyFeed reads, and uses the same filename clause as register
     * for the photo part.
     */
    @Multipart
    @POST("api-app_ms/{event_type}/events/{id}/chips-feed/own")
    fun updateChips(@Path("event_type")event_type:String? ,@Path("id") id: Int
                    , @Part("chips")chips: RequestBody?, @Part("comment")commentary: RequestBody?
                    , @Part("table_seat")table_seat: RequestBody?, @Part("table_nr")table_nr: RequestBody?
                    , @Part("is_private")isPrivate: RequestBody?, @Part("photo\"; filename=\"image.png\" ")file: RequestBody?): Call<UpdateResponse>

    /**
     * The same path as getProfileInfo, but with POST and multipart parts.
     */
    @Multipart
    @POST("api-app_ms/account/profile")
    fun updateProfile(@Part("email")email: RequestBody?, @Part("country")country: RequestBody?
                      , @Part("state")userState: RequestBody?, @Part("name")name: RequestBody?
                      , @Part("avatar\"; filename=\"image.png\" ")file: RequestBody?): Call<Any>

    @FormUrlEncoded
    @POST("api-app_ms/remind-password")
    fun remindPassword(@Field("email")email: String?): Call<RemindPassResponse>

    /**
     * The caller supplies the full or relative URL; month, year and tz_offset are appended as
     * query parameters, and null ones are left out.
     */
    @GET
    fun getHistoryGamesInfo(@Url url: String, @Query("month")month: String?, @Query("year")year: String?, @Query("tz_offset")offset: String?): Call<HistoryGamesInfoModel>

    @GET("api-app_ms/games/{id}/comments")
    fun getGameComments(@Path("id")gameId: Int?): Call<GameCommentsModel>

    @GET("api-app_ms/games")
    fun getActiveGames(): Call<ActiveGamesModel>

    @GET
    fun getHistoryList(@Url url: String, @Query("month")month: String?, @Query("year")year: String?, @Query("tz_offset")offset: String?): Call<HistoryGamesModel>

    @POST("api-app_ms/ping-device")
    @FormUrlEncoded
    fun pingDevice(@Field("token")fcm: String?,@Field("timezone")timezone: String?): Call<Any>

    @FormUrlEncoded
    @POST("api-app_ms/games/{id}/comments")
    fun sendComment(@Path("id")gameId: Int?, @Field("comment")comment: String?): Call<Any>

    /**
     * Every value is already a string, so the caller does all number and date formatting.
     */
    @FormUrlEncoded
    @POST("api-app_ms/games")
    fun createGame(@Field("game")game: String?, @Field("game_type")type: String?, @Field("buyin")buyin: String?, @Field("expenses")expenses: String?, @Field("rebuy")rebuy: String?, @Field("cashout")cashout: String?,
                   @Field("currency")currency: String?, @Field("start_date")startDate: String?, @Field("end_date")endDate: String?, @Field("location")location: String?, @Field("notes")notes: String?): Call<BaseResponseObject>


    /**
     * additionalExpenses, rebuy and setPlayPauseFinish all post to games/{id} and differ only in
     * their fields: expenses_add; state with rebuy_add; state with cashout.
     */
    @FormUrlEncoded
    @POST("api-app_ms/games/{id}")
    fun additionalExpenses(@Path("id")gameId: Int, @Field("expenses_add")expenses: String?): Call<Any>

    @FormUrlEncoded
    @POST("api-app_ms/games/{id}")
    fun rebuy(@Field("state")status: String?, @Path("id")gameId: Int, @Field("rebuy_add")rebuy: String?): Call<Any>

    @FormUrlEncoded
    @POST("api-app_ms/games/{id}")
    fun setPlayPauseFinish(@Field("state")status: String?, @Path("id")gameId: Int, @Field("cashout")cashout: String?): Call<Any>

    /**
     * Sends no body; only the id in the path selects the game.
     */
    @DELETE("api-app_ms/games/{id}")
    fun deleteGame(@Path("id")gameId: Int): Call<Any>

    /**
     * Sends group_id in the form body and target_user_id in the query string of the caller-given
     * URL.
     */
    @FormUrlEncoded
    @POST
    fun groupJoinRequest(@Url url: String, @Field("group_id")groupId: Int?, @Query("target_user_id")targetUserId: Int?): Call<Any>

    @FormUrlEncoded
    @POST
    fun groupInvitation(@Url url: String, @Field("group_id")groupId: Int?): Call<Any>

    /**
     * The feedback text is sent as the single form field body to the caller-given URL.
     */
    @FormUrlEncoded
    @POST
    fun sendFeedback(@Url url: String, @Field("body")feedback: String?): Call<Any>

}
