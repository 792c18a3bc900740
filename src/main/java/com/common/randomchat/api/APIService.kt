/*
 * Declares the chat app's server calls as a Retrofit interface. Each annotation gives the HTTP
 * method and path. @Query values go into the URL, @Body objects are encoded by the configured
 * converter, and @Multipart calls send form parts. Calls with a reply return an RxJava Single, and
 * calls without one return a Completable. Nothing is sent until the result is subscribed, and an
 * HTTP error arrives through onError. Paths start with '/', so they replace any path on the base
 * URL.
 */
package com.common.randomchat.api

import com.common.randomchat.model.AddOpenChat
import com.common.randomchat.model.AttendanceEvent
import com.common.randomchat.model.BotCheck
import com.common.randomchat.model.Chat
import com.common.randomchat.model.CountryPurchaseResponse
import com.common.randomchat.model.CountryResponse
import com.common.randomchat.model.FriendRequest
import com.common.randomchat.model.GetUser
import com.common.randomchat.model.OpenChat
import com.common.randomchat.model.PointInfo
import com.common.randomchat.model.PointProperty
import com.common.randomchat.model.PointValidationResponse
import com.common.randomchat.model.Product
import com.common.randomchat.model.Properties
import com.common.randomchat.model.RandomCodeResponse
import com.common.randomchat.model.RecoveryCode
import com.common.randomchat.model.Report
import com.common.randomchat.model.ReportMacro
import com.common.randomchat.model.RequestRecovery
import com.common.randomchat.model.SavePointResponse
import com.common.randomchat.model.SecureResponse
import com.common.randomchat.model.SignOutResponse
import com.common.randomchat.model.Typing
import com.common.randomchat.model.UpgradeResponse
import com.common.randomchat.model.User

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Stops Kotlin from emitting wildcard generic types in the Java signatures that Retrofit inspects
 * by reflection.
 */
@JvmSuppressWildcards
interface APIService {
    //ENDPOINT
    @POST("/v1/point/save")
    fun sendPointInfo(@Body purchaseInput: PointInfo): Single<SavePointResponse>
    @GET("/v1/point/properties")
    fun getPointProperties(): Single<List<PointProperty>>
    @POST("/v1/point/consume")
    fun consumePoint(@Query("point") point: Int): Completable
    @POST("/v1/point/validation")
    fun getPointValidation(@Query("packageName") packageName: String, @Query("productId") productId: String, @Query("token") token: String, @Query("orderId") orderId: String, @Query("purchaseTime") purchaseTime: Long?): Single<PointValidationResponse>
    @GET("/v1/product/list")
    fun getProductList(): Single<List<Product>>

    //USER
    @GET("/v1/users/me")
    fun getUser(): Single<User>
    /**
     * Overloads getUser(). The no-argument form GETs /v1/users/me, while this form POSTs a GetUser
     * body to /v1/users.
     */
    @POST("/v1/users")
    fun getUser(@Body getUser: GetUser): Single<User>
    @POST("/v1/users/change/nickname")
    fun modifyNickName(@Query("nickName") nickName: String): Single<User>
    /**
     * Both the reason code and the free-text message are sent as query parameters on a POST.
     */
    @POST("/v1/users/sign_out")
    fun signOut (@Query("reasonType") reasonType: Int, @Query("reasonMessage") reasonMessage: String): Single<SignOutResponse>
    @POST("/v1/users/recovery")
    fun recoverAccount(@Body recovery: RequestRecovery): Completable
    @POST("/v1/users/code")
    fun getRecoveryCode(): Single<RecoveryCode>

    //EVENT
    @POST("/v1/event/attend")
    fun getAttendance(@Query("timeZoneId") timeZoneId: String): Single<AttendanceEvent>
    @GET("/v1/event/starplus")
    fun getStarPlus(): Single<List<Int>>
    @POST("/v1/ad_click")
    fun clickAd(@Query("id") id: Long): Completable

    //PROPERTY
    @GET("/v1/properties")
    fun getProperties(@Query("clientType") clientType: Int, @Query("locale") locale: String): Single<Properties>
    @GET("/v1/secure")
    fun getSecureKey(): Single<SecureResponse>
    @GET("/v1/random_code")
    fun getShowRandomCode(): Single<RandomCodeResponse>
    @GET("/v1/country")
    fun getCountryList(): Single<CountryResponse>
    @POST("/v1/country/purchase")
    fun purchaseLanguage(@Query("purchaseTime") purchaseTime: Long): Single<CountryPurchaseResponse>
    @GET("/v1/force_update")
    fun getUpgrade(): Single<UpgradeResponse>

