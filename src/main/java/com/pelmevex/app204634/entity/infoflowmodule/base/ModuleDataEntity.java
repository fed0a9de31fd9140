/*
 * Response model for a module listing: ret and text sit beside a DataEntity payload that groups
 * items into top, head, feed and foot lists, with paging values (cursor, cursors) and a large
 * ExtEntity of page-level extras. Every class is a getter/setter bean with no validation. The one
 * piece of logic is DataEntity.hasModuleData, which reports whether top, head or feed holds any
 * item. ExtEntity nests InfoBean (with CoversBean images), Tabs and TopicEntity. All types
 * implement Serializable, so the tree can pass through Java serialization only if every referenced
 * field type is serializable too.
 */
package com.pelmevex.app204634.entity.infoflowmodule.base;

import com.pelmevex.app204634.entity.FloatBtnEntity;
import com.pelmevex.app204634.entity.forum.ForumPlateShareEntity;
import com.pelmevex.app204634.entity.forum.ForumTabEntity;
import com.pelmevex.app204634.entity.infoflowmodule.CollectIdExt;
import com.pelmevex.app204634.entity.infoflowmodule.HomeColumnForumExt;
import com.pelmevex.app204634.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.pelmevex.app204634.entity.my.MakeFriendsData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.pelmevex.app204634.classify.entity.ClassifyCountExt;
/**
 * 首页 或       论坛 模块数据
 */
public class ModuleDataEntity implements Serializable {
    /**
     * ret and text are stored as received; this class attaches no meaning to the value of ret.
     */
    private int ret;
    private String text;
    /**
     * Null until set, so callers must check it before calling hasModuleData or any other method on
     * it.
     */
    private DataEntity data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a ModuleDataEntity instance. Every list field
     * stays null until set, and hasModuleData checks for null before reading a size.
     */
    public static class DataEntity implements Serializable {
           /**
            * foot is carried alongside the other lists, but hasModuleData does not look at it, so
            * a payload with only foot items counts as having no module data.
            */
           private List<ModuleItemEntity> foot;
           private ExtEntity ext;
           /**
            * Fixed stream version: deserialization compares against this constant instead of a
            * hash computed from the class, so adding a field does not by itself stop older
            * serialized data from being read.
            */
           private static final long serialVersionUID = -9065932743664955658L;
           private List<ModuleItemEntity> top;
           private List<ModuleItemEntity>     head;
           private List<ModuleItemEntity>     feed;
           /**
            * cursor (an int) and cursors (a String) are independent fields; setting one leaves the
            * other unchanged.
            */
           private int cursor;
           /**
            * chat_group is null until set, and hasModuleData ignores it.
            */
           private ChatGroup chat_group;
           private String cursors;

        public ChatGroup getChat_group() {
            return chat_group;
        }

        public void setChat_group(ChatGroup chat_group) {
            this.chat_group = chat_group;
        }

        public void setCursors(String cursors) {
            this.cursors = cursors;
        }

        public String getCursors() {
            return cursors;
        }

        public List<ModuleItemEntity> getFoot() {
            return foot;
        }

        public void setFoot(List<ModuleItemEntity> foot) {
            this.foot = foot;
        }

        public ExtEntity getExt() {
            return ext;
        }

        public void setExt(ExtEntity ext) {
            this.ext = ext;
        }

        public List<ModuleItemEntity> getTop() {
            return top;
        }

        public void setTop(List<ModuleItemEntity> top) {
            this.top = top;
        }

        public List<ModuleItemEntity> getHead() {
            return head;
        }

        public void setHead(List<ModuleItemEntity> head) {
            this.head = head;
        }

        public List<ModuleItemEntity> getFeed() {
            return feed;
        }

        public void setFeed(List<ModuleItemEntity> feed) {
            this.feed = feed;
        }

        public int getCursor() {
            return cursor;
        }

        public void setCursor(int cursor) {
            this.cursor = cursor;
        }

