/*
 * Keeps the list of AI models for the platform and gets their files onto disk. requestModelInfos
 * fetches the list from the repository, swaps it into the shared models list on the main thread
 * and writes the response to model_data.json; if the request fails, addInitStatusListener reloads
 * that file instead. addNecessaryModelStatusListener only works after init has filled models, then
 * downloads the models flagged needsPreDownload. Downloaded versions are recorded in
 * SharedPreferences by model name, so stale version directories can be deleted before readiness is
 * checked. createModelTask downloads a single model and reports new paths to the stored init
 * listener.
 */
package com.kwai.magic.platform.android.resource.ai

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.resource.download.DownloadListenerWrapper
import app.resource.download.DownloadTaskFactory
import app.resource.download.MultiDownloadTask
import app.resource.download.ResourcePaths
import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.download.DownloadTask
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.InitStatusListener
import com.kwai.magic.platform.android.resource.NecessaryModelStatusListener
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType
import com.kwai.magic.platform.android.resource.net.api.parameter.AIModelParam
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.kwai.magic.platform.android.utils.CharsetUtils
import com.kwai.magic.platform.android.utils.DeviceInfo
import com.kwai.magic.platform.android.utils.FileUtils
import download.DownloadListener
import plat.szxingfang.com.common_lib.util.GsonUtils
import io.reactivex.Observable
import thread.ThreadUtils
import com.kwai.magic.engine.demo.common.utils.RxUtil
import java.io.File

class AIModelManager: BaseAIModelManager() {
    /**
     * Keyed by model name; each value is a set of version strings, written by storeModelVersion
     * and read by removeOldVersions.
     */
    private val preferences: SharedPreferences =
        AppContextHolder.getAppContext().getSharedPreferences("ai_model_sp", Context.MODE_PRIVATE)

    private val repository: AIModelRepository = AIModelRepositoryImpl()
    /**
     * Receives the models list itself, not a copy, each time applyModelData replaces its contents.
     */
    private val modelsLiveData = MutableLiveData<List<AIModelInfo>>()

    /**
     * Shared state read by every lookup. It is filled on the main thread by applyModelData, or
     * from the cached file in the error branch of addInitStatusListener.
     */
    private var models = mutableListOf<AIModelInfo>()

    /**
     * Holds the listener from the latest addInitStatusListener call; single-model downloads from
     * createModelTask push their updated path maps to it.
     */
    private var initListener: InitStatusListener? = null

    /**
     * A name that was never stored gives the empty default set, so the non-null assertion holds
     * for it.
     */
    fun loadSavedVersions(name: String) = preferences.getStringSet(name, mutableSetOf())!!

    private fun storeModelVersion(name: String, version: String?) {
        // Replaces the whole set, so after this call it holds only the given version, and
        // removeOldVersions treats every other version as old.
        preferences.edit().putStringSet(name, mutableSetOf(version)).apply()
    }

    /**
     * Built again on every read from the CPU info and the ycnn and mmu versions in the resource
     * config.
     */
    val requestParam: AIModelParam
        get() = AIModelParam(
            DeviceInfo.getCpuInfo(),
            FMResourceManager.requireConfig().ycnnVersion,
            FMResourceManager.requireConfig().mmuVersion
        )

