/*
 * Upgrade codes 0, 1 and 2, matching the values described for BaseEntity.upgradeStrategy, each
 * exposed through IntEnum's number.
 */
package com.kwai.magic.platform.android.resource.model

import androidx.annotation.Keep
import com.kwai.magic.platform.android.resource.internal.IntEnum

@Keep
enum class ResourceUpgradeStrategy(override val number: Int) : IntEnum {
    DEFAULT_UPGRADE(0),    // 默认升级方式
    FORCE_UPGRADE(1),    // 强制升级
    WIFI_UPGRADE(2);    // wifi升级
}
