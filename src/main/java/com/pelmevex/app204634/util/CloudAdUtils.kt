/*
 * Manages the cloud ad side of the app: it obtains a cloud ad uuid, fetches ad content, turns
 * smart cloud ad data into display entities, preloads rewarded videos, reports ad clicks and
 * answers web pages after a reward. The location fields, the handler and the retry counter are
 * shared state; initHandler must run first, because it creates the handler that schedules the
 * first requestUuid call and every later retry. getAdContent and sendAdClickEvent read the uuid
 * that requestUuid stores in MyApplication. The reward flow starts in preLoadInspireVideo, reports
 * each outcome through dealResult as bus events, and ends in rewardH5Callback, which signs the
 * server nonce for the web page.
 */
package com.pelmevex.app204634.util

import android.content.Context
import android.os.Handler
import android.text.TextUtils

import com.alibaba.fastjson.JSONObject
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.apiservice.CloudAdService
import com.pelmevex.app204634.apiservice.HomeService
import com.pelmevex.app204634.entity.QfAdEntity
import com.pelmevex.app204634.entity.cloudad.AdContentEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdBaseEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdUuidEntity
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity
import com.pelmevex.app204634.entity.gdt.GdtAdEntity
import com.pelmevex.app204634.entity.gdt.RewardVideoEntity
import com.pelmevex.app204634.entity.home.InfoFlowEntity
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowListEntity
import com.pelmevex.app204634.entity.infoflowmodule.base.ModuleItemEntity
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.event.reward.InspireVideoStateEvent
import com.pelmevex.app204634.event.reward.PreloadSuccessEvent
import com.pelmevex.app204634.js.FunctionCallback
import com.pelmevex.app204634.util.pos.JsonUtils
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.gdt.GDTAdProviderManager
import com.cyrofen.base.gdt.GDTRewardListener
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.qfwebview.IWebView
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.LogUtils
import com.miterix.utilslibrary.encrypt.MD5Utils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CloudAdUtils {
    const val TAG = "CloudAdUtils"
    /**
     * The location fields are public and mutable and start as empty strings; requestUuid sends
     * them exactly as they stand when the request is built, so callers must set them before that
     * moment for them to be included.
     */
    var province = ""
    var city = ""
    var district = ""
    var lng = ""
    var lat = ""
    /**
     * The handler stays null until initHandler runs; until then the safe call in requestUuid
     * schedules nothing, so a missing umid is never retried.
     */
    private var handler: Handler? = null

    private val RE_GET_UMID = 1001
    private val FIRST_GET_UUID = 1002
    /**
     * Counts umid retries; it grows only when a RE_GET_UMID message fires, and requestUuid stops
     * scheduling retries once it reaches 10.
     */
    private var count = 0

    const val AD_HOST = "https://ad.adcloud.example/v1_0/"
    const val gdtError = "暂无合适的视频资源,请稍后再试"
    const val netError = "接口请求失败"

    /**
     * Creates the handler only once, on the calling thread's Looper. Every call still queues
     * another first request 60 seconds out, so calling it twice leads to two uuid requests.
     */
    fun initHandler() {
        if (handler == null) {
            handler = Handler(Handler.Callback {
                when (it.what) {
                    // umid was not ready yet, retry counts towards the limit in requestUuid
                    RE_GET_UMID -> {
                        count++
                        requestUuid()
                    }
                    FIRST_GET_UUID -> {
                        requestUuid()
                    }
                }
                // Returning false lets the Handler's own handleMessage run after this callback, as
                // Handler.Callback defines.
                false
            })
        }
        handler?.sendEmptyMessageDelayed(FIRST_GET_UUID, 60 * 1000)
    }

    /**
     * While the umid is empty, a retry is queued every 10 seconds. count rises from 1 to 10 across
     * those retries, so there are at most ten retries, about 100 seconds in all, before it stops
     * without storing anything. Once the umid exists, the user, device and location data are sent
     * to get a uuid.
     */
    fun requestUuid() {
        if (TextUtils.isEmpty(MyApplication.getUmid())) {
            if (count < 10) {
                handler?.sendEmptyMessageDelayed(RE_GET_UMID, 1000 * 10)
            }
        } else {
            val cloudAdService =
                    RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
            val site_id = MyApplication.getSiteId()
            val user_id = UserDataUtils.getInstance().uid
            val sex = UserDataUtils.getInstance().gender
            val mobile = UserDataUtils.getInstance().phone
            val birthday = UserDataUtils.getInstance().birthday
            val ding_ding = MyApplication.getUmid()
            val platform = 2
            val phone = DeviceUtil.getPhoneType()
            val uuidCall = cloudAdService.getUuid(site_id, user_id, sex, mobile, birthday, platform, ding_ding, phone, province, city, district, lng, lat)
            uuidCall.enqueue(object : Callback<CloudAdBaseEntity<CloudAdUuidEntity>> {
                override fun onFailure(call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>, t: Throwable) {
                    // A transport failure stores "0" instead of leaving the uuid empty; "0" passes
                    // the emptiness check in sendAdClickEvent, so click reporting still goes
                    // ahead.
                    MyApplication.setCloudAdUuid("0")
                }

                override fun onResponse(call: Call<CloudAdBaseEntity<CloudAdUuidEntity>>, response: Response<CloudAdBaseEntity<CloudAdUuidEntity>>) {
                    // When the body is null, nothing is stored and any earlier uuid stays in
                    // place; a present body without a usable uuid stores "0".
                    response.body()?.let {
                        val adUuidEntity = it.data
                        if (adUuidEntity != null && adUuidEntity.uuid.isNotEmpty()) {
                            MyApplication.setCloudAdUuid(adUuidEntity.uuid)
                        } else {
                            MyApplication.setCloudAdUuid("0")
                        }
                    }
                }
            })
        }

    }

    /**
     * Each getAdContent call reports through exactly one of these three methods.
     */
    interface CloudDataObserver {
        fun loadFail()
        fun loadEmpty()
        fun update(contentEntity: AdContentEntity)
    }

    /**
     * The lock covers only building and enqueuing the call; the response arrives later through
     * Retrofit's callback, outside the lock.
     */
    @Synchronized
    fun getAdContent(ad_type: Int, page: Int, observer: CloudDataObserver?) {
        val cloudAdService =
                RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
        val site_id = MyApplication.getSiteId()
        val uuid = MyApplication.getCloudAdUuid()
        cloudAdService.getAdContent(site_id, ad_type, page, uuid).enqueue(object : Callback<CloudAdBaseEntity<AdContentEntity>> {
            override fun onFailure(call: Call<CloudAdBaseEntity<AdContentEntity>>, t: Throwable) {
                observer?.loadFail()
                LogUtils.e(TAG, t.message)
            }

            override fun onResponse(call: Call<CloudAdBaseEntity<AdContentEntity>>, response: Response<CloudAdBaseEntity<AdContentEntity>>) {
                // update runs only when both the body and its data are present; a missing body or
                // missing data goes to loadEmpty, and only a transport failure reaches loadFail.
                if (response.body() != null && response.body()?.data != null) {
                    observer?.update(response.body()!!.data!!)
                } else {
                    observer?.loadEmpty()
                }
            }
        })
    }

    @Synchronized
    fun getQfAdEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): QfAdEntity? {
        if (cloudAdEntity == null || adContentEntity == null) {
            return null
        }
        val qfAdEntity = QfAdEntity()
        with(qfAdEntity) {
            ad_id = adContentEntity.ad_id
            ad_type = adContentEntity.ad_type
            attach = adContentEntity.attach
            desc = adContentEntity.desc
            direct = adContentEntity.link_url
            expire_at = cloudAdEntity.expire_at
            start_at = cloudAdEntity.start_at
            full_screen = cloudAdEntity.full_screen
            name = adContentEntity.title
            tag_text = adContentEntity.tag_text
            show_ad = adContentEntity.show_tag
            source_icon = adContentEntity.publisher_avatar
            time = cloudAdEntity.time
        }
        return qfAdEntity
    }


    @Synchronized
    fun getGdtAdEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): GdtAdEntity? {
        if (cloudAdEntity == null || adContentEntity == null) {
            return null
        }
        val gdtAdEntity = GdtAdEntity()
        with(gdtAdEntity) {
            full_screen = cloudAdEntity.full_screen
            timeout = cloudAdEntity.timeout
        }
        return gdtAdEntity
    }

    @Synchronized
    fun getInfoFlowListEntity(cloudAdEntity: SmartCloudAdEntity?, adContentEntity: AdContentEntity?): InfoFlowListEntity? {
        if (cloudAdEntity == null || adContentEntity == null) {
            return null
        }
        val infoFlowListEntity = InfoFlowListEntity()
        with(infoFlowListEntity) {
            advert_id = adContentEntity.ad_id
            ad_type = adContentEntity.ad_type
            title = adContentEntity.title
            desc = adContentEntity.desc
            direct = adContentEntity.link_url
            time = cloudAdEntity.time.toLong()
            attach_num = adContentEntity.attach.size
        }
        val attach = adContentEntity.attach
        val attacheEntities = ArrayList<InfoFlowEntity.AttacheEntity>()
        attach.forEach {
            val attacheEntity = InfoFlowEntity.AttacheEntity()
            with(attacheEntity) {
                url = it.url
                height = it.height
                width = it.width
            }
            attacheEntities.add(attacheEntity)
        }
        infoFlowListEntity.attaches = attacheEntities
        return infoFlowListEntity
    }

    @Synchronized
    fun getModuleData(moduleItemEntity: SmartCloudAdEntity?): Any? {
        moduleItemEntity?.let {
            val infoFlowEntity = JsonUtils.getInfoFlowEntity<ModuleItemEntity>(it.retry, ModuleItemEntity::class.java)
            if (infoFlowEntity != null) {
                when (infoFlowEntity.type) {
                    500 -> {
                        return JsonUtils.getInfoFlowEntity(infoFlowEntity.data, QfAdEntity::class.java)
                    }
                    501 -> {
                        return JsonUtils.getInfoFlowEntity(infoFlowEntity.data, GdtAdEntity::class.java)
                    }
                    else -> {
                        return null
                    }
                }
            } else {
                return null
            }
        }
        return null
    }


    /**
     * Fetches the reward ad for signType, parses its data into a GdtAdEntity and loads a rewarded
     * video by its android_ad_id. PreloadSuccessEvent is posted once the video is cached; every
     * other outcome goes out as an InspireVideoStateEvent carrying the caller's tag, so
     * subscribers can match the result to their request.
     */
    fun preLoadInspireVideo(context: Context, signType: Int, tag: String?) {
        val homeService =
                RetrofitUtils.getInstance().creatBaseApi(HomeService::class.java)
        val rewardAdCall = homeService.getRewardAd(signType)
        rewardAdCall.enqueue(object : QfCallback<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>() {
            override fun onSuc(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?) {
                // Missing data or a missing ad ends the flow with result 2, and no video load is
                // started.
                if (response!!.data == null || response.data.ad == null) {
                    dealResult(tag, 2, null, netError, "广告数据为空")
                    return
                }

                // The server nonce is kept and passed along with a successful result;
                // rewardH5Callback later signs it for the web page.
                val nonce = response.data.nonce
                val infoFlowEntity = BaseQfDelegateAdapter.getInfoFlowEntity(response.data.ad.data, GdtAdEntity::class.java) as GdtAdEntity?
                if (infoFlowEntity == null) {
                    dealResult(tag, 2, null, netError, "广告数据解析失败")
                    return
                }

                GDTAdProviderManager.getProvider().loadRewardVideoAD(context, null, infoFlowEntity.android_ad_id, object : GDTRewardListener {
                    override fun onADLoad(rewardVideo: Any) {

                    }

                    override fun onVideoCached(rewardVideo: Any) {
                        MyApplication.getBus().postSticky(PreloadSuccessEvent(tag, rewardVideo))
                    }

                    override fun onVideoComplete() {

                    }

                    override fun onClick() {

                    }

                    // Held per listener, so each preload tracks its own reward. onClose reads it:
                    // closing after onReward gives result 1 with the nonce, while closing before
                    // any reward gives result 2 without one.
                    private var rewarded = false

                    override fun onReward() {
                        rewarded = true
                    }

                    override fun onClose() {
                        if (rewarded) {
                            dealResult(tag, 1, nonce, "", "")
                        } else {
                            dealResult(tag, 2, null, "", "")
                        }
                    }

                    override fun onError(error: Error) {
                        dealResult(tag, 2, nonce, gdtError, error.message)
                    }
                }, false, false)
            }

            override fun onOtherRet(response: BaseEntity<RewardVideoEntity<ModuleItemEntity>>?, ret: Int) {
                // The return code is placed in front of the server text, so ret 5 with text "x"
                // becomes "5x".
                dealResult(tag, 2, null, netError, "$ret" + response?.text)
            }

            override fun onFail(call: Call<BaseEntity<RewardVideoEntity<ModuleItemEntity>>>?, t: Throwable?, errorNo: Int) {
                dealResult(tag, 2, null, netError, "$errorNo")
            }

            override fun onAfter() {
            }
        })
    }

    /**
     * Every reward outcome leaves through here as one sticky InspireVideoStateEvent; in this
     * object, result 1 means rewarded and result 2 covers every failure or unrewarded close.
     */
    fun dealResult(tag: String?, result: Int, nonce: String?, loaclError: String?, errorReseaon: String?) {
        MyApplication.getBus().postSticky(InspireVideoStateEvent(tag, result, nonce, loaclError, errorReseaon))
    }

    @Synchronized
    fun sendAdClickEvent(ad_id: Int, ad_type: Int, page: Int) {
        val uuId = MyApplication.getCloudAdUuid()
        val site_id = MyApplication.getSiteId()
        if (TextUtils.isEmpty(uuId)) {
            return
        }
        val cloudAdService = RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
        cloudAdService.adStatistics(site_id, ad_id, ad_type, page, MyApplication.getCloudAdUuid()).enqueue(object : Callback<CloudAdBaseEntity<Void>> {
            override fun onResponse(call: Call<CloudAdBaseEntity<Void>>, response: Response<CloudAdBaseEntity<Void>>) {
                LogUtils.d(TAG, "点击事件发送成功")
            }

            override fun onFailure(call: Call<CloudAdBaseEntity<Void>>, t: Throwable) {
                LogUtils.d(TAG, t.message)
            }
        })
    }

    // sign = md5(nonce + md5(secretKey + salt))
    private fun getSignMd5(nonce: String?): String {
        val salt = "reward_salt"
        val qfSecretKey = SecretUtil.getQfSecretKey()
        var step1 = MD5Utils.getCode(qfSecretKey + salt)
        var step2 = MD5Utils.getCode(nonce + step1)
        return step2
    }

    @Synchronized
    fun rewardH5Callback(iWebView: IWebView, state: Int, nonce: String?, jsCallBackName: String) {
        val `object` = JSONObject()
        if (state == 1) {
            `object`.put("nonce", nonce)
            `object`.put("sign", getSignMd5(nonce))
        } else {
            `object`.put("nonce", "")
            `object`.put("sign", "")
        }
        FunctionCallback.callBack(iWebView, state, `object`.toString(), jsCallBackName)
    }
}
