/*
 * Pairs an instrument list with the request that produced it. Both start as the shared EMPTY
 * instances and never become null, since the setters reject null. changeRequest swaps the request
 * for the object returned by its change() and hands that object back, so edits made through it are
 * reflected here. Diff, patch, clone and serialization all handle the same two fields, and
 * serialization writes instruments before request.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class InstrumentsResponseTO extends UpdateResponse implements CustomSerializable {
    /** 
     * Note, that EMPTY instance is read-only and can't be modified. 
     */
    public static final InstrumentsResponseTO EMPTY;
    static { 
        // Frozen at class load; setReadOnly also freezes the EMPTY request and the empty list it
        // holds.
        EMPTY = new InstrumentsResponseTO();
        EMPTY.setReadOnly(); 
    }

	private InstrumentsRequestTO request;
	private ListTO instruments;

	/**
	 * Creates empty instance.
	 */
	public InstrumentsResponseTO() {
		super();
		request = InstrumentsRequestTO.EMPTY;
		instruments = ListTO.EMPTY;
	}

	public ChangeRequest changeRequest() {
		// Rejected on a read-only response, because the method reassigns the request field.
		checkReadOnly();
		request = (InstrumentsRequestTO)request.change();
		return request;
	}

	protected void diffImpl(DiffableObject o) {
        InstrumentsResponseTO _o = (InstrumentsResponseTO)o;
        request = (InstrumentsRequestTO)Util.diff(request, _o.request);
        instruments = (ListTO)Util.diff(instruments, _o.instruments);
	}
	
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Compares only instruments and request, after an exact class match; base-class state
		// takes no part, and hashCode uses the same two fields.
		if (o == null || o.getClass() != InstrumentsResponseTO.class) {
			return false;
		}

		InstrumentsResponseTO that = (InstrumentsResponseTO) o;
        if (!this.instruments.equals(that.instruments)) {
            return false;
        }
        if (!this.request.equals(that.request)) {
            return false;
        }

		return true;
	}

	public ChangeRequest getChangeRequest() {
		return request;
	}

	public DiffableObject getEmptyInstance() {
        return EMPTY;
	}

	public ListTO getInstruments() {
		return instruments;
	}

	public InstrumentsRequestTO getRequest() {
		return request;
	}

	public int hashCode() {
		int res = request.hashCode();
		res = res * 31 + instruments.hashCode();
		return res;
	}

	protected void patchImpl(DiffableObject o) {
        InstrumentsResponseTO _o = (InstrumentsResponseTO)o;
        request = (InstrumentsRequestTO)Util.patch(request, _o.request);
        instruments = (ListTO)Util.patch(instruments, _o.instruments);
	}

	public void setInstruments(ListTO instruments) {
		checkReadOnly();
		checkIfNull(instruments);
		this.instruments = instruments;
	}

    public boolean setReadOnly() {
        // The children are frozen before the base call and regardless of its result; the base
        // result is then returned.
        request.setReadOnly();
        instruments.setReadOnly();
        return super.setReadOnly();
    }

	public void setRequest(InstrumentsRequestTO request) {
		checkReadOnly();
		checkIfNull(request);
		this.request = request;
	}

	public String toString() {
		return "Instruments{" + "request=" + request +
				", instruments=" + instruments + "}";
	}
	
	protected Object cloneInternal() {
		InstrumentsResponseTO ins = new InstrumentsResponseTO();
		copySelf(ins);
		return ins;
	}

	protected void copySelf(InstrumentsResponseTO ins) {
		super.copySelf(ins);
		// Shares the same request and list objects with the clone rather than copying them.
		ins.request = request;
		ins.instruments = instruments;
	}
	
    public void readSelf(CustomInputStream in) throws IOException {
        // After the base state, the order is instruments then request, matching writeSelf; no
        // protocol check applies here.
        super.readSelf(in);
        this.instruments = (ListTO)in.readCustomSerializable();
        this.request = (InstrumentsRequestTO)in.readCustomSerializable();
    }    

    public void writeSelf(CustomOutputStream out) throws IOException {
        super.writeSelf(out);
        out.writeCustomSerializable(this.instruments);
        out.writeCustomSerializable(this.request);
    }
}
