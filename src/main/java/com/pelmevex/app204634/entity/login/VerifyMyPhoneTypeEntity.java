/*
 * The outer class only scopes VerifyMyPhoneTypeData, which holds a single int type that defaults
 * to 0.
 */
package com.pelmevex.app204634.entity.login;

public class VerifyMyPhoneTypeEntity {
    public static class VerifyMyPhoneTypeData {
        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
