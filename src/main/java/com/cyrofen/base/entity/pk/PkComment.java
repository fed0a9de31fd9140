/*
 * Plain bean holding author, content and option as Strings that stay null until set; the accessors
 * do no checking or conversion.
 */
package com.cyrofen.base.entity.pk;

public class PkComment {
    private String author;
    private String content;
    private String option;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
