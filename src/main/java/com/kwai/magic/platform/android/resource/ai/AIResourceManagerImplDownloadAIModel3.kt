/*
 * A no-argument callable that cancels its given MultiDownloadTask when invoked.
 */
package com.kwai.magic.platform.android.resource.ai

import app.resource.download.MultiDownloadTask

class AIResourceManagerImplDownloadAIModel3(
    private val downloadTask: MultiDownloadTask
) : () -> Unit {
    override fun invoke() {
        downloadTask.cancel()
    }
}
