/*
 * Hands out Qiniu upload tokens for each space type, position and media type. Tokens are served
 * from an in-memory cache until less than a minute remains; otherwise they are fetched through
 * ToolService.getUploadToken. getToken first checks findCache, then splits any multi-type request
 * that includes ZIP into a ZIP fetch followed by a fetch of the rest. It then merges identical
 * concurrent calls: the first caller with a key goes into tokenRequestList and makes the HTTP
 * call, and later identical callers wait in tokenWaitList. On response, non-empty tokens join
 * tokenCacheList, the in-flight entry is removed, and every matching waiter gets the same result
 * or error.
 */
package com.cyrofen.base.uploadtoken

import com.cyrofen.base.apiservice.ToolService
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.UploadTokenEntity
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Arrays

object QiNiuTokenProvider{
    /**
     * Value sent as the multi parameter when one media type is requested; the token then comes
     * back in upload_token.
     */
    const val MULTI_NORMAL = 0    //单种类型
    /**
     * Value for a combined request; the response carries separate img and video tokens.
     */
    const val MULTI_GET_TWO = 1   //响应image和video
    private const val Tag = "token_log"

    /**
     * Entries are only appended, never replaced, and leave only through findCache's expiry check
     * or clearToken.
     */
    private var tokenCacheList : MutableList<TokenCache> = mutableListOf()

    //等待token请求
    private var tokenRequestList : MutableList<TokenRequest> = mutableListOf()  //正在请求中列表

    //避免相同参数，重复请求，如果存在正在请求中的参数，将加入等待池
    //等token返回后执行相同参数的所有请求
    private var tokenWaitList : MutableList<TokenRequest> = mutableListOf()  //等待请求列表

