/*
 * Records one progress point as a whole percentage, with an optional key and the time of creation
 * formatted as text.
 */
package com.pelmevex.app204634.entity;

import com.miterix.utilslibrary.time.DateUtils;

public class ProgressLogEntity {
    public int progress = 0;
    public String key = "";
    public String time = "";

    /**
     * The float is scaled by 100 and then cast, which truncates toward zero: 0.256 becomes 25 and
     * 0.999 becomes 99. The time is captured here, not when the entry is later logged.
     */
    public ProgressLogEntity(float progress) {
        this.progress = (int) (progress*100);
        this.time = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd HH:mm:ss");
    }

    public ProgressLogEntity(float progress, String key) {
        this.progress = (int) (progress*100);
        this.key = key;
        this.time = DateUtils.currentTimestampToStringFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Two entries are equal when their percentages match, ignoring key and time.
     * ProgressLogManager relies on this to drop repeats.
     */
    @Override
    public boolean equals(Object obj) {
        if(obj instanceof ProgressLogEntity){
            ProgressLogEntity logEntity =(ProgressLogEntity) obj;
            if(this.progress == logEntity.progress){
                return true;
            }else{
                return false;
            }
        }else{
            return false;
        }
    }
}
