/*
 * Shows one coupon looked up by the "url" intent extra and lets the user redeem it. init styles
 * the buttons, shows the loading view and calls loadCoupon, which fills the user name, coupon name
 * and status text and stores userCouponId. confirmCoupon sends the same url together with that id,
 * so pressing confirm before the load returns sends an id of 0. The scan button opens
 * CaptureActivity with type 0 and closes this screen.
 */
package com.pelmevex.app204634.activity.coupon

import com.pelmevex.app204634.base.binding
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import network.api.CouponService
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.activity.photo.CaptureActivity
import com.pelmevex.app204634.databinding.ActivityConfirmCouponBinding
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil
import com.miterix.retrofitutils.RetrofitUtils
import retrofit2.Call

class ConfirmCouponActivity : BaseActivity() {

    val binding by binding<ActivityConfirmCouponBinding>()
    /**
     * Set from the loaded coupon's user_coupon_id in loadCoupon; stays 0 until then, or when the
     * response lacks it, and confirmCoupon sends it unchanged.
     */
    var userCouponId: Int = 0
    /**
     * Read once in init, with a missing extra becoming an empty string; both requests pass it to
     * CouponService.
     */
    var url: String = ""

    override fun init(savedInstanceState: Bundle?) {
        url = intent?.getStringExtra("url") ?: ""
        binding.ivBack.setOnClickListener { finish() }
        // Both buttons get 22dp corners: confirm is white with a 0.5dp outline, and scan is filled
        // with the same colour.
        ViewShapeUtil.setStrokeShape(
            binding.btConfirmCoupon,
            Color.WHITE,
            DensityUtil.dp2px(mContext, 22f),
            Color.parseColor("#FD4F2D"),
            DensityUtil.dp2px(mContext, 0.5f)
        )
        ViewShapeUtil.setSolidShape(binding.btScanCoupon, Color.parseColor("#FD4F2D"), DensityUtil.dp2px(mContext, 22f))
        binding.btConfirmCoupon.setOnClickListener { confirmCoupon() }
        binding.btScanCoupon.setOnClickListener {
            val intent = Intent(mContext, CaptureActivity::class.java)
            intent.putExtra("type", 0)
            startActivity(intent)
            // Finishing here means that backing out of the scanner does not return to this coupon.
            finish()
        }
        // Dismissed in loadCoupon's onAfter.
        mLoadingView.showLoading(true)
        loadCoupon()
    }

    fun loadCoupon() {
        RetrofitUtils.getInstance().create(CouponService::class.java).getCouponConfirmInfo(url).enqueue(object :
            QfCallback<BaseEntity<CouponBean>>() {
            // Any non-success ret closes the screen, because there is no coupon to show or redeem.
            override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                finish()
            }

            override fun onSuc(response: BaseEntity<CouponBean>?) {
                val coupon = response?.data
                // A null response, data or id all fall back to 0.
                userCouponId = coupon?.user_coupon_id ?: 0
                val username = coupon?.user?.username
                binding.tvUsername.text = username
                binding.tvCouponName.text = coupon?.name
                // status 2 means the coupon has already been redeemed
                if (coupon?.user_get_status == 2) {
                    binding.tvStatus.text = "已核销"
                } else {
                    binding.tvStatus.text = "未核销"
                }
            }

            // A network failure also closes the screen instead of showing a retry.
            override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, httpCode: Int) {
                finish()
            }

            override fun onAfter() {
                mLoadingView.dismissLoadingView()
            }
        })
    }

    fun confirmCoupon() {
        RetrofitUtils.getInstance().create(CouponService::class.java).confirmCoupon(url, userCouponId).enqueue(object :
            QfCallback<BaseEntity<String>>() {
            override fun onOtherRet(response: BaseEntity<String>?, ret: Int) {

            }

            override fun onSuc(response: BaseEntity<String>?) {
                // On success the user sees a toast and the screen closes, so a second redeem
                // cannot be sent from here.
                Toast.makeText(mContext, "核销成功", Toast.LENGTH_SHORT).show()
                finish()
            }

            override fun onFail(call: Call<BaseEntity<String>>, t: Throwable, httpCode: Int) {

            }

            override fun onAfter() {

            }
        })
    }

    override fun setAppTheme() {
    }

}