    /**
     * 获取qiniu token
     */
    fun getToken(
            spaceType: SpaceType = SpaceType.PUBLIC,
            position: Position,
            mineType: Array<TokenMineType> = arrayOf(TokenMineType.IMG, TokenMineType.VIDEO),
            onSuccess:(data : QiNiuToken)-> Unit,
            onFailure:(err:String)-> Unit
    ){
        LogUtils.d(Tag, "申请七牛token:\nspaceType:${spaceType.value}\nposition:${position.value}\nmineType:${Arrays.toString(mineType)}")

        //针对type的所有token存在，使用token
        val existCache : QiNiuToken? = findCache(spaceType, position, mineType)
        // A hit returns synchronously, before any request bookkeeping, so this path touches
        // neither the request list nor the waiting list.
        if (existCache != null){
            LogUtils.d(Tag, "存在缓存，使用缓存")
            onSuccess(existCache)
            return
        }else{
            LogUtils.d(Tag, "未获取到token缓存，重新请求")
        }

        //含zip的多种类型，分开请求zip与其余类型，全部缓存后再从缓存返回
        if (mineType.size > 1 && mineType.contains(TokenMineType.ZIP)) {
            // Example: [IMG, VIDEO, ZIP] becomes a ZIP-only call, then an [IMG, VIDEO] call inside
            // its success callback; the final answer is reread from the cache so all three tokens
            // come back together.
            val others = mineType.filter { it != TokenMineType.ZIP }.toTypedArray()
            getToken(spaceType, position, arrayOf(TokenMineType.ZIP), {
                getToken(spaceType, position, others, {
                    val cache = findCache(spaceType, position, mineType)
                    if (cache != null) onSuccess(cache) else onFailure("获取失败,token缓存为空")
                }, onFailure)
            }, onFailure)
            return
        }

        //避免相同参数，重复请求，如果存在正在请求中的参数，将加入等待池
        //等token返回后执行相同参数的所有请求
        val existRequest = tokenRequestList.firstOrNull { request->
            request.spaceType == spaceType && request.position == position && request.mineType.contentEquals(mineType)
        }
        // Matching uses contentEquals, so order counts: [IMG, VIDEO] and [VIDEO, IMG] are separate
        // keys and each starts its own request.
        if (existRequest != null){
            // This waiter is answered later by invokeWaitSuccess or invokeWaitFail in the callback
            // of the request already in flight.
            tokenWaitList.add(TokenRequest(spaceType, position, mineType, onSuccess, onFailure))
            LogUtils.d(Tag, "请求池中存在相同请求，添加到等待池中\n请求池:${tokenRequestList}\n等待池:${tokenWaitList}")
            return
        }else{
            tokenRequestList.add(TokenRequest(spaceType, position, mineType, onSuccess, onFailure))
            LogUtils.d(Tag, "请求池中没有相同请求，添加到请求池中\n请求池:${tokenRequestList}\n等待池:${tokenWaitList}")
        }

        // For arrays longer than two these defaults stay; an empty array never gets here because
        // findCache already returned a token of empty strings for it.
        var requestMineType = TokenMineType.IMG
        var requestMulti = 1
        if (mineType.size == 1){
            //单种类型
            requestMulti = MULTI_NORMAL
            requestMineType = mineType[0]
        }else if (mineType.size == 2){
            //img和video
            requestMulti = 1
            // A two-type array reaching here has no ZIP, since that case was split off above, so
            // one combined call covers both types.
            requestMineType = TokenMineType.IMG
        }

        // The call runs asynchronously; the callback object closes over this invocation's
        // spaceType, position, mineType and callbacks.
        RetrofitUtils.getInstance().creatBaseApi(ToolService::class.java).getUploadToken(
            spaceType.value, requestMineType.value, requestMulti, position.value
        ).enqueue(object : Callback<BaseEntity<UploadTokenEntity.Data>> {

            /**
             * 清除请求对象
             */
            fun removeRequest(){
                // Drops the in-flight entry for this key so the next identical getToken starts a
                // new request instead of waiting.
                tokenRequestList.removeAll { request->
                    request.spaceType == spaceType && request.position == position && request.mineType.contentEquals(
                        mineType
                    )
                }
            }

            /**
             * 执行等待列表里相同请求的onFailure
             */
            fun invokeWaitFail(reason: String){
                // Iterator.remove drops matched waiters during the loop without a
                // ConcurrentModificationException.
                val iterator = tokenWaitList.iterator()
                while (iterator.hasNext()){
                    val obj = iterator.next()
                    if (obj.spaceType == spaceType && obj.position == position && obj.mineType.contentEquals(mineType)){
                        obj.onFailure(reason)
                        iterator.remove()
                    }
                }
            }

            /**
             * 执行等待列表里相同请求的onSuccess
             */
            fun invokeWaitSuccess(qiNiuToken: QiNiuToken){
                // Same walk as invokeWaitFail, handing every waiter with this key the token built
                // from this response.
                val iterator = tokenWaitList.iterator()
                while (iterator.hasNext()){
                    val obj = iterator.next()
                    if (obj.spaceType == spaceType && obj.position == position && obj.mineType.contentEquals(mineType)){
                        LogUtils.d(Tag, "token请求成功，回调相同请求")
                        obj.onSuccess(qiNiuToken)
                        iterator.remove()
                    }
                }
            }

            override fun onResponse(
                call: Call<BaseEntity<UploadTokenEntity.Data>>,
                response: Response<BaseEntity<UploadTokenEntity.Data>>
            ) {
                /**
                 * 将cache保存到list中，只保存非空token
                 * @param mineType 需要添加的cache类型
                 * @param token 对应类型的token
                 */
                fun putCache(
                        type: SpaceType,
                        position: Position,
                        response: Response<BaseEntity<UploadTokenEntity.Data>>,
                        rename: Int,
                        host: String,
                        mineType: TokenMineType,
                        token:String
                ) {
                    // Empty strings mark types the response did not carry, so they are not cached
                    // and findCache later reports a miss for them.
                    val size = token.length
                    if (size <= 0) return
                    // Every type cached from one response shares that response's deadline, in
                    // seconds as compared in findCache.
                    val deadline: Long = response.body()!!.data.deadline
                    tokenCacheList.add(TokenCache(type, mineType, position, deadline, token, rename, host))
                }

                if (response.body() == null) {
                    // The in-flight entry is cleared before any callback runs, so a retry from
                    // onFailure sends a fresh request rather than joining the waiting list.
                    removeRequest()
                    onFailure("获取失败,返回body为空")
                    invokeWaitFail("获取失败,返回body为空")
                }else {
                    // ret 0 marks success; any other value fails the caller and all waiters with
                    // the server's text.
                    if (response.body()!!.ret == 0) {
                        LogUtils.d(
                            Tag, "请求成功：\n" +
                                    "img:${response.body()!!.data.img}\n" +
                                    "video:${response.body()!!.data.video}\n" +
                                    "upload_token:${response.body()!!.data.upload_token}\n" +
                                    "rename:${response.body()!!.data.rename}\n" +
                                    "host:${response.body()!!.data.host}\n" +
                                    "deadline:${response.body()!!.data.deadline}"
                        )
                        //获取响应token
                        val rename: Int = response.body()!!.data.rename
                        val host: String = response.body()!!.data.host
                        var img = ""
                        var video = ""
                        var zip = ""
                        // Single-type replies carry the token in upload_token; combined replies
                        // carry img and video, and zip stays empty.
                        if (requestMulti == 0) {
                            when (requestMineType) {
                                TokenMineType.IMG -> {
                                    img = response.body()!!.data.upload_token
                                }
                                TokenMineType.VIDEO -> {
                                    video = response.body()!!.data.upload_token
                                }
                                TokenMineType.ZIP -> {
                                    zip = response.body()!!.data.upload_token
                                }
                            }
                        } else {
                            img = response.body()!!.data.img
                            video = response.body()!!.data.video
                        }
                        // Each call skips its type if the token is empty, so only the fetched
                        // types enter the cache.
                        putCache(spaceType, position, response, rename, host, TokenMineType.IMG, img)
                        putCache(spaceType, position, response, rename, host, TokenMineType.VIDEO, video)
                        putCache(spaceType, position, response, rename, host, TokenMineType.ZIP, zip)
                        //响应并清除等待
                        val token = QiNiuToken(img, video, zip, rename, host)
                        // The caller is answered before the in-flight entry is removed; an
                        // identical call made inside onSuccess hits the fresh cache first.
                        onSuccess(token)
                        removeRequest()
                        // Waiters receive the same QiNiuToken instance as the caller.
                        invokeWaitSuccess(token)
                    } else {
                        removeRequest()
                        onFailure(response.body()!!.text)
                        invokeWaitFail(response.body()!!.text)
                    }
                }
            }

            // Transport failure: same cleanup and fan-out as a failed response, with no change to
            // the cache.
            override fun onFailure(
                call: Call<BaseEntity<UploadTokenEntity.Data>>,
                t: Throwable
            ) {
                //清除等待
                tokenRequestList.removeAll{ request->
                    request?.spaceType == spaceType && request.position == position && request.mineType.contentEquals(
                        mineType
                    )
                }
                //响应
                onFailure("${t.cause}")
                // The reason is the string form of t.cause, which reads null when the throwable
                // has no cause.
                invokeWaitFail("${t.cause}")
            }
        })
    }

