/*
 * Defines a change request whose only extra state is a timestamp, on top of ChangeRequest. Setters
 * check read-only state first. equals, hashCode, diff and patch each combine the base class result
 * with the timestamp. Serialization checks the protocol version, writes the base state, then
 * writes the timestamp as a compact long, and reading follows the same order.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AlertTypesRequest extends ChangeRequest implements CustomSerializable {
	/**
	 * Template returned by getEmptyInstance and used by isEmpty. Its timestamp stays at the
	 * default 0.
	 */
	public static final AlertTypesRequest EMPTY = new AlertTypesRequest();

	private long timestamp;

	public AlertTypesRequest(){
	}

	public DiffableObject getEmptyInstance(){
		return EMPTY;
	}

	public long getTimestamp(){
		return timestamp;
	}

	/**
	 * A request counts as empty when it equals EMPTY. For example, a new request with timestamp 0
	 * is empty, and after setTimestamp(5) it no longer is.
	 */
	public boolean isEmpty(){
		return equals(EMPTY);
	}

	public void setTimestamp(long timestamp){
		checkReadOnly();
		this.timestamp = timestamp;
	}

	protected Object cloneInternal(){
		AlertTypesRequest instance = new AlertTypesRequest();
		copySelf(instance);
		return instance;
	}

	/**
	 * Copies the base state first, then the timestamp, the same order the other per-field methods
	 * use.
	 */
	protected void copySelf(AlertTypesRequest object){
		super.copySelf(object);
		object.timestamp = timestamp;
	}

	protected void diffImpl(DiffableObject delta){
		super.diffImpl(delta);
		AlertTypesRequest other = (AlertTypesRequest)delta;
		timestamp = Util.diff(timestamp, other.timestamp);
	}

	public boolean equals(Object obj){
		if(!super.equals(obj))
			return false;
		AlertTypesRequest other = (AlertTypesRequest)obj;
		// Reached only after the base comparison succeeds, so the timestamp is the last deciding
		// field.
		return timestamp == other.timestamp;
	}

	public int hashCode(){
		int result = super.hashCode();
		// The cast keeps only the low 32 bits of the timestamp, so timestamps that differ only
		// above bit 31 hash alike.
		result = 31 * result + (int)timestamp;
		return result;
	}

	protected void patchImpl(DiffableObject delta){
		super.patchImpl(delta);
		AlertTypesRequest other = (AlertTypesRequest)delta;
		timestamp = Util.patch(timestamp, other.timestamp);
	}

	public void readSelf(CustomInputStream in) throws IOException{
		int protocolVersion = in.getProtocolVersion();
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.readSelf(in);
			// The timestamp is read after the base state, matching the order writeSelf uses.
			timestamp = in.readCompactLong();
			return;
		}
	}

	public String toString(){
		return (new StringBuffer("AlertTypesRequest{")).append("timestamp=").append(timestamp).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException{
		int protocolVersion = out.getProtocolVersion();
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.writeSelf(out);
			out.writeCompactLong(timestamp);
			return;
		}
	}
}
