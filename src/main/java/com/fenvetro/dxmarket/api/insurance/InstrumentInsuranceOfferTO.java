package com.fenvetro.dxmarket.api.insurance;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.TransferObject;

import java.io.IOException;
import java.io.InvalidObjectException;

/**
 * The data object that represent an insurance info for instrument.
 */
public class InstrumentInsuranceOfferTO extends TransferObject implements CustomSerializable {
  /**
   * The {@link InstrumentInsuranceOfferTO} with default values.
   * The object is created once and cached.
   *
   *
   * This {@link InstrumentInsuranceOfferTO} instance is read-only, thus
   * it should not be used as default value for non-final instance variables
   * that are not declared read-only via
   * {@link com.fenvetro.mobtr.api.DiffableObject#setReadOnly() DiffableObject.setReadOnly()} method.
   * In such cases, instead of using this instance directly, set the variable to
   * {@code InstrumentInsuranceOfferTO.EMPTY.change()} instead, which returns
   * new editable object that may be safely changed using set()-methods.
   */
  public static final InstrumentInsuranceOfferTO EMPTY = new InstrumentInsuranceOfferTO(); static { EMPTY.setReadOnly(); }

  /**
   * Defaults to "", and setSymbol maps null to "", so the setters never leave this field null.
   */
  private String symbol = "";
  private long insuranceCostPerShare;
  private long insuranceTime;
  private boolean isActive;

  public TransferObject getEmptyInstance() {
    // Returns the shared read-only default instance rather than a fresh object; an editable object
    // comes from change(), as the EMPTY documentation says.
    return EMPTY;
  }

  /**
   * Returns insuranceCostPerShare value.
   *
   * @return insuranceCostPerShare value.
   */
  public long getInsuranceCostPerShare() {
    return insuranceCostPerShare;
  }

  /**
   * Returns insuranceTime value.
   *
   * @return insuranceTime value.
   */
  public long getInsuranceTime() {
    return insuranceTime;
  }

  /**
   * Returns symbol value.
   *
   * @return symbol value.
   */
  public String getSymbol() {
    return symbol;
  }

  /**
   * Returns isActive value.
   *
   * @return isActive value.
   */
  public boolean isActive() {
    return isActive;
  }

  /**
   * Sets isActive value.
   *
   * @param isActive new isActive value.
   */
  public void setActive(boolean isActive) {
    // The read-only check runs before the assignment, so a rejected call leaves the field as it
    // was.
    checkReadOnly();
    this.isActive = isActive;
  }

  /**
   * Sets insuranceCostPerShare value.
   *
   * @param insuranceCostPerShare new insuranceCostPerShare value.
   */
  public void setInsuranceCostPerShare(long insuranceCostPerShare) {
    checkReadOnly();
    this.insuranceCostPerShare = insuranceCostPerShare;
  }

  /**
   * Sets insuranceTime value.
   *
   * @param insuranceTime new insuranceTime value.
   */
  public void setInsuranceTime(long insuranceTime) {
    checkReadOnly();
    this.insuranceTime = insuranceTime;
  }

  /**
   * Sets symbol value.
   *
   * @param symbol new symbol value.
   */
  public void setSymbol(String symbol) {
    checkReadOnly();
    this.symbol = symbol == null ? "" : symbol;
  }

  @Override
  protected Object cloneInternal() {
    InstrumentInsuranceOfferTO cloned = new InstrumentInsuranceOfferTO();
    copySelf(cloned);
    return cloned;
  }

  /**
   * Copies the base state first, then the four fields; the clone shares the same String rather
   * than a duplicate.
   */
  protected void copySelf(InstrumentInsuranceOfferTO copy) {
    super.copySelf(copy);
    copy.symbol = this.symbol;
    copy.insuranceCostPerShare = this.insuranceCostPerShare;
    copy.insuranceTime = this.insuranceTime;
    copy.isActive = this.isActive;
  }

  @Override
  public boolean equals(Object obj) {
    // The cast relies on super.equals having already rejected objects of a different class.
    if(!super.equals(obj)) return false;
    final InstrumentInsuranceOfferTO that = (InstrumentInsuranceOfferTO) obj;
    if(this.insuranceCostPerShare != that.insuranceCostPerShare) return false;
    if(this.insuranceTime != that.insuranceTime) return false;
    if(this.isActive != that.isActive) return false;
    if(this.symbol != null ? !this.symbol.equals(that.symbol) : that.symbol != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int hashCode = super.hashCode();
    // The cast keeps only the low 32 bits, so values that differ only above bit 31 hash alike: 1
    // and 4294967297 both add 1.
    hashCode = 31 * hashCode + (int) (insuranceCostPerShare);
    hashCode = 31 * hashCode + (int) (insuranceTime);
    hashCode = 31 * hashCode + (isActive ? 1 : 0);
    hashCode = 31 * hashCode + (symbol != null ? symbol.hashCode() : 0);
    return hashCode;
  }

  /**
   * Invoked by serialization mechanism to read this object (and it's descendants) from a specified protocol stream.
   *
   * @param in CustomInputStream to read data from.
   * @throws IOException in case of IO problem occurred..
   */
  @Override
  public void readSelf(CustomInputStream in) throws IOException {
    int version = in.getProtocolVersion();
    // Protocol versions below 110 are refused before anything is read, so the version test below
    // always holds.
    if(version < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 110) {
      super.readSelf(in);
      insuranceCostPerShare = in.readCompactLong();
      insuranceTime = in.readCompactLong();
      // isActive is on the wire only from version 112. On older streams it is neither read nor
      // written, and the field keeps whatever value it had.
      if (version >= 112) {
        isActive = in.readBoolean();
      }
      // The field order here (cost, time, optional flag, symbol) must match writeSelf exactly, or
      // every later field is misread.
      symbol = in.readString();
    }
  }

  @Override
  public String toString() {
    return "InstrumentInsuranceOfferTO{" +
        "insuranceCostPerShare=" + insuranceCostPerShare + ", " +
        "insuranceTime=" + insuranceTime + ", " +
        "isActive=" + isActive + ", " +
        "symbol=" + String.valueOf(symbol) + ", " +
        super.toString() +
        "}";
  }

  /**
   * Invoked by serialization mechanism to write this object (and it's descendants) to specified output stream.
   *
   * @param out CustomOutputStream to write data to.
   * @throws IOException in case of IO problem occurred..
   */
  @Override
  public void writeSelf(CustomOutputStream out) throws IOException {
    int version = out.getProtocolVersion();
    if(version < 110) {
      throw new InvalidObjectException("Unable to serialize/deserialize this class for protocol version " + version);
    }
    if (version >= 110) {
      super.writeSelf(out);
      out.writeCompactLong(insuranceCostPerShare);
      out.writeCompactLong(insuranceTime);
      // This is the write side of the 112 rule in readSelf; both sides must use the same
      // threshold.
      if (version >= 112) {
        out.writeBoolean(isActive);
      }
      out.writeString(symbol);
    }
  }
}
