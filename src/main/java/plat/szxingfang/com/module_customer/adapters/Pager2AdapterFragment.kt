/*
 * Serves a fixed list of prebuilt fragments to a ViewPager2. The page count is the size of that
 * list.
 */
package plat.szxingfang.com.module_customer.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

open class Pager2AdapterFragment(private val list: List<Fragment>, activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance for each position rather than creating a new fragment.
        return list[position]
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
