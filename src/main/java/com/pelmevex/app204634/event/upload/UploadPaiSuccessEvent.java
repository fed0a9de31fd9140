/*
 * Carries the result of a successful upload: a numeric id, a share link and image, a direct
 * string, optional video and cover URLs, the response data entity and a republish index. The
 * constructor sets only id, the share fields and direct. Everything else comes from setters and
 * stays null or 0 otherwise.
 */
package com.pelmevex.app204634.event.upload;

import com.pelmevex.app204634.entity.pai.Pai_PublishSuccessEntity;

/**
 *上传成功后，携带返回的id以及share信息
 */
public class UploadPaiSuccessEvent {

    private int id;
    private String share_url;
    private String share_img;
    private String video_url;
    private String cover_url;
    private Pai_PublishSuccessEntity.DataEntity dataEntity;
    /**
     * Defaults to 0 because no constructor sets it, and only setPaiPublishAgainIndex changes it.
     */
    private int paiPublishAgainIndex;
    private String direct;

    public Pai_PublishSuccessEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(Pai_PublishSuccessEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public UploadPaiSuccessEvent(int id, String share_url, String share_img,String direct) {
        this.id = id;
        this.share_url = share_url;
        this.share_img = share_img;
        this.direct = direct;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public int getId() {
        return id;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getShare_img() {
        return share_img;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setShare_img(String share_img) {
        this.share_img = share_img;
    }

    public int getPaiPublishAgainIndex() {
        return paiPublishAgainIndex;
    }

    public void setPaiPublishAgainIndex(int paiPublishAgainIndex) {
        this.paiPublishAgainIndex = paiPublishAgainIndex;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    @Override
    public String toString() {
        // Every string field except direct is wrapped in single quotes, and a null field prints as
        // null. dataEntity is left out of the text.
        return "UploadPaiSuccessEvent{" +
                "id=" + id +
                ", share_url='" + share_url + '\'' +
                ", share_img='" + share_img + '\'' +
                ", video_url='" + video_url + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", paiPublishAgainIndex=" + paiPublishAgainIndex +
                ", direct=" + direct +
                '}';
    }
}
