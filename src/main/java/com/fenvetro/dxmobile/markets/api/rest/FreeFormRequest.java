/*
 * Describes a free-form call as a change request: a service name, a request path, a string body
 * and a map of parameters. It can be cloned, diffed, patched, compared and serialized, with each
 * step extending the superclass step. Setters turn null into "" or MapTO.EMPTY, and setReadOnly
 * cascades into the parameter map. The wire format is versioned: streams below 132 are rejected,
 * and serviceName travels only from version 140.
 */
package com.fenvetro.dxmobile.markets.api.rest;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class FreeFormRequest extends ChangeRequest implements
		CustomSerializable {
	public static final FreeFormRequest EMPTY = new FreeFormRequest();
	/**
	 * These defaults match what the setters store for null, so a fresh instance and one given
	 * nulls compare equal.
	 */
	private String body = "";
	private MapTO params = MapTO.EMPTY;
	private String requestPath = "";
	private String serviceName = "";

	static {
		EMPTY.setReadOnly();
	}

	public FreeFormRequest() {
	}

	public String getBody() {
		return body;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public MapTO getParams() {
		return params;
	}

	public String getRequestPath() {
		return requestPath;
	}

	public String getServiceName() {
		return serviceName;
	}

	public boolean isEmpty() {
		// Comparing against the shared read-only EMPTY means any non-default field, inherited ones
		// included, makes the request non-empty.
		return EMPTY.equals(this);
	}

	public void setBody(String value) {
		this.checkReadOnly();
		// Null is stored as "", keeping body non-null for callers of getBody.
		body = value == null ? "" : value;
	}

	public void setParams(MapTO value) {
		this.checkReadOnly();
		params = value == null ? MapTO.EMPTY : value;
	}

	public void setRequestPath(String value) {
		this.checkReadOnly();
		this.requestPath = value == null ? "" : value;
	}

	public void setServiceName(String value) {
		this.checkReadOnly();
		serviceName = value == null ? "" : value;
	}

	protected Object cloneInternal() {
		FreeFormRequest clone = new FreeFormRequest();
		this.copySelf(clone);
		return clone;
	}

	protected void copySelf(FreeFormRequest clone) {
		super.copySelf(clone);
		clone.serviceName = this.serviceName;
		clone.requestPath = this.requestPath;
		clone.body = this.body;
		// params is shared by reference, so the clone and the source hold the same map object.
		clone.params = this.params;
	}

	protected void diffImpl(DiffableObject argBase) {
		super.diffImpl(argBase);
		FreeFormRequest base = (FreeFormRequest) argBase;
		// Each field is diffed through Util against the base's value, in the same field order that
		// patchImpl uses.
		this.body = (String) Util.diff(this.body, base.body);
		this.params = (MapTO) Util.diff(this.params, base.params);
		this.requestPath = (String) Util.diff(this.requestPath,
				base.requestPath);
		this.serviceName = (String) Util.diff(this.serviceName,
				base.serviceName);
	}

	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		FreeFormRequest obj = (FreeFormRequest) o;
		if (this.body != null ? !this.body.equals(obj.body)
				: obj.body != null) {
			return false;
		}
		if (this.params != null ? !this.params.equals(obj.params)
				: obj.params != null) {
			return false;
		}
		if (this.requestPath != null ? !this.requestPath
				.equals(obj.requestPath) : obj.requestPath != null) {
			return false;
		}
		if (this.serviceName != null ? !this.serviceName
				.equals(obj.serviceName) : obj.serviceName != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int h = super.hashCode();
		// Each field is folded in with a factor of 31, and a null field counts as 0. For example,
		// a super hash of 1 and an empty body (whose String hash is 0) give 1*31+0 = 31 before
		// params is added.
		h = h * 31 + (this.body != null ? this.body.hashCode() : 0);
		h = h * 31 + (this.params != null ? this.params.hashCode() : 0);
		h = h * 31
				+ (this.requestPath != null ? this.requestPath.hashCode() : 0);
		h = h * 31
				+ (this.serviceName != null ? this.serviceName.hashCode() : 0);
		return h;
	}

	protected void patchImpl(DiffableObject argDiff) {
		super.patchImpl(argDiff);
		FreeFormRequest diff = (FreeFormRequest) argDiff;
		this.body = (String) Util.patch(this.body, diff.body);
		this.params = (MapTO) Util.patch(this.params, diff.params);
		this.requestPath = (String) Util.patch(this.requestPath,
				diff.requestPath);
		this.serviceName = (String) Util.patch(this.serviceName,
				diff.serviceName);
	}

	public void readSelf(CustomInputStream input) throws IOException {
		int protocolVersion = input.getProtocolVersion();
		// Streams older than 132 are rejected before any field is read.
		if (protocolVersion < 132) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocolVersion);
		}
		super.readSelf(input);
		// The read order (inherited fields, body, params, requestPath, then serviceName) must
		// mirror writeSelf exactly.
		this.body = input.readString();
		this.params = (MapTO) input.readCustomSerializable();
		this.requestPath = input.readString();
		// At versions 132 to 139, serviceName is not on the wire, and the field keeps its current
		// value. For example, a fresh instance read at version 135 ends with serviceName "".
		if (protocolVersion >= 140) {
			this.serviceName = input.readString();
		}
	}

	public boolean setReadOnly() {
		boolean success;
		if (success = super.setReadOnly()) {
			// The parameter map is frozen only when super.setReadOnly returns true.
			this.params.setReadOnly();
		}
		return success;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("FreeFormRequest{");
		sb.append("body=" + String.valueOf(this.body) + ", ");
		sb.append("params=" + String.valueOf(this.params) + ", ");
		sb.append("requestPath=" + String.valueOf(this.requestPath) + ", ");
		sb.append("serviceName=" + String.valueOf(this.serviceName) + ", ");
		sb.append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream output) throws IOException {
		int protocolVersion = output.getProtocolVersion();
		if (protocolVersion < 132) {
			throw new InvalidObjectException(
					"Unable to serialize/deserialize this class for protocol version "
							+ protocolVersion);
		}
		super.writeSelf(output);
		output.writeString(this.body);
		output.writeCustomSerializable(this.params);
		output.writeString(this.requestPath);
		// This gate must match the one in readSelf. Otherwise a reader at the same version would
		// misalign on the next field.
		if (protocolVersion >= 140) {
			output.writeString(this.serviceName);
		}
	}

}
