/*
 * Drives a single-row purchase panel for month, quarter and year VIP cards. It shows the prices
 * from one PriceData entry, lets the user pick a card and a count, previews the resulting validity
 * range, and starts an order. The selected card is never kept in a field. It is encoded in which
 * price TextView carries the highlight colour, and both getType and the count listener read that
 * colour back. validity_day is shared by the card-click handlers and the count listener, so
 * whichever fired last decides the end date shown. Buying goes through buyMeetVipOrder, and on
 * success the returned order id is handed to PayActivity.
 */
package com.pelmevex.app204634.activity.My.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.EditPersonInfoActivity;
import com.pelmevex.app204634.activity.My.wallet.PayActivity;
import com.pelmevex.app204634.apiservice.WalletService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.entity.wallet.PrivilegesPayPriceEntity;
import com.pelmevex.app204634.util.BaseSettingUtils;
import com.pelmevex.app204634.wedgit.AccountSub;
import com.pelmevex.app204634.wedgit.Custom2btnDialog;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.FastClickUtils;
import com.miterix.utilslibrary.time.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

public class PayForPrivilegesAdapter extends RecyclerView.Adapter {
    List<PrivilegesPayPriceEntity.PriceData> mList;
    private Context mContext;
    private Custom2btnDialog mConfirmDialog;
    /**
     * Number of days added to the start date for the preview: the card count times 30, 90 or 365.
     * It is written by the click handlers and the count listener, and read whenever the label is
     * rebuilt.
     */
    private int validity_day; // 有效时间

    /**
     * Order id from the last successful buyMeetVipOrder response, passed to PayActivity as the
     * pay_info extra.
     */
    private int orderId;
    private Boolean buy_year_card = false; // 是否购买年卡
    private Boolean buy_quarter_card = false; // 是否购买季卡
    private Boolean buy_month_card = false; // 是否购买月卡
    /**
     * Only the count listener writes this; the order request takes its type from getType instead.
     */
    private int type; // 1:月卡，2:季卡，3:年卡

