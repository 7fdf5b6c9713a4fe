/*
 * Download listener that adds one result callback carrying the resource id and download type,
 * either of which may be null.
 */
package app.resource.download;

import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener;
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType;

import org.jetbrains.annotations.Nullable;

public interface ResourceDownloadCallback extends ResourceDownloadListener {
    void onDownloadResult(@Nullable String resourceId, @Nullable ResourceDownloadType resourceDownloadType);
}
