/*
 * Shows one coupon's details. init reads the coupon id from the launching intent, shows the
 * loading view and calls getData. getData fetches the coupon and fills either the image header or
 * the no-image header, plus the store and coupon text, a QR code and the expiry time. It stores
 * user_get_status in a field, and showCon then switches the status overlay from that field.
 * Failure results go to showFail, whose retry tap calls getData again.
 */
package com.pelmevex.app204634.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.pelmevex.app204634.R
import com.pelmevex.app204634.databinding.ActivityCouponDetailBinding
import com.pelmevex.app204634.util.JumpUtils
import com.pelmevex.app204634.util.QrCodeUtil
import com.pelmevex.app204634.base.BaseActivity
import com.cyrofen.base.entity.BaseEntity
import com.cyrofen.base.entity.CouponBean
import com.miterix.utilslibrary.ClickUtil
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ViewShapeUtil
import com.quadalio.qfimage.QfImage
import com.quadalio.qfimage.ImageOptions
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.miterix.retrofitutils.RetrofitUtils
import network.api.CouponService
import retrofit2.Call
import com.pelmevex.app204634.util.DateUtil

class CouponDetailActivity : BaseActivity() {

    /**
     * Id sent to the server; stays 0 when the intent has no coupon_id extra.
     */
    private var couponId = 0
    /**
     * Last status received from the server and read by showCon; the default 0 shows no overlay.
     */
    private var userGetStatus = 0
    /**
     * Inflated on first access, which in init is the back button line, so initExtraViews and
     * setContentView run before the loading view is shown.
     */
    private val binding by lazy {
        ActivityCouponDetailBinding.inflate(layoutInflater).also {
            initExtraViews()
            setContentView(it.root)
        }
    }

    override fun setAppTheme() {

    }

    override fun init(savedInstanceState: Bundle?) {
        couponId = intent?.getIntExtra("coupon_id", 0) ?: 0
        binding.back.setOnClickListener {
            finish()
        }
        mLoadingView.showLoading(true)
        getData()
    }

