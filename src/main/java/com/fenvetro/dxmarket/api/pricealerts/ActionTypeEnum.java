/*
 * Defines a fixed set of four action constants on top of BaseEnum. Each constant has a name and an
 * ordinal, and the ordinal equals its position in LIST_BY_ID. The static setup registers every
 * constant both by name and by ordinal, and valueOf or dynValueOf turns an ordinal back into that
 * same shared constant. Cloning and serialization hand off to BaseEnum once a protocol version
 * check passes.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Hashtable;
import java.util.Vector;

public class ActionTypeEnum extends BaseEnum implements CustomSerializable {
	/**
	 * These collections are declared before the constants because static initializers run in text
	 * order. The UNDEFINED initializer and the static block both write into them, and they would
	 * still be null if declared later.
	 */
	private static final Hashtable MAP_BY_NAME = new Hashtable();

	private static final Vector LIST_BY_ID = new Vector();

	public static final ActionTypeEnum UNDEFINED = new ActionTypeEnum("UNDEFINED", 0);

	public static final ActionTypeEnum CREATE;

	public static final ActionTypeEnum UPDATE;

	public static final ActionTypeEnum DELETE;

	static{
		MAP_BY_NAME.put("UNDEFINED", UNDEFINED);
		// Constants are appended in ordinal order 0, 1, 2, 3, so each one's Vector index equals
		// its ordinal. Appending one out of order would make valueOf return the wrong constant.
		LIST_BY_ID.addElement(UNDEFINED);
		CREATE = new ActionTypeEnum("CREATE", 1);
		MAP_BY_NAME.put("CREATE", CREATE);
		LIST_BY_ID.addElement(CREATE);
		UPDATE = new ActionTypeEnum("UPDATE", 2);
		MAP_BY_NAME.put("UPDATE", UPDATE);
		LIST_BY_ID.addElement(UPDATE);
		DELETE = new ActionTypeEnum("DELETE", 3);
		MAP_BY_NAME.put("DELETE", DELETE);
		LIST_BY_ID.addElement(DELETE);
	}

	/**
	 * cloneInternal uses this to create a blank instance, whose name and ordinal are then filled
	 * in through copySelf.
	 */
	public ActionTypeEnum(){
	}

	private ActionTypeEnum(String name, int ordinal){
		super(name, ordinal);
	}

	/**
	 * The ordinal is used directly as the list index, so valueOf(2) returns UPDATE, the same
	 * instance on every call.
	 */
	public static ActionTypeEnum valueOf(int ordinal){
		ActionTypeEnum result = (ActionTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if(result == null){
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		} else{
			return result;
		}
	}

	protected Object cloneInternal(){
		ActionTypeEnum instance = new ActionTypeEnum();
		copySelf(instance);
		return instance;
	}

	protected void copySelf(ActionTypeEnum object){
		super.copySelf(object);
	}

	public BaseEnum dynValueOf(int ordinal){
		ActionTypeEnum result = (ActionTypeEnum)LIST_BY_ID.elementAt(ordinal);
		if(result == null){
			throw new IllegalArgumentException((new StringBuffer("No element with ordinal: ")).append(ordinal).toString());
		} else{
			return result;
		}
	}

	public void readSelf(CustomInputStream in) throws IOException{
		int protocolVersion = in.getProtocolVersion();
		// A stream with a protocol version below 131 is refused with InvalidObjectException before
		// anything is read. writeSelf applies the same check.
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.readSelf(in);
			return;
		}
	}

	public String toString(){
		return (new StringBuffer("ActionTypeEnum{")).append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException{
		int protocolVersion = out.getProtocolVersion();
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.writeSelf(out);
			return;
		}
	}
}
