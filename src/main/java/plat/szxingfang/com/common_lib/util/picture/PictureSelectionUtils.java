/*
 * Static entry points into PictureSelector for taking a photo, picking from the gallery, and
 * previewing chosen media. Each one wires in the shared Glide image engine or compress engine and
 * delivers results through the caller's listener. selectResultData passes already chosen items
 * back in, so the selector opens with them marked as selected.
 */
package plat.szxingfang.com.common_lib.util.picture;

import android.content.Context;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionUtils {

    public static void openCamera(Context context, List<LocalMedia> selectResultData,
                                  OnResultCallbackListener<LocalMedia> callback) {
        // Camera capture sets only the compress engine and no image engine; the shot is limited to
        // image type.
        PictureSelector.create(context)
                .openCamera(SelectMimeType.ofImage())
                .setCompressEngine(ImageFileCompressEngine.createCompressEngine())
                .setSelectedData(selectResultData)
                .forResult(callback);
    }

    public static void openAlbum(Context context, int maxSelectNum,
                                 List<LocalMedia> selectResultData,
                                 OnResultCallbackListener<LocalMedia> callback) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(Math.max(maxSelectNum, 1))
                .setCompressEngine(ImageFileCompressEngine.createCompressEngine())
                .setSelectionMode(maxSelectNum < 2 ? SelectModeConfig.SINGLE : SelectModeConfig.MULTIPLE)
                .isPageStrategy(true)
                .isDirectReturnSingle(true)
                .setSelectedData(selectResultData)
                .forResult(callback);
    }

    public static void openPreviewActivity(Context context, int position, ArrayList<LocalMedia> list,
                                           OnExternalPreviewEventListener listener) {
        // position is the index in list of the first item shown in the preview.
        PictureSelector.create(context)
                .openPreview()
                .setImageEngine(GlideEngine.createGlideEngine())
                .setExternalPreviewEventListener(listener)
                .startActivityPreview(position, true, list);
    }

}
