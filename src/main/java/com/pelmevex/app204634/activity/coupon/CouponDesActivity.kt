/*
 * Fetches one user coupon by id from the coupon service, shows it, and lets the user act on it.
 * init styles the card, reads the "coupon_id" extra, wires the click handlers and shows the
 * loading view before calling getData. On success, getData fills the views and stores the result
 * in the coupon field, which the action and store handlers later read. Failures and unexpected
 * return codes go through showFail, whose retry listener calls getData again with the same
 * couponId. Until a response arrives, coupon is null, so the handlers fall back to 0 or an empty
 * string.
 */
package com.pelmevex.app204634.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.content.Intent
import android.view.View
import com.pelmevex.app204634.databinding.ActivityDetailCouponBinding
import com.pelmevex.app204634.util.CouponUtil
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.PageNavigator
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil
import com.miterix.dbhelper.utils.UserDataUtils
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import network.api.CouponService
import retrofit2.Call
import com.pelmevex.app204634.util.DateUtil

class CouponDesActivity : BaseActivity() {
    /**
     * Set once in init from the "coupon_id" extra. It defaults to 0 when the extra or the intent
     * is missing, and that 0 is still sent to the service.
     */
    private var couponId: Int = 0
    /**
     * Null until getData succeeds, and stays null if the response carries no data, so every reader
     * uses safe calls.
     */
    private var coupon: CouponBean? = null

    // Inflates the layout and sets it as the content view on first access
    val binding by lazy {
        ActivityDetailCouponBinding.inflate(layoutInflater).apply {
            initExtraViews()
            setContentView(root)
        }
    }


    private fun onBackClick(v: View) {
        finish()
    }

    private fun onCouponListClick(v: View) {
        // Taps that ClickUtil judges too fast are dropped, so repeated taps do not open several
        // screens.
        if (ClickUtil.isFastClick()) return
        // Guests are sent to login instead, and this handler does not open the coupon list after
        // they log in.
        if (!UserDataUtils.getInstance().isLogin) {
            PageNavigator.startLoginActivity(mContext)
            return
        }
        startActivity(Intent(mContext, CouponActivity::class.java))
    }

    private fun onActionClick(v: View) {
        if (ClickUtil.isFastClick()) return
        // Type 3 goes through CouponUtil.receiveCoupon, with 0 if user_coupon_id is missing. Any
        // other type, and a null coupon, opens CouponDetailActivity.
        if (coupon?.type == 3) {
            CouponUtil.receiveCoupon(mContext, coupon?.user_coupon_id ?: 0)
        } else {
            val intent = Intent(mContext, CouponDetailActivity::class.java)
            // The extra holds user_coupon_id from the loaded data, not the couponId this screen
            // was opened with.
            intent.putExtra("coupon_id", coupon?.user_coupon_id)
            mContext.startActivity(intent)
        }
    }

    private fun onStoreClick(v: View) {
        if (ClickUtil.isFastClick()) return
        // Uses an empty string when the store link is missing or the data has not loaded yet.
        JumpUtils.routeUrlWithLogin(mContext, coupon?.store_direct ?: "", false)
    }

    private fun onRetryClick(v: View) {
        getData()
    }

    override fun init(savedInstanceState: Bundle?) {
        // One radius of 10dp in pixels is shared by both blocks. The store block gets it in the
        // first four corner values and the content block in the last four, so their rounded
        // corners complement each other.
        val radius = DensityUtil.dp2px(mContext, 10f)
        ViewShapeUtil.setCornerBackground(binding.llStoreDetailCoupon, Color.WHITE, radius, radius, radius, radius, 0f, 0f, 0f, 0f)
        ViewShapeUtil.setCornerBackground(binding.llConDetailCoupon, Color.WHITE, 0f, 0f, 0f, 0f, radius, radius, radius, radius)
        ViewShapeUtil.setStrokeBackground(
            binding.btUseDetailCoupon, Color.WHITE,
            DensityUtil.dp2px(mContext, 22F), Color.parseColor("#F25A33"), DensityUtil.dp2px(mContext, 0.5F)
        )
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0
        binding.backDetailCoupon.setOnClickListener {
            onBackClick(it)
        }
        binding.couponListDetailCoupon.setOnClickListener {
            onCouponListClick(it)
        }
        binding.btUseDetailCoupon.setOnClickListener {
            onActionClick(it)
        }
        binding.llStoreDetailCoupon.setOnClickListener {
            onStoreClick(it)
        }

        // Shown before the request so it covers the screen until onSuc dismisses it or showFail
        // replaces it with the failed state.
        mLoadingView.showLoading(true)
        getData()
    }

    override fun setAppTheme() {
    }

    fun getData() {
        RetrofitUtils.getInstance().create(CouponService::class.java)
            .getCouponUserView(couponId, 1)
            .enqueue(object : QfCallback<BaseEntity<CouponBean?>?>() {
                override fun onSuc(response: BaseEntity<CouponBean?>?) {
                    mLoadingView?.dismissLoadingView()
                    coupon = response?.data
                    val iconUrl = coupon?.store_icon ?: ""
                    QfImage.loadImage(binding.iconDetailCoupon, iconUrl, ImageOptions.Companion.builder().build())
                    binding.tvStoreNameDetailCoupon.text = coupon?.store_name
                    binding.tvNameDetailCoupon.text = coupon?.name
                    binding.tvRemarkDetailCoupon.text = coupon?.remark
                    // Only the expiry formatting is guarded. If it throws, the expiry text keeps
                    // its previous value and the remaining fields are still filled.
                    try {
                        // expire_at is in seconds and multiplied by 1000 for milliseconds, e.g.
                        // 1700000000 becomes 1700000000000. The "HH" pattern gives a 24-hour clock
                        // so no AM/PM marker is needed.
                        val expireTime = DateUtil.formatTime(
                            coupon?.expire_at?.toLong()?.times(1000), "yyyy-MM-dd HH:mm:ss"
                        )
                        binding.tvExpireDetailCoupon.text = "有效期至$expireTime"
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A null or empty description hides its whole section. Both branches set
                    // visibility explicitly because a retry can run this callback again.
                    if (TextUtils.isEmpty(coupon?.store_desc)) {
                        binding.layoutStoreDescDetailCoupon.visibility = View.GONE
                    } else {
                        binding.layoutStoreDescDetailCoupon.visibility = View.VISIBLE
                        binding.tvStoreDescDetailCoupon.text = coupon?.store_desc
                    }
                    if (TextUtils.isEmpty(coupon?.desc)) {
                        binding.layoutDescDetailCoupon.visibility = View.GONE
                    } else {
                        binding.layoutDescDetailCoupon.visibility = View.VISIBLE
                        binding.tvDescDetailCoupon.text = coupon?.desc
                    }
                }

                override fun onFail(
                    call: Call<BaseEntity<CouponBean?>?>?,
                    e: Throwable?,
                    httpCode: Int
                ) {
                    // Network and HTTP errors pass the HTTP code, while onOtherRet passes the
                    // server's ret value, so showFail receives either kind of code.
                    showFail(httpCode)
                }

                override fun onOtherRet(response: BaseEntity<CouponBean?>?, ret: Int) {
                    showFail(ret)
                }

                override fun onAfter() {}
            })
    }

    fun showFail(code: Int) {
        // The retry listener is set again on every failure and calls getData with the same
        // couponId.
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            onRetryClick(it)
        }
    }
}
