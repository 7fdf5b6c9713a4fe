/*
 * Maps a ResourceDownloadType to the FMResourceType with the same number. Types with no such match
 * yield null, which makes hasFmResourceType false.
 */
package app.resource.download

import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType

fun ResourceDownloadType.hasFmResourceType() = this.toFMResourceType() != null

fun ResourceDownloadType.toFMResourceType(): FMResourceType? {
    return FMResourceType.fromNumber(this.number)
}
