package com.kwai.magic.platform.android.resource

/**
 * Keys of the resource server and the engine, YCNN and MMU versions the resources must fit.
 */
data class ResourceSDKInitConfig(
    val accessKeyId: String,
    val accessKeySecret: String,
    val engineVersion: String,
    val ycnnVersion: String,
    val mmuVersion: String
)
