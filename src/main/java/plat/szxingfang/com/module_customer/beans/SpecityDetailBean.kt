/*
 * Holds a specification's description, two prices and three stock figures, each a string that
 * defaults to empty.
 */
package plat.szxingfang.com.module_customer.beans

data class SpecityDetailBean(
    var description: String = "",
    var originalPrice: String = "",
    var actualPrice: String = "",
    var realStock: String = "",
    var lockStock: String = "",
    var totalStock: String = "",
)
