/*
 * Wraps one InfoFlowPaiEntity as a multi-type list item and defines equality by the wrapped
 * content's id, with ad content never matching.
 */
package com.pelmevex.app204634.fragment.pai.adapter;

import com.pelmevex.app204634.base.BaseRecyclerViewAdapterHelper.entity.MultiItemEntity;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowPaiEntity;

public class PaiRecommendMultiItem extends MultiItemEntity {

    public static final int CONTENT_IMAGE = 0;
    public static final int CONTENT_VIDEO = 1;

    private InfoFlowPaiEntity content;

    public InfoFlowPaiEntity getContent() {
        return content;
    }

    public void setContent(InfoFlowPaiEntity content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof PaiRecommendMultiItem) {
            PaiRecommendMultiItem item = (PaiRecommendMultiItem) obj;
            // Only the argument's is_ad is checked. So a.equals(a) is false when a's content is an
            // ad, while an ad receiver can still equal a non-ad item with the same id. Both
            // contents must be non-null.
            if (item.getContent().getIs_ad() == 1) {
                return false;
            }
            if (item.getContent().getId() == this.getContent().getId()) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
