/*
 * Holds three strings describing CPU and model versions as a Parameter subtype.
 */
package com.kwai.magic.platform.android.resource.net.api.parameter

data class AIModelParam(val cpu: String, val ycnnVersion: String, val mmuVersion: String) : Parameter()
