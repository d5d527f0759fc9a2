/*
 * Parcels here use a plain layout of this stub's own rather than Play services' SafeParcelable
 * format: the strings and picture URI in field order, then the token count and each token's
 * account type and token, so writeToParcel and CREATOR must keep the same order.
 */
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for a Smart Lock credential (Play services can't run here): an id (the login) with a
 * password, or an identity provider account type with its ID tokens.
 */
public class Credential implements Parcelable {
    private final String id;
    private final String name;
    private final Uri profilePictureUri;
    private final String password;
    private final String accountType;
    private final List<IdToken> idTokens;

    private Credential(String id, String name, Uri profilePictureUri, String password, String accountType, List<IdToken> idTokens) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.password = password;
        this.accountType = accountType;
        this.idTokens = idTokens;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getId() {
        return id;
    }

    public List<IdToken> getIdTokens() {
        return idTokens;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public Uri getProfilePictureUri() {
        return profilePictureUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(profilePictureUri, flags);
        dest.writeString(password);
        dest.writeString(accountType);
        dest.writeInt(idTokens.size());
        for (IdToken token : idTokens) {
            dest.writeString(token.getAccountType());
            dest.writeString(token.getIdToken());
        }
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override
        public Credential createFromParcel(Parcel source) {
            String id = source.readString();
            String name = source.readString();
            Uri picture = source.readParcelable(Uri.class.getClassLoader());
            String password = source.readString();
            String accountType = source.readString();
            int count = source.readInt();
            List<IdToken> tokens = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                tokens.add(new IdToken(source.readString(), source.readString()));
            }
            return new Credential(id, name, picture, password, accountType, Collections.unmodifiableList(tokens));
        }

        @Override
        public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };

    public static class Builder {
        private final String id;
        private String name;
        private Uri profilePictureUri;
        private String password;
        private String accountType;

        public Builder(String id) {
            this.id = id;
        }

        public Credential build() {
            return new Credential(id, name, profilePictureUri, password, accountType, Collections.<IdToken>emptyList());
        }

        public Builder setAccountType(String accountType) {
            this.accountType = accountType;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPassword(String password) {
            this.password = password;
            return this;
        }

        public Builder setProfilePictureUri(Uri profilePictureUri) {
            this.profilePictureUri = profilePictureUri;
            return this;
        }
    }
}
