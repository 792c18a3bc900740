/*
 * Request model whose gender choices are stored as each Gender's string value rather than as the
 * enum.
 */
package com.common.randomchat.model

class UserInfo(
    val uuid: String,
    val deviceType: Int,
    val versionCode: Int,
    val countryCode: String?,
    gender: Gender,
    selectedGender: Gender
) : BaseModel() {
    val gender: String = gender.value
    val selectGender: String = selectedGender.value
}
