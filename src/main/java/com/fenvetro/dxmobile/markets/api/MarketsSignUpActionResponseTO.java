/*
 * Response transfer object for the sign-up action: it holds the request it answers, an ErrorTO,
 * password validation details, a lead id, a partner company name, a score flag and level, and
 * trading-account switch data. Setters other than setRequest replace null with the field's
 * default, so the nested objects that setReadOnly marks read-only stay non-null through those
 * setters. The class copies, diffs, patches, compares and hashes its state and writes it to custom
 * streams, where protocols below 74 are rejected and newer fields appear only from set versions.
 * readSelf and writeSelf share one field order, which puts request after passwordValidationDetails
 * rather than first.
 */
package com.fenvetro.dxmobile.markets.api;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmobile.markets.api.signup.MarketsScoreLevelEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;
import java.io.InvalidObjectException;

public class MarketsSignUpActionResponseTO extends UpdateResponse implements CustomSerializable {
    /**
     * Private empty baseline, marked read-only in the static block and returned by
     * getEmptyInstance.
     */
    private static final MarketsSignUpActionResponseTO EMPTY = new MarketsSignUpActionResponseTO();
    private MarketsSignUpActionRequestTO request = MarketsSignUpActionRequestTO.EMPTY;
    private ErrorTO errorTO = ErrorTO.EMPTY;
    private ListTO passwordValidationDetails = ListTO.EMPTY;
    private String leadId = "";
    private String partnerCompanyName = "";
    /**
     * Booleans default to false and keep that value when the stream predates their version: 90 for
     * scoreEnabled, 150 for switchTradingAccount.
     */
    private boolean scoreEnabled;
    /**
     * Defaults to NONE, which setScoreLevel also uses when given null and which stays when the
     * stream is below protocol 91.
     */
    private MarketsScoreLevelEnum scoreLevel = MarketsScoreLevelEnum.NONE;
    private boolean switchTradingAccount;
    private String tradingAccountId = "";
    static {
        EMPTY.setReadOnly();
    }
    
    /**
     * Checks read-only, swaps in the object returned by request.change() and returns it, so
     * callers edit the request this response holds.
     */
    public ChangeRequest changeRequest() { checkReadOnly(); return request = (MarketsSignUpActionRequestTO) request.change(); }
    public ChangeRequest getChangeRequest() { return request; }
    public DiffableObject getEmptyInstance() { return EMPTY; }
    public ErrorTO getError() { return errorTO; }
    public String getLeadId() { return leadId; }
    public String getPartnerCompanyName() { return partnerCompanyName; }
    public ListTO getPasswordValidationDetails() { return passwordValidationDetails; }
    public boolean isScoreEnabled() { return scoreEnabled; }
    public MarketsScoreLevelEnum getScoreLevel() { return scoreLevel; }
    public boolean isSwitchTradingAccount() { return switchTradingAccount; }
    public String getTradingAccountId() { return tradingAccountId; }
    /**
     * Null falls back to ErrorTO.EMPTY, so setReadOnly always has an object to call into.
     */
    public void setError(ErrorTO errorTO) { checkReadOnly(); this.errorTO = errorTO != null ? errorTO : ErrorTO.EMPTY; }
    public void setLeadId(String leadId) { checkReadOnly(); this.leadId = leadId != null ? leadId : ""; }
    public void setPartnerCompanyName(String partnerCompanyName) { checkReadOnly(); this.partnerCompanyName = partnerCompanyName != null ? partnerCompanyName : ""; }
    /**
     * Null becomes ListTO.EMPTY, so setReadOnly has a list object to mark read-only.
     */
    public void setPasswordValidationDetails(ListTO passwordValidationDetails) { checkReadOnly(); this.passwordValidationDetails = passwordValidationDetails != null ? passwordValidationDetails : ListTO.EMPTY; }
    public void setRequest(MarketsSignUpActionRequestTO request) { this.request = request; }
    public void setScoreEnabled(boolean scoreEnabled) { checkReadOnly(); this.scoreEnabled = scoreEnabled; }
    public void setScoreLevel(MarketsScoreLevelEnum scoreLevel) { checkReadOnly(); this.scoreLevel = scoreLevel != null ? scoreLevel : MarketsScoreLevelEnum.NONE; }
    public void setSwitchTradingAccount(boolean switchTradingAccount) { checkReadOnly(); this.switchTradingAccount = switchTradingAccount; }
    public void setTradingAccountId(String tradingAccountId) { checkReadOnly(); this.tradingAccountId = tradingAccountId != null ? tradingAccountId : ""; }

