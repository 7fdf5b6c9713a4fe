package plat.szxingfang.com.common_lib.ext

import java.math.BigDecimal
import java.math.RoundingMode

// 金额字符串保留两位小数，不带单位；不是数字时原样返回
fun String.toRMBWithOutUnit(): String =
    toBigDecimalOrNull()?.setScale(2, RoundingMode.HALF_UP)?.toPlainString() ?: this
