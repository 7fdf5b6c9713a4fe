package app.net.common

import io.reactivex.Scheduler

/**
 * How the resource server's Retrofit is built: the scheduler its calls run on and its base URL
 * (the app.fm.base setting points it at another host).
 */
class RetrofitConfig(val scheduler: Scheduler) {
    val baseUrl: String = System.getProperty("app.fm.base", "https://fm.example/")
}
