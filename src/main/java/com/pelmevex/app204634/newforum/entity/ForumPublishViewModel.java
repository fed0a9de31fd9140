/*
 * ViewModel holding a Person, preset to a sample value, that callers read and replace through the
 * getter and setter.
 */
package com.pelmevex.app204634.newforum.entity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ForumPublishViewModel extends ViewModel {

    private MutableLiveData<Person> mNameListData = new MutableLiveData<>();

    private Person person = new Person("tester","18");

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }
}
