/*
 * Holds what a client reports when opening a session: platform, language, vendor, device type, app
 * version, brand, an env string of key-value entries, tracking ids, a device id and a session id.
 * As a ChangeRequest it is diffed against and patched from another instance field by field, and it
 * is serialized in one fixed field order, with several fields gated by protocol version. Every
 * setter checks read-only state; most also reject null, while the tracking ids, the device id and
 * the markets language store a default instead. EMPTY is the frozen default that getEmptyInstance
 * returns and that isEmpty compares against.
 */
package com.fenvetro.dxmarket.api;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;
import com.fenvetro.mobtr.api.ChangeRequest;
import com.fenvetro.mobtr.api.CustomInputStream;
import com.fenvetro.mobtr.api.CustomOutputStream;
import com.fenvetro.mobtr.api.CustomSerializable;
import com.fenvetro.mobtr.api.DiffableObject;
import com.fenvetro.mobtr.api.Util;

import java.io.IOException;

public class HandshakeRequestTO extends ChangeRequest implements CustomSerializable {

	/**
	 * Built from the declared field defaults and made read-only in the static block below;
	 * getEmptyInstance and isEmpty both rely on this one shared instance.
	 */
	public static final HandshakeRequestTO EMPTY = new HandshakeRequestTO();

	/**
	 * Divider constants for the env string; prepareEnvEntry joins a key and a value with them.
	 */
	public static final String ENV_KEY_VALUE_DIVIDER = "=";

	public static final String ENV_ENTRIES_DIVIDER = ";";

	/**
	 * Keys for env entries; this class only defines them and never parses env.
	 */
	public static final String ENV_CLIENT_IP = "clientIP";

	public static final String ENV_VENDOR_ID = "vendorId";

    public static final String ENV_CLIENT_LOCALE = "clientLocale";

    public static final String ENV_CLIENT_COUNTRY = "clientCountryCode";

    static {
		EMPTY.setReadOnly();
	}

	private PlatformEnum platform = PlatformEnum.UNDEFINED;
	private LanguageEnum language = LanguageEnum.UNDEFINED;
	private VendorEnum vendor = VendorEnum.UNDEFINED;
	private DeviceTypeEnum deviceType = DeviceTypeEnum.UNDEFINED;
	private String env = "";
	private String appVersion = "";
	private String brandName = "";
	private String appsFlyerUserId = "";
	private String appsFlyerUID = "";
	private MarketsLanguageEnum marketsLanguage = MarketsLanguageEnum.UNKNOWN;
	private String deviceId = "";
	/**
	 * Defaults to 0 and is written as a compact int.
	 */
	private int sessionId;

	public HandshakeRequestTO() {
	}

