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

import d.a.b_2
import d.a.y

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Keeps generic types such as List<User> exact for Retrofit's reflection. Paths begin with "/", so
 * Retrofit resolves them from the host root and ignores any path in the base URL.
 */
@JvmSuppressWildcards
interface APIService {
    //ENDPOINT
    @POST("/v1/point/save")
    fun sendPointInfo(@Body purchaseInput: PointInfo): y<SavePointResponse>
    @GET("/v1/point/properties")
    fun getPointProperties(): y<List<PointProperty>>
    /**
     * The amount goes in the query string. The request has no body.
     */
    @POST("/v1/point/consume")
    fun consumePoint(@Query("point") point: Int): b_2
    /**
     * Retrofit skips null query values, so a null purchaseTime sends no purchaseTime key at all.
     */
    @POST("/v1/point/validation")
    fun getPointValidation(@Query("packageName") packageName: String, @Query("productId") productId: String, @Query("token") token: String, @Query("orderId") orderId: String, @Query("purchaseTime") purchaseTime: Long?): y<PointValidationResponse>
    @GET("/v1/product/list")
    fun getProductList(): y<List<Product>>

    //USER
    @GET("/v1/users/me")
    fun getUser(): y<User>
    /**
     * Has the same name as the GET above but a different request. This one posts a GetUser body to
     * /v1/users.
     */
    @POST("/v1/users")
    fun getUser(@Body getUser: GetUser): y<User>
    @POST("/v1/users/change/nickname")
    fun modifyNickName(@Query("nickName") nickName: String): y<User>
    /**
     * reasonType and reasonMessage are both required, and both travel as query parameters.
     */
    @POST("/v1/users/sign_out")
    fun signOut (@Query("reasonType") reasonType: Int, @Query("reasonMessage") reasonMessage: String): y<SignOutResponse>
    @POST("/v1/users/recovery")
    fun recoverAccount(@Body recovery: RequestRecovery): b_2
    @POST("/v1/users/code")
    fun getRecoveryCode(): y<RecoveryCode>

    //EVENT
    @POST("/v1/event/attend")
    fun getAttendance(@Query("timeZoneId") timeZoneId: String): y<AttendanceEvent>
    @GET("/v1/event/starplus")
    fun getStarPlus(): y<List<Int>>
    @POST("/v1/ad_click")
    fun clickAd(@Query("id") id: Long): b_2

    //PROPERTY
    @GET("/v1/properties")
    fun getProperties(@Query("clientType") clientType: Int, @Query("locale") locale: String): y<Properties>
    @GET("/v1/secure")
    fun getSecureKey(): y<SecureResponse>
    @GET("/v1/random_code")
    fun getShowRandomCode(): y<RandomCodeResponse>
    @GET("/v1/country")
    fun getCountryList(): y<CountryResponse>
    /**
     * Unlike getPointValidation, purchaseTime here is never null and is always sent.
     */
    @POST("/v1/country/purchase")
    fun purchaseLanguage(@Query("purchaseTime") purchaseTime: Long): y<CountryPurchaseResponse>
    @GET("/v1/force_update")
    fun getUpgrade(): y<UpgradeResponse>

    //MESSAGE
    @Multipart
    @POST("/v2/image/send")
    fun sendImage(@Part("partnerUserId") partnerUserId: String, @Part("partnerToken") partnerToken: String, @Part("stamp") stamp: String, @Part image: g.G.b_2): b_2

    /**
     * The video and its thumbnail go as two unnamed parts in one request.
     */
    @Multipart
    @POST("/v2/video/send")
    fun sendVideo(@Part("partnerUserId") partnerUserId: String, @Part("partnerToken") partnerToken: String, @Part("stamp") stamp: String, @Part video: g.G.b_2, @Part thumbnail: g.G.b_2): b_2

    @Multipart
    @POST("/v2/audio/send")
    fun sendVoice(@Part("partnerUserId") partnerUserId: String, @Part("partnerToken") partnerToken: String, @Part("stamp") stamp: String, @Part voice: g.G.b_2): b_2

    /**
     * Message sending uses /v2, while most other routes stay on /v1.
     */
    @POST("/v2/message/send")
    fun sendChat(@Body sendChat: Chat): b_2

    //REPORT
    @POST("/v1/report")
    fun reportPartner(@Body reportPartner: Report): b_2
    @POST("/v1/report/macro")
    fun reportMacro(@Body reportMacro: ReportMacro): b_2
    /**
     * Only the message text is sent, as a query parameter.
     */
    @POST("/v1/report/first_message")
    fun reportFirstMessage(@Query("message") message: String): b_2
    @POST("/v1/bot-check")
    fun sendBotCheck(@Body botCheck: BotCheck): b_2
    /**
     * All report fields, including the free-text message, are query parameters.
     */
    @POST("/v1/openchat/report")
    fun reportOpenChat(@Query("openChatId") openChatId: Long, @Query("reportUserId") reportUserId: String, @Query("reportReasonType") reportReasonType: Int, @Query("message") message: String): b_2

    //ETC
    @POST("/v1/users/reconnect")
    fun reconnectPartner(@Query("receiveUserId") receiveUserId: String, @Query("message") message: String): b_2
    @GET("/v1/users/search")
    fun searchUser(@Query("nickname") nickname: String, @Query("lastAccessAt") lastAccessAt: Long): y<List<User>>
    @POST("/v1/users/send_message")
    fun sendMessageByFindFriend(@Query("receiveUserId") receiveUserId: String, @Query("message") message: String): b_2
    /**
     * The query key is snake_case, and the server matches it exactly.
     */
    @POST("/v1/users/premium")
    fun purchaseItem(@Query("premium_type") type: Int): y<User>
    @POST("/v1/users/change/exposure")
    fun sendSearchExposure(@Query("exposure") exposure: Boolean): b_2
    @POST("/v1/typing")
    fun typing(@Body typing: Typing): b_2

    //FRIEND
    @GET("/v1/friends")
    fun getFriend(@Query("friendUserId") friendUserId: String): y<User>
    @GET("/v1/friends/list")
    fun getFriendList(): y<List<FriendRequest>>
    @POST("/v1/friends/request")
    fun requestFriend(@Query("friendUserId") friendUserId: String): b_2
    @POST("/v1/friends/accept")
    fun acceptFriend(@Query("friendUserId") friendUserId: String): b_2
    @POST("/v1/friends/delete")
    fun deleteFriend(@Query("friendUserId") friendUserId: String): b_2

    //OPENCHAT
    @GET("/v1/openchat/list")
    fun getOpenChatList(@Query("openChatId") openChatId: Long, @Query("locale") locale: String): y<List<OpenChat>>
    @POST("/v1/openchat/create")
    fun createOpenChat(@Body addOpenChat: AddOpenChat): y<OpenChat>
    @POST("/v1/openchat/send_message")
    fun sendMessageByOpenChat(@Query("receiveUserId") receiveUserId: String, @Query("message") message: String): b_2
    @POST("/v1/openchat/delete")
    fun deleteOpenChat(@Query("openChatId") openChatId: Long): b_2
}