    //MESSAGE
    @Multipart
    @POST("/v2/image/send")
    fun sendImage(@Part("partnerUserId") partnerUserId: String, @Part("partnerToken") partnerToken: String, @Part("stamp") stamp: String, @Part image: MultipartBody.Part): Completable

    /**
     * Same shape as sendImage, but with two file parts in one request. The String parts go through
     * the converter, while each MultipartBody.Part carries its own name and content.
     */
    @Multipart
    @POST("/v2/video/send")
    fun sendVideo(@Part("partnerUserId") partnerUserId: String, @Part("partnerToken") partnerToken: String, @Part("stamp") stamp: String, @Part video: MultipartBody.Part, @Part thumbnail: MultipartBody.Part): Completable

    /**
     * Same shape as sendImage, with the recording as the single file part.
     */
    @Multipart
    @POST("/v2/audio/send")
    fun sendVoice(@Part("partnerUserId") partnerUserId: String, @Part("partnerToken") partnerToken: String, @Part("stamp") stamp: String, @Part voice: MultipartBody.Part): Completable

    @POST("/v2/message/send")
    fun sendChat(@Body sendChat: Chat): Completable

    //REPORT
    @POST("/v1/report")
    fun reportPartner(@Body reportPartner: Report): Completable
    @POST("/v1/report/macro")
    fun reportMacro(@Body reportMacro: ReportMacro): Completable
    @POST("/v1/report/first_message")
    fun reportFirstMessage(@Query("message") message: String): Completable
    @POST("/v1/bot-check")
    fun sendBotCheck(@Body botCheck: BotCheck): Completable
    /**
     * reportUserId and message are nullable, and Retrofit omits either one from the URL when it is
     * null.
     */
    @POST("/v1/openchat/report")
    fun reportOpenChat(@Query("openChatId") openChatId: Long, @Query("reportUserId") reportUserId: String?, @Query("reportReasonType") reportReasonType: Int, @Query("message") message: String?): Completable

    //ETC
    @POST("/v1/users/reconnect")
    fun reconnectPartner(@Query("receiveUserId") receiveUserId: String, @Query("message") message: String): Completable
    /**
     * lastAccessAt is sent as a number in the query string; the reply is a list of matching users.
     */
    @GET("/v1/users/search")
    fun searchUser(@Query("nickname") nickname: String, @Query("lastAccessAt") lastAccessAt: Long): Single<List<User>>
    @POST("/v1/users/send_message")
    fun sendMessageByFindFriend(@Query("receiveUserId") receiveUserId: String, @Query("message") message: String): Completable
    /**
     * The wire name is premium_type, taken from the annotation, not from the Kotlin parameter name
     * type.
     */
    @POST("/v1/users/premium")
    fun purchaseItem(@Query("premium_type") type: Int): Single<User>
    /**
     * The Boolean is written into the URL as its text form, true or false.
     */
    @POST("/v1/users/change/exposure")
    fun sendSearchExposure(@Query("exposure") exposure: Boolean): Completable
    @POST("/v1/typing")
    fun typing(@Body typing: Typing): Completable

    //FRIEND
    @GET("/v1/friends")
    fun getFriend(@Query("friendUserId") friendUserId: String): Single<User>
    /**
     * Returns FriendRequest entries rather than User objects, unlike getFriend.
     */
    @GET("/v1/friends/list")
    fun getFriendList(): Single<List<FriendRequest>>
    @POST("/v1/friends/request")
    fun requestFriend(@Query("friendUserId") friendUserId: String): Completable
    @POST("/v1/friends/accept")
    fun acceptFriend(@Query("friendUserId") friendUserId: String): Completable
    @POST("/v1/friends/delete")
    fun deleteFriend(@Query("friendUserId") friendUserId: String): Completable

    //OPENCHAT
    @GET("/v1/openchat/list")
    fun getOpenChatList(@Query("openChatId") openChatId: Long, @Query("locale") locale: String): Single<List<OpenChat>>
    /**
     * The reply is the created OpenChat as the server returns it.
     */
    @POST("/v1/openchat/create")
    fun createOpenChat(@Body addOpenChat: AddOpenChat): Single<OpenChat>
    @POST("/v1/openchat/send_message")
    fun sendMessageByOpenChat(@Query("receiveUserId") receiveUserId: String, @Query("message") message: String): Completable
    /**
     * Identifies the room only by its id in the query string; there is no body or reply.
     */
    @POST("/v1/openchat/delete")
    fun deleteOpenChat(@Query("openChatId") openChatId: Long): Completable
}
