/*
 * Bundles extra profile data for a home item: achievement values, chat info, an introduction with
 * optional audio, grouped text lists under jiaoyou_info, tags and vip-related values. Each nested
 * type is a static bean reached only through the outer getters, so a caller walks from here to
 * getIntroduce() and then getAudio(). Nothing here creates the nested objects, so the caller must
 * expect null at each level. Setters store references as given and getters return them without
 * copying.
 */
package com.pelmevex.app204634.entity.home;

import com.pelmevex.app204634.entity.my.TagsData;

import java.util.List;

public class ExtItemEntity {
    private AchievementEntity achievement;
    private Chat_infoEntity chat_info;
    /**
     * An int flag, not a boolean; it reads 0 until set, as login_vip does.
     */
    private int chat_unlock;
    private IntroduceEntity introduce;
    private JiaoyouInfoEntity jiaoyou_info;
    private int login_vip;
    private List<TagsData> tags;
    /**
     * Text kept next to the int login_vip; the two are set independently.
     */
    private String vip_alert;

    public AchievementEntity getAchievement() {
        return achievement;
    }

    public void setAchievement(AchievementEntity achievement) {
        this.achievement = achievement;
    }

    public Chat_infoEntity getChat_info() {
        return chat_info;
    }

    public void setChat_info(Chat_infoEntity chat_info) {
        this.chat_info = chat_info;
    }

    public int getChat_unlock() {
        return chat_unlock;
    }

    public void setChat_unlock(int chat_unlock) {
        this.chat_unlock = chat_unlock;
    }

    public IntroduceEntity getIntroduce() {
        return introduce;
    }

    public void setIntroduce(IntroduceEntity introduce) {
        this.introduce = introduce;
    }

    public JiaoyouInfoEntity getJiaoyou_info() {
        return jiaoyou_info;
    }

    public void setJiaoyou_info(JiaoyouInfoEntity jiaoyou_info) {
        this.jiaoyou_info = jiaoyou_info;
    }

    public int getLogin_vip() {
        return login_vip;
    }

    public void setLogin_vip(int login_vip) {
        this.login_vip = login_vip;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public String getVip_alert() {
        return vip_alert;
    }

    public void setVip_alert(String vip_alert) {
        this.vip_alert = vip_alert;
    }

    public static class AchievementEntity {
        private int gift_num;
        /**
         * Kept as text while gift_num is an int, so the two are read differently.
         */
        private String vip_speed_up;

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public String getVip_speed_up() {
            return vip_speed_up;
        }

        public void setVip_speed_up(String vip_speed_up) {
            this.vip_speed_up = vip_speed_up;
        }
    }

    public static class Chat_infoEntity {
        /**
         * The only field of chat info, and the id is text.
         */
        private String user_id;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * Holds a declaration text with its like flag and like count, plus an AudioEntity that is a
     * sibling nested type, not one declared inside this class.
     */
    public static class IntroduceEntity {
        private AudioEntity audio;
        private String declaration;
        private int declaration_is_like;
        /**
         * The like count is text and the like flag is an int; changing one never updates the
         * other.
         */
        private String declaration_like_num;

        public AudioEntity getAudio() {
            return audio;
        }

        public void setAudio(AudioEntity audio) {
            this.audio = audio;
        }

        public String getDeclaration() {
            return declaration;
        }

        public void setDeclaration(String declaration) {
            this.declaration = declaration;
        }

        public int getDeclaration_is_like() {
            return declaration_is_like;
        }

        public void setDeclaration_is_like(int declaration_is_like) {
            this.declaration_is_like = declaration_is_like;
        }

        public String getDeclaration_like_num() {
            return declaration_like_num;
        }

        public void setDeclaration_like_num(String declaration_like_num) {
            this.declaration_like_num = declaration_like_num;
        }
    }

    public static class AudioEntity {
        /**
         * An int time value paired with the audio url; it reads 0 until set.
         */
        private int attach_time;
        private String url;

        public int getAttach_time() {
            return attach_time;
        }

        public void setAttach_time(int attach_time) {
            this.attach_time = attach_time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Four lists of BaseJiaoyouEntity, each item holding only a text; the lists are independent
     * and any of them may be null or empty.
     */
    public static class JiaoyouInfoEntity {
        private List<BaseJiaoyouEntity> base;
        private List<BaseJiaoyouEntity> assets;
        private List<BaseJiaoyouEntity> income;
        private List<BaseJiaoyouEntity> note;

        public List<BaseJiaoyouEntity> getBase() {
            return base;
        }

        public void setBase(List<BaseJiaoyouEntity> base) {
            this.base = base;
        }

        public List<BaseJiaoyouEntity> getAssets() {
            return assets;
        }

        public void setAssets(List<BaseJiaoyouEntity> assets) {
            this.assets = assets;
        }

        public List<BaseJiaoyouEntity> getIncome() {
            return income;
        }

        public void setIncome(List<BaseJiaoyouEntity> income) {
            this.income = income;
        }

        public List<BaseJiaoyouEntity> getNote() {
            return note;
        }

        public void setNote(List<BaseJiaoyouEntity> note) {
            this.note = note;
        }
    }
}
