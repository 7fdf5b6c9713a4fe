/*
 * Edits a grid of picked media that ends with an add tile. While the list is under maxCount, the
 * item count is the list size plus one, and that extra last position is the add tile (view type
 * 1); every other position is media (type 2). Taps on the add tile or an image go to
 * OnItemClickListener with an isAdd flag. The delete badge reports the item to the position
 * listener, removes it from the shared list and refreshes the grid.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.entity.LocalMedia;

import plat.szxingfang.com.common_base.interfaces.OnBasePositionItemClickListener;

import java.util.List;

import plat.szxingfang.com.module_customer.R;

/**
 * to select media files
 */
public class NineImageAdapter extends RecyclerView.Adapter<NineImageAdapter.ViewHolder> {
    public List<LocalMedia> mediaList;
    public OnItemClickListener itemClickListener;
    public OnBasePositionItemClickListener<LocalMedia> basePositionClickListener;
    public int maxCount = 9;


    public NineImageAdapter(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    @Override
    public int getItemCount() {
        // With the default maxCount of 9, three picks give four items (the last is the add tile),
        // while nine picks give nine items and no add tile.
        if (mediaList.size() < maxCount) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The type comes from the holder's current layout position. An index equal to the list
        // size is the add tile, which hides the delete badge.
        int itemViewType = getItemViewType(holder.getLayoutPosition());
        if (itemViewType == 1) { // add button
            holder.imageView.setImageResource(R.drawable.icon_add);
            holder.imageView.setOnClickListener(v -> onAddClicked(holder, v));
            holder.deleteView.setVisibility(View.GONE);
        } else {
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v -> onDeleteClicked(holder, v));
            LocalMedia media = mediaList.get(position);
            String path;
            // An image that was only cropped loads its crop path. Otherwise a compressed file
            // wins, whether cropped or not, and failing both the original path is loaded.
            if (media.isCut() && !media.isCompressed()) {// when the image is only cropped
                path = media.getCutPath();
            } else path = media.isCompressed() || (media.isCut() && media.isCompressed()) ? media.getCompressPath() : media.getPath();
            RequestOptions options = new RequestOptions().centerCrop().placeholder(R.color.gray1);
            Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.imageView);
            holder.itemView.setOnClickListener(v -> onImageClicked(holder, v));
        }
    }

    private void onAddClicked(ViewHolder holder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(true, holder.getLayoutPosition(), v);
        }
    }

    private void onDeleteClicked(ViewHolder holder, View v) {
        // NO_POSITION means the holder has no current position, so the tap is dropped. The
        // listener receives the item before it is removed.
        int position = holder.getLayoutPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (basePositionClickListener != null) {
            basePositionClickListener.onClick(position, mediaList.get(position));
        }
        mediaList.remove(position);

        notifyItemRemoved(position);
        // Rebinds rows from the removed index onward so each one shows the media now at its index.
        notifyItemRangeChanged(position, mediaList.size());
    }

    private void onImageClicked(ViewHolder holder, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(false, holder.getLayoutPosition(), v);
        }
    }

    public void remove(int adapterPosition) {
        // Indices at or past the end of the list are ignored. The list changes without any notify
        // call, so the caller has to refresh the grid.
        if (adapterPosition < mediaList.size()) {
            mediaList.remove(adapterPosition);
        }
    }

    public final boolean isAddPosition(int position) {
        // This is the index one past the last media. When the list is full, the item count equals
        // the size, so this index is never shown.
        return position == mediaList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the end item is the add button
        if (isAddPosition(position)) {
            return 1;
        }
        return 2;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_nine_image, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;
        public final ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Swaps the backing list without a notify call, so the caller refreshes the grid afterward.
     */
    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnBasePositionItemClickListener(OnBasePositionItemClickListener<LocalMedia> listener) {
        this.basePositionClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(boolean isAdd, int position, View view);
    }
}