        /**
         * Returns false only when top, head and feed are each null or empty; any one non-empty
         * list makes it true. Example: top null, head empty, feed with 2 items gives true; all
         * three null gives false. foot, ext and cursor play no part.
         */
        public boolean hasModuleData() {
            // The nested checks move on to the next list only while the current one is null or
            // empty, so the order top, head, feed does not change the result.
            if(null == top || top.size() == 0){
                if(null == head || head.size() == 0){
                    if(null == feed || feed.size() == 0){
                        // Reached only when top, head and feed are all null or empty.
                        return false;
                    }
                }
            }
            // Reached as soon as one of top, head or feed holds an element.
            return true;
        }

        /**
         * Page-level extras from the payload. Scalar fields default to 0 or false, and reference
         * fields to null, when never set; tabs is the only field given a starting value.
         */
        public static class ExtEntity implements Serializable {
              /**
               * Pins the serialized form of ExtEntity on its own, separately from DataEntity's
               * constant.
               */
              private static final long serialVersionUID = -4897505797969177575L;
              private String home_title;
              /**
               * last_post_id, last_side_id and new_post_id are plain ints, so a value of 0 looks
               * the same as an unset one.
               */
              private int last_post_id;
              private int last_side_id;
              /**
               * last_year is held as a String, unlike the int id fields beside it.
               */
              private String last_year;
              private String text;
              private int new_refresh_num;
              private int reply_num;
              private int new_post;
              /**
               * share and share_model are two separate ForumPlateShareEntity fields; setting one
               * leaves the other unchanged.
               */
              private ForumPlateShareEntity share;
              /**
               * forum (InfoFlowForumExtEntity) and forumInfo (HomeColumnForumExt) are distinct
               * fields of distinct types with their own accessors.
               */
              private InfoFlowForumExtEntity forum;
              /**
               * tab_info holds ForumTabEntity items, a different type from the Tabs entries kept
               * in tabs.
               */
              private List<ForumTabEntity> tab_info;
              private int new_post_id;
              private int weather;
              private HomeColumnForumExt forumInfo;
              private int type;
              private String reward_txt;
              private boolean search;
              /**
               * tabid and tab_id are two separate fields with separate accessors. Writing one does
               * not update the other, so a caller must read back the same one it wrote.
               */
              private int tabid;
              private int tab_id;
              private String title;
              private String share_url;
              private int lastStatus;
              private TopicEntity topic;
              private String share_title;
              /**
               * Starts as an empty ArrayList, so getTabs on a freshly constructed instance returns
               * a non-null list. setTabs can replace it with any list, including null.
               */
              private ArrayList<Tabs> tabs = new ArrayList<Tabs>();
              private ForumPlateShareEntity share_model;
              /**
               * The search_* lists reuse option types nested in MakeFriendsData; search_choose
               * uses OptionsEntity while the other two use ListOptionsEntity, and all three are
               * null until set.
               */
              private List<MakeFriendsData.OptionsEntity> search_choose;
              private List<MakeFriendsData.ListOptionsEntity> search_options;
              private List<MakeFriendsData.ListOptionsEntity> search_advanced_options;
              private int login_vip;

              public List<MakeFriendsData.OptionsEntity> getSearch_choose() {
                  return search_choose;
              }

              public void setSearch_choose(List<MakeFriendsData.OptionsEntity> search_choose) {
                  this.search_choose = search_choose;
              }

              public List<MakeFriendsData.ListOptionsEntity> getSearch_options() {
                  return search_options;
              }

              public void setSearch_options(List<MakeFriendsData.ListOptionsEntity> search_options) {
                  this.search_options = search_options;
              }

              public List<MakeFriendsData.ListOptionsEntity> getSearch_advanced_options() {
                  return search_advanced_options;
              }

              public void setSearch_advanced_options(List<MakeFriendsData.ListOptionsEntity> search_advanced_options) {
                  this.search_advanced_options = search_advanced_options;
              }

              public int getLogin_vip() {
                  return login_vip;
              }

              public void setLogin_vip(int login_vip) {
                  this.login_vip = login_vip;
              }
              private CollectIdExt last_id;
              private String link;
              /**
               * float_btn holds a FloatBtnEntity object and, like every reference field here, is
               * null until set.
               */
              private FloatBtnEntity float_btn;
              /**
               * view_md5 is stored exactly as given; nothing in this class computes or checks it.
               */
              private String view_md5;
              /**
               * info stays null until set; its covers list holds image entries with height, width
               * and url.
               */
              private InfoBean info;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Only the getter sits here; setTab_id appears further down, and both use tab_id, not
             * tabid.
             */
            public int getTab_id() {
                return tab_id;
            }



            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public ForumPlateShareEntity getShare_model() {
                return share_model;
            }

