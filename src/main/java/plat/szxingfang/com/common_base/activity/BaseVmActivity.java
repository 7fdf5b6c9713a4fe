/*
 * Builds the view model from the subclass's type argument, then wires its dialog, error and
 * success LiveData to this activity before the base onCreate runs. The dialog flag shows or hides
 * the loading dialog; subclasses implement only showError and showSuccess.
 */
package plat.szxingfang.com.common_base.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import plat.szxingfang.com.common_base.lifecycle.BaseViewModel;

/**
 * Activity with a view model made from its type argument; the view model's loading dialog,
 * error and success reach showDialog/dismissDialog, showError and showSuccess.
 */
public abstract class BaseVmActivity<VM extends BaseViewModel> extends BaseActivity {

    public VM viewModel;

    @SuppressWarnings("unchecked")
    private VM createViewModel() {
        // Only the runtime class's direct superclass is read, so the subclass must extend this
        // class with a concrete view model type; otherwise viewModel stays null and no observers
        // are added.
        Type type = this.getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            return new ViewModelProvider(this).get((Class<VM>) types[0]);
        }
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        viewModel = createViewModel();
        initObserve();
        super.onCreate(savedInstanceState);
    }

    private void initObserve() {
        if (viewModel == null) return;
        viewModel.getShowDialog(this, dialogBean -> {
            if (dialogBean.isShow()) {
                showDialog(dialogBean.getMsg());
            } else {
                dismissDialog();
            }
        });
        viewModel.getError(this, this::showError);
        viewModel.getSuccess(this, this::showSuccess);
    }

    public abstract void showSuccess(Object obj);

    public abstract void showError(Object obj);
}
