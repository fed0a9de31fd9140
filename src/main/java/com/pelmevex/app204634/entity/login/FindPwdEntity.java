/*
 * Holds two text values, find_pwd and login_tip, each with a plain getter and setter; neither is
 * checked or defaulted, so both start null.
 */
package com.pelmevex.app204634.entity.login;

public class FindPwdEntity {
    private String find_pwd;
    private String login_tip;

    public String getLogin_tip() {
        return login_tip;
    }

    public void setLogin_tip(String login_tip) {
        this.login_tip = login_tip;
    }

    public void setFind_pwd(String find_pwd) {
        this.find_pwd = find_pwd;
    }

    public String getFind_pwd() {
        return find_pwd;
    }
}
