/*
 * A mutable list of menu items under its own class name, adding no members.
 */
package plat.szxingfang.com.common_lib.beans

import java.util.ArrayList

class MyMenuBean : ArrayList<MyMenuBeanItem>()
