/*
 * Shows a list of image or video URLs either as one image or as a grid of rows, sizing tiles from
 * the width it learns during measurement. setList stores the list, derives tile sizes and shared
 * layout params once the width is known, and rebuilds all children through initView. initView lays
 * out rows and asks createView for each position, which picks the video, 3D or plain builder per
 * URL. Every clickable image shares one listener that reads the position tag and forwards it to
 * the OnItemClickListener. The flag setters take effect only on the next setList or
 * measure-triggered rebuild, so they should be called before setList.
 */
package plat.szxingfang.com.module_customer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import plat.szxingfang.com.common_lib.util.ImageUtil;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.views.TriangleLeftView;
import plat.szxingfang.com.module_customer.R;

public class MultiImageView extends LinearLayout {
    /**
     * Gap in pixels, used both as the left margin between tiles in a row and as the top padding
     * between rows.
     */
    private final int pxImagePadding = DeviceUtils.dpToPx(5.0F);
    private boolean isMaxWidth, isNotNeedClickImage, isCenterCrop, isOnlyOneImage;
    /**
     * The list given to setList. It drives layout and the choice of load size, and it must be
     * non-null once any view is built.
     */
    private List<String> imagesList;
    private List<String> imagesDefaultList;
    private boolean isListImage;
    private boolean is3DImage;

    /**
     * Returns the list passed to setImagesDefaultList, not the one passed to setList.
     */
    public List<String> getImagesList() {
        return imagesDefaultList;
    }

    public boolean isCenterCrop() {
        return isCenterCrop;
    }

    public void setCenterCrop(boolean centerCrop) {
        isCenterCrop = centerCrop;
    }

    public void setImagesDefaultList(List<String> imagesDefaultList) {
        this.imagesDefaultList = imagesDefaultList;
    }

    public void setIs3DImage(boolean is3DImage) {
        this.is3DImage = is3DImage;
    }

    public void setListImage(boolean listImage) {
        isListImage = listImage;
    }

    /**
     * Must be positive, because initView and the tile builders divide and take the remainder by
     * this value.
     */
    public void setMAX_PER_ROW_COUNT(int max_per_row_count) {
        MAX_PER_ROW_COUNT = max_per_row_count;
    }

    public void setMaxWidth(boolean maxWidth) {
        isMaxWidth = maxWidth;
    }

    public void setNotNeedClickImage(boolean notNeedClickImage) {
        isNotNeedClickImage = notNeedClickImage;
    }

