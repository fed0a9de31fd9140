/*
 * Shows one list row holding a cloud ad, falling back to a GdtAdEntity ad when the cloud ad is
 * missing. The first bind sends an asynchronous Retrofit request. A non-zero ad_id goes to
 * loadSuccess, which fills frameLayout with a native layout or inflates a WebView for HTML. Any
 * other outcome goes to loadFail, which loads the fallback ad once through initData and reuses its
 * cached view afterwards. The flags firstLoadState, isFirstLoad, isFirstGdt and isDeleteAd are
 * shared by all callbacks, so later binds replay the saved outcome instead of fetching again.
 * Detach empties the container and attach refills it, while a deleted ad keeps the row empty.
 */
package com.pelmevex.app204634.activity.infoflowmodule

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView
import com.pelmevex.app204634.activity.infoflowmodule.viewholder.BaseView
import com.pelmevex.app204634.apiservice.CloudAdService
import com.pelmevex.app204634.base.module.BaseQfDelegateAdapter
import com.pelmevex.app204634.base.module.QfModuleAdapter
import com.pelmevex.app204634.entity.cloudad.AdContentEntity
import com.pelmevex.app204634.entity.cloudad.CloudAdBaseEntity
import com.pelmevex.app204634.entity.cloudad.SmartCloudAdEntity
import com.pelmevex.app204634.entity.gdt.GdtAdEntity
import com.pelmevex.app204634.service.DBService
import com.pelmevex.app204634.util.CloudAdUtils
import com.pelmevex.app204634.util.GDTUtils
import com.pelmevex.app204634.util.UmengAnalyticsUtils
import com.pelmevex.app204634.util.Utils
import com.pelmevex.app204634.wedgit.NestedScrollWebView
import com.cyrofen.base.gdt.GDTNativeExpressListener
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * NAME_SHADOWING is suppressed because onQfBindViewHolder redeclares holder as the narrower
 * SmartCloudHolder.
 */
@Suppress("NAME_SHADOWING")
class SmartCloudAdapter(var mContext: Context, var smartCloudAdEntity: SmartCloudAdEntity?, var delegateAdapter: BaseQfDelegateAdapter) : QfModuleAdapter<SmartCloudAdEntity, BaseView>() {
    private val TAG = "SmartCloudAdapter"
    /**
     * Replaced by the response data in loadAdvertise, and read afterwards by loadSuccess,
     * bindOriginAd and its click handler; loadSuccess returns early whenever its ad_id is 0.
     */
    private var adContentEntity = AdContentEntity()//广告信息实体对象
    /**
     * The setter clamps out-of-range input, so setting 2 or -1 stores 0; initData switches on this
     * value.
     */
    var gdtType = 0//广点通广告样式 0：信息流（默认）1：横幅
        set(gdtType) {//属性非法情况，重置成0
            field = if (gdtType < 0 || gdtType > 1) 0 else gdtType
        }
    /**
     * Replaced by the module data on the first fallback; its viewGroup caches the loaded express
     * view so rebinding and reattaching reuse it, and onClose sets it back to null so the next
     * loadFail calls initData again.
     */
    var gdtAdEntity: GdtAdEntity = GdtAdEntity()//广点通的广告实体对象
    @JvmField
    var adPosition = "5_5"//广告位类型
    /**
     * Chooses which saved view a rebind or reattach restores: 0 replays loadSuccess, 1 replays
     * loadFail.
     */
    private var firstLoadState = 0//首次加载的结果(0为成功，1为失败，默认为成功)
    /**
     * Only clearContainerViews sets this, and nothing in this class resets it, so once set the row
     * stays empty.
     */
    private var isDeleteAd = false//广告是否被删除
    /**
     * Limits the network request to the first bind.
     */
    private var isFirstLoad = true//是否是第一次加载
    /**
     * Ensures the module's fallback entity is copied and loaded only once.
     */
    private var isFirstGdt = true//广点通广告是否是第一次加载 防止多次加载广点通广告

    /**
     * The native container is emptied whenever the row leaves the window, so a reattached row
     * holds no stale ad view; reattaching or rebinding refills it from the saved result.
     */
    override fun onViewAttachedToWindow(holder: BaseView) {
        super.onViewAttachedToWindow(holder)
        val cloudHolder = holder as SmartCloudHolder
        // When the bind already filled the container, returning here keeps the same ad from being
        // added twice.
        if (isDeleteAd || cloudHolder.frameLayout.childCount > 0) return
        if (firstLoadState == 0) {
            val view = cloudHolder.adContentView
            // A View can have only one parent, and addView throws if it already has one, so only a
            // detached view is re-added.
            if (view != null && view.parent == null) cloudHolder.frameLayout.addView(view)
        } else {
            val gdtView = gdtAdEntity.viewGroup
            // Only native express views are restored here; the banner path in initData never
            // stores a viewGroup, so it is not restored.
            if (gdtView != null && gdtView.parent == null && GDTUtils.isNativeExpressView(gdtView)) cloudHolder.frameLayout.addView(gdtView)
        }
    }

