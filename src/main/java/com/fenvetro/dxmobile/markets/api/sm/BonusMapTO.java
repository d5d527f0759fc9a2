/*
 * Holds a set of bonus-related long values, one boolean, two ListTO lists and a MapTO for exchange
 * over the custom stream protocol. It can be copied, compared, diffed and patched field by field
 * through the DiffableObject hooks. readSelf and writeSelf handle each field in the same order and
 * behind the same protocol-version gates, so the two must be changed together. Setters go through
 * checkReadOnly. setReadOnly freezes this object and its three nested containers. EMPTY is a
 * frozen default instance built when the class loads.
 */
package com.fenvetro.dxmobile.markets.api.sm;

import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.Util;
import com.fenvetro.mobtr.api.struct.MapTO;

import java.io.IOException;
import java.io.InvalidObjectException;

public class BonusMapTO extends DiffableObject implements CustomSerializable {

	/**
	 * The three reference fields start as the shared ListTO.EMPTY or MapTO.EMPTY instead of null,
	 * and their setters pass new values through checkIfNull. setReadOnly later calls methods on
	 * all three without null checks.
	 */
	private ListTO bonusApprovalList;
	private MapTO bonusConfiguration;
	private long completeVerification;
	private long eligibleCompliance;
	private ListTO firstDepositList;
	private long fullRegistration;
	private long idVerification;
	private long instantCompliance;
	private boolean promotionDeposit;
	private long quizBonus;
	private long residenceVerification;
	private long smsVerification;

	/**
	 * The long fields are zeroed and the flag cleared explicitly, though Java already gives those
	 * defaults. The chained assignment makes both lists start as the same ListTO.EMPTY instance.
	 */
	public BonusMapTO() {
		smsVerification = 0;
		instantCompliance = 0;
		eligibleCompliance = 0;
		idVerification = 0;
		residenceVerification = 0;
		completeVerification = 0;
		fullRegistration = 0;
		quizBonus = 0;
		bonusConfiguration = MapTO.EMPTY;
		bonusApprovalList = firstDepositList = ListTO.EMPTY;
		promotionDeposit = false;
	}

	public ListTO getBonusApprovalList() {
		return bonusApprovalList;
	}

	public MapTO getBonusConfiguration() {
		return bonusConfiguration;
	}

	public long getCompleteVerification() {
		return completeVerification;
	}

	public long getEligibleCompliance() {
		return eligibleCompliance;
	}

	/**
	 * Returns the class-wide frozen EMPTY default, not a new object.
	 */
	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public ListTO getFirstDepositList() {
		return firstDepositList;
	}

	public long getFullRegistration() {
		return fullRegistration;
	}

	public long getIdVerification() {
		return idVerification;
	}

	public long getInstantCompliance() {
		return instantCompliance;
	}

	public long getQuizBonus() {
		return quizBonus;
	}

	public long getResidenceVerification() {
		return residenceVerification;
	}

	public long getSmsVerification() {
		return smsVerification;
	}

	public boolean isPromotionDeposit() {
		return promotionDeposit;
	}

	/**
	 * Every setter calls checkReadOnly before assigning. The ListTO and MapTO setters also pass
	 * the argument to checkIfNull before storing it.
	 */
	public void setBonusApprovalList(ListTO bonusApprovalList) {
		checkReadOnly();
		checkIfNull(bonusApprovalList);
		this.bonusApprovalList = bonusApprovalList;
	}

	public void setBonusConfiguration(MapTO bonusConfiguration) {
		checkReadOnly();
		checkIfNull(bonusConfiguration);
		this.bonusConfiguration = bonusConfiguration;
	}

	public void setCompleteVerification(long completeVerification) {
		checkReadOnly();
		this.completeVerification = completeVerification;
	}

	public void setEligibleCompliance(long eligibleCompliance) {
		checkReadOnly();
		this.eligibleCompliance = eligibleCompliance;
	}

	public void setFirstDepositList(ListTO firstDepositList) {
		checkReadOnly();
		checkIfNull(firstDepositList);
		this.firstDepositList = firstDepositList;
	}

