package com.mr.el_ahly.beans;

/**
 * Album record. Every field starts as an empty string, so getters return null only if a setter was
 * given null.
 */
public class AlbumBean {

    private String ID = "";
    private String albumName = "";
    private String entityType = "";
    private String sourceURL = "";
    private String thumbnailURL = "";
    /**
     * The field is capitalised but read and written through getAlbumType and setAlbumType.
     */
    private String AlbumType = "";

    /**
     * @return The ID
     */
    public String getID() {
        return ID;
    }

    /**
     * @param ID The ID
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    /**
     * @return The albumName
     */
    public String getAlbumName() {
        return albumName;
    }

    /**
     * @param albumName The AlbumName
     */
    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    /**
     * @return The entityType
     */
    public String getEntityType() {
        return entityType;
    }

    /**
     * @param entityType The EntityType
     */
    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    /**
     * @return The sourceURL
     */
    public String getSourceURL() {
        return sourceURL;
    }

    /**
     * @param sourceURL The SourceURL
     */
    public void setSourceURL(String sourceURL) {
        this.sourceURL = sourceURL;
    }


    /**
     * @return The thumbnailURL
     */
    public String getThumbnailURL() {
        return thumbnailURL;
    }

    /**
     * @param thumbnailURL The ThumbnailURL
     */
    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    /**
     * @return The AlbumType
     */
    public String getAlbumType() {
        return AlbumType;
    }

    /**
     * @param albumType The AlbumType
     */
    public void setAlbumType(String albumType) {
        this.AlbumType = albumType;
    }

}
