/*
 * Names common HTTP status codes as integers; badRequest, forbidden and internalServerError are
 * vars, so callers can reassign them, unlike the const values.
 */
package com.common.randomchat.api

interface HttpStatus {
    companion object {
        const val OK = 200

        const val ACCEPTED = 202

        var badRequest = 400

        const val UNAUTHORIZED = 401

        var forbidden = 403

        const val NOT_FOUND = 404


        const val PRECONDITION_FAILED = 412

        const val UPGRADE_REQUIRED = 426

        const val PRECONDITION_REQUIRED = 428

        var internalServerError = 500

        const val BAD_GATEWAY = 502

        const val SERVICE_UNAVAILABLE = 503
    }
}
