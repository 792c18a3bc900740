/*
 * Retrofit interface for the match server; each POST sends its body as JSON and returns a
 * Completable. The leading slashes make the paths resolve from the host root, dropping any path in
 * the base URL.
 */
package com.common.randomchat.api

import com.common.randomchat.model.Disconnect
import com.common.randomchat.model.SaveMessage
import com.common.randomchat.model.UserInfo
import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface MatchAPIService {

    @POST("/v1/connect")
    fun connect(@Body user: UserInfo): Completable

    @POST("/v1/leave")
    fun leave(@Body user: UserInfo): Completable

    @POST("/v1/save_message/send")
    fun saveMessage(@Body send: SaveMessage): Completable

    @POST("/v1/disconnect")
    fun disconnect(@Body currentUser: Disconnect): Completable

}
