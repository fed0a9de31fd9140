/*
 * LiveData holder for a data-binding observable that republishes the held object whenever one of
 * its bound properties changes, so observers of the LiveData see edits to its fields, not only
 * replacements of the whole object.
 */
package com.pelmevex.app204634.newforum.entity;

import androidx.databinding.BaseObservable;
import androidx.databinding.Observable;
import androidx.lifecycle.MutableLiveData;

public class CustomMutableLiveData<T extends BaseObservable> extends MutableLiveData<T> {
    Observable.OnPropertyChangedCallback callback =new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            CustomMutableLiveData.this.setValue(getValue());
        }
    };

    @Override
    public void setValue(T value) {
        super.setValue(value);
        value.addOnPropertyChangedCallback(callback);
    }


}
