/*
 * A no-argument function object whose invoke does nothing when run.
 */
package com.kwai.magic.platform.android.resource.ai

class AIResourceManagerImplDownloadAIModel1 : () -> Unit {
    override fun invoke() {
    }
}
