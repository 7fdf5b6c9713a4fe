/*
 * Binds customer reviews for a paged list. Each row shows the reviewer's name and avatar, the
 * review text and time, an optional grid of review pictures, and the first merchant reply when one
 * exists. Tapping a picture opens ImagePagerActivity with the review's whole picture list and the
 * tapped index. Load-more paging comes from implementing LoadMoreModule.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import plat.szxingfang.com.common_lib.beans.CommentCustomerVO;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.ImagePagerActivity;

public class EvaluateAdapter extends BaseQuickAdapter<CommentCustomerVO, BaseViewHolder> implements LoadMoreModule {

    /**
     * The context is cast to Activity, so the adapter must be attached inside an Activity. The
     * position is the index within this review's picture list.
     */
    private void onPicClick(CommentCustomerVO item, BaseQuickAdapter adapter,
                            View view, int position) {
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

        // A new EvaluatePicsAdapter is built on every bind, and the grid gets one column per
        // picture, so all pictures sit in a single row; three pictures give three columns.
        // setSpanCount is never called here, so each picture is sized at the full screen width
        // minus 20 pixels.
        if (item.getPicUrls() != null && item.getPicUrls().size() > 0) {
            EvaluatePicsAdapter adapter = new EvaluatePicsAdapter(item.getPicUrls());
            rvPics.setLayoutManager(new GridLayoutManager(getContext(), item.getPicUrls().size()));
            rvPics.setAdapter(adapter);
            rvPics.setVisibility(View.VISIBLE);
            adapter.setOnItemClickListener((a, v, i) -> onPicClick(item, a, v, i));
        } else {
            // Rows are recycled, so the grid is hidden explicitly for a review without pictures
            // rather than left as the previous row set it.
            rvPics.setVisibility(View.GONE);
        }

        // Only the first reply is shown. The label and the reply text are shown or hidden
        // together, so a recycled row never keeps an earlier reply.
        if (item.getReplies() != null && item.getReplies().size() > 0) {
            tips.setVisibility(View.VISIBLE);
            tvMerchantReply.setVisibility(View.VISIBLE);
            helper.setText(R.id.tvMerchantReply, item.getReplies().get(0).getText());
        } else{
            tips.setVisibility(View.GONE);
            tvMerchantReply.setVisibility(View.GONE);
        }
    }

    protected EvaluateAdapter() {
        super(0);
    }
}
