/*
 * One menu entry whose children list holds entries of the same type, so menus nest as a tree.
 */
package plat.szxingfang.com.common_lib.beans

data class MyMenuBeanItem(
    val children: List<MyMenuBeanItem>,
    val icon: String,
    val id: Int,
    val index: Int,
    val name: String,
    val open: Boolean,
    val parentId: Int,
    val type: Int,
    val url: String
)
