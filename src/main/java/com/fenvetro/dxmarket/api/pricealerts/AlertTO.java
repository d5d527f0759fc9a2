/*
 * Holds one price alert: its type, a numeric value, a unique id, a list of notification methods
 * and reminder data, built on DiffableObject. Every setter first checks read-only state and
 * replaces null with a shared EMPTY default. That way a frozen instance such as EMPTY rejects
 * changes, and setReadOnly can freeze each child object directly. diffImpl and patchImpl work
 * field by field through Util. readSelf and writeSelf must handle the fields in the same order:
 * notification methods, reminder data and type, then uniqueId and value as compact longs.
 */
package com.fenvetro.dxmarket.api.pricealerts;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class AlertTO extends DiffableObject implements CustomSerializable {
	/**
	 * Shared template returned by getEmptyInstance. The static block freezes it, so callers cannot
	 * change the defaults it stands for.
	 */
	public static final AlertTO EMPTY = new AlertTO();

	private ListTO notificationMethods;

	private ReminderDataTO reminderData;

	private AlertTypeEnum type;

	private long uniqueId;

	private long value;

	static{
		EMPTY.setReadOnly();
	}

	public AlertTO(){
		type = AlertTypeEnum.UNDEFINED;
		// value starts at 1, not 0. A fresh instance and one after setValue(0) therefore differ,
		// and equals treats them as unequal.
		value = 1L;
		notificationMethods = ListTO.EMPTY;
		reminderData = ReminderDataTO.EMPTY;
	}

	public DiffableObject getEmptyInstance(){
		return EMPTY;
	}

	public ListTO getNotificationMethods(){
		return notificationMethods;
	}

	public ReminderDataTO getReminderData(){
		return reminderData;
	}

	public AlertTypeEnum getType(){
		return type;
	}

	public long getUniqueId(){
		return uniqueId;
	}

	public long getValue(){
		return value;
	}

	public void setNotificationMethods(ListTO notificationMethods){
		checkReadOnly();
		// Null becomes ListTO.EMPTY, so after any setter call setReadOnly can call into this field
		// without a null check.
		this.notificationMethods = notificationMethods == null ? ListTO.EMPTY : notificationMethods;
	}

	public void setReminderData(ReminderDataTO reminderData){
		checkReadOnly();
		this.reminderData = reminderData == null ? ReminderDataTO.EMPTY : reminderData;
	}

	public void setType(AlertTypeEnum type){
		checkReadOnly();
		this.type = type == null ? AlertTypeEnum.UNDEFINED : type;
	}

	public void setUniqueId(long uniqueId){
		checkReadOnly();
		this.uniqueId = uniqueId;
	}

	public void setValue(long value){
		checkReadOnly();
		this.value = value;
	}

	protected Object cloneInternal(){
		AlertTO instance = new AlertTO();
		copySelf(instance);
		return instance;
	}

	/**
	 * Child objects are assigned by reference, so the copy and the source share the same list,
	 * reminder data and type objects.
	 */
	protected void copySelf(AlertTO object){
		super.copySelf(object);
		object.uniqueId = uniqueId;
		object.type = type;
		object.value = value;
		object.notificationMethods = notificationMethods;
		object.reminderData = reminderData;
	}

	protected void diffImpl(DiffableObject delta){
		super.diffImpl(delta);
		AlertTO other = (AlertTO)delta;
		// Each field is reduced against the matching field of delta. patchImpl below applies the
		// same steps in the same field order to rebuild values.
		notificationMethods = (ListTO)Util.diff(notificationMethods, other.notificationMethods);
		reminderData = (ReminderDataTO)Util.diff(reminderData, other.reminderData);
		type = (AlertTypeEnum)Util.diff(type, other.type);
		uniqueId = Util.diff(uniqueId, other.uniqueId);
		value = Util.diff(value, other.value);
	}

	public boolean equals(Object obj){
		if(!super.equals(obj))
			return false;
		// The cast happens only after super.equals has returned true. The remaining fields are
		// compared with null-tolerant checks, so two null fields count as equal.
		AlertTO other = (AlertTO)obj;
		if(notificationMethods != null ? !notificationMethods.equals(other.notificationMethods) : other.notificationMethods != null)
			return false;
		if(reminderData != null ? !reminderData.equals(other.reminderData) : other.reminderData != null)
			return false;
		if(type != null ? !type.equals(other.type) : other.type != null)
			return false;
		return uniqueId == other.uniqueId && value == other.value;
	}

	public int hashCode(){
		int result = super.hashCode();
		result = 31 * result + (notificationMethods != null ? notificationMethods.hashCode() : 0);
		result = 31 * result + (reminderData != null ? reminderData.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		// The cast keeps only the low 32 bits. A uniqueId of 4294967301 (2^32 + 5) therefore adds
		// the same amount as a uniqueId of 5; value is truncated the same way.
		result = 31 * result + (int)uniqueId;
		result = 31 * result + (int)value;
		return result;
	}

	protected void patchImpl(DiffableObject delta){
		super.patchImpl(delta);
		AlertTO other = (AlertTO)delta;
		notificationMethods = (ListTO)Util.patch(notificationMethods, other.notificationMethods);
		reminderData = (ReminderDataTO)Util.patch(reminderData, other.reminderData);
		type = (AlertTypeEnum)Util.patch(type, other.type);
		uniqueId = Util.patch(uniqueId, other.uniqueId);
		value = Util.patch(value, other.value);
	}

	public void readSelf(CustomInputStream in) throws IOException{
		int protocolVersion = in.getProtocolVersion();
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.readSelf(in);
			// Read order must match writeSelf exactly. Swapping two lines here but not there would
			// misread every field after them.
			notificationMethods = (ListTO)in.readCustomSerializable();
			reminderData = (ReminderDataTO)in.readCustomSerializable();
			type = (AlertTypeEnum)in.readCustomSerializable();
			uniqueId = in.readCompactLong();
			value = in.readCompactLong();
			return;
		}
	}

	public boolean setReadOnly(){
		// Children are frozen only when the base call returns true. These calls need the three
		// fields to be non-null, which the constructor and setters maintain.
		if(super.setReadOnly()){
			notificationMethods.setReadOnly();
			reminderData.setReadOnly();
			type.setReadOnly();
			return true;
		} else{
			return false;
		}
	}

	public String toString(){
		return (new StringBuffer("AlertTO{")).append("notificationMethods=").append(String.valueOf(notificationMethods)).append(", ").append("reminderData=").append(String.valueOf(reminderData)).append(", ").append("type=").append(String.valueOf(type)).append(", ").append("uniqueId=").append(uniqueId).append(", ").append("value=").append(value).append(", ").append(super.toString()).append("}").toString();
	}

	public void writeSelf(CustomOutputStream out) throws IOException{
		int protocolVersion = out.getProtocolVersion();
		// Streams below protocol version 131 are refused before any field is written, matching the
		// check in readSelf.
		if(protocolVersion < 131)
			throw new InvalidObjectException((new StringBuffer("Unable to serialize/deserialize this class for protocol version ")).append(protocolVersion).toString());
		else{
			super.writeSelf(out);
			out.writeCustomSerializable(notificationMethods);
			out.writeCustomSerializable(reminderData);
			out.writeCustomSerializable(type);
			out.writeCompactLong(uniqueId);
			out.writeCompactLong(value);
			return;
		}
	}
}
