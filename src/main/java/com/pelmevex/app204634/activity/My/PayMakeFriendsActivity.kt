/*
 * Screen for buying a dating membership. init wires up the two tabs, the card choices and the
 * agreement checkbox, starts on the VIP tab with the year card (type 3), and then loads prices.
 * showPrice stores priceData, which buyVip needs. buyVip does nothing until prices have loaded, is
 * blocked with a toast until the agreement box is ticked, and sends the user to
 * EditPersonInfoActivity when join_status_me isn't 1. Otherwise it creates an order for the chosen
 * type and passes the returned data to PayActivity as "pay_info".
 */
package com.pelmevex.app204634.activity.My

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import com.pelmevex.app204634.R
import com.pelmevex.app204634.activity.My.adapter.PrivilegesDetailAdapter
import com.pelmevex.app204634.activity.My.wallet.PayActivity
import com.pelmevex.app204634.apiservice.UserService
import com.pelmevex.app204634.apiservice.WalletService
import com.pelmevex.app204634.base.BaseActivity
import com.pelmevex.app204634.base.retrofit.QfCallback
import com.pelmevex.app204634.databinding.ActivityPayDatingBinding
import com.pelmevex.app204634.entity.wallet.PrivilegesPayPriceEntity
import com.cyrofen.base.entity.BaseEntity
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.time.DateUtils
import com.quadalio.qfimage.QfImage
import retrofit2.Call

/**
 * 交友会员购买页：读取会员价格，选择月卡、季卡或年卡后下单并进入支付页
 */
class PayMakeFriendsActivity : BaseActivity() {

    /**
     * Lazy, so the layout is inflated and set as the content view on first access, which happens
     * on the first line of init.
     */
    private val binding by lazy { PayMakeFriendsActivityBindingInitializer(this).invoke() as ActivityPayDatingBinding }

    // 1:月卡，2:季卡，3:年卡
    private var type = 3
    /**
     * Toggled by the checkbox. It starts false, so the user must tick it before buying.
     */
    private var agreed = false
    /**
     * Stays null until the price request succeeds, and buyVip returns early while it is null.
     */
    private var priceData: PrivilegesPayPriceEntity.PriceData? = null

    override fun setAppTheme() {
    }

    override fun init(savedInstanceState: Bundle?) {
        binding.rlBackPayDating.setOnClickListener { finish() }
        binding.rvYearvipDetail.layoutManager = GridLayoutManager(mContext, 5)
        binding.rvYearvipDetail.adapter = PrivilegesDetailAdapter(mContext)
        // Name and avatar come from locally stored user data, not from the price request.
        binding.tvNamePayDating.text = UserDataUtils.getInstance().getUserName()
        QfImage.loadImage(binding.ivAvatarPayDating, UserDataUtils.getInstance().getFaceurl())

        binding.llVipPayDating.setOnClickListener { showVipTab(true) }
        binding.llTimevipPayDating.setOnClickListener { showVipTab(false) }
        binding.rlMonthCard.setOnClickListener { selectCard(1) }
        binding.rlQuarterCard.setOnClickListener { selectCard(2) }
        binding.rlYearCard.setOnClickListener { selectCard(3) }
        binding.ivCheckAgreementVip.setOnClickListener {
            agreed = !agreed
            binding.ivCheckAgreementVip.isSelected = agreed
        }
        binding.ivOpenpayDating.setOnClickListener { buyVip() }
        showVipTab(true)
        selectCard(3)
        mLoadingView.showLoading()
        getPrivilegesPrice()
    }

    /**
     * Each tab flips its marker, description block and price block in opposite directions. Markers
     * use INVISIBLE so they keep their space, while the blocks use GONE and collapse.
     */
    private fun showVipTab(vip: Boolean) {
        binding.ivYearvipPayDating.visibility = if (vip) View.VISIBLE else View.INVISIBLE
        binding.ivTimevipPayDating.visibility = if (vip) View.INVISIBLE else View.VISIBLE
        binding.llDesYearvip.visibility = if (vip) View.VISIBLE else View.GONE
        binding.llDesTimevip.visibility = if (vip) View.GONE else View.VISIBLE
        binding.llYearvipPriceDating.visibility = if (vip) View.VISIBLE else View.GONE
        binding.llTimevipPriceDating.visibility = if (vip) View.GONE else View.VISIBLE
    }

