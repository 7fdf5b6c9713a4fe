/*
 * Binds customer reviews from the given list into item_evaluate_all rows: name, avatar, text,
 * time, a picture grid and the first merchant reply. The picture grid picks a column count and
 * hands it to both the GridLayoutManager and EvaluatePicsAdapter, so that count also sets each
 * picture's size. Tapping a picture opens ImagePagerActivity at that index. Load-more paging comes
 * from LoadMoreModule.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.beans.CommentCustomerVO;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ImagePagerActivity;

public class EvaluateAllAdapter extends BaseQuickAdapter<CommentCustomerVO, BaseViewHolder> implements LoadMoreModule {

    public EvaluateAllAdapter(@Nullable List<CommentCustomerVO> data) {
        super(R.layout.item_evaluate_all, data);
    }

    /**
     * The context is cast to Activity, so the adapter must live in an Activity. The review's full
     * picture list and the tapped index are passed on.
     */
    private void onPicClick(CommentCustomerVO item, BaseQuickAdapter adapter,
                            View view, int position)
    {
        ImagePagerActivity.start((Activity) getContext(), item.getPicUrls(), position);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommentCustomerVO item) {
        helper.setText(R.id.tvUserName, item.getCommentUser().getName());
        helper.setText(R.id.tvEvaluateContent, item.getText());
        helper.setText(R.id.tvEvaluateTime, item.getCommentTime());
        TextView tips = helper.getView(R.id.tips);
        TextView tvMerchantReply = helper.getView(R.id.tvMerchantReply);

        RecyclerView rvPics = helper.getView(R.id.rvEvaluatePics);

        ImageLoader.loadCroppedRoundedImage(getContext(), item.getCommentUser().getAvatarUrl(),
                plat.szxingfang.com.common_lib.R.drawable.error_default, DeviceUtils.dpToPx(4f),
                (ImageView) helper.getView(R.id.userAvator),
                DeviceUtils.dpToPx(32f), DeviceUtils.dpToPx(32f));

        if (item.getPicUrls() != null && item.getPicUrls().size() > 0) {
            rvPics.setVisibility(View.VISIBLE);
            EvaluatePicsAdapter adapter = new EvaluatePicsAdapter(item.getPicUrls());
            // One to three pictures get one column each, four get a 2 by 2 grid, and five or more
            // get 3 columns; for example, five pictures make rows of 3 and 2.
            int spanCount = item.getPicUrls().size() <= 3 ? item.getPicUrls().size()
                    : item.getPicUrls().size() == 4 ? 2 : 3;
            // This is set before the adapter is attached, so the first bind already uses the right
            // size. With 3 columns on a 1080-pixel screen, each picture is 1080 / 3 - 20 = 340
            // pixels.
            adapter.setSpanCount(spanCount);
            rvPics.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
            rvPics.setAdapter(adapter);
            adapter.setOnItemClickListener((a, v, i) -> onPicClick(item, a, v, i));
        } else{
            rvPics.setVisibility(View.GONE);
        }

        // Only the first reply's text is used. The label and the text are hidden together when
        // there is none.
        if (item.getReplies() != null && item.getReplies().size() > 0) {
            tips.setVisibility(View.VISIBLE);
            tvMerchantReply.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvMerchantReply, item.getReplies().get(0).getText());
        } else {
            tips.setVisibility(View.GONE);
            tvMerchantReply.setVisibility(View.GONE);
        }
    }
}
