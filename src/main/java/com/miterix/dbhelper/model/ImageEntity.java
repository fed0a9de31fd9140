/*
 * Holds an image path tied to a nullable Long pid, with an athleteName and an int type. It has its
 * own nullable Long id that neither constructor sets.
 */
package com.miterix.dbhelper.model;

public class ImageEntity {
    private Long id;
    private Long pid;
    private String path;
    private String athleteName;
    private int type;

    public ImageEntity() {
    }

    /**
     * Fills every field except id, which stays null; for example new ImageEntity(5L, path, name,
     * 1) gives id null, pid 5 and type 1.
     */
    public ImageEntity(Long pid, String path, String athleteName, int type) {
        this.pid = pid;
        this.path = path;
        this.athleteName = athleteName;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPid() {
        return pid;
    }

    public void setPid(Long pid) {
        this.pid = pid;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getAthleteName() {
        return athleteName;
    }

    public void setAthleteName(String athleteName) {
        this.athleteName = athleteName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