    /**
     * Emptying on detach pairs with the refill in onViewAttachedToWindow.
     */
    override fun onViewDetachedFromWindow(holder: BaseView) {
        super.onViewDetachedFromWindow(holder)
        (holder as SmartCloudHolder).frameLayout.removeAllViews()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartCloudHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        val content = LayoutInflater.from(mContext).inflate(R.layout.item_smart_cloud_layout, parent, false)
        return SmartCloudHolder(content)
    }

    override fun getBindData(): SmartCloudAdEntity {
        // An empty entity is returned when none was supplied, so callers never get null.
        return smartCloudAdEntity ?: SmartCloudAdEntity()
    }

    override fun onCreateLayoutHelper(): LayoutHelper? {
        // A single-row linear helper fits getItemCount, which always returns 1.
        return LinearLayoutHelper()
    }

    @SuppressLint("SetTextI18n", "LongLogTag")
    override fun onQfBindViewHolder(holder: BaseView, position: Int, offsetTotal: Int) {
        val holder = holder as SmartCloudHolder
        //判断广告是否被删除
        if (!isDeleteAd) {
            //若第一次进入,则加载固定广告
            if (isFirstLoad) {
                // The request completes later, so the log line below prints the entity held before
                // the response arrives.
                loadAdvertise(holder)
                LogUtils.d(TAG,adContentEntity.toString())
                // Cleared at once, so any bind while the request is in flight takes the else
                // branch with the default firstLoadState of 0.
                isFirstLoad = false
            } else {
                // Rebinding replays the stored outcome and sends no new request.
                if (firstLoadState == 0) {
                    loadSuccess(holder)
                } else if (firstLoadState == 1) {
                    loadFail(holder)
                }
            }
        } else {
            // A deleted ad leaves an empty container in the row.
            holder.frameLayout.removeAllViews()
        }

    }

