/*
 * Gson-mapped entry of a feed list. Each field starts as an empty string, so a key absent from the
 * JSON leaves its getter returning "" instead of null. Only id, source, title and wire have
 * setters.
 */
package com.fenvetro.dxmobile.cosmos.rest.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public class FeedListItemModel {

    /**
     * Accepts either "_id" or "ref" as the key. If both appear, Gson keeps the one it reads last.
     */
    @SerializedName(value = "_id", alternate = "ref")
    private String id = "";

    @SerializedName("title")
    private String title = "";

    /**
     * Kept as the raw JSON string under either key. No date parsing happens here.
     */
    @SerializedName(value = "publish_date", alternate = "publicationTime")
    private String publishDate= "";

    @SerializedName("source")
    private String source = "";

    /**
     * The JSON key "text" fills the field exposed as getContent.
     */
    @SerializedName("text")
    private String content = "";

    @SerializedName("wire")
    private String wire = "";

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getWire(){
        return wire;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setWire(String wire) {
        this.wire = wire;
    }
}
