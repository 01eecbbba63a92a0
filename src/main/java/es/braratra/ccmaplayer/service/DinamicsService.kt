/*
 * Declares a Retrofit interface that fetches a MediaJspDto from a caller-supplied URL, with its
 * implementation built by the companion create(). The built client logs full request and response
 * bodies, returns results as RxJava 2 Observables, and parses JSON through a Gson instance that
 * carries custom deserializers for MediaJspDto and MediaDto.
 */
package es.braratra.ccmaplayer.service

import com.google.gson.GsonBuilder

import es.braratra.ccmaplayer.mapper.deserializer.MediaDtoDeserializer
import es.braratra.ccmaplayer.mapper.deserializer.MediaJspDeserializer
import es.braratra.ccmaplayer.model.network.MediaDto
import es.braratra.ccmaplayer.model.network.MediaJspDto

import io.reactivex.Observable

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Url

private const val API_BASE_URL: String = "https://dinamics.player.example"

interface DinamicsService {

    @GET
    fun getMediaJsp(@Url url: String): Observable<MediaJspDto>

    companion object {
        fun create(): DinamicsService {
            val logger = HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY)
            val client = OkHttpClient.Builder().addInterceptor(logger).build()

            val builder = GsonBuilder()
            builder.registerTypeAdapter(MediaJspDto::class.java, MediaJspDeserializer())
            // Registering MediaDto as well means any MediaDto parsed by this Gson instance uses
            // MediaDtoDeserializer instead of reflection, whether at top level or through the
            // deserialization context.
            builder.registerTypeAdapter(MediaDto::class.java, MediaDtoDeserializer())
            return Retrofit.Builder()
                .client(client)
                .baseUrl(API_BASE_URL)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(builder.let {
                    GsonConverterFactory.create(it.create())
                })
                .build().create(DinamicsService::class.java)
        }
    }
}
