/*
 * Keeps process-wide state in the companion: the init config, a cache of one manager per
 * FMResourceType, and a lazily built ResourceProvider. init stores the config first, then adds its
 * listener to the AI-model manager, which it creates through getResourceManager. requireConfig
 * fails until init has run. Managers are created only inside getResourceManager, under the
 * companion's lock, so each type maps to a single instance.
 */
package com.kwai.magic.platform.android.resource

import android.content.Context
import com.kwai.magic.platform.android.resource.ai.AIModelManager
import com.kwai.magic.platform.android.resource.beauty.BeautyResourceManager
import com.kwai.magic.platform.android.resource.repository.FilterRepository
import com.kwai.magic.platform.android.resource.repository.FilterRepositoryImpl
import com.kwai.magic.platform.android.resource.repository.MakeupRepository
import com.kwai.magic.platform.android.resource.repository.MakeupRepositoryImpl
import com.kwai.magic.platform.android.resource.repository.StickerRepository
import com.kwai.magic.platform.android.resource.repository.StickerRepositoryImpl
import app.filter.FilterDownloadManager
import magic.resource.makeup.MakeupDownloadManager
import magic.resource.sticker.StickerDownloadManager

/**
 * The resource SDK's hub: holds the init config and one manager per resource type (made on first
 * use), and hands out the repositories. The managers of each type extend it.
 */
open class FMResourceManager {

    /** The repositories of the resource server, one of each. */
    class ResourceProvider internal constructor() {
        /**
         * Each repository is built on its first read and reused after that.
         */
        val stickerRepository: StickerRepository by lazy { StickerRepositoryImpl() }
        val makeupRepository: MakeupRepository by lazy { MakeupRepositoryImpl() }
        private val filters: FilterRepository by lazy { FilterRepositoryImpl() }

        fun getFilterRepository(): FilterRepository = filters
    }

    companion object {
        private var config: ResourceSDKInitConfig? = null
        private val managers = HashMap<FMResourceType, FMResourceManager>()
        private val provider by lazy { ResourceProvider() }

        /** Stores the config and loads the AI-model list; the listener hears the outcome. */
        fun init(initConfig: ResourceSDKInitConfig, listener: InitStatusListener) {
            config = initConfig
            (getResourceManager(FMResourceType.AI_MODEL) as AIModelManager).addInitStatusListener(listener)
        }

        /**
         * Throws IllegalStateException until init has stored a config.
         */
        fun requireConfig(): ResourceSDKInitConfig =
            config ?: throw IllegalStateException("FMResourceManager.init() has not been called")

        fun prepareNecessaryAIModel(listener: NecessaryModelStatusListener) {
            (getResourceManager(FMResourceType.AI_MODEL) as AIModelManager).addNecessaryModelStatusListener(listener)
        }

        @Synchronized
        fun getResourceManager(type: FMResourceType): FMResourceManager =
            managers.getOrPut(type) {
                // The when has no else branch and covers every FMResourceType, so adding a type
                // stops compilation until it is mapped here.
                when (type) {
                    FMResourceType.AI_MODEL -> AIModelManager()
                    FMResourceType.STICKER -> StickerDownloadManager()
                    FMResourceType.MAKEUP -> MakeupDownloadManager()
                    FMResourceType.FILTER -> FilterDownloadManager()
                    FMResourceType.BEAUTY, FMResourceType.SLIMMING -> BeautyResourceManager()
                }
            }

        /**
         * Every caller gets the same provider.
         */
        fun getResourceProvider(context: Context): ResourceProvider = provider
    }
}
