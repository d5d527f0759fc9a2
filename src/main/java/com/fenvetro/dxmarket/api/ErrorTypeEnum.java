/*
 * Defines the fixed error kinds UNDEFINED, ERROR, WARNING and INFO with ids 0 to 3, and registers
 * each one in a name map and in an id-ordered list when the class loads. A lookup by id reads the
 * list by position, so the static block must add the constants in id order. Reading and writing
 * delegate to BaseEnum with no protocol version check.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

public class ErrorTypeEnum extends BaseEnum implements CustomSerializable {

	private static final Hashtable MAP_BY_NAME = new Hashtable();
	private static final Vector LIST_BY_ID = new Vector();
	public static final ErrorTypeEnum UNDEFINED = new ErrorTypeEnum("UNDEFINED", 0);
	public static final ErrorTypeEnum ERROR = new ErrorTypeEnum("ERROR", 1);
	public static final ErrorTypeEnum WARNING = new ErrorTypeEnum("WARNING", 2);
	public static final ErrorTypeEnum INFO = new ErrorTypeEnum("INFO", 3);

	static {
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		LIST_BY_ID.addElement(UNDEFINED);
		MAP_BY_NAME.put("ERROR", ERROR);
		LIST_BY_ID.addElement(ERROR);
		MAP_BY_NAME.put("WARNING", WARNING);
		LIST_BY_ID.addElement(WARNING);
		MAP_BY_NAME.put("INFO", INFO);
		LIST_BY_ID.addElement(INFO);
	}

	public ErrorTypeEnum() {
		super();
	}

	private ErrorTypeEnum(String name, int id) {
		super(name, id);
	}

	/**
	 * valueOf(2) returns WARNING; an id outside 0 to 3 makes Vector.elementAt throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static ErrorTypeEnum valueOf(int id) {
		ErrorTypeEnum errorTypeEnum = (ErrorTypeEnum) LIST_BY_ID.elementAt(id);
		if (errorTypeEnum == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return errorTypeEnum;
	}

	protected Object cloneInternal() {
		ErrorTypeEnum instance = new ErrorTypeEnum();
		copySelf(instance);
		return instance;
	}

	protected void copySelf(ErrorTypeEnum target) {
		super.copySelf(target);
	}

	/**
	 * Same lookup as valueOf, reachable through a BaseEnum reference.
	 */
	public BaseEnum dynValueOf(int id) {
		ErrorTypeEnum errorTypeEnum = (ErrorTypeEnum) LIST_BY_ID.elementAt(id);
		if (errorTypeEnum == null)
			throw new IllegalArgumentException("No element with ordinal: " + id);
		return errorTypeEnum;
	}

	public void readSelf(CustomInputStream in) throws IOException {
		super.readSelf(in);
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("ErrorTypeEnum").append('{')
		.append(super.toString())
		.append('}');
		return sb.toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException {
		super.writeSelf(out);
	}
}
