/*
 * Plain model of one chat user, with account details, limits, flags and a role whose JSON names
 * differ from the constant names; the derived user property repackages uuid, locale, gender and
 * the app API version into a GetUser.
 */
package com.common.randomchat.model

import app.base2.AppConfig
import com.google.gson.annotations.SerializedName

class User{
    var userId:String? = null
    var uuid:String? = null
    var locale:String?=null
    var profileUrl:String? = null
    var nickName: String?=null
    var deviceType: String?=null
    var gender: Gender = Gender.Anyone
    var createdAt = 0L
    var lastAccessAt = 0L
    var blocked = false
    var role:ROLE? = null
    var level = 0
    var point = 0
    var token: String?=null
    var friendsListMaxCount:Int = 10
    var chatListMaxCount:Int = 15
    var isAdBlock: Boolean = false
    var countryCode: String? = null
    var exposure: Boolean =true
    var blockCount = 0
    /**
     * Gson reads and writes "USER", "MANAGER" and "ADMIN" for these constants, so renaming a
     * constant does not change the JSON, but renaming the annotation does.
     */
    enum class ROLE{
        @SerializedName("USER")
        User,
        @SerializedName("MANAGER")
        Manager,
        @SerializedName("ADMIN")
        ADMIN}

    /**
     * Built fresh on every read; the first GetUser argument is always null here.
     */
    val user: GetUser
        get() = GetUser(
            null,
            uuid,
            locale,
            // Gson can leave gender null despite its declared type
            gender?.value,
            AppConfig.apiVersion
        )
}
