/*
 * Declares a Retrofit interface that fetches the MVP configuration from a caller-supplied URL. The
 * companion create() builds it with body-level logging, RxJava 2 Observable results and a default
 * Gson converter.
 */
package es.braratra.ccmaplayer.service

import es.braratra.ccmaplayer.model.network.MVPConfigurationDto

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

private const val API_BASE_URL: String = "https://statics.player.example"

interface StaticsService {

    @GET
    fun getConfigMVP(@Url url: String): Observable<MVPConfigurationDto>

    companion object {
        fun create(): StaticsService {
            val logger = HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY)
            val client = OkHttpClient.Builder().addInterceptor(logger).build()
            // RxJava2CallAdapterFactory.create() runs the call synchronously on the subscribing
            // thread, so subscribeOn chooses where it runs. Gson here maps by plain reflection,
            // with no custom adapters.
            return Retrofit.Builder()
                .client(client)
                .baseUrl(API_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(StaticsService::class.java)
        }
    }
}
