/*
 * Holds the fields shared by order editor responses: an issue-preferences object, its default, and
 * an error kept both as a message string and as an ErrorTO. They pass through the copy, diff,
 * patch, equality and wire-format hooks of the UpdateResponse base. Each hook runs the superclass
 * step first and then handles these fields. The wire order is defaultPrefs, the error string,
 * errorTO (only at protocol 70 or later), then preferences, and readSelf must consume them in that
 * same order.
 */
package com.fenvetro.dxmarket.api.order;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * Base class for order editor responses.
 */
public abstract class AbstractOrderEditorResponseTO extends UpdateResponse implements CustomSerializable {
    private String error = "";
    private ErrorTO errorTO = ErrorTO.EMPTY;
    private OrderIssuePreferencesTO preferences;
    /**
     * The chained assignment starts preferences and defaultPrefs on the same shared
     * MarketOrderIssuePreferencesTO.EMPTY instance, so neither field is null before a setter or
     * readSelf runs.
     */
    private OrderIssuePreferencesTO defaultPrefs = preferences = MarketOrderIssuePreferencesTO.EMPTY;
    
    /**
     * Returns appropriate value in response.
     * @return value of 'defaultPrefs' parameter in response
     */
    public OrderIssuePreferencesTO getDefaultPrefs() {
        return defaultPrefs;
    }

    /**
     * Returns appropriate value in response.
     * @return value of 'errorTO' parameter in response
     */
    public ErrorTO getError() {
        return errorTO;
    }

    /**
     * Returns appropriate value in response.
     * @return value of 'preferences' parameter in response
     */
    public OrderIssuePreferencesTO getPreferences() {
        return preferences;
    }

    /**
     * Sets value of parameter 'defaultPrefs' in response.
     * @param defaultPrefs Value to set for 'defaultPrefs' parameter in response.
     */
    public void setDefaultPrefs(OrderIssuePreferencesTO defaultPrefs) {
        // Each setter first refuses changes to a read-only response, then passes the value through
        // checkIfNull before storing it.
        checkReadOnly();
        checkIfNull(defaultPrefs);
        this.defaultPrefs = defaultPrefs;
    }

    /**
     * Sets value of parameter 'errorTO' in response.
     * @param errorTO Value to set for 'errorTO' parameter in response.
     */
    public void setError(ErrorTO errorTO) {
        checkReadOnly();
        checkIfNull(errorTO);
        // The message string is copied out of errorTO so the two error fields stay in step. Only
        // the string is written for peers below protocol 70.
        this.error = errorTO.getMessage();
        this.errorTO = errorTO;
    }

    /**
     * Sets value for 'preferences' parameter in response.
     * @param preferences Value to set for 'preferences' parameter in response.
     */
    public void setPreferences(OrderIssuePreferencesTO preferences) {
        checkReadOnly();
        checkIfNull(preferences);
        this.preferences = preferences;
    }

    @Override
    protected Object cloneInternal() {
        // abstract base: no instance of its own to clone
        return null;
    }

    protected void copySelf(AbstractOrderEditorResponseTO to) {
        // References are assigned, not duplicated, so the copy and this response share the same
        // preference and error objects.
        super.copySelf(to);
        to.error = error;
        to.errorTO = errorTO;
        to.preferences = preferences;
        to.defaultPrefs = defaultPrefs;
    }

    @Override
    protected void diffImpl(DiffableObject o) {
        super.diffImpl(o);
        AbstractOrderEditorResponseTO to = (AbstractOrderEditorResponseTO)o;
        // Each field is reduced separately through Util.diff against the other response's value;
        // patchImpl applies the same fields with Util.patch.
        defaultPrefs = (OrderIssuePreferencesTO)Util.diff(defaultPrefs, to.defaultPrefs);
        error = (String)Util.diff(error, to.error);
        errorTO = (ErrorTO)Util.diff(errorTO, to.errorTO);
        preferences = (OrderIssuePreferencesTO)Util.diff(preferences, to.preferences);
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) {
            return false;
        }

        AbstractOrderEditorResponseTO to = (AbstractOrderEditorResponseTO)o;
        if (defaultPrefs != null ? !defaultPrefs.equals(to.defaultPrefs) : to.defaultPrefs != null) {
            return false;
        }
        if (error != null ? !error.equals(to.error) : to.error != null) {
            return false;
        }
        if (errorTO != null ? !errorTO.equals(to.errorTO) : to.errorTO != null) {
            return false;
        }
        if (preferences != null ? !preferences.equals(to.preferences) : to.preferences != null) {
            return false;
        }

        return true;
    }

    /**
     * Subclasses supply the quote that the editor response refers to.
     */
    public abstract QuoteTO getQuote();

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same four fields that equals compares, so
        // equal responses hash alike.
        int result = super.hashCode();
        result = result * 31 + (defaultPrefs != null ? defaultPrefs.hashCode() : 0);
        result = result * 31 + (error != null ? error.hashCode() : 0);
        result = result * 31 + (errorTO != null ? errorTO.hashCode() : 0);
        result = result * 31 + (preferences != null ? preferences.hashCode() : 0);
        return result;
    }

    @Override
    protected void patchImpl(DiffableObject o) {
        super.patchImpl(o);
        AbstractOrderEditorResponseTO to = (AbstractOrderEditorResponseTO)o;
        defaultPrefs = (OrderIssuePreferencesTO)Util.patch(defaultPrefs, to.defaultPrefs);
        error = (String)Util.patch(error, to.error);
        errorTO = (ErrorTO)Util.patch(errorTO, to.errorTO);
        preferences = (OrderIssuePreferencesTO)Util.patch(preferences, to.preferences);
    }

    /**
     * Deserialization is here.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // The version is read before super.readSelf so the errorTO branch below can use it.
        int version = in.getProtocolVersion();
        super.readSelf(in);
        defaultPrefs = (OrderIssuePreferencesTO)in.readCustomSerializable();
        error = in.readString();
        // For a stream below version 70, no ErrorTO is on the wire, so errorTO keeps its current
        // value (ErrorTO.EMPTY on a fresh instance). Only the error string carries the message.
        if (version >= 70) {
            errorTO = (ErrorTO)in.readCustomSerializable();
        }
        preferences = (OrderIssuePreferencesTO)in.readCustomSerializable();
    }

    public boolean setReadOnly() {
        // The nested objects are locked only when the superclass reports this call made the
        // response read-only, so repeated calls do no extra work and return false.
        if (super.setReadOnly()) {
            defaultPrefs.setReadOnly();
            errorTO.setReadOnly();
            preferences.setReadOnly();
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("AbstractOrderEditorResponseTO").append("{");
        sb.append("defaultPrefs=").append(String.valueOf(defaultPrefs));
        sb.append(", ");
        sb.append("error=").append(String.valueOf(error));
        sb.append(", ");
        sb.append("errorTO=").append(String.valueOf(errorTO));
        sb.append(", ");
        sb.append("preferences=").append(String.valueOf(preferences));
        sb.append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Serialization is here.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        int version = out.getProtocolVersion();
        super.writeSelf(out);
        out.writeCustomSerializable(defaultPrefs);
        out.writeString(error);
        // This must mirror the check in readSelf. Writing errorTO for a peer below 70 would shift
        // preferences out of place on the reading side.
        if (version >= 70) {
            out.writeCustomSerializable(errorTO);
        }
        out.writeCustomSerializable(preferences);
    }

}
