/*
 * A second client of the StubServer that talks through the app's own Retrofit interfaces, so its
 * requests match the app's, and every request carries this peer's uuid and token headers. The user
 * is registered while the Peer is constructed, so constructing one blocks on the server. Its
 * pushes are polled over plain HTTP by token.
 */
package testing

import com.common.randomchat.api.APIService
import com.common.randomchat.api.MatchAPIService
import com.common.randomchat.model.Gender
import com.common.randomchat.model.GetUser
import com.common.randomchat.model.User
import com.common.randomchat.model.UserInfo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.UUID

/**
 * A second user: another client of the server stand-in, through the app's own API interfaces.
 */
class Peer(nickName: String, gender: Gender = Gender.Female, val token: String = UUID.randomUUID().toString(), locale: String = "en") {
    /**
     * Fresh for each Peer; it is sent in the uuid header and also where the app sends its device
     * id, in sign-up and in matching.
     */
    val uuid: String = UUID.randomUUID().toString()
    private val http = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("uuid", uuid).header("token", token).build())
    }.build()
    private val retrofit = Retrofit.Builder().client(http).baseUrl(TestServer.start().baseUrl())
        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
    val api: APIService = retrofit.create(APIService::class.java)
    val match: MatchAPIService = retrofit.create(MatchAPIService::class.java)
    val user: User = api.getUser(GetUser(token, uuid, locale, gender.value, nickName, 1)).blockingGet()

    /** Waits for a partner of [partnerGender] in [language] (GLOBAL: anyone). */
    fun connect(partnerGender: Gender = Gender.Anyone, language: String? = user.locale) {
        match.connect(UserInfo(uuid, 1, 2080999, language, user.gender, partnerGender)).blockingAwait()
    }

    /** The pushes queued for this user since the last call. */
    fun pushes(): List<Map<String, String>> {
        // Retrofit requires the base URL to end in a slash, so appending to it gives a valid path.
        val body = http.newCall(Request.Builder().url(TestServer.start().baseUrl() + "stub/push?token=" + token).build())
            .execute().body!!.string()
        // The anonymous TypeToken keeps the generic list type, which Gson needs to build the maps.
        return Gson().fromJson(body, object : TypeToken<List<Map<String, String>>>() {}.type)
    }
}
