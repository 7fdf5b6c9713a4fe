/*
 * Gives each model a key joining name and version with an underscore.
 */
package com.kwai.magic.platform.android.resource.ai

fun AIModelInfo.toKey(): String {
    return AIModelInfo.buildModelKey(name, version)
}
