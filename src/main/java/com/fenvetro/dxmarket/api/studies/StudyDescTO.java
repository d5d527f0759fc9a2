/*
 * Describes one study by four name strings and two lists, one of parameter ranges and one of
 * plots, as a freezable, clonable, diffable object carried in the compact stream format. Typed
 * accessors cast list elements to StudyParameterRangeTO and StudyPlotTO, and the counts come from
 * the lists' sizes. All six reference fields start non-null, and every setter checks read-only
 * state and passes its value to checkIfNull. Copy, diff, patch, equals, hashCode, toString and the
 * stream methods walk the fields in one alphabetical order.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

/**
 * A study (indicator) the server offers, with the ranges of its parameters.
 */
public class StudyDescTO extends DiffableObject implements CustomSerializable {

    public static final StudyDescTO EMPTY = new StudyDescTO();

    static {
        // Both list fields start as the same ListTO.EMPTY object, so freezing EMPTY calls
        // setReadOnly on it twice, provided super.setReadOnly returns true.
        EMPTY.setReadOnly();
    }

    private String fullName = "";
    private String localizedFullName = "";
    private String localizedName = "";
    private String name = "";
    /**
     * StudyParameterRangeTO of the study.
     */
    private ListTO parameters = ListTO.EMPTY;
    /**
     * StudyPlotTO of the study.
     */
    private ListTO plots = ListTO.EMPTY;

    public StudyDescTO() {
    }

    public StudyParameterRangeTO getParameter(int index) {
        // The cast requires every element of parameters to be a StudyParameterRangeTO; getPlot
        // does the same with StudyPlotTO for plots.
        return (StudyParameterRangeTO) parameters.get(index);
    }

    public int getParametersCount() {
        return parameters.size();
    }

    public StudyPlotTO getPlot(int index) {
        return (StudyPlotTO) plots.get(index);
    }

    public int getPlotsCount() {
        return plots.size();
    }

    public String getFullName() {
        return fullName;
    }

    public String getLocalizedFullName() {
        return localizedFullName;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getName() {
        return name;
    }

    public ListTO getParameters() {
        return parameters;
    }

    public ListTO getPlots() {
        return plots;
    }

    public DiffableObject getEmptyInstance() {
        return EMPTY;
    }

    public void setFullName(String value) {
        checkReadOnly();
        checkIfNull(value);
        fullName = value;
    }

    public void setLocalizedFullName(String value) {
        checkReadOnly();
        checkIfNull(value);
        localizedFullName = value;
    }

    public void setLocalizedName(String value) {
        checkReadOnly();
        checkIfNull(value);
        localizedName = value;
    }

    public void setName(String value) {
        checkReadOnly();
        checkIfNull(value);
        name = value;
    }

    public void setParameters(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        parameters = value;
    }

    public void setPlots(ListTO value) {
        checkReadOnly();
        checkIfNull(value);
        plots = value;
    }

    protected Object cloneInternal() {
        StudyDescTO to = new StudyDescTO();
        copySelf(to);
        return to;
    }

    /**
     * Strings and lists are copied by reference. Strings cannot change, but the two ListTO objects
     * end up shared by the clone and this object.
     */
    protected void copySelf(StudyDescTO to) {
        super.copySelf(to);
        to.fullName = fullName;
        to.localizedFullName = localizedFullName;
        to.localizedName = localizedName;
        to.name = name;
        to.parameters = parameters;
        to.plots = plots;
    }

    protected void diffImpl(DiffableObject base) {
        super.diffImpl(base);
        StudyDescTO that = (StudyDescTO) base;
        // Each of the six fields is replaced by Util.diff of its value and the base's, and
        // patchImpl mirrors this with Util.patch. A new field needs matching lines in both, and in
        // copySelf, equals, hashCode, toString, readSelf and writeSelf.
        fullName = (String) Util.diff(fullName, that.fullName);
        localizedFullName = (String) Util.diff(localizedFullName, that.localizedFullName);
        localizedName = (String) Util.diff(localizedName, that.localizedName);
        name = (String) Util.diff(name, that.name);
        parameters = (ListTO) Util.diff(parameters, that.parameters);
        plots = (ListTO) Util.diff(plots, that.plots);
    }

    protected void patchImpl(DiffableObject base) {
        super.patchImpl(base);
        StudyDescTO that = (StudyDescTO) base;
        fullName = (String) Util.patch(fullName, that.fullName);
        localizedFullName = (String) Util.patch(localizedFullName, that.localizedFullName);
        localizedName = (String) Util.patch(localizedName, that.localizedName);
        name = (String) Util.patch(name, that.name);
        parameters = (ListTO) Util.patch(parameters, that.parameters);
        plots = (ListTO) Util.patch(plots, that.plots);
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!super.equals(o))
            return false;
        StudyDescTO that = (StudyDescTO) o;
        // Each field gets a null-safe comparison, since readSelf assigns stream values without
        // checkIfNull.
        if (fullName != null ? !fullName.equals(that.fullName) : that.fullName != null)
            return false;
        if (localizedFullName != null ? !localizedFullName.equals(that.localizedFullName) : that.localizedFullName != null)
            return false;
        if (localizedName != null ? !localizedName.equals(that.localizedName) : that.localizedName != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null)
            return false;
        if (parameters != null ? !parameters.equals(that.parameters) : that.parameters != null)
            return false;
        if (plots != null ? !plots.equals(that.plots) : that.plots != null)
            return false;
        return true;
    }

    public int hashCode() {
        int h = super.hashCode();
        // Each field adds its hash to 31 times the running value, with 0 for a null field, so
        // equal objects get equal hashes when their superclass hashes also agree.
        h = 31 * h + (fullName != null ? fullName.hashCode() : 0);
        h = 31 * h + (localizedFullName != null ? localizedFullName.hashCode() : 0);
        h = 31 * h + (localizedName != null ? localizedName.hashCode() : 0);
        h = 31 * h + (name != null ? name.hashCode() : 0);
        h = 31 * h + (parameters != null ? parameters.hashCode() : 0);
        h = 31 * h + (plots != null ? plots.hashCode() : 0);
        return h;
    }

    /**
     * Only the two lists are frozen besides this object; the four strings need nothing because
     * Java strings are immutable. Nothing past super is frozen when super.setReadOnly returns
     * false.
     */
    public boolean setReadOnly() {
        if (!super.setReadOnly())
            return false;
        parameters.setReadOnly();
        plots.setReadOnly();
        return true;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("StudyDescTO{");
        sb.append("fullName=").append(fullName).append(", ");
        sb.append("localizedFullName=").append(localizedFullName).append(", ");
        sb.append("localizedName=").append(localizedName).append(", ");
        sb.append("name=").append(name).append(", ");
        sb.append("parameters=").append(parameters).append(", ");
        sb.append("plots=").append(plots).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }

    /**
     * Fields in alphabetical order, the same as writeSelf.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        // Mirrors writeSelf: four strings in order, then parameters and plots as nested
        // serializables. Reordering the string reads would load each value into the wrong field,
        // and the casts assume ListTO values.
        super.readSelf(in);
        fullName = in.readString();
        localizedFullName = in.readString();
        localizedName = in.readString();
        name = in.readString();
        parameters = (ListTO) in.readCustomSerializable();
        plots = (ListTO) in.readCustomSerializable();
    }

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeString(fullName);
        out.writeString(localizedFullName);
        out.writeString(localizedName);
        out.writeString(name);
        out.writeCustomSerializable(parameters);
        out.writeCustomSerializable(plots);
    }
}
