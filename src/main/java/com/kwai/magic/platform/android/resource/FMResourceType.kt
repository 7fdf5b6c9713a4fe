package com.kwai.magic.platform.android.resource

import com.kwai.magic.platform.android.resource.internal.IntEnum

/**
 * Kinds of resources the resource SDK manages; the numbers are the download type numbers.
 */
enum class FMResourceType(override val number: Int) : IntEnum {
    STICKER(1),
    FILTER(2),
    MAKEUP(3),
    BEAUTY(4),
    SLIMMING(5),
    AI_MODEL(6);

    companion object {
        @JvmStatic
        fun fromNumber(number: Int): FMResourceType? = values().firstOrNull { it.number == number }
    }
}