    protected Object cloneInternal() { 
        MarketsSignUpActionResponseTO c = new MarketsSignUpActionResponseTO(); 
        copySelf(c); 
        return c; 
    }
    /**
     * Shallow copy: nested objects and strings are shared with the clone, while the two booleans
     * are copied by value.
     */
    protected void copySelf(MarketsSignUpActionResponseTO to) {
        super.copySelf(to);
        to.request = request;
        to.errorTO = errorTO;
        to.passwordValidationDetails = passwordValidationDetails;
        to.leadId = leadId;
        to.partnerCompanyName = partnerCompanyName;
        to.scoreEnabled = scoreEnabled;
        to.scoreLevel = scoreLevel;
        to.switchTradingAccount = switchTradingAccount;
        to.tradingAccountId = tradingAccountId;
    }
    /**
     * Runs the superclass diff first, then replaces each object field with Util.diff of its value
     * against the matching field of the given object.
     */
    protected void diffImpl(DiffableObject change) {
        super.diffImpl(change);
        MarketsSignUpActionResponseTO base = (MarketsSignUpActionResponseTO) change;
        this.errorTO = (ErrorTO) Util.diff(errorTO, base.errorTO);
        leadId = (String) Util.diff(leadId, base.leadId);
        partnerCompanyName = (String) Util.diff(partnerCompanyName, base.partnerCompanyName);
        this.passwordValidationDetails = (ListTO) Util.diff(passwordValidationDetails, base.passwordValidationDetails);
        this.request = (MarketsSignUpActionRequestTO) Util.diff(request, base.request);
        this.scoreLevel = (MarketsScoreLevelEnum) Util.diff(scoreLevel, base.scoreLevel);
        tradingAccountId = (String) Util.diff(tradingAccountId, base.tradingAccountId);
    }
    /**
     * Null-safe field-by-field comparison after super.equals, with the booleans compared directly;
     * it covers the same fields as hashCode.
     */
    public boolean equals(Object obj) {
        if (!super.equals(obj)) { return false; }
        MarketsSignUpActionResponseTO comp = (MarketsSignUpActionResponseTO) obj;
        if (errorTO != null ? !errorTO.equals(comp.errorTO) : comp.errorTO != null) { return false; }
        if (leadId != null ? !leadId.equals(comp.leadId) : comp.leadId != null) { return false; }
        if (partnerCompanyName != null ? !partnerCompanyName.equals(comp.partnerCompanyName) : comp.partnerCompanyName != null) { return false; }
        if (passwordValidationDetails != null ? !passwordValidationDetails.equals(comp.passwordValidationDetails) : comp.passwordValidationDetails != null) { return false; }
        if (request != null ? !request.equals(comp.request) : comp.request != null) { return false; }
        if (scoreEnabled != comp.scoreEnabled) { return false; }
        if (scoreLevel != null ? !scoreLevel.equals(comp.scoreLevel) : comp.scoreLevel != null) { return false; }
        if (switchTradingAccount != comp.switchTradingAccount) { return false; }
        if (tradingAccountId != null ? !tradingAccountId.equals(comp.tradingAccountId) : comp.tradingAccountId != null) { return false; }
        return true;
    }
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (errorTO != null ? errorTO.hashCode() : 0);
        result = 31 * result + (leadId != null ? leadId.hashCode() : 0);
        result = 31 * result + (partnerCompanyName != null ? partnerCompanyName.hashCode() : 0);
        result = 31 * result + (passwordValidationDetails != null ? passwordValidationDetails.hashCode() : 0);
        result = 31 * result + (request != null ? request.hashCode() : 0);
        // Booleans add 1 or 0 to the 31-based accumulation, keeping hashCode consistent with
        // equals.
        result = 31 * result + (scoreEnabled ? 1 : 0);
        result = 31 * result + (scoreLevel != null ? scoreLevel.hashCode() : 0);
        result = 31 * result + (switchTradingAccount ? 1 : 0);
        result = 31 * result + (tradingAccountId != null ? tradingAccountId.hashCode() : 0);
        return result;
    }
    /**
     * Walks the same object fields as diffImpl, in the same order, with Util.patch.
     */
    protected void patchImpl(DiffableObject change) {
        super.patchImpl(change);
        MarketsSignUpActionResponseTO base = (MarketsSignUpActionResponseTO) change;
        errorTO = (ErrorTO) Util.patch(errorTO, base.errorTO);
        leadId = (String) Util.patch(leadId, base.leadId);
        partnerCompanyName = (String) Util.patch(partnerCompanyName, base.partnerCompanyName);
        passwordValidationDetails = (ListTO) Util.patch(passwordValidationDetails, base.passwordValidationDetails);
        request = (MarketsSignUpActionRequestTO) Util.patch(request, base.request);
        scoreLevel = (MarketsScoreLevelEnum) Util.patch(scoreLevel, base.scoreLevel);
        tradingAccountId = (String) Util.patch(tradingAccountId, base.tradingAccountId);
    }
    /**
     * Example at protocol 100: errorTO, leadId, no partnerCompanyName (needs 108), no
     * passwordValidationDetails (needs 135), request, scoreEnabled (90 or later), scoreLevel (91
     * or later), and neither field gated at 150; skipped fields keep their defaults.
     */
    public void readSelf(CustomInputStream in) throws IOException {
        final int protocolVersion = in.getProtocolVersion();
        if (protocolVersion < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.readSelf(in);
        this.errorTO = (ErrorTO) in.readCustomSerializable();
        this.leadId = in.readString();
        if (protocolVersion >= 108) { this.partnerCompanyName = in.readString(); }
        if (protocolVersion >= 135) { this.passwordValidationDetails = (ListTO) in.readCustomSerializable(); }
        this.request = (MarketsSignUpActionRequestTO) in.readCustomSerializable();
        if (protocolVersion >= 90) { this.scoreEnabled = in.readBoolean(); }
        if (protocolVersion >= 91) { this.scoreLevel = (MarketsScoreLevelEnum) in.readCustomSerializable(); }
        // Both switchTradingAccount and tradingAccountId start at protocol 150 and are read in the
        // same order writeSelf writes them.
        if (protocolVersion >= 150) { this.switchTradingAccount = in.readBoolean(); }
        if (protocolVersion >= 150) { this.tradingAccountId = in.readString(); }
    }
    /**
     * Returns false without touching nested objects if super.setReadOnly returns false; otherwise
     * marks errorTO, passwordValidationDetails, request and scoreLevel read-only.
     */
    public boolean setReadOnly() { 
        if (!super.setReadOnly()) { return false; }
        this.errorTO.setReadOnly();
        this.passwordValidationDetails.setReadOnly();
        this.request.setReadOnly();
        this.scoreLevel.setReadOnly();
        return true; 
    }
    /**
     * Prints the fields in alphabetical order, then the superclass string, inside braces.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MarketsSignUpActionResponseTO").append("{");
        sb.append("errorTO=").append(errorTO).append(", ");
        sb.append("leadId=").append(leadId).append(", ");
        sb.append("partnerCompanyName=").append(partnerCompanyName).append(", ");
        sb.append("passwordValidationDetails=").append(passwordValidationDetails).append(", ");
        sb.append("request=").append(request).append(", ");
        sb.append("scoreEnabled=").append(scoreEnabled).append(", ");
        sb.append("scoreLevel=").append(scoreLevel).append(", ");
        sb.append("switchTradingAccount=").append(switchTradingAccount).append(", ");
        sb.append("tradingAccountId=").append(tradingAccountId).append(", ");
        sb.append(super.toString());
        sb.append("}");
        return sb.toString();
    }
    /**
     * Rejects protocols below 74, then writes in exactly the order and with the same version gates
     * as readSelf; adding a field for a new protocol needs a matching gate in both methods.
     */
    public void writeSelf(CustomOutputStream out) throws IOException {
        final int protocolVersion = out.getProtocolVersion();
        if (protocolVersion < 74) {
            throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + protocolVersion);
        }
        super.writeSelf(out);
        out.writeCustomSerializable(this.errorTO);
        out.writeString(this.leadId);
        if (protocolVersion >= 108) { out.writeString(this.partnerCompanyName); }
        if (protocolVersion >= 135) { out.writeCustomSerializable(this.passwordValidationDetails); }
        out.writeCustomSerializable(this.request);
        if (protocolVersion >= 90) { out.writeBoolean(this.scoreEnabled); }
        if (protocolVersion >= 91) { out.writeCustomSerializable(this.scoreLevel); }
        if (protocolVersion >= 150) { out.writeBoolean(this.switchTradingAccount); }
        if (protocolVersion >= 150) { out.writeString(this.tradingAccountId); }
    }
    
}
