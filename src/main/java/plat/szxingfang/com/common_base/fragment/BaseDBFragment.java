/*
 * Fragment base that builds its view from a ViewBinding supplied by the subclass. onCreateView
 * asks getViewBinding for the binding, hands its root to initView, and returns that root as the
 * fragment's view. The binding is dropped again in onDestroyView.
 */
package plat.szxingfang.com.common_base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.jetbrains.annotations.NotNull;

public abstract class BaseDBFragment<VB extends ViewBinding> extends BaseFragment {

    public VB binding;

    @Override
    public void onAttach(@NotNull Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // binding is assigned before initView runs, so subclasses can already use it inside
        // initView.
        binding = getViewBinding(inflater, container);
        initView(savedInstanceState, binding.getRoot());
        return binding.getRoot();
    }

    public abstract VB getViewBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Cleared so the destroyed view tree is not kept alive. binding stays null until the
            // next onCreateView.
            binding = null;
        }
    }
}
