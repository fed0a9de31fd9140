/*
 * Holds three int targets for age, sex and time, each stored as given with no range check.
 */
package com.pelmevex.app204634.entity.pai;

public class PaiNearbyDiaogEntity {
    /**
     * All three read 0 until set, so an unset target looks the same as a stored 0.
     */
    private int age_target;
    private int sex_target;
    private int time_target;

    public int getAge_target() {
        return age_target;
    }

    public void setAge_target(int age_target) {
        this.age_target = age_target;
    }

    public int getSex_target() {
        return sex_target;
    }

    public void setSex_target(int sex_target) {
        this.sex_target = sex_target;
    }

    public int getTime_target() {
        return time_target;
    }

    public void setTime_target(int time_target) {
        this.time_target = time_target;
    }
}
