/*
 * Describes one song with a nullable Long id and only string fields: title, singer, album,
 * duration, file name, local path, url, type and year. Accessors store values as given, so formats
 * such as how duration or year are written depend entirely on the code that fills them.
 */
package com.miterix.dbhelper.model;

public class SongEntity {
    private Long id;
    private String title;
    private String singer;
    private String album;
    /**
     * Duration is a string, so arithmetic or sorting by length needs parsing first, and text order
     * differs from numeric order.
     */
    private String duration;
    private String fileName;
    /**
     * filePath and fileUrl are separate fields, and either can be null independently of the other.
     */
    private String filePath;
    private String fileUrl;
    private String type;
    private String year;

    public SongEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
