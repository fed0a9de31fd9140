/*
 * Each instance is opened through show, which stores the gift source, web callback name and tag
 * before the fragment is shown. When the view is created, the gift page is hosted in a one-page
 * pager, the dialog registers on the app bus and loads the gift list. Bus posts from gift taps
 * arrive in onEvent, which marks one gift as selected. Sending reads selectedGift and giftNum,
 * calls the send API and hands every outcome to postResult. Because sourceEntity is set only by
 * show, an instance created any other way closes itself in loadGifts.
 */
package com.pelmevex.app204634.wedgit.dialog.gift;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.pelmevex.app204634.MyApplication;
import com.pelmevex.app204634.R;
import com.pelmevex.app204634.activity.My.adapter.VipGiftViewpagerAdapter;
import com.pelmevex.app204634.apiservice.GiftService;
import com.pelmevex.app204634.base.retrofit.QfCallback;
import com.pelmevex.app204634.databinding.LayoutGiftDialogBinding;
import com.pelmevex.app204634.databinding.LayoutNewGiftDialogBinding;
import com.pelmevex.app204634.entity.gift.GiftDialogApiEntity;
import com.pelmevex.app204634.entity.gift.GiftDialogEntity;
import com.pelmevex.app204634.entity.gift.GiftDisplayEntity;
import com.pelmevex.app204634.entity.gift.GiftSendApiEntity;
import com.pelmevex.app204634.entity.gift.GiftSourceEntity;
import com.pelmevex.app204634.event.gift.GiftResultEvent;
import com.cyrofen.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.ApplicationUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Bottom sheet for sending a gift to a post, a profile or a chat: pick a gift, set how many and
 * send. The result goes out as a GiftResultEvent, with the web page's callback name when a page
 * asked for the dialog.
 */
public class GiftDialog extends DialogFragment {

    /**
     * The minus and plus buttons keep giftNum between 1 and this value.
     */
    public static final int MAX_NUM = 99;

    public GiftSourceEntity sourceEntity;
    public String jsCallbackName;
    public String webTag;
    public LayoutNewGiftDialogBinding binding;
    public LayoutGiftDialogBinding giftPage;
    /**
     * The same list object is refilled on each load, so the pager adapter and onEvent always share
     * it.
     */
    public List<GiftDialogEntity> gifts = new ArrayList<>();
    public GiftDialogEntity selectedGift;
    public int giftNum = 1;

    public void show(FragmentManager manager, GiftSourceEntity source) {
        show(manager, source, null, null);
    }

