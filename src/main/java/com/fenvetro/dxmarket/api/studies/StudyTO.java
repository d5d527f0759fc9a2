/*
 * Describes a study as a diffable object: its names, an overlaying flag and three lists holding
 * StudyParameterTO, StudyPlotTO and StudyCloudTO elements. The list fields start as the shared
 * ListTO.EMPTY. The add and change methods replace a list field with the result of its change()
 * call before adding or editing, and diffImpl and patchImpl run Util.diff and Util.patch on the
 * three lists only. setReadOnly passes read-only state down to the lists with their element
 * classes. equals and hashCode call checkIncomplete first. readSelf and writeSelf must list the
 * fields in the same order and reject protocol versions below 33.
 */
package com.fenvetro.dxmarket.api.studies;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * Represents information about a study.
 */
public class StudyTO extends DiffableObject implements CustomSerializable {

	/**
	 * Shared empty study, returned by getEmptyInstance and made read-only by the static block
	 * below.
	 */
	public static final StudyTO  EMPTY = new StudyTO();
		
	//~~~ Construction

	{
		// clear for default constructor
		name = "";
		fullName = "";
		localizedName = "";
		localizedFullName = "";
		parameters = ListTO.EMPTY;
		plots = ListTO.EMPTY;
		clouds = ListTO.EMPTY;
		overlaying = true;
	}

	static {
		EMPTY.setReadOnly();
	}
		
	public StudyTO() {
	}
	
	//~~~ Fields

	private String name;
	private String fullName;
	private String localizedName;
	private String localizedFullName;
	private ListTO parameters;
	private ListTO plots;
	private ListTO clouds;
	private boolean overlaying;

	/**
	 * Add an cloud to StudyTO.
	 *
	 * @param cloud new cloud for study
	 */
	public void addCloud(StudyCloudTO cloud) {
		checkReadOnly();
		checkIfNull(cloud);
		// The field may still refer to the shared ListTO.EMPTY, so the element is added to the
		// list that change() returns and that list is stored back into the field.
		clouds = (ListTO)clouds.change();
		clouds.add(cloud);
	}

	/**
	 * Add an parameter to StudyTO.
	 *
	 * @param parameter new parameter for study
	 */
	public void addParameter(StudyParameterTO parameter) {
		checkReadOnly();
		checkIfNull(parameter);
		parameters = (ListTO)parameters.change();
		parameters.add(parameter);
	}

	/**
	 * Add an plot to StudyTO.
	 *
	 * @param plot new plot for study
	 */
	public void addPlot(StudyPlotTO plot) {
		checkReadOnly();
		checkIfNull(plot);
		plots = (ListTO)plots.change();
		plots.add(plot);
	}

	/**
	 * Returns the element that changeAt yields at the index so the caller can edit it; the list
	 * field is first swapped for its change() result, as in addCloud.
	 */
	public StudyCloudTO changeCloud(int cloudIndex) {
		checkReadOnly();
		clouds = (ListTO)clouds.change();
		return (StudyCloudTO)clouds.changeAt(cloudIndex);
	}

	public StudyParameterTO changeParameter(int parameterIndex) {
		checkReadOnly();
		parameters = (ListTO)parameters.change();
		return (StudyParameterTO)parameters.changeAt(parameterIndex);
	}

	public StudyPlotTO changePlot(int plotIndex) {
		checkReadOnly();
		plots = (ListTO)plots.change();
		return (StudyPlotTO)plots.changeAt(plotIndex);
	}

	protected void diffImpl(DiffableObject base) {
		// Only the three lists are diffed against the base; the name fields and overlaying are
		// left as they are, and a base that is not a StudyTO fails the cast.
		StudyTO that = (StudyTO)base;
		this.parameters = (ListTO)Util.diff(this.parameters, that.parameters);
		this.plots = (ListTO)Util.diff(this.plots, that.plots);
		this.clouds = (ListTO)Util.diff(this.clouds, that.clouds);
	}

