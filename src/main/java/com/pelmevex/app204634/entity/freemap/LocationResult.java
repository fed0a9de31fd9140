/*
 * Holds a list of point results, each with an address, a name and a single lonlat string.
 */
package com.pelmevex.app204634.entity.freemap;

import java.util.List;

public class LocationResult {
    /**
     * Null until set; the getter returns the same list reference.
     */
    private List<PoisDTO> pois;

    public List<PoisDTO> getPois() {
        return pois;
    }

    public void setPois(List<PoisDTO> pois) {
        this.pois = pois;
    }

    public static class PoisDTO {
        private String address;
        /**
         * Both coordinates share one string; nothing here splits or parses it, so callers do that
         * themselves.
         */
        private String lonlat;
        private String name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLonlat() {
            return lonlat;
        }

        public void setLonlat(String lonlat) {
            this.lonlat = lonlat;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
