/*
 * Pairs one CountryDetailEntity with a letter string. Both fields start null and change only
 * through the setters, which store the given reference without copying it.
 */
package com.pelmevex.app204634.entity.login;

public class AllCountryEntity {
    private CountryDetailEntity countryEntity;
    private String letter;

    public CountryDetailEntity getCountryEntity() {
        return countryEntity;
    }

    public void setCountryEntity(CountryDetailEntity countryEntity) {
        this.countryEntity = countryEntity;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
