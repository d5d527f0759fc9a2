/*
 * Defines the fixed device kinds UNDEFINED, TABLET and PHONE with ids 0 to 2, and registers each
 * one in a name map and in an id-ordered list when the class loads. A lookup by id reads the list
 * by position, so an id resolves to its own constant only while the static block adds the
 * constants in id order. Serialization is delegated to BaseEnum and is refused for protocol
 * versions below 82.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class DeviceTypeEnum extends BaseEnum implements CustomSerializable {

	private static final Hashtable MAP_BY_NAME = new Hashtable();
	/**
	 * Indexed by id: position 0 holds UNDEFINED, 1 holds TABLET and 2 holds PHONE.
	 */
	private static final Vector LIST_BY_ID = new Vector();
	public static final DeviceTypeEnum UNDEFINED = new DeviceTypeEnum("UNDEFINED", 0);
	public static final DeviceTypeEnum TABLET = new DeviceTypeEnum("TABLET", 1);
	public static final DeviceTypeEnum PHONE = new DeviceTypeEnum("PHONE", 2);

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("TABLET", TABLET);
		LIST_BY_ID.addElement(TABLET);
		MAP_BY_NAME.put("PHONE", PHONE);
		LIST_BY_ID.addElement(PHONE);
	}

	public DeviceTypeEnum() {
		super();
	}

	private DeviceTypeEnum(String name, int id) {
		super(name, id);
	}

	public static DeviceTypeEnum valueOf(int id) {
		// For example, valueOf(1) returns TABLET; an id outside 0 to 2 makes Vector.elementAt
		// throw ArrayIndexOutOfBoundsException.
		DeviceTypeEnum deviceTypeEnum = (DeviceTypeEnum) LIST_BY_ID.elementAt(id);
		if (deviceTypeEnum == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return deviceTypeEnum;
	}

	protected Object cloneInternal() {
		DeviceTypeEnum instance = new DeviceTypeEnum();
		copySelf(instance);
		return instance;
	}

	protected void copySelf(DeviceTypeEnum target) {
		super.copySelf(target);
	}

	/**
	 * Instance-level form of valueOf for callers holding a BaseEnum reference, with the same list
	 * lookup and the same range of ids.
	 */
	public BaseEnum dynValueOf(int id) {
		DeviceTypeEnum deviceTypeEnum = (DeviceTypeEnum) LIST_BY_ID.elementAt(id);
		if (deviceTypeEnum == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return deviceTypeEnum;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		// Reading and writing share the same floor, so at version 81 either direction throws
		// InvalidObjectException before touching the stream.
		if (protocolVersion < 82)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.readSelf(in);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("DeviceTypeEnum").append('{')
		.append(super.toString())
		.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		if (protocolVersion < 82)
			throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
		super.writeSelf(out);
	}
}
