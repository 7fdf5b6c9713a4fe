package com.kwai.magic.platform.android.resource

/**
 * A source of resource lists from the resource server.
 */
interface ResourceRepository {
    interface ResourceLoadCallback<T> {
        fun onResourceLoaded(data: T)

        fun onResourceLoadFailed(e: Throwable)
    }
}
