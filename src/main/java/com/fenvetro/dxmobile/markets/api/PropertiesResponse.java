/*
 * Answers a properties request with a map of properties and keeps the request it answers in its
 * own field. Both fields start as their shared empty instances. Making the response read-only also
 * makes the map and the request read-only. Clone, diff, patch, equals and hashCode handle
 * properties and request together after the superclass part. On the wire the superclass state
 * comes first, then the map, then the request, and both reading and writing reject protocol
 * versions below 109.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class PropertiesResponse extends UpdateResponse implements CustomSerializable {

	/**
	 * Read-only prototype returned by getEmptyInstance.
	 */
	public static final PropertiesResponse EMPTY = new PropertiesResponse();

	static {
		EMPTY.setReadOnly();
	}

	private PropertiesRequest request = PropertiesRequest.EMPTY;
	private MapTO properties = MapTO.EMPTY;

	public PropertiesResponse() {
	}

	public ChangeRequest changeRequest() {
		checkReadOnly();
		// The result of change() replaces the stored request, so later getChangeRequest calls
		// return the new object rather than the original.
		request = (PropertiesRequest) getChangeRequest().change();
		return request;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public MapTO getProperties() {
		return properties;
	}

	public void setProperties(MapTO properties) {
		checkReadOnly();
		// Null becomes MapTO.EMPTY, so setReadOnly and writeSelf always have a map to work on.
		this.properties = properties == null ? MapTO.EMPTY : properties;
	}

	public void setPropertiesRequest(PropertiesRequest request) {
		checkReadOnly();
		// Unlike properties, a null request is passed to checkIfNull instead of being replaced
		// with a default.
		checkIfNull(request);
		this.request = request;
	}

	protected Object cloneInternal() {
		PropertiesResponse base = new PropertiesResponse();
		copySelf(base);
		return base;
	}

	protected void copySelf(PropertiesResponse dest) {
		super.copySelf(dest);
		// Both nested objects are shared with the clone by reference.
		dest.request = request;
		dest.properties = properties;
	}

	protected void diffImpl(DiffableObject base) {
		super.diffImpl(base);
		PropertiesResponse casted = (PropertiesResponse) base;
		properties = (MapTO) Util.diff(properties, casted.properties);
		// The fields are diffed after the superclass state; patchImpl applies them in the same
		// order.
		request = (PropertiesRequest) Util.diff(request, casted.request);
	}

	public boolean equals(Object obj) {
		if (!super.equals(obj)) {
			return false;
		}
		PropertiesResponse other = (PropertiesResponse) obj;
		if (properties != null ? !properties.equals(other.properties) : other.properties != null) {
			return false;
		}
		if (request != null ? !request.equals(other.request) : other.request != null) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int result = super.hashCode();
		result = result * 31 + (properties != null ? properties.hashCode() : 0);
		result = result * 31 + (request != null ? request.hashCode() : 0);
		return result;
	}

	protected void patchImpl(DiffableObject base) {
		super.patchImpl(base);
		PropertiesResponse casted = (PropertiesResponse) base;
		properties = (MapTO) Util.patch(properties, casted.properties);
		request = (PropertiesRequest) Util.patch(request, casted.request);
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int clientVersion = in.getProtocolVersion();
		// For versions below 109 nothing is read before the exception.
		if (clientVersion < 109) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
					+ clientVersion);
		}
		super.readSelf(in);
		// The order must match writeSelf: properties before request.
		properties = (MapTO) in.readCustomSerializable();
		request = (PropertiesRequest) in.readCustomSerializable();
	}

	public boolean setReadOnly() {
		// The nested objects are made read-only only when this call actually switched the response
		// to read-only.
		if (super.setReadOnly()) {
			properties.setReadOnly();
			request.setReadOnly();
			return true;
		}
		return false;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("PropertiesResponse{");
		sb.append("properties=").append(String.valueOf(properties));
		sb.append(", ").append("request=").append(String.valueOf(request));
		sb.append(", ").append(super.toString());
		sb.append("}");
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int clientVersion = out.getProtocolVersion();
		if (clientVersion < 109) {
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version "
					+ clientVersion);
		}
		super.writeSelf(out);
		out.writeCustomSerializable(properties);
		out.writeCustomSerializable(request);
	}
}
