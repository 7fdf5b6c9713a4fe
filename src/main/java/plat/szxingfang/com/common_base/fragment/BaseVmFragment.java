/*
 * Fragment base that pairs a ViewBinding with a ViewModel obtained by reflection. onCreateView
 * creates the binding, obtains the ViewModel, and wires its dialog and error streams to
 * showDialog/dismissDialog and showError. It then calls initView, so subclasses see both fields
 * set there. Lazy loading from the parent runs later, in onResume. Both fields are cleared in
 * onDestroyView.
 */
package plat.szxingfang.com.common_base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

public abstract class BaseVmFragment<VB extends ViewBinding, VM extends BaseViewModel> extends BaseLazyFragment {

    public VB mViewBinding;
    public VM viewModel;

    private VM createViewModel() {
        // Reads the type arguments of the direct superclass. types[1] is the second argument,
        // which is VM when the concrete subclass extends BaseVmFragment<Binding, Model> directly.
        // If the superclass is not parameterized, null is returned and initObserve registers
        // nothing.
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            // ViewModelProvider scoped to this fragment returns the same instance across
            // configuration changes.
            return new ViewModelProvider(this).get((Class<VM>) types[1]);
        }
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = getViewBinding(inflater, container);
        viewModel = createViewModel();
        initObserve();
        initView(savedInstanceState, mViewBinding.getRoot());
        return mViewBinding.getRoot();
    }

    private void initObserve() {
        if (viewModel == null) return;
        // The fragment itself is the lifecycle owner for both observers. A bean with isShow true
        // shows or updates the loading dialog with its message; false dismisses it.
        viewModel.getShowDialog(this, dialogBean -> {
            if (dialogBean.isShow()) {
                showDialog(dialogBean.getMsg());
            } else {
                dismissDialog();
            }
        });
        viewModel.getError(this, this::showError);
    }

    public abstract void showError(Object e);

    public abstract VB getViewBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mViewBinding != null){
            mViewBinding = null;
        }
        if (viewModel != null){
            viewModel = null;
        }
    }
}
