/*
 * Posting fee for a forum, in cash, gold or both, and the hint text built from it.
 */
package com.pelmevex.app204634.newforum.entity;

import java.io.Serializable;

public class PublishPayBean implements Serializable {
    public String publish_cash; //发帖消耗现金的价格
    public String publish_golds;//发帖消耗金币的价格
    public String gold_name;
    public int publish_pay_type; // 1:现金 2:金币 3:现金和金币 0:免费

    /**
     * Returns empty for free posting; otherwise the prefix plus each amount that is not "0.00".
     * E.g. type 3, cash "1.50" and 10 golds named 金币 give 在本版发帖需要支付1.50元+10金币. Type 2 keeps the
     * leading plus, and unknown types return only the prefix.
     */
    public String getForumPayName(){
        if (publish_pay_type == 0) {
            return "";
        } else {
            String text = "在本版发帖需要支付";

            if (publish_pay_type == 1) {
                if (!publish_cash.equals("0.00")) {
                    text += (publish_cash + "元");
                }
            } else if (publish_pay_type == 2) {
                if (!publish_golds.equals("0.00")) {
                    text += ("+" + publish_golds + gold_name);
                }
            } else if (publish_pay_type == 3) {
                if (!publish_cash.equals("0.00")) {
                    text += (publish_cash + "元");
                }
                if (!publish_golds.equals("0.00")) {
                    text += ("+" + publish_golds + gold_name);
                }
            }
            return text;
        }
    }

}
