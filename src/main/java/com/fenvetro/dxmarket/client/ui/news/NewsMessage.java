package com.fenvetro.dxmarket.client.ui.news;

import java.util.Date;

public class NewsMessage {
    /**
     * Any message whose link is "" equals EMPTY, because equality uses only the link.
     */
    public static NewsMessage EMPTY = new NewsMessage("", "", "", new Date(0), 0);

    /**
     * link defaults to "" so that hashCode and equals work after the no-arg constructor. A null
     * link passed to the constructor or setLink makes them throw.
     */
    private String title               = null,
                   description         = null,
                   link                = "";
    private Date   date                = null;
    private int    providerTitleResId;


    public NewsMessage(String title, String description, String link, Date date, int providerTitleResId) {
        super();
        this.title               = title;
        this.description         = description;
        this.link                = link;
        this.date                = date;
        this.providerTitleResId  = providerTitleResId;
    }

    /**
     * Leaves the date null. The adapter's sorting and day grouping throw on such a message.
     */
    public NewsMessage() {
		super();
	}

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description the description to set
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return the link
     */
    public String getLink() {
        return link;
    }

    /**
     * @param link the link to set
     */
    public void setLink(String link) {
        this.link = link;
    }

    /**
     * @return the date
     */
    public Date getDate() {
        return date;
    }

    /**
     * @param date the date to set
     */
    public void setDate(Date date) {
        this.date = date;
    }

    /**
     * @return the providerTitleResId
     */
    public int getProviderTitleResId() {
        return providerTitleResId;
    }

    /**
     * @param feedTitleResId the providerTitleResId to set
     */
    public void setProviderTitleResId(int feedTitleResId) {
        this.providerTitleResId = feedTitleResId;
    }

	/**
	 * Identity is the link alone. Two messages with the same link but different titles or dates
	 * are equal.
	 */
	@Override
	public int hashCode() {
		return link.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof NewsMessage)) return false;

		NewsMessage that = (NewsMessage) obj;
		if (!link.equals(that.link)) return false;

		return true;
	}

    /**
     * True exactly when link is "".
     */
    public boolean isEmpty() {
        return EMPTY.equals(this);
    }
}
