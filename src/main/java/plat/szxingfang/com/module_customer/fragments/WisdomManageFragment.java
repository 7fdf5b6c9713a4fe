/*
 * Builds a two-tab header for this page in initView. The tabs are only created and labelled, with
 * no selection listener attached here, and the indicator is sized to each tab's content instead of
 * the full tab width.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

import plat.szxingfang.com.common_base.fragment.BaseDBFragment;
import plat.szxingfang.com.module_customer.databinding.FragmentWisdomManageBinding;

public class WisdomManageFragment extends BaseDBFragment<FragmentWisdomManageBinding> {

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // newTab() creates a tab for this TabLayout but does not attach it; addTab adds it after
        // the existing tabs.
        TabLayout.Tab one = binding.tabLayout.newTab();
        one.setText("智能培训");
        binding.tabLayout.addTab(one);

        TabLayout.Tab two = binding.tabLayout.newTab();
        two.setText("智能绩效");
        binding.tabLayout.addTab(two);

        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public FragmentWisdomManageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWisdomManageBinding.inflate(inflater, container, false);
    }
}
