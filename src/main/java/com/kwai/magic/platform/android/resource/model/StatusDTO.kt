package com.kwai.magic.platform.android.resource.model

/**
 * Status part of every resource-server reply; code 40101 means the token has expired.
 */
open class StatusDTO : IModel {
    var code: Int = 0
    var message: String? = null
}
