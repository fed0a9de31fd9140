package com.cyrofen.base.entity;

public class UploadTokenEntity {
    public static class Data {

    }
}
