/*
 * Holds one shipping address data object that starts null and is filled only through the setter.
 */
package com.pelmevex.app204634.event;

import com.pelmevex.app204634.entity.wallet.MyShippingAddressEntity;

public class PayAddressRefreshEvent {

    private MyShippingAddressEntity.MyShippingAddressData addressData;

    /**
     * Returns null if setAddressData was never called.
     */
    public MyShippingAddressEntity.MyShippingAddressData getAddressData() {
        return addressData;
    }

    public void setAddressData(MyShippingAddressEntity.MyShippingAddressData addressData) {
        this.addressData = addressData;
    }
}