	public void setFullRegistration(long fullRegistration) {
		checkReadOnly();
		this.fullRegistration = fullRegistration;
	}

	public void setIdVerification(long idVerification) {
		checkReadOnly();
		this.idVerification = idVerification;
	}

	public void setInstantCompliance(long instantCompliance) {
		checkReadOnly();
		this.instantCompliance = instantCompliance;
	}

	public void setPromotionDeposit(boolean promotionDeposit) {
		checkReadOnly();
		this.promotionDeposit = promotionDeposit;
	}

	public void setQuizBonus(long quizBonus) {
		checkReadOnly();
		this.quizBonus = quizBonus;
	}

	public void setResidenceVerification(long residenceVerification) {
		checkReadOnly();
		this.residenceVerification = residenceVerification;
	}

	public void setSmsVerification(long smsVerification) {
		checkReadOnly();
		this.smsVerification = smsVerification;
	}

	/**
	 * Builds a blank instance through the constructor, then overwrites every field via copySelf,
	 * so the clone carries this object's state rather than the defaults.
	 */
	protected Object cloneInternal() {
		BonusMapTO to = new BonusMapTO();
		copySelf(to);
		return to;
	}

	/**
	 * Copies by plain assignment, so the copy and this object share the same ListTO and MapTO
	 * instances rather than duplicates.
	 */
	protected void copySelf(BonusMapTO to) {
		super.copySelf(to);
		to.smsVerification = smsVerification;
		to.instantCompliance = instantCompliance;
		to.eligibleCompliance = eligibleCompliance;
		to.idVerification = idVerification;
		to.residenceVerification = residenceVerification;
		to.completeVerification = completeVerification;
		to.fullRegistration = fullRegistration;
		to.quizBonus = quizBonus;
		to.bonusConfiguration = bonusConfiguration;
		to.firstDepositList = firstDepositList;
		to.bonusApprovalList = bonusApprovalList;
		to.promotionDeposit = promotionDeposit;
	}

	/**
	 * Replaces each handled field with the result of Util.diff between the current value and the
	 * argument's value. The cast requires the argument to be a BonusMapTO, otherwise a
	 * ClassCastException is thrown here.
	 */
	protected void diffImpl(DiffableObject object) {
		super.diffImpl(object);
		BonusMapTO to = (BonusMapTO) object;
		bonusApprovalList = (ListTO) Util.diff(bonusApprovalList, to.bonusApprovalList);
		bonusConfiguration = (MapTO) Util.diff(bonusConfiguration, to.bonusConfiguration);
		completeVerification = Util.diff(completeVerification, to.completeVerification);
		eligibleCompliance = Util.diff(eligibleCompliance, to.eligibleCompliance);
		firstDepositList = (ListTO) Util.diff(firstDepositList, to.firstDepositList);
		fullRegistration = Util.diff(fullRegistration, to.fullRegistration);
		idVerification = Util.diff(idVerification, to.idVerification);
		instantCompliance = Util.diff(instantCompliance, to.instantCompliance);
		quizBonus = Util.diff(quizBonus, to.quizBonus);
		residenceVerification = Util.diff(residenceVerification, to.residenceVerification);
		smsVerification = Util.diff(smsVerification, to.smsVerification);
	}

	/**
	 * Reference fields are compared with null-tolerant equals and primitives with ==. Any field
	 * added here must also go into hashCode so that equal objects keep equal hashes.
	 */
	public boolean equals(Object o) {
		if (!super.equals(o)) {
			return false;
		}
		BonusMapTO to = (BonusMapTO) o;
		if (bonusApprovalList != null ? !bonusApprovalList.equals(to.bonusApprovalList)
				: to.bonusApprovalList != null) {
			return false;
		}
		if (bonusConfiguration != null ? !bonusConfiguration.equals(to.bonusConfiguration)
				: to.bonusConfiguration != null) {
			return false;
		}
		if (completeVerification != to.completeVerification) {
			return false;
		}
		if (eligibleCompliance != to.eligibleCompliance) {
			return false;
		}
		if (firstDepositList != null ? !firstDepositList.equals(to.firstDepositList)
				: to.firstDepositList != null) {
			return false;
		}
		if (fullRegistration != to.fullRegistration) {
			return false;
		}
		if (idVerification != to.idVerification) {
			return false;
		}
		if (instantCompliance != to.instantCompliance) {
			return false;
		}
		if (promotionDeposit != to.promotionDeposit) {
			return false;
		}
		if (quizBonus != to.quizBonus) {
			return false;
		}
		if (residenceVerification != to.residenceVerification) {
			return false;
		}
		return smsVerification == to.smsVerification;
	}