    fun getData() {
        // The second argument is always 0 here. onOtherRet and onFail both pass their ret or HTTP
        // code to showFail, so either kind of failure ends in the same retryable state.
        RetrofitUtils.getInstance().create(CouponService::class.java).getCouponUserView(couponId, 0).enqueue(object : QfCallback<BaseEntity<CouponBean>>() {

            override fun onSuc(response: BaseEntity<CouponBean>?) {
                mLoadingView?.dismissLoadingView()
                val coupon = response?.getData()
                // A blank icon picks the no-image layout, and the name and remark then appear in
                // the no-image copies of those views; otherwise the image header is shown and the
                // icon loaded into it.
                var imgUrl = coupon?.icon ?: ""
                if (!TextUtils.isEmpty(imgUrl)) {
                    binding.llStoreNoimgCouponDetail.visibility = View.GONE
                    binding.rlTopCouponDetail.visibility = View.VISIBLE
                    binding.noImgName.visibility = View.GONE
                    binding.noImgRemark.visibility = View.GONE
                    QfImage.load(binding.ivCouponDetail, imgUrl)
                } else {
                    binding.llStoreNoimgCouponDetail.visibility = View.VISIBLE
                    binding.rlTopCouponDetail.visibility = View.GONE
                    binding.noImgName.visibility = View.VISIBLE
                    binding.noImgRemark.visibility = View.VISIBLE

                }
                // 10dp converted to pixels, for example 30px at a density of 3. Both header
                // variants get the radius in the first four array entries and the body in the last
                // four, so whichever header is visible joins the body as one rounded card.
                val radius = DensityUtil.dp2px(mContext, 10f).toFloat()
                ViewShapeUtil.setRoundCorners(binding.llStoreNoimgCouponDetail, Color.WHITE, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
                ViewShapeUtil.setRoundCorners(binding.rlTopCouponDetail, Color.WHITE, floatArrayOf(radius, radius, radius, radius, 0f, 0f, 0f, 0f))
                ViewShapeUtil.setRoundCorners(binding.llBodyCouponDetail, Color.WHITE, floatArrayOf(0f, 0f, 0f, 0f, radius, radius, radius, radius))


                // Both store icons and all text copies are filled whichever header is visible, so
                // the layout choice above needs no separate binding step.
                QfImage.loadWithOptions(binding.iconNoimgCouponDetail, coupon?.store_icon ?: "", ImageOptions.newBuilder().build())
                QfImage.loadWithOptions(binding.iconCouponDetail, coupon?.store_icon ?: "", ImageOptions.newBuilder().build())

                binding.storeName.text = coupon?.store_name
                binding.noImgStoreName.text = coupon?.store_name
                binding.couponName.text = coupon?.name
                binding.remark.text = coupon?.remark
                binding.noImgName.text = coupon?.name
                binding.noImgRemark.text = coupon?.remark

                // Both store tap targets open the same store_direct link, passing an empty string
                // when it is absent; isFastClick drops rapid repeat taps.
                binding.llStoreNoimgCouponDetail.setOnClickListener {
                    if (ClickUtil.isFastClick()) return@setOnClickListener
                    JumpUtils.routeUrlWithLogin(mContext, coupon?.store_direct ?: "", false)
                }
                binding.storeEntry.setOnClickListener {
                    if (ClickUtil.isFastClick()) return@setOnClickListener
                    JumpUtils.routeUrlWithLogin(mContext, coupon?.store_direct ?: "", false)
                }

                imgUrl = "coupon://" + coupon?.qr_key
                val bitmap = QrCodeUtil.createQrBitmap(imgUrl, DensityUtil.dp2px(mContext, 150f), DensityUtil.dp2px(mContext, 150f))
                binding.ivQrCode.setImageBitmap(bitmap)

                try {
                    // Seconds from the server are multiplied by 1000 to milliseconds. For example,
                    // 1700000000 becomes 1700000000000. Any failure, such as a null or unparsable
                    // expire_at, is caught and the expiry text stays unset. The "HH" pattern gives
                    // a 24-hour clock.
                    val date = DateUtil.formatDate(coupon?.expire_at?.toLong()?.times(1000), "yyyy-MM-dd HH:mm:ss")
                    binding.expireTime.text = "${date}过期"
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Each description block is hidden when its text is null or empty, so no bare
                // section is left on screen.
                if (TextUtils.isEmpty(coupon?.store_desc)) {
                    binding.storeDescLayout.visibility = View.GONE
                } else {
                    binding.storeDescLayout.visibility = View.VISIBLE
                    binding.storeDesc.text = coupon?.store_desc
                }
                if (TextUtils.isEmpty(coupon?.desc)) {
                    binding.descLayout.visibility = View.GONE
                } else {
                    binding.descLayout.visibility = View.VISIBLE
                    binding.couponDesc.text = coupon?.desc
                }
                // Status is applied last, after the expiry text is set, because showCon only
                // toggles visibility and never writes text.
                userGetStatus = coupon?.user_get_status ?: 0
                showCon()
            }

            override fun onFail(call: Call<BaseEntity<CouponBean>>?, t: Throwable?, httpCode: Int) {
                showFail(httpCode)
            }

            override fun onOtherRet(response: BaseEntity<CouponBean>?, ret: Int) {
                showFail(ret)
            }

            override fun onAfter() {

            }

        })
    }

    /**
     * Replaces the loading indicator with a failure state carrying the code; tapping it calls
     * getData again with the same couponId.
     */
    fun showFail(code: Int) {
        mLoadingView.showFailed(true, code)
        mLoadingView.setOnFailedClickListener {
            getData()
        }
    }

    /**
     * 判断状态是啥，显示使用，过期，删除
     */

    fun showCon() {
        // Statuses 2, 3 and 4 cover the card with the mask and a used, deleted or expired badge
        // and hide the expiry time; 0, 1 and 5 clear the overlay. Any other value changes nothing,
        // so the views keep whatever visibility they already had.
        when (userGetStatus) {
            0, 1, 5 -> {
                binding.statusMask.visibility = View.GONE
                binding.ivStatus.visibility = View.GONE
                binding.expireTime.visibility = View.VISIBLE
            }
            2 -> {
                binding.statusMask.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ic_used)
                binding.expireTime.visibility = View.GONE
            }

            3 -> {
                binding.statusMask.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ic_deleted)
                binding.expireTime.visibility = View.GONE
            }
            4 -> {
                binding.statusMask.visibility = View.VISIBLE
                binding.ivStatus.visibility = View.VISIBLE
                binding.ivStatus.setImageResource(R.mipmap.ic_expired)
                binding.expireTime.visibility = View.GONE

            }
        }
    }

}
