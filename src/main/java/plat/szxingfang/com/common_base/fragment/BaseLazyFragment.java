/*
 * Runs onLazyLoadData on the first onResume and then clears the flag. Setting visibleToUser to
 * true again re-arms it for the following resume.
 */
package plat.szxingfang.com.common_base.fragment;

public abstract class BaseLazyFragment extends BaseFragment {

    //为true时在下一次onResume中执行懒加载，执行后置为false
    public boolean visibleToUser = true;

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser){
            visibleToUser = false;
            onLazyLoadData();
        }
    }

    public abstract void onLazyLoadData();

}