    /**
     * mList starts empty, so addAllData must run before the row binds for any prices to appear.
     */
    public PayForPrivilegesAdapter(Context mContext) {
        this.mContext = mContext;
        mList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // Inflates without attaching to the parent, so RecyclerView can add the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rv_vip_privileges, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any failure while binding is caught below and only printed, so the row may be left
        // partly filled. Examples are an empty mList at position 0 or a date that fails to parse.
        try {
            PrivilegesPayPriceEntity.PriceData entity = mList.get(position);
            ViewHolder viewHolder = (ViewHolder) holder;
            // Prices are shown as returned, prefixed with the yuan sign. The month card's monthly
            // average reuses the month price itself.
            viewHolder.tv_yearCard_price.setText("￥" + entity.getVip_year_price());
            viewHolder.tv_quarterCard_price.setText("￥" + entity.getVip_quarter_price());
            viewHolder.tv_monthCard_price.setText("￥" + entity.getVip_month_price());
            viewHolder.tv_monthCard_monthlyAverage_price.setText("月均" + entity.getVip_month_price() + "元");
            viewHolder.tv_quarterCard_monthlyAverage_price.setText("月均" + entity.getVip_quarter_price_per_month() + "元");
            viewHolder.tv_yearCard_monthlyAverage_price.setText("月均" + entity.getVip_year_price_per_month() + "元");
            // Formatting now and parsing it back drops the time of day. So date is local midnight
            // today, and etSentence is the start text of every validity label.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String etSentence = dateFormat.format(System.currentTimeMillis());
            Date date = dateFormat.parse(etSentence);

            // The VIP expiry is treated as a seconds timestamp and scaled by 1000 to milliseconds,
            // then cut to midnight. The result, currentDate, is the base for renewals.
            String dateStr = DateUtils.timestampToStringFormat((long) (entity.getVip_validity_time() * (long) 1000), "yyyy-MM-dd");
            Date currentDate = dateFormat.parse(dateStr);

            // Before any card is picked, the label previews one year. Users without meet VIP count
            // from today; others count from the current expiry plus 365 days.
            Date ordinaryDate = addDate(date, 365);
            Date currentDateAdd = addDate(currentDate, 365);
            String ordinaryDate1 = dateFormat.format(ordinaryDate);
            String currentDateAdd1 = dateFormat.format(currentDateAdd);
            //判断是否符合会员享有
            if (entity.getIs_meet_vip() == 1) {
                Date currentDate1 = addDate(currentDate, validity_day);
                String currentDate1Time = dateFormat.format(currentDate1);
                viewHolder.tv_validity_date.setText(etSentence + "至" + currentDateAdd1);
            } else {
                viewHolder.tv_validity_date.setText(etSentence + "至" + ordinaryDate1);
            }
            // Each card click paints its own price red and resets the other two to dark grey. This
            // colour is the selection state read by getType and the count listener, so the colour
            // strings must match in every place.
            viewHolder.rl_month_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.iv_monthCard_afford.setImageResource(R.mipmap.select_vip_card);
                    viewHolder.tv_monthCard_price.setTextColor(Color.parseColor("#fffe2641"));

                    viewHolder.iv_yearCard_afford.setImageResource(R.mipmap.price_unselect);
                    viewHolder.tv_yearCard_price.setTextColor(Color.parseColor("#222222"));

                    viewHolder.iv_quarterCard_afford.setImageResource(R.mipmap.price_unselect);
                    viewHolder.tv_quarterCard_price.setTextColor(Color.parseColor("#222222"));

                    // Month card: the count times 30 days, so a count of 2 gives 60 days. Only
                    // this handler sets the buy_* flags, and only it switches the button text
                    // between renewal and first purchase by the meet VIP flag.
                    validity_day = viewHolder.as_buy.getNumber() * 30;
                    buy_month_card = true;
                    buy_quarter_card = false;
                    buy_year_card = false;
                    Date ordinaryDate1 = addDate(date, validity_day);
                    String ordinaryDate2 = dateFormat.format(ordinaryDate1);
                    // Members extend from their current expiry and others from today; the label
                    // still starts at today in both cases.
                    if (entity.getIs_meet_vip() == 1) {
                        Date currentDate1 = addDate(currentDate, validity_day);
                        String currentDate1Time = dateFormat.format(currentDate1);
                        viewHolder.tv_validity_date.setText(etSentence + "至" + currentDate1Time);
                        viewHolder.btn_open_immediately.setText("续费购买");
                    } else {

                        viewHolder.tv_validity_date.setText(etSentence + "至" + ordinaryDate2);
                        viewHolder.btn_open_immediately.setText("立即购买");
                    }


                }
            });
            viewHolder.rl_quarter_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.iv_quarterCard_afford.setImageResource(R.mipmap.select_vip_card);
                    viewHolder.tv_quarterCard_price.setTextColor(Color.parseColor("#fffe2641"));

                    viewHolder.iv_yearCard_afford.setImageResource(R.mipmap.price_unselect);
                    viewHolder.tv_yearCard_price.setTextColor(Color.parseColor("#222222"));

                    viewHolder.iv_monthCard_afford.setImageResource(R.mipmap.price_unselect);
                    viewHolder.tv_monthCard_price.setTextColor(Color.parseColor("#222222"));


                    // Quarter card: the count times 90 days, so a count of 2 gives 180 days past
                    // the chosen base date.
                    validity_day = viewHolder.as_buy.getNumber() * 30 * 3;
                    Date ordinaryDate1 = addDate(date, validity_day);
                    String ordinaryDate2 = dateFormat.format(ordinaryDate1);
                    if (entity.getIs_meet_vip() == 1) {
                        Date currentDate1 = addDate(currentDate, validity_day);
                        String currentDate1Time = dateFormat.format(currentDate1);
                        viewHolder.tv_validity_date.setText(etSentence + "至" + currentDate1Time);
                    } else {
                        viewHolder.tv_validity_date.setText(etSentence + "至" + ordinaryDate2);
                    }

                }
            });
            viewHolder.rl_year_card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewHolder.iv_yearCard_afford.setImageResource(R.mipmap.select_vip_card);
                    viewHolder.tv_yearCard_price.setTextColor(Color.parseColor("#fffe2641"));

                    viewHolder.iv_quarterCard_afford.setImageResource(R.mipmap.price_unselect);
                    viewHolder.tv_quarterCard_price.setTextColor(Color.parseColor("#222222"));


                    viewHolder.iv_monthCard_afford.setImageResource(R.mipmap.price_unselect);
                    viewHolder.tv_monthCard_price.setTextColor(Color.parseColor("#222222"));

                    // Year card: the count times a flat 365 days, so a count of 3 adds 1095 days.
                    validity_day = viewHolder.as_buy.getNumber() * 365;
                    Date ordinaryDate1 = addDate(date, validity_day);
                    String ordinaryDate2 = dateFormat.format(ordinaryDate1);
                    if (entity.getIs_meet_vip() == 1) {
                        Date currentDate1 = addDate(currentDate, validity_day);
                        String currentDate1Time = dateFormat.format(currentDate1);
                        viewHolder.tv_validity_date.setText(etSentence + "至" + currentDate1Time);
                    } else {
                        viewHolder.tv_validity_date.setText(etSentence + "至" + ordinaryDate2);
                    }
                }
            });
            viewHolder.btn_open_immediately.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated taps in quick succession are dropped before any request is made.
                    if (FastClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    //判断是否入驻交友
                    int joinStatus = entity.getJoin_status_me();
                    // Only a join status of 1 may buy; any other value opens the dialog that sends
                    // the user to complete their profile.
                    if (joinStatus == 1) {
                        // A positive count sends the order with the card type read from the
                        // highlight colour, plus the count. If no card is highlighted, getType
                        // falls back to the year card.
                        if (viewHolder.as_buy.getNumber() > 0) {
                            RetrofitUtils.getInstance().creatBaseApi(WalletService.class).buyMeetVipOrder(getType(viewHolder), viewHolder.as_buy.getNumber()).enqueue(new QfCallback<BaseEntity<Integer>>() {
                                @Override
                                public void onSuc(BaseEntity<Integer> entity) {
                                    // The response data is the new order id. PayActivity is
                                    // started from mContext without a new-task flag, so the
                                    // adapter needs an Activity context.
                                    orderId = entity.getData();
                                    Intent intent = new Intent(mContext, PayActivity.class);
                                    intent.putExtra("pay_info", orderId);
                                    mContext.startActivity(intent);
                                }

                                // Failures and other return codes leave the screen as it is.
                                @Override
                                public void onFail(Call<BaseEntity<Integer>> call, Throwable t, int code) {

                                }

                                @Override
                                public void onAfter() {

                                }

                                @Override
                                public void onOtherRet(BaseEntity<Integer> entity, int code) {

                                }
                            });
                        } else {
                            // With a count of 0 no order is sent, and the label falls back to
                            // today through the current expiry.
                            viewHolder.tv_validity_date.setText(etSentence + "至" + DateUtils.timestampToStringFormat(entity.getVip_validity_time() * (long) 1000, "yyyy-MM-dd"));
                        }

                    } else {
                        // A new dialog is built on every tap and kept in mConfirmDialog, so both
                        // button handlers can dismiss it.
                        mConfirmDialog = new Custom2btnDialog(mContext);
                        mConfirmDialog.showInfo("您尚未入驻交友平台，需要先完善自己的交友资料哦！", "去完善", "取消");
                        mConfirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mConfirmDialog.dismiss();
                            }
                        });
                        mConfirmDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mConfirmDialog.dismiss();
                                // When the enterprise setting equals 1, only a message is shown;
                                // otherwise the profile editor opens.
                                if (BaseSettingUtils.getInstance().getIs_enterprise() == 1) {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.is_enterprise_message), Toast.LENGTH_LONG).show();
                                } else {
                                    Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                                    mContext.startActivity(intent);
                                }

                            }
                        });
                    }

                }


            });
            viewHolder.as_buy.setNumberListener(new AccountSub.NumberChangeListener() {
                @Override
                public void onNumberChanged(int i, int i1) throws ParseException {
                    // Below one, the buy button is made unclickable and drawn in the faded colour;
                    // from one up it is restored.
                    if (viewHolder.as_buy.getNumber() < 1) {
                        viewHolder.btn_open_immediately.setClickable(false);
                        viewHolder.btn_open_immediately.setBackgroundResource(R.color.color_60_ff9393);
                        Log.e("changeColor", "success");
                    } else {
                        viewHolder.btn_open_immediately.setClickable(true);
                        viewHolder.btn_open_immediately.setBackgroundResource(R.color.color_ff9393);
                        // The highlighted price decides the card: quarter first, then month,
                        // otherwise year. So a count change with no card clicked yet previews and
                        // records the year card. The first callback argument i is the count used
                        // here; for example, i = 4 on the month card gives 120 days and type 1.
                        if (viewHolder.tv_quarterCard_price.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
                            validity_day = i * 30 * 3;
                            viewHolder.tv_quarterCard_price.setSelected(true);
                            viewHolder.tv_monthCard_price.setSelected(false);
                            viewHolder.tv_yearCard_price.setSelected(false);
                            type = 2;
                        } else if (viewHolder.tv_monthCard_price.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
                            validity_day = i * 30;
                            viewHolder.tv_monthCard_price.setSelected(true);
                            viewHolder.tv_quarterCard_price.setSelected(false);
                            viewHolder.tv_yearCard_price.setSelected(false);
                            type = 1;

                        } else {
                            viewHolder.tv_yearCard_price.setSelected(true);
                            viewHolder.tv_monthCard_price.setSelected(false);
                            viewHolder.tv_quarterCard_price.setSelected(false);
                            validity_day = i * 365;
                            type = 3;
                        }
                        // Same base choice as the click handlers: the current expiry for members,
                        // today for everyone else.
                        if (entity.getIs_meet_vip() == 1) {
                            Date currentDate1 = addDate(currentDate, validity_day);
                            String currentDate1Time = dateFormat.format(currentDate1);
                            viewHolder.tv_validity_date.setText(etSentence + "至" + currentDate1Time);
                        } else {
                            Date ordinaryDate1 = addDate(date, validity_day);
                            String ordinaryDate2 = dateFormat.format(ordinaryDate1);
                            viewHolder.tv_validity_date.setText(etSentence + "至" + ordinaryDate2);
                        }

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the chosen card from the price text colours: 2 for quarter, 1 for month, and 3
     * whenever neither is highlighted, including before any click.
     */
    private int getType(RecyclerView.ViewHolder holder) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (viewHolder.tv_quarterCard_price.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
            return 2;
        }
        if (viewHolder.tv_monthCard_price.getCurrentTextColor() == Color.parseColor("#fffe2641")) {
            return 1;
        }

        return 3;
    }

    /**
     * Adds whole days as fixed 86,400,000 ms steps on the raw timestamp. Because day is a long,
     * the largest case the count cap allows, 30 × 365 = 10,950 days, gives 946,080,000,000 ms
     * without int overflow.
     */
    private static Date addDate(Date date, long day) {
        long time = date.getTime(); // 得到指定日期的毫秒数
        day = day * 24 * 60 * 60 * 1000; // 要加上的天数转换成毫秒数
        time += day; // 相加得到新的毫秒数
        return new Date(time); // 将毫秒数转换成日期
    }

    /**
     * A null argument is ignored and keeps the current content. Otherwise the list is replaced by
     * this single entry and the whole adapter is redrawn, which rebinds the row and replaces every
     * listener.
     */
    public void addAllData(PrivilegesPayPriceEntity.PriceData data) {
        if (data != null) {
            mList.clear();
            mList.addAll(Collections.singleton(data));
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return 1;
    }

    /**
     * Holds the views of the single purchase row; the bind method captures this holder in every
     * listener it installs.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_year_card;
        RelativeLayout rl_quarter_card;
        RelativeLayout rl_month_card;

        ImageView iv_card_year, iv_card_quarter, iv_card_month;
        ImageView iv_reduce, iv_add;

        TextView tv_year_card_name, tv_quarter_card_name, tv_month_card_name, tv_card_account;
        TextView tv_validity;
        AccountSub as_buy;
        TextView tv_validity_date;

        TextView tv_yearCard_monthlyAverage_price, tv_quarterCard_monthlyAverage_price, tv_monthCard_monthlyAverage_price;
        TextView tv_yearCard_price, tv_quarterCard_price, tv_monthCard_price;

        ImageView iv_yearCard_afford, iv_quarterCard_afford, iv_monthCard_afford;
        Button btn_open_immediately;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rl_year_card = itemView.findViewById(R.id.rl_year_card);
            rl_quarter_card = itemView.findViewById(R.id.rl_quarter_card);
            rl_month_card = itemView.findViewById(R.id.rl_month_card);
            iv_card_year = itemView.findViewById(R.id.iv_card_year);
            iv_card_quarter = itemView.findViewById(R.id.iv_card_quarter);
            iv_card_month = itemView.findViewById(R.id.iv_card_month);
            iv_reduce = itemView.findViewById(R.id.iv_reduce);
            iv_add = itemView.findViewById(R.id.iv_add);
            tv_year_card_name = itemView.findViewById(R.id.tv_year_card_name);
            tv_quarter_card_name = itemView.findViewById(R.id.tv_quarter_card_name);
            tv_month_card_name = itemView.findViewById(R.id.tv_month_card_name);
            tv_card_account = itemView.findViewById(R.id.tv_card_account);

            tv_validity = itemView.findViewById(R.id.tv_validity);

            // The count widget starts at 0, with step 1, minimum 0, a purchase cap of 30 and an
            // inventory of 50. Its limit callbacks are empty, so reaching a bound triggers nothing
            // extra here.
            as_buy = itemView.findViewById(R.id.as_buy);
            as_buy.setBuyMax(30)
                    .setInventory(50)
                    .setNumber(0)
                    .setStep(1)
                    .setMinNumber(0)

                    .setLimitListener(new AccountSub.LimitListener() {
                        @Override
                        public void onMaxReached(int buyMax) {

                        }

                        @Override
                        public void onMinReached(int buyMin) {

                        }

                        @Override
                        public void onInventoryLimit(int inventory) {

                        }
                    });
            tv_validity_date = itemView.findViewById(R.id.tv_validity_date);
            tv_yearCard_monthlyAverage_price = itemView.findViewById(R.id.tv_yearCard_monthlyAverage_price);
            tv_quarterCard_monthlyAverage_price = itemView.findViewById(R.id.tv_quarterCard_monthlyAverage_price);
            tv_monthCard_monthlyAverage_price = itemView.findViewById(R.id.tv_monthCard_monthlyAverage_price);
            tv_yearCard_price = itemView.findViewById(R.id.tv_yearCard_price);
            tv_quarterCard_price = itemView.findViewById(R.id.tv_quarterCard_price);
            tv_monthCard_price = itemView.findViewById(R.id.tv_monthCard_price);


            iv_yearCard_afford = itemView.findViewById(R.id.iv_yearCard_afford);
            iv_quarterCard_afford = itemView.findViewById(R.id.iv_quarterCard_afford);
            iv_monthCard_afford = itemView.findViewById(R.id.iv_monthCard_afford);

            btn_open_immediately = itemView.findViewById(R.id.btn_open_immediately);


        }
    }
}
