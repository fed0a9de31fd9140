/*
 * Uses the same form as the group fragment but hides the count field, sending one packet of the
 * typed amount through ApiUtils.sendRedPacket as kind 2 with the SendPacketEntity from the
 * arguments. The total label follows the amount field as it is typed, and the amount hint shows
 * only when send finds no positive amount. init must run before send, since init creates the
 * binding and reads the entity.
 */
package com.pelmevex.app204634.fragment.chat;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.pelmevex.app204634.R;
import com.pelmevex.app204634.base.BaseFragment;
import com.pelmevex.app204634.databinding.FragmentAverageRedPacketBinding;
import com.pelmevex.app204634.entity.packet.SendPacketEntity;
import com.pelmevex.app204634.util.ApiUtils;

import java.util.Locale;

/**
 * 单聊发红包：一个红包；arguments：red_packet_entity
 */
public class sendPersonRedPacketFragment extends BaseFragment {

    public FragmentAverageRedPacketBinding binding;
    public SendPacketEntity packetEntity;

    public static sendPersonRedPacketFragment newInstance(Bundle bundle) {
        sendPersonRedPacketFragment fragment = new sendPersonRedPacketFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_average_red_packet;
    }

    @Override
    protected void init() {
        binding = FragmentAverageRedPacketBinding.bind(viewRoot);
        if (getArguments() != null) {
            packetEntity = (SendPacketEntity) getArguments().getSerializable("red_packet_entity");
        }
        // With etNum hidden, the amount is the only number the user enters; send fixes the count
        // at 1.
        binding.etNum.setVisibility(View.GONE);
        binding.tvNumHint.setVisibility(View.GONE);
        binding.tvMoneyHint.setVisibility(View.GONE);
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing again hides the amount hint that a rejected send showed.
                binding.tvMoneyHint.setVisibility(View.GONE);
                // For example, "8" shows ¥8.00, and text that parseMoney rejects shows ¥0.00.
                binding.tvAllMoney.setText(String.format(Locale.CHINA, "¥%.2f", parseMoney(s.toString())));
            }
        });
        binding.tvAllMoney.setText("¥0.00");
        binding.btnSend.setOnClickListener(v -> send());
    }

    /**
     * Null, empty or unparsable text gives 0, which send treats as a missing amount.
     */
    public static double parseMoney(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 金额大于0、个数至少1个才下单，寄语为空时用输入框的提示文字
     */
    public final void send() {
        double money = parseMoney(binding.etMoney.getText().toString());
        int count = 1;
        if (money <= 0) {
            binding.tvMoneyHint.setVisibility(View.VISIBLE);
            binding.tvMoneyHint.setText("请输入红包金额");
            return;
        }
        // Without the entity or an attached activity, the tap does nothing and shows no hint.
        if (packetEntity == null || getActivity() == null) {
            return;
        }
        String wish = binding.etWish.getText().toString().trim();
        // An empty or all-space wish is replaced by the wish field's hint text.
        packetEntity.setPacketMsg(TextUtils.isEmpty(wish) ? "" + binding.etWish.getHint() : wish);
        // The amount goes out with two decimals; for example, 8 becomes "8.00".
        ApiUtils.sendRedPacket(getActivity(), 2, count, String.format(Locale.CHINA, "%.2f", money), packetEntity);
    }
}