    /**
     * The fields are set before show, so they are already present when onCreateView and loadGifts
     * run; "GiftDialog" is the fragment tag, while webTag is only passed on in the result event.
     */
    public void show(FragmentManager manager, GiftSourceEntity source, String jsCallbackName, String tag) {
        this.sourceEntity = source;
        this.jsCallbackName = jsCallbackName;
        this.webTag = tag;
        show(manager, "GiftDialog");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(requireContext(), R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LayoutNewGiftDialogBinding.inflate(inflater, container, false);
        // Inflated without a parent because the pager below adds it as its single page.
        giftPage = LayoutGiftDialogBinding.inflate(inflater);
        // This dialog leaves four views of the shared layout hidden.
        binding.tbTop.setVisibility(View.GONE);
        binding.rlGoToVip.setVisibility(View.GONE);
        binding.btnOpenVip.setVisibility(View.GONE);
        binding.tvVipPacket.setVisibility(View.GONE);
        // One page only: instantiateItem adds the giftPage root and destroyItem removes it, so the
        // same view can be added again later.
        binding.vpContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(giftPage.getRoot());
                return giftPage.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        showNum();
        binding.imvVipReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftNum > 1) {
                    giftNum--;
                    showNum();
                }
            }
        });
        binding.imvVipAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (giftNum < MAX_NUM) {
                    giftNum++;
                    showNum();
                }
            }
        });
        binding.btnVipGive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendGift();
            }
        });
        // Registration lets onEvent receive gift taps; the matching unregister is in
        // onDestroyView.
        MyApplication.getBus().register(this);
        loadGifts();
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() may be null, so the window settings are applied only when a window exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.AnimBottom);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering before binding is cleared means no bus event arrives for a view that is
        // gone; network callbacks instead check binding for null.
        MyApplication.getBus().unregister(this);
        binding = null;
        super.onDestroyView();
    }

    public final void showNum() {
        // Needs a live binding, so it is called only while the view exists.
        binding.tvVipGiftNum.setText(String.valueOf(giftNum));
    }

    public final void loadGifts() {
        if (sourceEntity == null) {
            // Without a source there is nothing to request, so the dialog closes at once.
            dismissAllowingStateLoss();
            return;
        }
        RetrofitUtils.getInstance().creatBaseApi(GiftService.class).requestGiftDialog(sourceEntity.getType())
                .enqueue(new QfCallback<BaseEntity<GiftDialogApiEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftDialogApiEntity> entity) {
                        // A response that arrives after the view is destroyed, or one without
                        // data, changes nothing.
                        if (binding == null || entity.getData() == null) {
                            return;
                        }
                        gifts.clear();
                        if (entity.getData().getList() != null) {
                            gifts.addAll(entity.getData().getList());
                        }
                        binding.tvVipRest.setText("金币余额：" + entity.getData().getGold());
                        // A new adapter is made on each successful load, over the same gifts list.
                        giftPage.vpCommon.setAdapter(new VipGiftViewpagerAdapter(requireContext(), gifts));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftDialogApiEntity>> call, Throwable t, int errCode) {
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftDialogApiEntity> entity, int ret) {
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    /**
     * Posted by GiftItemAdapter when a gift is tapped.
     */
    public void onEvent(GiftDialogEntity gift) {
        for (GiftDialogEntity item : gifts) {
            // Compares by identity, so only the posted instance is marked and every other gift is
            // cleared.
            item.setSelected(item == gift);
        }
        selectedGift = gift;
        if (giftPage.vpCommon.getAdapter() != null) {
            giftPage.vpCommon.getAdapter().notifyDataSetChanged();
        }
    }

    public final void sendGift() {
        if (selectedGift == null) {
            Toast.makeText(getContext(), "请先选择礼物", Toast.LENGTH_SHORT).show();
            return;
        }
        // The gift and count are captured now, so changes made while the request runs do not
        // change what is reported.
        final GiftDialogEntity gift = selectedGift;
        final int num = giftNum;
        // Disabled to block repeated sends; onAfter enables it again if the view still exists.
        binding.btnVipGive.setEnabled(false);
        RetrofitUtils.getInstance().creatBaseApi(GiftService.class)
                .requestSendGift(gift.getId(), num, sourceEntity.getType(), sourceEntity.getTargetId(), sourceEntity.getToUid(), sourceEntity.getFid())
                .enqueue(new QfCallback<BaseEntity<GiftSendApiEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<GiftSendApiEntity> entity) {
                        // The order id falls back to 0 when the reply has no data.
                        postResult(1, entity.getData() == null ? 0 : entity.getData().getOrder_id(), gift, num);
                        // The application context is used because the dialog closes right after.
                        Toast.makeText(ApplicationUtils.getApp(), "赠送成功", Toast.LENGTH_SHORT).show();
                        // Allowed even after state is saved, so a late reply can still close the
                        // dialog.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<GiftSendApiEntity>> call, Throwable t, int errCode) {
                        // Both network failure and a non-success reply post a failed result with
                        // order id 0.
                        postResult(0, 0, gift, num);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<GiftSendApiEntity> entity, int ret) {
                        postResult(0, 0, gift, num);
                    }

                    @Override
                    public void onAfter() {
                        if (binding != null) {
                            binding.btnVipGive.setEnabled(true);
                        }
                    }
                });
    }

    /**
     * isSuccess is 1 or 0; the event carries the source, callback name and tag so a receiver can
     * route the result back to the screen or web page that asked.
     */
    public final void postResult(int isSuccess, int orderId, GiftDialogEntity gift, int num) {
        GiftDisplayEntity displayEntity = new GiftDisplayEntity();
        displayEntity.setGiftName(gift.getName());
        displayEntity.setGiftCover(gift.getCover());
        displayEntity.setGiftCount(num);
        GiftResultEvent event = new GiftResultEvent();
        event.setIsSuccess(isSuccess);
        event.setOrderId(orderId);
        event.setDisplayEntity(displayEntity);
        event.setSourceEntity(sourceEntity);
        event.setJsCallbackName(jsCallbackName);
        event.setTag(webTag);
        MyApplication.getBus().post(event);
    }
}