    /**
     * Exactly one card ends up selected and highlighted, and type records it for buyVip. For
     * example, selectCard(2) selects the quarter card and clears the month and year cards.
     */
    private fun selectCard(cardType: Int) {
        type = cardType
        binding.rlMonthCard.isSelected = cardType == 1
        binding.rlQuarterCard.isSelected = cardType == 2
        binding.rlYearCard.isSelected = cardType == 3
        binding.tvMonthCardPrice.setTextColor(Color.parseColor(if (cardType == 1) "#fffe2641" else "#222222"))
        binding.tvQuarterCardPrice.setTextColor(Color.parseColor(if (cardType == 2) "#fffe2641" else "#222222"))
        binding.tvYearCardPrice.setTextColor(Color.parseColor(if (cardType == 3) "#fffe2641" else "#222222"))
    }

    private fun getPrivilegesPrice() {
        RetrofitUtils.getInstance().creatBaseApi(UserService::class.java).privilegesPrice()
            .enqueue(object : QfCallback<BaseEntity<PrivilegesPayPriceEntity.PriceData>>() {
                override fun onSuc(entity: BaseEntity<PrivilegesPayPriceEntity.PriceData>) {
                    mLoadingView.dismissLoadingView()
                    // Null data leaves the default texts in place and priceData null, so buying
                    // stays disabled.
                    entity.data?.let { showPrice(it) }
                }

                override fun onFail(call: Call<BaseEntity<PrivilegesPayPriceEntity.PriceData>>, t: Throwable, httpCode: Int) {
                    // A network failure offers a retry that shows loading and requests prices
                    // again.
                    mLoadingView.showFailed(httpCode)
                    mLoadingView.setOnFailedClickListener {
                        mLoadingView.showLoading()
                        getPrivilegesPrice()
                    }
                }

                override fun onOtherRet(entity: BaseEntity<PrivilegesPayPriceEntity.PriceData>, ret: Int) {
                    mLoadingView.showFailed(ret)
                }

                override fun onAfter() {
                }
            })
    }

    private fun showPrice(data: PrivilegesPayPriceEntity.PriceData) {
        priceData = data
        binding.tvMonthCardPrice.text = "￥" + data.vip_month_price
        binding.tvQuarterCardPrice.text = "￥" + data.vip_quarter_price
        binding.tvYearCardPrice.text = "￥" + data.vip_year_price
        // The month card's monthly average is simply its own price; the quarter and year cards use
        // the per-month fields from the server.
        binding.tvMonthCardMonthlyAveragePrice.text = "月均" + data.vip_month_price + "元"
        binding.tvQuarterCardMonthlyAveragePrice.text = "月均" + data.vip_quarter_price_per_month + "元"
        binding.tvYearCardMonthlyAveragePrice.text = "月均" + data.vip_year_price_per_month + "元"
        // The validity date is shown only for members whose time is present. The null check also
        // lets Kotlin smart-cast the field for the multiplication below.
        if (data.is_meet_vip == 1 && data.vip_validity_time != null) {
            binding.tvCurrentValidityTime.visibility = View.VISIBLE
            // Multiplying by 1000L turns the seconds value into the milliseconds the formatter
            // takes, so 86400 becomes 86400000 before it is formatted as a date.
            binding.tvCurrentValidityTime.text = DateUtils.timestampToStringFormat(data.vip_validity_time * 1000L, "yyyy-MM-dd")
        } else {
            binding.tvCurrentValidityTime.visibility = View.GONE
        }
    }

    private fun buyVip() {
        val data = priceData ?: return
        if (!agreed) {
            // The toast reuses the agreement label's own text as its message.
            Toast.makeText(mContext, binding.tvAgreementVip.text, Toast.LENGTH_SHORT).show()
            return
        }
        // 未入驻交友时先去完善资料
        if (data.join_status_me != 1) {
            startActivity(Intent(mContext, EditPersonInfoActivity::class.java))
            return
        }
        // type is whichever card was selected last, which is the year card unless the user changed
        // it.
        RetrofitUtils.getInstance().creatBaseApi(WalletService::class.java).buyMeetVipOrder(type, 1)
            .enqueue(object : QfCallback<BaseEntity<Int>>() {
                override fun onSuc(entity: BaseEntity<Int>) {
                    val intent = Intent(mContext, PayActivity::class.java)
                    // The order data goes to PayActivity unchanged.
                    intent.putExtra("pay_info", entity.data)
                    startActivity(intent)
                }

                override fun onFail(call: Call<BaseEntity<Int>>, t: Throwable, httpCode: Int) {
                }

                override fun onOtherRet(entity: BaseEntity<Int>, ret: Int) {
                }

                override fun onAfter() {
                }
            })
    }
}