	public int hashCode() {
		int i = super.hashCode();
		i = i * 31
				+ (bonusApprovalList != null ? bonusApprovalList.hashCode()
						: 0);
		i = i * 31
				+ (bonusConfiguration != null ? bonusConfiguration.hashCode()
						: 0);
		// Casting a long to int keeps only the low 32 bits. For example, 4294967296L and 0L both
		// add 0 here, while equals still tells them apart.
		i = i * 31 + (int) completeVerification;
		i = i * 31 + (int) eligibleCompliance;
		i = i * 31
				+ (firstDepositList != null ? firstDepositList.hashCode() : 0);
		i = i * 31 + (int) fullRegistration;
		i = i * 31 + (int) idVerification;
		i = i * 31 + (int) instantCompliance;
		i = i * 31 + (promotionDeposit ? 1 : 0);
		i = i * 31 + (int) quizBonus;
		i = i * 31 + (int) residenceVerification;
		i = i * 31 + (int) smsVerification;
		return i;
	}

	/**
	 * Mirrors diffImpl field for field, feeding each current value and the argument's value to
	 * Util.patch. The same BonusMapTO cast requirement applies.
	 */
	protected void patchImpl(DiffableObject object) {
		super.patchImpl(object);
		BonusMapTO to = (BonusMapTO) object;
		bonusApprovalList = (ListTO) Util.patch(bonusApprovalList, to.bonusApprovalList);
		bonusConfiguration = (MapTO) Util.patch(bonusConfiguration, to.bonusConfiguration);
		completeVerification = Util.patch(completeVerification, to.completeVerification);
		eligibleCompliance = Util.patch(eligibleCompliance, to.eligibleCompliance);
		firstDepositList = (ListTO) Util.patch(firstDepositList, to.firstDepositList);
		fullRegistration = Util.patch(fullRegistration, to.fullRegistration);
		idVerification = Util.patch(idVerification, to.idVerification);
		instantCompliance = Util.patch(instantCompliance, to.instantCompliance);
		quizBonus = Util.patch(quizBonus, to.quizBonus);
		residenceVerification = Util.patch(residenceVerification, to.residenceVerification);
		smsVerification = Util.patch(smsVerification, to.smsVerification);
	}

	/**
	 * Reads fields in exactly the order writeSelf writes them, each behind the same minimum
	 * version. A field skipped at a lower version keeps its current value, which is the
	 * constructor default on a fresh instance. At version 100, for example, bonusApprovalList
	 * (103), bonusConfiguration (106), promotionDeposit (143) and quizBonus (101) are not read,
	 * while the other eight fields are.
	 */
	public void readSelf(CustomInputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		// Any protocol version below 59 is refused before anything is consumed from the stream.
		if (protocolVersion < 59) {
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		}
		super.readSelf(stream);
		if (protocolVersion >= 103) {
			bonusApprovalList = (ListTO) stream
					.readCustomSerializable();
		}
		if (protocolVersion >= 106) {
			bonusConfiguration = (MapTO) stream
					.readCustomSerializable();
		}
		if (protocolVersion >= 94) {
			completeVerification = stream.readCompactLong();
		}
		if (protocolVersion >= 88) {
			eligibleCompliance = stream.readCompactLong();
		}
		// firstDepositList and, last, smsVerification have no version gate and are read at every
		// accepted version.
		firstDepositList = (ListTO) stream.readCustomSerializable();
		if (protocolVersion >= 94) {
			fullRegistration = stream.readCompactLong();
		}
		if (protocolVersion >= 94) {
			idVerification = stream.readCompactLong();
		}
		if (protocolVersion >= 88) {
			instantCompliance = stream.readCompactLong();
		}
		if (protocolVersion >= 143) {
			promotionDeposit = stream.readBoolean();
		}
		if (protocolVersion >= 101) {
			quizBonus = stream.readCompactLong();
		}
		if (protocolVersion >= 94) {
			residenceVerification = stream.readCompactLong();
		}
		smsVerification = stream.readCompactLong();
	}