    /**
     * position is the index of the clicked URL in the list passed to setList.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Shared by every child view and rebuilt by initImageLayoutParams. They stay null until a
     * positive width is known.
     */
    private LinearLayout.LayoutParams morePara, onePicPara, rowPara, moreParaColumnFirst;
    /**
     * Zero means no width has been measured yet. onMeasure sets it once and nothing resets it.
     */
    private int MAX_WIDTH = 0;
    private int MAX_PER_ROW_COUNT = 3;
    /**
     * Side of a square grid tile, derived in setList.
     */
    private int pxMoreWandH = 0;
    /**
     * Upper bound for a single image's height and its load size; setList sets it to the full
     * width.
     */
    private int pxOneMaxWandH;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * moreParaColumnFirst has no margin, so the first tile of each row sits flush left. morePara
     * adds the gap on the left, so three 350 px tiles with 15 px gaps fill exactly
     * 350+15+350+15+350 = 1080 px.
     */
    private void initImageLayoutParams() {
        onePicPara = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Builds a plain image in one of three shapes: a square cropped grid tile; one square tile
     * when isOnlyOneImage is set; or an aspect-preserving image. The last one is capped at
     * pxOneMaxWandH tall unless isMaxWidth, in which case it spans the row. The id comes from the
     * URL hash, so equal URLs get equal ids.
     */
    private ImageView createImageView(final int pos, boolean isMultiImage, String url) {
        ImageView imageView = new ImageView(getContext());
        if (isMultiImage) {
            imageView.setScaleType(ScaleType.CENTER_CROP);
            // A position divisible by the row count starts a row. With 3 per row, positions 0, 3
            // and 6 take the margin-free params.
            imageView.setLayoutParams((pos % MAX_PER_ROW_COUNT == 0) ? moreParaColumnFirst : morePara);
        } else {
            if (isOnlyOneImage) {
                imageView.setScaleType(ScaleType.CENTER_CROP);
                imageView.setLayoutParams(moreParaColumnFirst);
            } else {
                imageView.setAdjustViewBounds(true);
                if (!isMaxWidth) {
                    imageView.setMaxHeight(pxOneMaxWandH);
                }
                imageView.setScaleType(isCenterCrop ? ScaleType.CENTER_CROP : ScaleType.FIT_START);
                imageView.setLayoutParams(isMaxWidth ? rowPara : onePicPara);
            }
        }
        // mImageViewOnClickListener reads this tag back to report the position.
        imageView.setTag(R.string.forum_img_position, pos);
        imageView.setId(url.hashCode());
        if (!isNotNeedClickImage)
            imageView.setOnClickListener(mImageViewOnClickListener);

        final WeakReference<ImageView> weakRef = new WeakReference<>(imageView);
        ImageView imageV = weakRef.get();
        if (imageV != null) {
            int placeDrawable = plat.szxingfang.com.common_lib.R.drawable.error_default;
            // Grid or list images are fetched at a third of the width, so 1080 px gives 360 px. A
            // lone image is fetched at the full-width bound.
            if (isListImage || imagesList.size() > 1) {
                ImageLoader.loadImageNoAnimation(getContext(), url, placeDrawable, MAX_WIDTH / 3, MAX_WIDTH / 3, imageV);
            } else {
                ImageLoader.loadImageSizedNoMemory(getContext(), url, placeDrawable, pxOneMaxWandH, pxOneMaxWandH, imageV);
            }

        }
        return imageView;
    }

    /**
     * Wraps an aspect-preserving image in a frame with a 40 dp triangle marker in the top-end
     * corner. It ignores isMultiImage and isCenterCrop, so in 3D mode grid entries also get
     * single-image params.
     */
    private View createImageViewIn3D(final int pos, String url) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        TriangleLeftView TLview_left = new TriangleLeftView(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        if (!isMaxWidth) {
            imageView.setMaxHeight(pxOneMaxWandH);
        }
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        imageView.setLayoutParams(isMaxWidth ? rowPara : onePicPara);
        frameLayout.setLayoutParams(isMaxWidth ? rowPara : onePicPara);
        imageView.setTag(R.string.forum_img_position, pos);
        imageView.setId(url.hashCode());
        if (!isNotNeedClickImage) {
            imageView.setOnClickListener(mImageViewOnClickListener);
        }

        final WeakReference<ImageView> weakRef = new WeakReference<>(imageView);
        ImageView imageV = weakRef.get();
        if (imageV != null) {
            int placeDrawable = plat.szxingfang.com.common_lib.R.drawable.error_default;
            if (isListImage || imagesList.size() > 1) {
                ImageLoader.loadImageNoAnimation(getContext(), url, placeDrawable, MAX_WIDTH / 3, MAX_WIDTH / 3, imageV);
            } else {
                ImageLoader.loadImageSizedNoMemory(getContext(), url, placeDrawable, pxOneMaxWandH, pxOneMaxWandH, imageV);
            }
        }
        frameLayout.addView(imageView);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(40.0F), DeviceUtils.dpToPx(40.0F));
        params.gravity = Gravity.END | Gravity.TOP;
        frameLayout.addView(TLview_left, params);
        return frameLayout;
    }