    //广告加载
    private fun loadAdvertise(cloudHolder: SmartCloudHolder) {
        // With no entity, no request is sent and the container keeps whatever it holds.
        if (smartCloudAdEntity != null) {
            val cloudAdService = RetrofitUtils.getInstance().creatBaseApi(CloudAdService::class.java)
            // The arguments are the site id, this entity's position_type, the literal 1 and the
            // cloud-ad uuid.
            cloudAdService.getAdContent(MyApplication.getSiteId(), smartCloudAdEntity!!.position_type, 1, MyApplication.getCloudAdUuid())
                    .enqueue(object : Callback<CloudAdBaseEntity<AdContentEntity>?> {
                        override fun onResponse(call: Call<CloudAdBaseEntity<AdContentEntity>?>, response: Response<CloudAdBaseEntity<AdContentEntity>?>) {
                            // Any exception during binding is printed and swallowed, and
                            // firstLoadState may already have been set by then.
                            try {
                                if (response.body() != null && response.body()?.data != null) {
                                    //拿到当前的广告内容
                                    adContentEntity = response.body()!!.data!!
                                    // For example, ad_id 37 sets state 0 and shows the cloud ad,
                                    // while ad_id 0 sets state 1 and runs the fallback.
                                    if (adContentEntity.ad_id != 0) { //ad_id有值，说明广告获取成功
                                        //加载成功
                                        firstLoadState = 0
                                        loadSuccess(cloudHolder)
                                    } else { //ad_id为0，说明广告获取失败
                                        //加载失败
                                        firstLoadState = 1
                                        loadFail(cloudHolder)
                                    }
                                } else { //广告获取失败
                                    //加载失败
                                    firstLoadState = 1
                                    loadFail(cloudHolder)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // Transport failures are handled the same way as an empty response.
                        override fun onFailure(call: Call<CloudAdBaseEntity<AdContentEntity>?>, t: Throwable) {
                            //加载失败
                            firstLoadState = 1
                            loadFail(cloudHolder)
                        }
                    })
        }

    }

    @SuppressLint("LongLogTag")
    private fun loadSuccess(cloudHolder: SmartCloudHolder?) {
        // This guard makes the replay from onQfBindViewHolder a no-op when no valid ad was stored.
        if (adContentEntity.ad_id == 0) return //ad_id为0，执行loadFail方法处理
        if (cloudHolder != null) {
            // show_type 0 fills the native container and 1 loads HTML into a WebView; other values
            // are only logged, so nothing is shown.
            when (adContentEntity.show_type) {
                0 -> { //0:代码投放原生广告
                    cloudHolder.frameLayout.visibility = View.VISIBLE //展示原生广告
                    // placement_type 1 and 2 bind identically, and other values leave the
                    // container visible but unchanged.
                    when (adContentEntity.placement_type) {
                        1 -> { //单图投放
                            bindOriginAd(adContentEntity, cloudHolder)
                        }
                        2 -> { //组图投放
                            bindOriginAd(adContentEntity, cloudHolder)
                        }
                    }
                }
                1 -> { //1:代码投放超文本内容
                    cloudHolder.frameLayout.visibility = View.GONE //不展示原生广告
                    // Inflating a ViewStub removes it from its parent, so this check inflates once
                    // and later binds reuse the same WebView.
                    if (cloudHolder.webViewStub.parent != null) {
                        cloudHolder.webViewStub.inflate()
                    }
                    val webview = cloudHolder.getView(R.id.webview) as NestedScrollWebView
                    bindWebview(webview, adContentEntity.template)
                }
                else -> {
                    LogUtils.e("SmartCloudAdapter", "暂不支持这个showType：" + adContentEntity.show_type)
                }
            }
        }
    }

    /**
     * Before the fallback runs, the container is emptied and the click listener left by
     * bindOriginAd is removed, so a stale cloud ad cannot stay clickable.
     */
    private fun loadFail(cloudHolder: SmartCloudHolder?) {
        if (cloudHolder != null) {
            //每次进入，先将容器内容清空
            cloudHolder.frameLayout.removeAllViews()
            //还原容器的初始点击事件
            cloudHolder.frameLayout.setOnClickListener(null)
            //取得云广告位置的广点通数据
            if (CloudAdUtils.getModuleData(smartCloudAdEntity) != null) { //有广点通数据
                // Only a GdtAdEntity starts the fallback; module data of any other type leaves the
                // container empty.
                if (CloudAdUtils.getModuleData(smartCloudAdEntity) is GdtAdEntity) {
                    //若第一次加载，获取广点通广告视图填充并保存至新生成的实体类对象
                    if (isFirstGdt) {
                        //接口获取的广点通数据
                        gdtAdEntity = (CloudAdUtils.getModuleData(smartCloudAdEntity) as GdtAdEntity)
                        //标记广点通广告已加载过
                        isFirstGdt = false
                        //加载广告，并把广告view组填充至广点通的实体类中
                        initData(gdtAdEntity, cloudHolder)
                    } else { //如果不是第一次加载，说明已经得到广点通的广告信息了，直接加载广点通广告
                        // A container that already has children is left alone.
                        if (cloudHolder.frameLayout.childCount <= 0) {
                            if (gdtAdEntity.getViewGroup() == null) { //倘若视图组对象gdtAdEntity.getViewGroup()没有值
                                //重新加载广告
                                initData(gdtAdEntity, cloudHolder)
                            } else { //有值，直接填充
                                if (GDTUtils.isNativeExpressView(gdtAdEntity.getViewGroup())) {
                                    val view = gdtAdEntity.getViewGroup()
                                    // The cached view may still sit in an earlier holder's
                                    // container, so that parent is emptied before the view is
                                    // moved here.
                                    if (view.parent != null) {
                                        val parent = view.getParent() as ViewGroup
                                        parent.removeAllViews()
                                    }
                                    cloudHolder.frameLayout.addView(view)
                                }
                            }
                        }
                    }
                }
            } else { //云广告和广点通都无数据
                setDividerType(0)
            }
        }
    }

    /**
     * Webview 默认加载方法
     *
     * @param htmlContent 内容
     */
    private fun bindWebview(webview: NestedScrollWebView, htmlContent: String) {
        //第一个参数：加载的内容
        //第二个参数：数据的格式，固定使用
        //第三个参数：字符编码，固定使用
        webview.loadData(htmlContent, "text/html", "UTF-8")
    }

    /**
     * 展开原生单图、组图广告
     *
     * @param adContentEntity 广告内容对象
     * @param holder          容器
     */
    @SuppressLint("InflateParams")
    private fun bindOriginAd(adContentEntity: AdContentEntity, holder: SmartCloudHolder) {
        // img_show_type selects the layout: 3 and 4 share bindAdTwoImage, 5 and 6 share
        // bindTxtWithImage, and any other value gets a blank View.
        when (adContentEntity.img_show_type) {
            1 -> { //单图
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_smart_cloud_only_image, null, false)
                // The binder receives the lambda, and when it invokes it the ad is marked deleted
                // and the list refreshed.
                holder.bindAdOnlyImage(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            2 -> { //上图下文
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_smart_cloud_banner, null, false)
                holder.bindAdImgUpTxtDown(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            3 -> { //两图收缩
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_smart_ad_two_image_retract, null, false)
                holder.bindAdTwoImage(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            4 -> { //双图展开
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_smart_ad_two_image_bespread, null, false)
                holder.bindAdTwoImage(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            5 -> { //文字大左边小图右边
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_ad_txt_left_image_right, null, false)
                holder.bindTxtWithImage(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            6 -> { //左图右文
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_ad_image_left_txt_right, null, false)
                holder.bindTxtWithImage(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            7 -> { //三图
                holder.adContentView = LayoutInflater.from(mContext).inflate(R.layout.item_ad_three_image, null, false)
                holder.bindAdThreeImage(mContext, holder.adContentView, adContentEntity) { clearContainerViews(holder) }
            }
            else -> holder.adContentView = View(mContext) //默认填充空视图对象
        }
        // Emptying the container first ensures it holds exactly one ad view.
        if (hasChildView(holder.frameLayout)) {
            //需先将原来的view删除再添加
            holder.frameLayout.removeAllViews()
        }
        //只要有点击事件，就是进详情。所以把点击事件添加到帧布局上
        holder.frameLayout.addView(holder.adContentView)
        //帧布局点击事件
        holder.frameLayout.setOnClickListener {
            //选择操作方式
            Utils.jumpIntent(mContext, adContentEntity.link_url, 0)
            //将广告id存入数据库标记为已读
            DBService.insertNewReadEntity(adContentEntity.ad_id.toString())
            //发送广告点击量
            CloudAdUtils.sendAdClickEvent(adContentEntity.ad_id, adContentEntity.ad_type, 1)
        }
    }

    /**
     * 清除容器并刷新列表
     */
    @SuppressLint("CheckResult")
    private fun clearContainerViews(smartCloudHolder: SmartCloudHolder) {
        //设置广告被删除
        isDeleteAd = true
        //设置分隔线
        setDividerType(0)
        //刷新列表
        notifyDataSetChanged()
    }

    private fun hasChildView(viewGroup: ViewGroup): Boolean {
        return viewGroup.childCount != 0
    }

    /**
     * gdtType 0 loads a native express view through the listener, and 1 places a banner straight
     * into frameLayout.
     */
    private fun initData(gdtAdEntity: GdtAdEntity, holder: SmartCloudHolder) {
        when (gdtType) {
            0 -> GDTUtils.getNativeExpressADView(mContext, gdtAdEntity.android_ad_id, object : GDTNativeExpressListener {
                // The view is cached as soon as it loads, but it is added to the container only in
                // onRenderSuccess, after the container has been cleared here.
                override fun onADLoad(view: ViewGroup) {
                    //保存广点通广告视图组对象
                    gdtAdEntity.viewGroup = view
                    if (holder.frameLayout.childCount > 0) {
                        holder.frameLayout.removeAllViews()
                    }
                }

                override fun onRenderSuccess(view: View) {
                    holder.frameLayout.addView(view)
                }

                override fun onADLoadError(error: Error?) {
                    //将此布局隐藏，展示下一条
                    setDividerType(0)
                }

                override fun onClick() {
                    //统计
                    UmengAnalyticsUtils.umengAdvertClick(mContext, gdtAdEntity.ad_type, adPosition, gdtAdEntity.android_ad_id.toString())
                    UmengAnalyticsUtils.umengAdClick(gdtAdEntity.android_ad_id, adPosition, "")
                }

                // Clearing viewGroup makes the next loadFail call initData again instead of
                // re-adding the closed view.
                override fun onClose() {
                    //设置广点通视图组为null
                    gdtAdEntity.viewGroup = null
                    holder.frameLayout.removeAllViews()
                }
            })
            // The banner is given frameLayout directly, so gdtAdEntity.viewGroup is not set on
            // this path.
            1 -> {
                //加载横幅
                GDTUtils.showBanner(ApplicationUtils.getTopActivity(), gdtAdEntity, holder.frameLayout, "5_3")
            }
        }
    }

    /**
     * The adapter always supplies exactly one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Every row from this adapter uses this one fixed view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 510
    }

    class SmartCloudHolder(itemView: View) : BaseView(itemView) {
        /**
         * Set by bindOriginAd and kept, so onViewAttachedToWindow can re-add it after a detach has
         * emptied the container.
         */
        var adContentView: View? = null

        //顶部的布局
        val classicModuleTopView = getView(R.id.top) as ClassicModuleTopView
        /**
         * The stub is inflated only for show_type 1.
         */
        val webViewStub = getView(R.id.vb_webview) as ViewStub //控制展示超文本的主体部分
        val frameLayout: FrameLayout //展示原生广告
                = getView(R.id.framelayout) as FrameLayout

    }
}
