/*
 * Holds a list of feed entries plus extra tab data. Data is nested top-down: each FeedEntity
 * carries an int type and line and one DataEntity. The DataEntity holds the entry itself: text,
 * two time strings, tags, an image list, a single image, a video, a username and an optional
 * forwarded item. ExtEntity holds a list of tabEntity items, each an id and a name, together with
 * a separate tab_id. All nested types are static, so each can be created without an outer
 * instance, and every accessor just stores or returns its field.
 */
package com.pelmevex.app204634.entity.my;

import com.pelmevex.app204634.entity.pai.TopicEntity;
import com.pelmevex.app204634.entity.pai.VideoEntity;

import java.util.List;

import com.cyrofen.base.entity.pai.PaiZhuanFaEntity;
public class NewMyPublishOrReplyEntity {


        /**
         * Null until setFeed is called; the list is kept by reference, so later changes to the
         * caller's list show up here.
         */
        private List<FeedEntity> feed;
        /**
         * Null until setExt is called, and kept by reference.
         */
        private ExtEntity ext;

        public void setFeed(List<FeedEntity> feed){
                this.feed=feed;
        }

        public List<FeedEntity> getFeed(){
                return feed;
        }

        public void setExt(ExtEntity ext){
                this.ext=ext;
        }

        public ExtEntity getExt(){
                return ext;
        }





    /**
     * One tab, made of an int id and a name; ExtEntity.tabs holds these.
     */
    public static class tabEntity{


        private int tab_id;
        private String tab_name;

        public void setTab_id(int tab_id){
            this.tab_id=tab_id;
        }

        public int getTab_id(){
            return tab_id;
        }

        public void setTab_name(String tab_name){
            this.tab_name=tab_name;
        }

        public String getTab_name(){
            return tab_name;
        }

    }



        public static class ExtEntity{


                private List<tabEntity> tabs;
                /**
                 * Separate from the tab_id inside each tabEntity; nothing in this class ties the
                 * two together, so any comparison between them is left to the caller.
                 */
                private int tab_id;

                public void setTabs(List<tabEntity> tabs){
                this.tabs=tabs;
        }

                public List<tabEntity> getTabs(){
                return tabs;
        }

                public void setTab_id(int tab_id){
                    this.tab_id=tab_id;
                }

                public int getTab_id(){
                    return tab_id;
                }
        }




        /**
         * Tag whose direct, id, icon, name and join_img_numStr values are all held as Strings.
         */
        public static class tagEntity {


        private String direct;
        private String id;
        private String icon;
        private String name;
        private String join_img_numStr;

        public void setDirect(String direct) {
            this.direct = direct;
        }

        public String getDirect() {
            return direct;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIcon() {
            return icon;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setJoin_img_numStr(String join_img_numStr) {
            this.join_img_numStr = join_img_numStr;
        }

        public String getJoin_img_numStr() {
            return join_img_numStr;
        }

    }



        public static class FeedEntity {


                /**
                 * type and line are ints that read 0 when not set; no code here interprets their
                 * values.
                 */
                private int type;
                private int line;
                /**
                 * Null until set, so code reading a FeedEntity needs a null check before calling
                 * DataEntity getters.
                 */
                private DataEntity data;

                public void setType(int type){
                this.type=type;
        }

                public int getType(){
                return type;
        }

                public void setLine(int line){
                this.line=line;
        }

                public int getLine(){
                return line;
        }

                public void setData(DataEntity data){
                this.data=data;
        }

                public DataEntity getData(){
                return data;
        }




        }




        public static class DataEntity {


                private String direct;
                private String id;
                private String content;
                /**
                 * dateline and created_at are both kept as text; neither is parsed or checked
                 * against the other.
                 */
                private String dateline;
                private String created_at;
                /**
                 * Tags reuse TopicEntity.DataEntity items, not the tagEntity type declared in this
                 * class.
                 */
                private List<TopicEntity.DataEntity> tags;
                /**
                 * images holds a list while image holds a single PaiImageEntity; the two fields
                 * are independent and either may be null.
                 */
                private List<PaiImageEntity> images;
                private VideoEntity video;
                private String username;
                private PaiImageEntity image;
                private String imgstr;

                public void setDirect(String direct){
                this.direct=direct;
        }

                public String getDirect(){
                return direct;
        }

                public void setId(String id){
                this.id=id;
        }

                public String getId(){
                return id;
        }

                public void setContent(String content){
                this.content=content;
        }

                public String getContent(){
                return content;
        }

                public void setDateline(String dateline){
                this.dateline=dateline;
        }

                public String getDateline(){
                return dateline;
        }

                public void setCreated_at(String created_at){
                this.created_at=created_at;
        }

                public String getCreated_at(){
                return created_at;
        }

                public void setTags(List<TopicEntity.DataEntity> tags){
                this.tags=tags;
        }

                public List<TopicEntity.DataEntity> getTags(){
                return tags;
        }

                public void setImages(List<PaiImageEntity> images){
                this.images=images;
        }

                public List<PaiImageEntity> getImages(){
                return images;
        }

                public void setVideo(VideoEntity video){
                this.video=video;
        }

                public VideoEntity getVideo(){
                return video;
        }

                public void setUsername(String username){
                this.username=username;
        }

                public String getUsername(){
                return username;
        }

                public void setImage(PaiImageEntity image){
                this.image=image;
        }

                public PaiImageEntity getImage(){
                return image;
        }
        public void setImgstr(String imgstr){
                this.imgstr=imgstr;
        }

                public String getImgstr(){
                return imgstr;
        }

        /**
         * Declared after the accessors above but still a field of DataEntity; it stays null until
         * setRetweet is called.
         */
        private PaiZhuanFaEntity retweet;

        public PaiZhuanFaEntity getRetweet() {
            return retweet;
        }

        public void setRetweet(PaiZhuanFaEntity retweet) {
            this.retweet = retweet;
        }
    }




}