	/**
	 * Builds one entry with a trailing divider so that entries can be concatenated directly:
	 * prepareEnvEntry("vendorId", "7") gives "vendorId=7;", and appending another entry gives
	 * "vendorId=7;clientLocale=en;".
	 */
	public static String prepareEnvEntry(String key, String value) {
		return key + ENV_KEY_VALUE_DIVIDER + value + ENV_ENTRIES_DIVIDER;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public String getAppsFlyerUID() {
		return appsFlyerUID;
	}

	public String getAppsFlyerUserId() {
		return appsFlyerUserId;
	}

	public String getBrandName() {
		return brandName;
	}

	public String getDeviceId() {
		return deviceId;
	}

	public DeviceTypeEnum getDeviceType() {
		return deviceType;
	}

	public DiffableObject getEmptyInstance() {
		return EMPTY;
	}

	public String getEnv() {
		return env;
	}

	public LanguageEnum getLanguage() {
		return language;
	}

	public MarketsLanguageEnum getMarketsLanguage() {
		return marketsLanguage;
	}

	public PlatformEnum getPlatform() {
		return platform;
	}

	public int getSessionId() {
		return sessionId;
	}

	public VendorEnum getVendor() {
		return vendor;
	}

	/**
	 * Equal to EMPTY when every field holds its declared default and super.equals agrees.
	 */
	public boolean isEmpty() {
		return this.equals(EMPTY);
	}

	/**
	 * Rejects null through checkIfNull, as do the setters for brand, device type, env, language,
	 * platform and vendor.
	 */
	public void setAppVersion(String value) {
		checkReadOnly();
		checkIfNull(value);
		appVersion = value;
	}

	/**
	 * Unlike the checkIfNull setters, this one accepts null and stores it as an empty string.
	 */
	public void setAppsFlyerUID(String value) {
		checkReadOnly();
		appsFlyerUID = (value == null) ? "" : value;
	}

	public void setAppsFlyerUserId(String value) {
		checkReadOnly();
		appsFlyerUserId = (value == null) ? "" : value;
	}

	public void setBrandName(String value) {
		checkReadOnly();
		checkIfNull(value);
		brandName = value;
	}

	public void setDeviceId(String value) {
		checkReadOnly();
		deviceId = (value == null) ? "" : value;
	}

	public void setDeviceType(DeviceTypeEnum value) {
		checkReadOnly();
		checkIfNull(value);
		deviceType = value;
	}

	public void setEnv(String value) {
		checkReadOnly();
		checkIfNull(value);
		env = value;
	}

	public void setLanguage(LanguageEnum value) {
		checkReadOnly();
		checkIfNull(value);
		language = value;
	}

	/**
	 * Null maps to UNKNOWN, the same value the field starts with.
	 */
	public void setMarketsLanguage(MarketsLanguageEnum value) {
		checkReadOnly();
		marketsLanguage = (value == null) ? MarketsLanguageEnum.UNKNOWN : value;
	}

	public void setPlatform(PlatformEnum value) {
		checkReadOnly();
		checkIfNull(value);
		platform = value;
	}

	/**
	 * Any int is accepted, including 0 and negative values.
	 */
	public void setSessionId(int value) {
		checkReadOnly();
		sessionId = value;
	}

	public void setVendor(VendorEnum value) {
		checkReadOnly();
		checkIfNull(value);
		vendor = value;
	}

	protected Object cloneInternal() {
		HandshakeRequestTO instance = new HandshakeRequestTO();
		copySelf(instance);
		return instance;
	}

	/**
	 * Copies references only, so the strings and enum constants are shared with the source. A new
	 * field must be added here as well as in diffImpl, patchImpl, equals, hashCode, toString,
	 * readSelf and writeSelf.
	 */
	protected void copySelf(HandshakeRequestTO target) {
		super.copySelf(target);
		target.platform = platform;
		target.language = language;
		target.vendor = vendor;
		target.deviceType = deviceType;
		target.env = env;
		target.appVersion = appVersion;
		target.brandName = brandName;
		target.appsFlyerUserId = appsFlyerUserId;
		target.appsFlyerUID = appsFlyerUID;
		target.marketsLanguage = marketsLanguage;
		target.deviceId = deviceId;
		target.sessionId = sessionId;
	}

	/**
	 * Replaces each field with Util.diff of its own value and the reference's value; the cast
	 * assumes the reference is a HandshakeRequestTO.
	 */
	protected void diffImpl(DiffableObject reference) {
		super.diffImpl(reference);
		HandshakeRequestTO handshakeRequest = (HandshakeRequestTO) reference;
		appVersion = (String) Util.diff(appVersion, handshakeRequest.appVersion);
		appsFlyerUID = (String) Util.diff(appsFlyerUID, handshakeRequest.appsFlyerUID);
		appsFlyerUserId = (String) Util.diff(appsFlyerUserId, handshakeRequest.appsFlyerUserId);
		brandName = (String) Util.diff(brandName, handshakeRequest.brandName);
		deviceId = (String) Util.diff(deviceId, handshakeRequest.deviceId);
		deviceType = (DeviceTypeEnum) Util.diff(deviceType, handshakeRequest.deviceType);
		env = (String) Util.diff(env, handshakeRequest.env);
		language = (LanguageEnum) Util.diff(language, handshakeRequest.language);
		marketsLanguage = (MarketsLanguageEnum) Util.diff(marketsLanguage, handshakeRequest.marketsLanguage);
		platform = (PlatformEnum) Util.diff(platform, handshakeRequest.platform);
		sessionId = Util.diff(sessionId, handshakeRequest.sessionId);
		vendor = (VendorEnum) Util.diff(vendor, handshakeRequest.vendor);
	}

	/**
	 * The cast relies on super.equals having returned true; each field is then compared, strings
	 * and enums null-safely and sessionId by value.
	 */
	public boolean equals(Object object) {
		if (!super.equals(object)) {
			return false;
		}
		HandshakeRequestTO handshakeRequest = (HandshakeRequestTO) object;
		if (appVersion != null ? !appVersion.equals(handshakeRequest.appVersion) : handshakeRequest.appVersion != null) {
			return false;
		}
		if (appsFlyerUID != null ? !appsFlyerUID.equals(handshakeRequest.appsFlyerUID) : handshakeRequest.appsFlyerUID != null) {
			return false;
		}
		if (appsFlyerUserId != null ? !appsFlyerUserId.equals(handshakeRequest.appsFlyerUserId) : handshakeRequest.appsFlyerUserId != null) {
			return false;
		}
		if (brandName != null ? !brandName.equals(handshakeRequest.brandName) : handshakeRequest.brandName != null) {
			return false;
		}
		if (deviceId != null ? !deviceId.equals(handshakeRequest.deviceId) : handshakeRequest.deviceId != null) {
			return false;
		}
		if (deviceType != null ? !deviceType.equals(handshakeRequest.deviceType) : handshakeRequest.deviceType != null) {
			return false;
		}
		if (env != null ? !env.equals(handshakeRequest.env) : handshakeRequest.env != null) {
			return false;
		}
		if (language != null ? !language.equals(handshakeRequest.language) : handshakeRequest.language != null) {
			return false;
		}
		if (marketsLanguage != null ? !marketsLanguage.equals(handshakeRequest.marketsLanguage) : handshakeRequest.marketsLanguage != null) {
			return false;
		}
		if (platform != null ? !platform.equals(handshakeRequest.platform) : handshakeRequest.platform != null) {
			return false;
		}
		if (sessionId != handshakeRequest.sessionId) {
			return false;
		}
		if (vendor != null ? !vendor.equals(handshakeRequest.vendor) : handshakeRequest.vendor != null) {
			return false;
		}
		return true;
	}

	/**
	 * Folds the same fields as equals in the same order, with each null adding 0; products past
	 * Integer.MAX_VALUE wrap silently.
	 */
	public int hashCode() {
		int n = super.hashCode();
		n = n * 31 + (appVersion != null ? appVersion.hashCode() : 0);
		n = n * 31 + (appsFlyerUID != null ? appsFlyerUID.hashCode() : 0);
		n = n * 31 + (appsFlyerUserId != null ? appsFlyerUserId.hashCode() : 0);
		n = n * 31 + (brandName != null ? brandName.hashCode() : 0);
		n = n * 31 + (deviceId != null ? deviceId.hashCode() : 0);
		n = n * 31 + (deviceType != null ? deviceType.hashCode() : 0);
		n = n * 31 + (env != null ? env.hashCode() : 0);
		n = n * 31 + (language != null ? language.hashCode() : 0);
		n = n * 31 + (marketsLanguage != null ? marketsLanguage.hashCode() : 0);
		n = n * 31 + (platform != null ? platform.hashCode() : 0);
		n = n * 31 + sessionId;
		n = n * 31 + (vendor != null ? vendor.hashCode() : 0);
		return n;
	}

	/**
	 * Mirror of diffImpl: each field becomes Util.patch of its own value and the reference's
	 * value, over the same twelve fields.
	 */
	protected void patchImpl(DiffableObject reference) {
		super.patchImpl(reference);
		HandshakeRequestTO handshakeRequest = (HandshakeRequestTO) reference;
		appVersion = (String) Util.patch(appVersion, handshakeRequest.appVersion);
		appsFlyerUID = (String) Util.patch(appsFlyerUID, handshakeRequest.appsFlyerUID);
		appsFlyerUserId = (String) Util.patch(appsFlyerUserId, handshakeRequest.appsFlyerUserId);
		brandName = (String) Util.patch(brandName, handshakeRequest.brandName);
		deviceId = (String) Util.patch(deviceId, handshakeRequest.deviceId);
		deviceType = (DeviceTypeEnum) Util.patch(deviceType, handshakeRequest.deviceType);
		env = (String) Util.patch(env, handshakeRequest.env);
		language = (LanguageEnum) Util.patch(language, handshakeRequest.language);
		marketsLanguage = (MarketsLanguageEnum) Util.patch(marketsLanguage, handshakeRequest.marketsLanguage);
		platform = (PlatformEnum) Util.patch(platform, handshakeRequest.platform);
		sessionId = Util.patch(sessionId, handshakeRequest.sessionId);
		vendor = (VendorEnum) Util.patch(vendor, handshakeRequest.vendor);
	}

	/**
	 * Must read exactly what writeSelf writes, in the same order and under the same version gates.
	 * At version 100 the stream carries appVersion, deviceType, env, language, platform, sessionId
	 * and vendor; brandName, the tracking ids, deviceId and marketsLanguage are skipped and keep
	 * their current values.
	 */
	public void readSelf(CustomInputStream in) throws IOException {
		int protocolVersion = in.getProtocolVersion();
		super.readSelf(in);
		appVersion = in.readString();
		// Fields gated at 126 sit between ungated ones, so any gate mismatch with writeSelf shifts
		// every later read.
		if (protocolVersion >= 126) {
			appsFlyerUID = in.readString();
		}
		if (protocolVersion >= 126) {
			appsFlyerUserId = in.readString();
		}
		if (protocolVersion >= 107) {
			brandName = in.readString();
		}
		if (protocolVersion >= 126) {
			deviceId = in.readString();
		}
		// DeviceTypeEnum itself refuses versions below 82, so this gate cannot be lowered without
		// changing that class.
		if (protocolVersion >= 82) {
			deviceType = (DeviceTypeEnum) in.readCustomSerializable();
		}
		env = in.readString();
		language = (LanguageEnum) in.readCustomSerializable();
		if (protocolVersion >= 126) {
			marketsLanguage = (MarketsLanguageEnum) in.readCustomSerializable();
		}
		platform = (PlatformEnum) in.readCustomSerializable();
		// Both sides use the compact integer form; switching only one side to a plain int would
		// misalign the stream.
		sessionId = in.readCompactInt();
		vendor = (VendorEnum) in.readCustomSerializable();
	}

	/**
	 * Also freezes each enum field, but only when the superclass call returns true.
	 */
	public boolean setReadOnly() {
		if (super.setReadOnly()) {
			deviceType.setReadOnly();
			language.setReadOnly();
			marketsLanguage.setReadOnly();
			platform.setReadOnly();
			vendor.setReadOnly();
			return true;
		}
		return false;
	}

	/**
	 * Lists every field, then the superclass text, inside braces.
	 */
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("HandshakeRequestTO").append('{')
		.append("appVersion=").append(appVersion).append(", ")
		.append("appsFlyerUID=").append(appsFlyerUID).append(", ")
		.append("appsFlyerUserId=").append(appsFlyerUserId).append(", ")
		.append("brandName=").append(brandName).append(", ")
		.append("deviceId=").append(deviceId).append(", ")
		.append("deviceType=").append(deviceType).append(", ")
		.append("env=").append(env).append(", ")
		.append("language=").append(language).append(", ")
		.append("marketsLanguage=").append(marketsLanguage).append(", ")
		.append("platform=").append(platform).append(", ")
		.append("sessionId=").append(sessionId).append(", ")
		.append("vendor=").append(vendor).append(", ")
		.append(super.toString())
		.append('}');
		return sb.toString();
	}

	/**
	 * Writes the same sequence that readSelf expects; at version 126 or above all twelve fields
	 * are written.
	 */
	public void writeSelf(CustomOutputStream out) throws IOException {
		int protocolVersion = out.getProtocolVersion();
		super.writeSelf(out);
		out.writeString(appVersion);
		if (protocolVersion >= 126) {
			out.writeString(appsFlyerUID);
		}
		if (protocolVersion >= 126) {
			out.writeString(appsFlyerUserId);
		}
		if (protocolVersion >= 107) {
			out.writeString(brandName);
		}
		if (protocolVersion >= 126) {
			out.writeString(deviceId);
		}
		// Below version 82 deviceType is left out entirely, since DeviceTypeEnum.writeSelf throws
		// for those versions.
		if (protocolVersion >= 82) {
			out.writeCustomSerializable(deviceType);
		}
		out.writeString(env);
		out.writeCustomSerializable(language);
		if (protocolVersion >= 126) {
			out.writeCustomSerializable(marketsLanguage);
		}
		out.writeCustomSerializable(platform);
		out.writeCompactInt(sessionId);
		out.writeCustomSerializable(vendor);
	}
}
