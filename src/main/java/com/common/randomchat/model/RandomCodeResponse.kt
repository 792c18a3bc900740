/*
 * Holds an optional flag for showing the random code, which is null when absent.
 */
package com.common.randomchat.model

class RandomCodeResponse {
    var showRandomCode: Boolean? = null
}
