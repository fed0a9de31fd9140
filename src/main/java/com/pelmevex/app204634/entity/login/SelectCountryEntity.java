/*
 * The outer class has no state and only scopes CountryDataEntity, which groups a letter with a
 * list of CountryDetailEntity records.
 */
package com.pelmevex.app204634.entity.login;

import java.util.List;

public class SelectCountryEntity {
    public static class CountryDataEntity {
        private String letter;
        private List<CountryDetailEntity> list;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public List<CountryDetailEntity> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference itself, so later changes to that list show through
         * getList.
         */
        public void setList(List<CountryDetailEntity> list) {
            this.list = list;
        }
    }
}
