/*
 * One preset reward amount with its label and selection flag.
 */
package com.pelmevex.app204634.newforum.entity;

import java.io.Serializable;

public class RewardStepBean implements Serializable {
    public String title;
    public String cash;
    public boolean isSelect=false;

}
