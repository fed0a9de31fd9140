/*
 * Retrofit service with one suspend call that GETs the declaration list and returns the wrapped
 * body straight to the calling coroutine.
 */
package com.pelmevex.app204634.apiservice

import com.cyrofen.base.entity.AiDeclarationItem
import com.cyrofen.base.entity.BaseEntity
import retrofit2.http.GET

/**
 * AI 交友宣言：可选的宣言列表
 */
interface AiDeclarationApi {

    @GET("meet/ai-declaration-list")
    suspend fun getAiDeclarationList(): BaseEntity<MutableList<AiDeclarationItem>>
}
