/*
 * Turns a MaterialItemParam into a Gson JSON object, then removes the "pos", "cateId" and
 * "collectType" keys whenever they read as -1.
 */
package com.kwai.magic.platform.android.resource.net.api.parameter

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.kwai.magic.platform.android.resource.model.NoProguard

import java.lang.reflect.Type

import json.GsonHelper
import json.GsonUtils

/**
 * Json serializer for class [MaterialItemParam], which drops the "pos", "cateId"
 * and "collectType" fields when they hold -1.
 */
class MaterialItemParamSerializer : JsonSerializer<MaterialItemParam?>, NoProguard {

    override fun serialize(src: MaterialItemParam?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null src makes Gson return JsonNull, so this cast throws ClassCastException instead of
        // producing output.
        val jsonObject = GsonUtils.getGson().toJsonTree(src, typeOfSrc) as JsonObject

        // The fallback is -1 too, so whenever GsonHelper yields -1 for a key, that key is removed
        // and -1 never appears in the output.
        if (-1 == GsonHelper.getInt(jsonObject, "pos", -1)) {
            jsonObject.remove("pos")
        }
        if (-1 == GsonHelper.getInt(jsonObject, "cateId", -1)) {
            jsonObject.remove("cateId")
        }
        if (-1 == GsonHelper.getInt(jsonObject, "collectType", -1)) {
            jsonObject.remove("collectType")
        }
        return jsonObject
    }
}
