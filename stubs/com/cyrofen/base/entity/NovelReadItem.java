// Stand-in for the reading record of the closed Pangolin (CSJ) novel SDK (not served here): a book's name and cover.
package com.cyrofen.base.entity;

public class NovelReadItem {
    private String bookName;
    private String coverImage;

    public String getBookName() {
        return bookName;
    }

    public String getCoverImage() {
        return coverImage;
    }
}
