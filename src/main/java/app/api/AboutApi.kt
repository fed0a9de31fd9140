/*
 * Retrofit endpoint that fetches about-us content as a nullable wrapped entity.
 */
package app.api

import com.cyrofen.base.entity.BaseEntity
import com.pelmevex.app204634.entity.my.AboutUsEntity
import retrofit2.http.GET

interface AboutApi {
    @GET("init/about")
    suspend fun fetchAboutUs(): BaseEntity<AboutUsEntity>?
}
