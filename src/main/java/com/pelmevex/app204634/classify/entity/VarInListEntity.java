/*
 * Groups twelve ValueEntity fields, from title through start, with two ValueListEntity fields:
 * tags as a list of strings and images as a list of AttachesEntity items. Each getter returns its
 * field and each setter assigns it directly, so any field stays null until set and nothing checks
 * the values. Callers can also read or write the public fields without the accessors, with the
 * same effect.
 */
package com.pelmevex.app204634.classify.entity;

import com.pelmevex.app204634.entity.AttachesEntity;

public class VarInListEntity {
    /**
     * Each ValueEntity field is independent; setting one leaves the others null, so readers must
     * null-check each field separately.
     */
    public ValueEntity title;
    public ValueEntity content;
    public ValueEntity src;
    public ValueEntity dest;
    public ValueEntity company;
    public ValueEntity position;
    public ValueEntity address;
    public ValueEntity mobile;
    public ValueEntity payment;
    public ValueEntity price;
    public ValueEntity remarks;
    public ValueEntity start;
    /**
     * Uses the generic ValueListEntity with String, so its val list holds plain strings alongside
     * its name.
     */
    public ValueListEntity<String> tags;
    /**
     * The same wrapper typed with AttachesEntity, so each element of its val list is an
     * AttachesEntity rather than a string.
     */
    public ValueListEntity<AttachesEntity> images;

    public ValueEntity getTitle() {
        return title;
    }

    public void setTitle(ValueEntity title) {
        this.title = title;
    }

    public ValueEntity getContent() {
        return content;
    }

    public void setContent(ValueEntity content) {
        this.content = content;
    }

    public ValueEntity getSrc() {
        return src;
    }

    public void setSrc(ValueEntity src) {
        this.src = src;
    }

    public ValueEntity getDest() {
        return dest;
    }

    public void setDest(ValueEntity dest) {
        this.dest = dest;
    }

    public ValueEntity getCompany() {
        return company;
    }

    public void setCompany(ValueEntity company) {
        this.company = company;
    }

    public ValueEntity getPosition() {
        return position;
    }

    public void setPosition(ValueEntity position) {
        this.position = position;
    }

    public ValueEntity getAddress() {
        return address;
    }

    public void setAddress(ValueEntity address) {
        this.address = address;
    }

    public ValueEntity getMobile() {
        return mobile;
    }

    public void setMobile(ValueEntity mobile) {
        this.mobile = mobile;
    }

    public ValueEntity getPayment() {
        return payment;
    }

    public void setPayment(ValueEntity payment) {
        this.payment = payment;
    }

    public ValueEntity getPrice() {
        return price;
    }

    public void setPrice(ValueEntity price) {
        this.price = price;
    }

    public ValueEntity getRemarks() {
        return remarks;
    }

    public void setRemarks(ValueEntity remarks) {
        this.remarks = remarks;
    }

    public ValueEntity getStart() {
        return start;
    }

    public void setStart(ValueEntity start) {
        this.start = start;
    }

    public ValueListEntity<String> getTags() {
        return tags;
    }

    public void setTags(ValueListEntity<String> tags) {
        this.tags = tags;
    }

    public ValueListEntity<AttachesEntity> getImages() {
        return images;
    }

    public void setImages(ValueListEntity<AttachesEntity> images) {
        this.images = images;
    }
}
