/*
 * Value object for one parsed feed item with a title, link, date and description. The setters take
 * raw strings and convert or trim them, equality and hashing use all four fields, and the natural
 * order puts newer dates first.
 */
package com.fenvetro.dxmarket.client.news;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Message implements Comparable<Message> {
    private String title;
    private URL link;
    private Date date;
    private String description;

    /**
     * Shared static pattern for feed dates: abbreviated day name, day of month, abbreviated month,
     * four-digit year, 24-hour time and numeric zone offset.
     */
    static SimpleDateFormat PARSE_FORMATTER = new SimpleDateFormat(
            "EEE, dd MMM yyyy HH:mm:ss Z");

    /**
     * Shallow copy: the new message shares the same URL and Date instances, and Date is mutable,
     * so a change made through one reference shows in both.
     */
    public Message copy() {
        Message copy = new Message();
        copy.title = this.title;
        copy.link = this.link;
        copy.description = this.description;
        copy.date = this.date;
        return copy;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass is never equal to a plain
        // Message.
        if (Message.class != obj.getClass()) {
            return false;
        }
        Message other = (Message) obj;
        if (date == null) {
            if (other.date != null) {
                return false;
            }
        } else if (!date.equals(other.date)) {
            return false;
        }
        if (description == null) {
            if (other.description != null) {
                return false;
            }
        } else if (!description.equals(other.description)) {
            return false;
        }
        if (link == null) {
            if (other.link != null) {
                return false;
            }
        } else if (!link.equals(other.link)) {
            return false;
        }
        if (title == null) {
            if (other.title != null) {
                return false;
            }
        } else if (!title.equals(other.title)) {
            return false;
        }
        return true;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public URL getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((date == null) ? 0 : date.hashCode());
        result = prime * result
                + ((description == null) ? 0 : description.hashCode());
        result = prime * result + ((link == null) ? 0 : link.hashCode());
        result = prime * result + ((title == null) ? 0 : title.hashCode());
        return result;
    }

    /**
     * Parses with the deprecated Date(String) constructor, not PARSE_FORMATTER; text it cannot
     * read throws IllegalArgumentException.
     */
    public void setDate(String date) {
        this.date = new Date(date);
    }

    public void setDescription(String description) {
        // Trimming drops surrounding whitespace left by the feed; a null argument throws
        // NullPointerException.
        this.description = description.trim();
    }

    public void setLink(String link) {
        try {
            this.link = new URL(link);
        } catch (MalformedURLException e) {
            // A bad link fails the whole message with an unchecked exception instead of leaving
            // the link null.
            throw new RuntimeException(e);
        }
    }

    public void setTitle(String title) {
        this.title = title.trim();
    }

    @Override
    public String toString() {
        return "Title: " + title + "\nDate: " + getDate() + "\nLink: " + link + "\nDescription: " + description;
    }

    @Override
    public int compareTo(Message another) {
        // A null argument compares as smaller, so this message orders after it. The arguments in
        // the next line are reversed to give newest-first order: if this date is later,
        // another.date.compareTo(date) is negative, so this message comes first.
        if (another == null) return 1;
        // sort descending, most recent first
        return another.date.compareTo(date);
    }
}
