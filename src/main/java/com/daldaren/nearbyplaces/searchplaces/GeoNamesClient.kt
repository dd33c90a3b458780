/*
 * Supplies one lazily created Retrofit instance for the GeoNames API, using an OkHttp client with
 * 30-second connect and read timeouts and a logger that prints full request and response bodies.
 */
package com.daldaren.nearbyplaces.searchplaces

import android.content.Context
import api.ServerUrls
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object GeoNamesClient {

    private val BASE_URL = "http://api.geonames.org/"

    private var retrofit: Retrofit? = null

    fun getInstance(context: Context): Retrofit {

        val builder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)

        val interceptor = HttpLoggingInterceptor()
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        builder.interceptors().add(interceptor)

        // Only the first call builds Retrofit; later calls return the cached instance and ignore
        // the client configured above.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .baseUrl(ServerUrls.url(BASE_URL))
                .addConverterFactory(GsonConverterFactory.create(Gson()))
                .client(builder.build())
                .build()
        }
        return retrofit!!
    }
}