            public void setShare_model(ForumPlateShareEntity share_model) {
                this.share_model = share_model;
            }

            /**
             * setTopic is declared well apart from getTopic, but the two read and write the same
             * single topic field.
             */
            public void setTopic(TopicEntity topic) {
                this.topic = topic;
            }

            public String getView_md5() {
                return view_md5;
            }

            public void setView_md5(String view_md5) {
                this.view_md5 = view_md5;
            }

            public int getLast_side_id() {
                    return last_side_id;
                }
         
            public void setLast_side_id(int last_side_id) {
                    this.last_side_id = last_side_id;
            }
         
         
            public int getLast_post_id() {
                    return last_post_id;
            }

            public void setLast_post_id(int last_post_id) {
                    this.last_post_id = last_post_id;
            }

            public String getLast_year() {
                return last_year;
            }

            public void setLast_year(String last_year) {
                this.last_year = last_year;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public int getNew_refresh_num() {
                return new_refresh_num;
            }

            public void setNew_refresh_num(int new_refresh_num) {
                this.new_refresh_num = new_refresh_num;
            }

            public String getHome_title() {
                return home_title;
            }

            public void setHome_title(String home_title) {
                this.home_title = home_title;
            }

            public int getReply_num() {
                return reply_num;
            }

            public void setReply_num(int reply_num) {
                this.reply_num = reply_num;
            }

            public int getNew_post() {
                return new_post;
            }

            public void setNew_post(int new_post) {
                this.new_post = new_post;
            }

            public int getNew_post_id() {
                return new_post_id;
            }

            public void setNew_post_id(int new_post_id) {
                this.new_post_id = new_post_id;
            }

            public ForumPlateShareEntity getShare() {
                return share;
            }

            public void setShare(ForumPlateShareEntity share) {
                this.share = share;
            }

            public int getTabid() {
                    return tabid;
            }

            public void setTabid(int tabid) {
                    this.tabid = tabid;
            }

            public void setTab_id(int tab_id) {
                this.tab_id = tab_id;
            }

            /**
             * Returns the field itself, not a copy, so adding to the result changes this
             * ExtEntity's tabs.
             */
            public ArrayList<Tabs> getTabs() {
                    return tabs;
            }

            public void setTabs(ArrayList<Tabs> tabs) {
                    this.tabs = tabs;
            }

            public TopicEntity getTopic() {
                    return topic;
            }

            public InfoFlowForumExtEntity getForum() {
                return forum;
            }

            public void setForum(InfoFlowForumExtEntity forum) {
                this.forum = forum;
            }

            public int getWeather() {
                return weather;
            }

            public void setWeather(int weather) {
                this.weather = weather;
            }

            public List<ForumTabEntity> getTab_info() {
                return tab_info;
            }

            public void setTab_info(List<ForumTabEntity> tab_info) {
                this.tab_info = tab_info;
            }

            public String getReward_txt() {
                return reward_txt;
            }

            public void setReward_txt(String reward_txt) {
                this.reward_txt = reward_txt;
            }

            public HomeColumnForumExt getForumInfo() {
                return forumInfo;
            }

            public void setForumInfo(HomeColumnForumExt forumInfo) {
                this.forumInfo = forumInfo;
            }

            public CollectIdExt getLast_id() {
                return last_id;
            }

            public void setLast_id(CollectIdExt last_id) {
                this.last_id = last_id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLastStatus() {
                return lastStatus;
            }

            public void setLastStatus(int lastStatus) {
                this.lastStatus = lastStatus;
            }

            /**
             * Because the field is a boolean, the getter uses the is prefix; it returns false when
             * never set.
             */
            public boolean isSearch() {
                return search;
            }

            public void setSearch(boolean search) {
                this.search = search;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public FloatBtnEntity getFloat_btn() {
                return float_btn;
            }

            public void setFloat_btn(FloatBtnEntity float_btn) {
                this.float_btn = float_btn;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public InfoBean getInfo() {
                return info;
            }

            public void setInfo(InfoBean info) {
                this.info = info;
            }

            /**
             * Static nested bean for an info block. status is an int that reads as 0 until set,
             * and covers is null until set.
             */
            public static class InfoBean implements Serializable {

                private int sid;
                private String name;
                private String desc;
                private int status;
                /**
                 * Null until setCovers is called; when set it may hold any number of CoversBean
                 * entries, including none.
                 */
                private List<CoversBean> covers;

                public int getSid() {
                    return sid;
                }

                public void setSid(int sid) {
                    this.sid = sid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public List<CoversBean> getCovers() {
                    return covers;
                }

                public void setCovers(List<CoversBean> covers) {
                    this.covers = covers;
                }

                /**
                 * One image entry. height and width are ints that default to 0 when never set, so
                 * any division by either value must handle 0.
                 */
                public static class CoversBean implements Serializable{

                    private int height;
                    private int width;
                    private String url;

                    public int getHeight() {
                        return height;
                    }

                    public void setHeight(int height) {
                        this.height = height;
                    }

                    public int getWidth() {
                        return width;
                    }

                    public void setWidth(int width) {
                        this.width = width;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }
                }
            }

            /**
             * Tab entry pairing an int tab_id with a tab_name string. It has its own
             * serialVersionUID, so its stream form is pinned apart from ExtEntity's.
             */
            public static class Tabs implements Serializable {
                      private static final long serialVersionUID = -8198200939492294834L;
                      private int tab_id;
                      private String tab_name;
                    public int getTab_id() {
                        return tab_id;
                    }
                    public void setTab_id(int tab_id) {
                        this.tab_id = tab_id;
                    }
                    public String getTab_name() {
                        return tab_name;
                    }
                    public void setTab_name(String tab_name) {
                        this.tab_name = tab_name;
                    }
            }

            /**
             * Static nested bean. is_followed and show_entrance are ints that default to 0, and
             * join_img_numStr is kept as a String rather than as a number.
             */
            public static class TopicEntity implements Serializable {
                private int id;
                private String name;
                private String icon;
                private int is_followed;
                private String join_img_numStr;
                private int show_entrance;
                private String direct;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getIs_followed() {
                    return is_followed;
                }

                public void setIs_followed(int is_followed) {
                    this.is_followed = is_followed;
                }

                public String getJoin_img_numStr() {
                    return join_img_numStr;
                }

                public void setJoin_img_numStr(String join_img_numStr) {
                    this.join_img_numStr = join_img_numStr;
                }

                public int getShow_entrance() {
                    return show_entrance;
                }

                public void setShow_entrance(int show_entrance) {
                    this.show_entrance = show_entrance;
                }

                public String getDirect() {
                    return direct;
                }

                public void setDirect(String direct) {
                    this.direct = direct;
                }
            }

            /**
             * A second group of ExtEntity fields, declared after the nested types; they belong to
             * ExtEntity just like the fields above.
             */
            private ClassifyCountExt classifyCount;
            private int content_type;
            /**
             * hot_reply reuses ModuleItemEntity, the same element type as DataEntity's top, head,
             * feed and foot lists.
             */
            private List<ModuleItemEntity> hot_reply;
            private String tag_name;
            private int target_id;

            public ClassifyCountExt getClassifyCount() {
                return classifyCount;
            }

            public void setClassifyCount(ClassifyCountExt classifyCount) {
                this.classifyCount = classifyCount;
            }

            public int getContent_type() {
                return content_type;
            }

            public void setContent_type(int content_type) {
                this.content_type = content_type;
            }

            public List<ModuleItemEntity> getHot_reply() {
                return hot_reply;
            }

            public void setHot_reply(List<ModuleItemEntity> hot_reply) {
                this.hot_reply = hot_reply;
            }

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public int getTarget_id() {
                return target_id;
            }

            public void setTarget_id(int target_id) {
                this.target_id = target_id;
            }
        }

        /**
         * allow_top belongs to DataEntity, not ExtEntity: it is declared after ExtEntity's closing
         * brace.
         */
        private int allow_top;

        public int getAllow_top() {
            return allow_top;
        }

        public void setAllow_top(int allow_top) {
            this.allow_top = allow_top;
        }
    }




}
