/*
 * Wraps a list of CityInfoEntity objects from com.miterix.dbhelper.model inside DataBean; the
 * getter returns the stored list itself, which is null until set.
 */
package com.pelmevex.app204634.entity.weather;

import com.miterix.dbhelper.model.CityInfoEntity;
import java.util.List;

public class WeatherCityEntity {
    public static class DataBean {
        private List<CityInfoEntity> list;

        public List<CityInfoEntity> getList() {
            return list;
        }

        public void setList(List<CityInfoEntity> list) {
            this.list = list;
        }
    }
}