    /**
     * Same shapes as createImageView, but the image sits in a frame with a 30 dp play icon centred
     * on top. The frame takes the image's params so grid tiles keep their size. The single
     * non-square case always caps the height, even when isMaxWidth is set.
     */
    private View createImageViewInVideo(final int pos, boolean isMultiImage, String url) {
        FrameLayout frameLayout = new FrameLayout(getContext());
        ImageView ivPlay = new ImageView(getContext());
        ivPlay.setImageResource(R.drawable.jz_play_normal);
        ImageView imageView = new ImageView(getContext());
        if (isMultiImage) {
            frameLayout.setLayoutParams((pos % MAX_PER_ROW_COUNT == 0) ? moreParaColumnFirst : morePara);
            imageView.setScaleType(ScaleType.CENTER_CROP);
            imageView.setLayoutParams((pos % MAX_PER_ROW_COUNT == 0) ? moreParaColumnFirst : morePara);
        } else {
            if (isOnlyOneImage) {
                frameLayout.setLayoutParams(moreParaColumnFirst);
                imageView.setScaleType(ScaleType.CENTER_CROP);
                imageView.setLayoutParams(moreParaColumnFirst);
            } else {
                imageView.setAdjustViewBounds(true);
                imageView.setMaxHeight(pxOneMaxWandH);
                imageView.setScaleType(ScaleType.FIT_START);
                imageView.setLayoutParams(onePicPara);
                frameLayout.setLayoutParams(onePicPara);
            }
        }
        imageView.setTag(R.string.forum_img_position, pos);
        imageView.setId(url.hashCode());
        if (!isNotNeedClickImage) {
            imageView.setOnClickListener(mImageViewOnClickListener);
        }

        final WeakReference<ImageView> weakRef = new WeakReference<>(imageView);
        ImageView imageV = weakRef.get();
        if (imageV != null) {
            int placeDrawable = plat.szxingfang.com.common_lib.R.drawable.error_default;
            if (isListImage || imagesList.size() > 1) {
                //需要裁剪成正方形
                ImageLoader.loadImageNoAnimation(getContext(), url, placeDrawable, MAX_WIDTH / 3, MAX_WIDTH / 3, imageV);
            } else {
                // A lone video thumbnail goes through the signature loader instead of
                // loadImageSizedNoMemory.
                ImageLoader.loadImageWithSignature(getContext(), url, placeDrawable, pxOneMaxWandH, pxOneMaxWandH, imageV);
            }
        }
        frameLayout.addView(imageV);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DeviceUtils.dpToPx(30.0F), DeviceUtils.dpToPx(30.0F));
        params.gravity = Gravity.CENTER;
        frameLayout.addView(ivPlay, params);
        return frameLayout;
    }

    /**
     * The video check comes first, so a video URL gets the play overlay even when is3DImage is
     * set.
     */
    private View createView(int pos, boolean isMultiImage) {
        String url = imagesList.get(pos);
        if (ImageUtil.isVideoUrl(url)) {
            return createImageViewInVideo(pos, isMultiImage, url);
        } else {
            return is3DImage ? createImageViewIn3D(pos, url) : createImageView(pos, isMultiImage, url);
        }
    }

    /**
     * Clears and rebuilds every child. Before the width is known it adds one empty placeholder so
     * the view still gets measured, and onMeasure then calls setList again. An empty list leaves
     * the view with no children.
     */
    private void initView() {
        this.setOrientation(VERTICAL);
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            addView(new View(getContext()));
            return;
        }
        if (imagesList == null || imagesList.size() == 0) {
            return;
        }
        if (imagesList.size() == 1) {
            addView(createView(0, false));
        } else {
            int allCount = imagesList.size();
            // Rounds up. 7 images at 3 per row give 2 + 1 = 3 rows, and 4 images at 2 per row give
            // 2 rows.
            int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数
            // A zero remainder means the last row is full. For 7 at 3 per row the last row holds
            // 1, and for 4 at 2 per row it holds 2.
            int allCountFirst = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : allCount % MAX_PER_ROW_COUNT;// 最后一行的图片数

            for (int rowI = 0; rowI < rowCount; rowI++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowPara);
                if (rowI != 0) {
                    // Top padding on every row but the first makes the vertical gap equal to the
                    // horizontal one.
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                int columnCount = rowI == rowCount - 1 ? allCountFirst : MAX_PER_ROW_COUNT;
                addView(rowLayout);
                for (int columnI = 0; columnI < columnCount; columnI++) {
                    // Row-major index. Row 2, column 0 at 3 per row is position 6.
                    int position = columnI + rowI * MAX_PER_ROW_COUNT;
                    rowLayout.addView(createView(position, true));
                }
            }
        }
    }

    /**
     * One instance serves every image. It casts the position tag set by the builders to Integer
     * and does nothing while no item listener is set.
     */
    private final OnClickListener mImageViewOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null)
                mOnItemClickListener.onItemClick(v, (Integer) v.getTag(R.string.forum_img_position));
        }
    };

    /**
     * Returns the offered size for AT_MOST and EXACTLY and 0 for UNSPECIFIED, so an unbounded
     * parent leaves the width unknown and the placeholder in place.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.AT_MOST:
                result = specSize;
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                break;
        }
        return result;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is captured only the first time it is positive. The rebuild runs before
        // super.onMeasure, so the new children are measured in this same pass.
        if (MAX_WIDTH == 0) {
            int w = measureWidth(widthMeasureSpec);
            if (w > 0) {
                MAX_WIDTH = w;
                if (imagesList != null && imagesList.size() > 0) {
                    setList(imagesList);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A null list throws. Tile sizes and layout params are derived only once a width is known;
     * otherwise initView adds the placeholder and the sizing waits for onMeasure.
     */
    public void setList(List<String> lists) throws IllegalArgumentException {
        if (lists == null) {
            throw new IllegalArgumentException("imageList is null...");
        }
        imagesList = lists;
        // Exactly four entries make a 2x2 grid. Any other count of two or more uses 3 per row and
        // overrides any value from setMAX_PER_ROW_COUNT.
        if (lists.size() == 4) {
            MAX_PER_ROW_COUNT = 2;
        } else if (lists.size() > 1) {
            MAX_PER_ROW_COUNT = 3;
        }
        if (MAX_WIDTH > 0) {
            // The tiles of a row share the width minus the gaps between them. Example: 1080 px
            // width with 15 px padding at 3 per row gives (1080 - 30) / 3 = 350 px tiles.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * (MAX_PER_ROW_COUNT - 1)) / MAX_PER_ROW_COUNT;
            // A single image may be as tall as the view is wide.
            pxOneMaxWandH = MAX_WIDTH;
            initImageLayoutParams();
        }
        initView();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnlyOneImage(boolean onlyOneImage) {
        isOnlyOneImage = onlyOneImage;
    }
}
