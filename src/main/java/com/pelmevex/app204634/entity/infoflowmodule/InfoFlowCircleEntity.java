/*
 * Public-field holder for one entry with text and image strings, plus members, a list of
 * MembersBean pairs whose num is a String, not a number.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

import java.util.List;

public class InfoFlowCircleEntity {

    public int id;
    public int status;
    public String name;
    public String introduce;
    public String cover;
    public String background;
    public int is_admin;
    public String tutorial_url;
    public List<MembersBean> members;

    public static class MembersBean {

        public String name;
        public String num;
    }
}