    /**
     * Writes the whole response to the same model_data.json path that readLocalModelData reads.
     * Errors are printed and swallowed, so a failed write keeps the older cache.
     */
    private fun saveResponseData(response: AIModelData) {
        try {
            val text = GsonUtils.toJson(response)
            val filePath =
                ResourcePaths.getTypeDirectory(ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL) +"model_data.json"
            FileUtils.writeText(
                File(filePath), text,
                CharsetUtils.DEFAULT_CHARSET, false
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds one batch with one task per model: each zip goes to the key path with ".zip" and is
     * given the key path as its target. A model with no resourceUrl makes requireNotNull throw
     * before any task starts.
     */
    private fun buildDownloadBatch(models:List<AIModelInfo>): MultiDownloadTask {
        val downloadBatchBuilder = MultiDownloadTask.newBuilder("", ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
        models.forEach { model ->
            val targetZipPath = ResourcePaths.getResourcePath(toKey(model),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL, ".zip")
            val targetPath = ResourcePaths.getResourcePath(toKey(model),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)

            downloadBatchBuilder.addTask(
                DownloadTaskFactory.createTask(
                    requireNotNull(model.resourceUrl),
                    targetZipPath,
                    model.name,
                    ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL,
                    targetPath,
                    null,
                    model.downloadCndInfos
                )
            )
        }

        return downloadBatchBuilder.build()
    }

    /**
     * Returns the cached response with downloadedPath set on each model whose resource path exists
     * on disk; models with no files keep whatever path the JSON held.
     */
    private fun loadLocalModelData(): AIModelData? {
        val localModelResponse = readLocalModelData()
        if (localModelResponse != null) {
            localModelResponse.models?.forEach {
                val path = ResourcePaths.getResourcePath(toKey(it),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
                if (!path.isNullOrEmpty() && FileUtils.isFileExists(File(path))) {
                    it.downloadedPath = path
                }
            }
        }
        return localModelResponse
    }

    /**
     * Gives null when the file is missing, empty or fails to parse, so callers need handle only
     * one failure case.
     */
    private fun readLocalModelData(): AIModelData? {
        try {
            val localModelDataPath =
                ResourcePaths.getTypeDirectory(ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL) + "model_data.json"
            val file = File(localModelDataPath)
            if (file.exists()) {
                val text = FileUtils.readTextDefaultCharset(file)
                if (text?.isNotEmpty() == true) {
                    return GsonUtils.fromJson(text, AIModelData::class.java)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 请求AI模型信息，并保存到本地
     */
    fun requestModelInfos(): Observable<List<AIModelInfo>> {
        // The response is handled on the async scheduler (state update, then disk write), and only
        // the model list is sent on to subscribers on the main thread.
        return repository.getAIModelInfos(requestParam)
            .observeOn(RxUtil.asyncScheduler())
            .doOnNext {
                // Runs before the map below, so replacing the in-memory list is queued to the main
                // thread before the response is written to disk. An empty or null response leaves
                // the previous list untouched.
                applyModelData(it)
            }
            .map {
                saveResponseData(it)
                it.models
            }
            .observeOn(RxUtil.mainThread())
    }

    @SuppressLint("CheckResult")
    override fun addInitStatusListener(initStatusListener: InitStatusListener) {
        // The listener is stored before the request so downloads started through createModelTask
        // can report to it, even if the request fails.
        initListener = initStatusListener
        requestModelInfos().subscribe({
            Log.i(
                "FMResourceManager", " prepareAIModel success"
            )
            initStatusListener.onInitState(true, null)
            initStatusListener.onModelStateChanged(buildPathMap(models))
        }, {
            Log.i(
                "FMResourceManager", " prepareAIModel error:" + it.message
            )
            // Fallback: the cached file replaces models only when it has a model list; otherwise
            // models keeps what an earlier successful request left in it.
            val localModelData = loadLocalModelData()
            if (localModelData != null && localModelData.models != null) {
                models.clear()
                models.addAll(localModelData.models)
            }

            // Init is reported as failed only when neither the request, the cache nor an earlier
            // call has left any models.
            if (models.isEmpty()) {
                initStatusListener.onInitState(false, it.message)
            } else {
                initStatusListener.onInitState(true, null)
                // The path map is built from models, which holds the cached file's list or the list
                // from an earlier success.
                initStatusListener.onModelStateChanged(buildPathMap(models))
            }
        })
    }


    override fun addNecessaryModelStatusListener(listener: NecessaryModelStatusListener) {
        // An empty list means init has not yet produced models, so the failure is posted instead
        // of starting a download.
        if (models.isEmpty()) {
            ThreadUtils.postToMainThread {
                listener.onNecessaryModelPrepareFailed("invoke [downloadNecessaryAIModel] method when FMResourceManager.init() result is success ")
            }
        } else {
            preDownloadNecessaryModels(listener)
        }
    }

    /**
     * 预下载必要模型
     * @param listener NecessaryModelStatusListener
     */
    private fun preDownloadNecessaryModels(listener: NecessaryModelStatusListener) {
        // Only models flagged needsPreDownload are checked and downloaded here; the other models
        // are only scanned for paths.
        val necessaryModels = models.filter { it.needsPreDownload }

        // Old versions are deleted before the readiness check, so a leftover older directory can't
        // count as the current one.
        necessaryModels.forEach{
            removeOldVersions(it)
        }

        val unPreparedModels = necessaryModels.filter { !this.isModelReady(it) }
        if (unPreparedModels.isEmpty()) {
            // Every model, not just the needed ones, gets its downloadedPath refreshed here so the
            // success map covers all files on disk.
            models.forEach { model ->
                val path = ResourcePaths.getResourcePath(toKey(model),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
                if (!path.isNullOrEmpty() && FileUtils.isFileExists(File(path))) {
                    model.downloadedPath = path
                }
            }

            ThreadUtils.postToMainThread {
                listener.onNecessaryModelPrepareSuccess(buildPathMap(models))
            }
        } else {
            // Only the missing needed models are downloaded; ones already present are not fetched
            // again.
            val download = buildDownloadBatch(unPreparedModels)
            download.addListener(object : DownloadListenerWrapper() {
                override fun onDownloadResult(s: String?, resourceDownloadType: ResourceDownloadType?) {
                    super.onDownloadResult(s, resourceDownloadType)
                    // The id is looked up as a model name; an unknown id returns without setting a
                    // path or storing a version.
                    val model = getModelInfo(s!!) ?: return
                    model.downloadedPath = ResourcePaths.getResourcePath(toKey(model), ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
                    // Recording the version lets the next removeOldVersions keep this directory
                    // and delete any others under the same name.
                    storeModelVersion(model.name, model.version)
                }

                override fun onDownloadFailed(
                    s: String?,
                    resourceType: FMResourceType,
                    downloadError: DownloadError?
                ) {
                    super.onDownloadFailed(s, resourceType, downloadError)
                    Log.i("FMResourceManager", "preDownloadAIModel onDownloadFailed: ${downloadError?.message}")
                    ThreadUtils.postToMainThread {
                        listener.onNecessaryModelPrepareFailed(downloadError?.message)
                    }
                }

                override fun onDownloadProgress(
                    s: String?,
                    resourceType: FMResourceType,
                    progress: Float
                ) {
                    super.onDownloadProgress(s, resourceType, progress)
                    ThreadUtils.postToMainThread {
                        listener.onNecessaryModelPrepareProgress(progress)
                    }
                }

                override fun onDownloadSuccess(s: String?, resourceType: FMResourceType) {
                    super.onDownloadSuccess(s, resourceType)
                    Log.i("FMResourceManager", "preDownloadAIModel onDownloadSuccess ")
                    ThreadUtils.postToMainThread {
                        // The success map is built from all models, so it also lists models that
                        // were already on disk before this batch.
                        listener.onNecessaryModelPrepareSuccess(buildPathMap(models))
                    }
                }
            })
            download.start()
        }
    }

    /**
     * 删除旧版本
     */
    private fun removeOldVersions(model: AIModelInfo): Boolean {
        val name = model.name
        val versions = loadSavedVersions(name)
        if (versions.isEmpty()) {
            return false
        }

        versions.forEach {
            if (TextUtils.equals(it, model.version)) {
                return@forEach
            }
            val path = ResourcePaths.getResourcePath(
                AIModelInfo.buildModelKey(name, it), ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL
            )
            if (FileUtils.isPathExists(path)) {
                FileUtils.deleteFileQuietly(path)
            }
        }

        return true
    }

    /**
     * Works in two steps per model: it first sets downloadedPath from the key path if that exists,
     * then adds any model whose downloadedPath exists, including one set earlier. A null list
     * gives an empty map; models sharing a name keep the last path.
     */
    private fun buildPathMap(models:List<AIModelInfo>?):Map<String,String> {
        val map = mutableMapOf<String, String>()
        models?.forEach {
            val path = ResourcePaths.getResourcePath(toKey(it),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
            if (!path.isNullOrEmpty() && FileUtils.isFileExists(File(path))) {
                it.downloadedPath = path
            }

            if (!it.downloadedPath.isNullOrEmpty() && FileUtils.isFileExists(File(it.downloadedPath!!))) {
                Log.i("FMResourceManager", " prepareAIModel: put: ${it.name}  ${it.downloadedPath!!}")
                map[it.name] = it.downloadedPath!!
            }
        }

        return map
    }

    override fun getModelInfo(modelName: String): AIModelInfo? {
        return models.find { it.name == modelName }
    }

    /**
     * Unlike buildDownloadBatch, the batch is keyed by the model key and the task has its own
     * listener, which acts only on success; onError just logs and the other callbacks do nothing.
     */
    override fun createModelTask(modelInfo: AIModelInfo): MultiDownloadTask {
        val targetZipPath = ResourcePaths.getResourcePath(toKey(modelInfo),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL, ".zip")
        val targetPath = ResourcePaths.getResourcePath(toKey(modelInfo),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
        val downloadBatchBuilder = MultiDownloadTask.newBuilder(toKey(modelInfo), ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
        val task = DownloadTaskFactory.createTask(
            requireNotNull(modelInfo.resourceUrl),
            targetZipPath,
            modelInfo.name,
            ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL,
            targetPath,
            null,
            modelInfo.downloadCndInfos
        )
        task.addListener(object: DownloadListener {
            override fun onStart(downloadTask: DownloadTask?) {

            }

            override fun onSuccess(downloadTask: DownloadTask?) {
                Log.i("FMResourceManager", "single model downloadSuccess:" + downloadTask?.downloadId)
                val key = downloadTask?.downloadId
                if (downloadTask != null && key != null) {
                    // The download id is looked up as a model name. Unknown names are ignored, so
                    // no version is stored for them.
                    val model = getModelInfo(key) ?: return
                    model.downloadedPath = ResourcePaths.getResourcePath(toKey(model), ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
                    storeModelVersion(model.name, model.version)
                    // A null initListener means no init call has been made, so the new path map is
                    // simply not reported.
                    initListener?.onModelStateChanged(buildPathMap(models))
                }
            }

            override fun onProgress(downloadTask: DownloadTask?, current: Int, total: Int) {
            }

            override fun onFailed(downloadTask: DownloadTask?, error: DownloadError?) {
            }

            override fun onCancel(downloadTask: DownloadTask?) {

            }

            override fun onError(downloadTask: DownloadTask?, error: DownloadError?) {
                Log.i("FMResourceManager", "single model downloadFail:" + downloadTask?.downloadId + "  " + error?.message)
            }

        })

        downloadBatchBuilder.addTask(
            task
        )
        return downloadBatchBuilder.build()
    }

    override fun areModelsReady(modelNames: List<String>): Boolean {
        // Any unknown name makes the result false; an empty name list gives true.
        return modelNames.all {
            val model = getModelInfo(it)
            if (model == null) {
                false
            } else {
                isModelReady(model)
            }
        }
    }

    override fun isModelReady(modelInfo: AIModelInfo): Boolean {
        // Readiness depends only on ResourcePaths for the model key, not on downloadedPath.
        return ResourcePaths.isResourceReady(toKey(modelInfo),ResourceDownloadType.DOWNLOAD_TYPE_AI_MODEL)
    }

    fun getModels(): List<AIModelInfo> {
        // Returns the live mutable list, so the caller sees later replacements made by
        // applyModelData.
        return models
    }


    private fun applyModelData(modelData: AIModelData?) {
        // A null or empty response leaves the current models untouched, so a blank reply can't
        // wipe a working list.
        if (modelData == null || modelData.models.isEmpty()) {
            return
        }
        ThreadUtils.postToMainThread {
            models.clear()
            models.addAll(modelData.models)
            modelsLiveData.postValue(models)
        }
    }


}