	/**
	 * Nested containers are frozen only when super.setReadOnly() returns true. The same boolean is
	 * passed back so callers can tell whether the call did anything.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			bonusApprovalList.setReadOnly();
			bonusConfiguration.setReadOnly();
			firstDepositList.setReadOnly();
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Lists every field in declaration order and appends the superclass's own text before the
	 * closing brace.
	 */
	public String toString() {
		return (new StringBuffer())
				.append("BonusMapTO{")
				.append("bonusApprovalList=")
				.append(String.valueOf(bonusApprovalList))
				.append(", ")
				.append("bonusConfiguration=")
				.append(String.valueOf(bonusConfiguration))
				.append(", ")
				.append("completeVerification=")
				.append(completeVerification)
				.append(", ")
				.append("eligibleCompliance=")
				.append(eligibleCompliance)
				.append(", ")
				.append("firstDepositList=")
				.append(String.valueOf(firstDepositList))
				.append(", ")
				.append("fullRegistration=")
				.append(fullRegistration)
				.append(", ")
				.append("idVerification=")
				.append(idVerification)
				.append(", ")
				.append("instantCompliance=")
				.append(instantCompliance)
				.append(", ")
				.append("promotionDeposit=")
				.append(promotionDeposit)
				.append(", ")
				.append("quizBonus=")
				.append(quizBonus)
				.append(", ")
				.append("residenceVerification=")
				.append(residenceVerification)
				.append(", ")
				.append("smsVerification=")
				.append(smsVerification)
				.append(", ")
				.append(super.toString())
				.append("}")
				.toString();
	}

	/**
	 * Must emit fields in the same order and under the same version gates as readSelf. A mismatch
	 * shifts every later field on the reading side. At version 90, only eligibleCompliance,
	 * firstDepositList, instantCompliance and smsVerification follow the superclass data.
	 */
	public void writeSelf(CustomOutputStream stream)
			throws IOException {
		int protocolVersion = stream.getProtocolVersion();
		if (protocolVersion < 59) {
			throw new InvalidObjectException(
					(new StringBuffer())
							.append("Unable to serialize/deserialize this class for protocol version ")
							.append(protocolVersion).toString());
		}
		super.writeSelf(stream);
		if (protocolVersion >= 103) {
			stream.writeCustomSerializable(bonusApprovalList);
		}
		if (protocolVersion >= 106) {
			stream.writeCustomSerializable(bonusConfiguration);
		}
		if (protocolVersion >= 94) {
			stream.writeCompactLong(completeVerification);
		}
		if (protocolVersion >= 88) {
			stream.writeCompactLong(eligibleCompliance);
		}
		stream.writeCustomSerializable(firstDepositList);
		if (protocolVersion >= 94) {
			stream.writeCompactLong(fullRegistration);
		}
		if (protocolVersion >= 94) {
			stream.writeCompactLong(idVerification);
		}
		if (protocolVersion >= 88) {
			stream.writeCompactLong(instantCompliance);
		}
		if (protocolVersion >= 143) {
			stream.writeBoolean(promotionDeposit);
		}
		if (protocolVersion >= 101) {
			stream.writeCompactLong(quizBonus);
		}
		if (protocolVersion >= 94) {
			stream.writeCompactLong(residenceVerification);
		}
		stream.writeCompactLong(smsVerification);
	}

	/**
	 * Static initialisers run in text order, so EMPTY is built only after the rest of the class is
	 * set up. The frozen instance is what getEmptyInstance returns.
	 */
	public static final BonusMapTO EMPTY;
	static {
		EMPTY = new BonusMapTO();
		EMPTY.setReadOnly();
	}
}