	public boolean equals(Object obj) {
		// The completeness check comes before any comparison; the lists are compared with their
		// own equals.
		checkIncomplete();
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof StudyTO)) {
			return false;
		}
		StudyTO that = (StudyTO)obj;
		if (!this.name.equals(that.name)) {
			return false;
		}
		if (!this.fullName.equals(that.fullName)) {
			return false;
		}
		if (!this.localizedName.equals(that.localizedName)) {
			return false;
		}
		if (!this.localizedFullName.equals(that.localizedFullName)) {
			return false;
		}
		if (!this.parameters.equals(that.parameters)) {
			return false;
		}
		if (!this.plots.equals(that.plots)) {
			return false;
		}
		if (!this.clouds.equals(that.clouds)) {
			return false;
		}
		// overlaying is part of equality but not of hashCode.
		if (this.overlaying != that.overlaying) {
			return false;
		}
		return true;
	}

	public StudyCloudTO getCloud(int cloudIndex) {
		return (StudyCloudTO)clouds.get(cloudIndex);
	}

	public int getCloudsCount() {
		return clouds.size();
	}

	/**
	 * Used by the diffable machinery as this type's empty value.
	 */
	public DiffableObject getEmptyInstance() {
		return StudyTO.EMPTY;
	}

	/**
	 * Returns full name of study.
	 */
	public String getFullName() {
		return fullName;
	}

	/**
	 * Returns localized full name of study.
	 */
	public String getLocalizedFullName() {
		return localizedFullName;
	}

	/**
	 * Returns localized name of study.
	 */
	public String getLocalizedName() {
		return localizedName;
	}

	/**
	 * Returns name of study.
	 */
	public String getName() {
		return name;
	}

	public StudyParameterTO getParameter(int parameterIndex) {
		return (StudyParameterTO)parameters.get(parameterIndex);
	}

	public int getParametersCount() {
		return parameters.size();
	}

	public StudyPlotTO getPlot(int plotIndex) {
		return (StudyPlotTO)plots.get(plotIndex);
	}

	public int getPlotsCount() {
		return plots.size();
	}

	public int hashCode() {
		checkIncomplete();
		// Folds six fields with nested multiplications by 29; overlaying is left out, which keeps
		// equal objects hashing equally.
		return name.hashCode() +
			29 * (fullName.hashCode() +
			29 * (parameters.hashCode() +
			29 * (localizedName.hashCode() +
			29 * (localizedFullName.hashCode() +
			29 * (plots.hashCode() +
			29 * clouds.hashCode())))));
	}

	/**
	 * Returns true if this StudyTO is empty.
	 */
	public boolean isEmpty() {
		// Emptiness depends only on the name, whatever the lists contain.
		return name.length() == 0;
	}

	public boolean isOverlaying() {
		return overlaying;
	}

	protected void patchImpl(DiffableObject base) {
		// Mirrors diffImpl: only the three lists are patched from the base.
		StudyTO that = (StudyTO)base;
		this.parameters = (ListTO)Util.patch(this.parameters, that.parameters);
		this.plots = (ListTO)Util.patch(this.plots, that.plots);
		this.clouds = (ListTO)Util.patch(this.clouds, that.clouds);
	}
	/**
	 * Sets full Study name.
	 *
	 * @param fullName Study detailed name.
	 */
	public void setFullName(String fullName) {
		checkReadOnly();
		checkIfNull(fullName);
		this.fullName = fullName;
	}

	/**
	 * Sets Study full localized name.
	 *
	 * @param fullName Study full localized name.
	 */
	public void setLocalizedFullName(String fullName) {
		// The parameter named fullName sets localizedFullName, not fullName.
		checkReadOnly();
		checkIfNull(fullName);
		localizedFullName = fullName;
	}
	
	/**
	 * Sets Study localized name.
	 *
	 * @param localizedName Study localized name.
	 */
	public void setLocalizedName(String localizedName) {
		checkReadOnly();
		checkIfNull(localizedName);
		this.localizedName = localizedName;
	}

	/**
	 * Sets Study name.
	 *
	 * @param name Study name.
	 */
	public void setName(String name) {
		checkReadOnly();
		checkIfNull(name);
		this.name = name;
	}

	public void setOverlaying(boolean overlaying) {
		checkReadOnly();
		this.overlaying = overlaying;
	}

	public boolean setReadOnly() {
		// The lists are marked only when the superclass call returns true; each call passes the
		// list's element class.
		if (super.setReadOnly()) {
			parameters.setReadOnly(StudyParameterTO.class);
			plots.setReadOnly(StudyPlotTO.class);
			clouds.setReadOnly(StudyCloudTO.class);
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("Study{name=").append(name);
		sb.append(", fullName=").append(fullName);
		sb.append(", localizedName=").append(localizedName);
		sb.append(", localizedFullName=").append(localizedFullName);
		sb.append(", overlaying=").append(overlaying);
		sb.append(", parameters=").append(parameters);
		sb.append(", plots=").append(plots);
		sb.append(", clouds=").append(clouds);
		// Unlike the other transfer objects, the text ends with a newline.
		sb.append("}\n");
		return sb.toString();
	}

	protected Object cloneInternal() {
		StudyTO that = new StudyTO();
		copySelf(that);
		return that;
	}

	/**
	 * The three list references are shared with the clone, not copied, so both objects start with
	 * the same ListTO instances.
	 */
	protected void copySelf(StudyTO that) {
		super.copySelf(that);
		that.name = this.name;
		that.fullName = this.fullName;
		that.localizedName = this.localizedName;
		that.localizedFullName = this.localizedFullName;
		that.parameters = this.parameters;
		that.plots = this.plots;
		that.clouds = this.clouds;
		that.overlaying = this.overlaying;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int version = in.getProtocolVersion();
		if (version < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		// After the superclass data the fields are read alphabetically: clouds, fullName,
		// localizedFullName, localizedName, name, overlaying, parameters, plots.
		super.readSelf(in);
		clouds = (ListTO)in.readCustomSerializable();
		fullName = in.readString();
		localizedFullName = in.readString();
		localizedName = in.readString();
		name = in.readString();
		overlaying = in.readBoolean();
		parameters = (ListTO)in.readCustomSerializable();
		plots = (ListTO)in.readCustomSerializable();
	}
	
	public void writeSelf(CustomOutputStream out) throws IOException {
		int version = out.getProtocolVersion();
		if (version < 33) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
		}
		super.writeSelf(out);
		// Lists are written as nested custom-serializable objects in the same order readSelf
		// expects; a change on one side alone breaks decoding.
		out.writeCustomSerializable(clouds);
		out.writeString(fullName);
		out.writeString(localizedFullName);
		out.writeString(localizedName);
		out.writeString(name);
		out.writeBoolean(overlaying);
		out.writeCustomSerializable(parameters);
		out.writeCustomSerializable(plots);
	}
	
}
