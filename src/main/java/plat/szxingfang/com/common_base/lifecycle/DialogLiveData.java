/*
 * LiveData that always emits the same DialogBean instance, mutating it in place before each
 * setValue. The cast to T is unchecked, so T should be DialogBean. Because setValue is used, both
 * post methods must be called on the main thread.
 */
package plat.szxingfang.com.common_base.lifecycle;

import androidx.lifecycle.MutableLiveData;

import plat.szxingfang.com.common_lib.beans.DialogBean;

public class DialogLiveData<T> extends MutableLiveData<T> {

    public final DialogBean dialogBean = new DialogBean();

    public void postDialog(boolean show) {
        dialogBean.setShow(show);
        // An empty message clears any text left on the shared bean from an earlier
        // postDialogWithMsg.
        dialogBean.setMsg("");
        setValue((T) dialogBean);
    }

    public void postDialogWithMsg(boolean show, String msg) {
        dialogBean.setShow(show);
        dialogBean.setMsg(msg);
        setValue((T) dialogBean);
    }

    public boolean isShowing() {
        return dialogBean.isShow();
    }
}
