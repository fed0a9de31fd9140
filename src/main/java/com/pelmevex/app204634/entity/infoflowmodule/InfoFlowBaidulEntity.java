/*
 * Public-field holder for a titled block with description settings and an int feed_num; nothing is
 * checked.
 */
package com.pelmevex.app204634.entity.infoflowmodule;

public class InfoFlowBaidulEntity {

    public String title;

    public int show_title;

    public int desc_status;

    public String desc_content;

    public int feed_num;

}