    /**
     * 查询缓存
     */
    private fun findCache(spaceType:SpaceType, position: Position, mineType:Array<TokenMineType>) : QiNiuToken?{
        // Builds one QiNiuToken from the cache entries of each type; types not asked for stay
        // empty, and an empty mineType yields all-empty fields with rename 0.
        var img = ""
        var video = ""
        var zip = ""
        var rename = 0
        var host = ""
        mineType.forEach {
            // firstOrNull returns the oldest matching entry, since newer ones are appended after
            // it.
            val value = tokenCacheList.firstOrNull {tokenCache ->
                tokenCache.type == spaceType && tokenCache.position == position && tokenCache.mineType == it
            }
            // Any missing type fails the whole lookup. Otherwise an entry with under 60 seconds
            // left is purged and also counts as a miss: deadline 1000 at now 950 leaves 50, so it
            // is removed.
            if(value == null) return null
            //判断过期
            if(value.deadline - System.currentTimeMillis() / 1000 < 60){
                //token快要过期，重新请求
                tokenCacheList.remove(value)
                LogUtils.d(Tag, "token已经过期")
                return null
            }
            when(it){
                TokenMineType.IMG -> {
                    img = value.token
                }
                TokenMineType.VIDEO -> {
                    video = value.token
                }
                TokenMineType.ZIP ->{
                    zip = value.token
                }
            }
            // rename and host come from the last type's entry, which may come from a different
            // response than the earlier types.
            rename = value.rename
            host = value.host
        }
        return QiNiuToken(img, video, zip, rename, host)
    }

    /**
     * 清除token缓存
     */
    fun clearToken(){
        // Only the cache is emptied; in-flight requests and waiters are left as they are, and
        // their responses will refill it.
        tokenCacheList.clear()
    }
}
