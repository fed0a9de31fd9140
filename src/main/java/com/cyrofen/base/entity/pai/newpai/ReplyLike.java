package com.cyrofen.base.entity.pai.newpai;

public class ReplyLike {

    /**
     * Plain bean for a reply's like state: an int flag for whether it is liked, plus the like
     * count kept as a String.
     */
    private int is_liked;
    private String liked_num;

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public String getLiked_num() {
        return liked_num;
    }

    public void setLiked_num(String liked_num) {
        this.liked_num = liked_num;
    }
}
