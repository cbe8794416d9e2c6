/*
 * Describes one change to an account balance: a type string, an amount in cents and an optional
 * fee waiver. Gson maps it from the named JSON keys, and it is Parcelable for passing between
 * Android components. The type string resolves through ImpactType, and any unmatched value becomes
 * none. getWaiverApplies decides whether an impact counts, which both getWaivedImpactCents and the
 * static total use. The total applies a sign based on the type.
 */
package com.telvavan.scoopapi.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ImpactOnBalance implements Parcelable {

    @Expose
    @SerializedName("type")
    public String type;
    @Expose
    @SerializedName("amount")
    public int amount;
    @Expose
    @SerializedName("feeWaiver")
    public FeeWaiver feeWaiver;

    public ImpactOnBalance(@NonNull
                           String type,
                           int amount,
                           @NonNull
                           FeeWaiver feeWaiver) {
        this.type = type;
        this.amount = amount;
        this.feeWaiver = feeWaiver;
    }

    public ImpactOnBalance(Parcel in) {
        type = in.readString();
        amount = in.readInt();
        feeWaiver = in.readParcelable(FeeWaiver.class.getClassLoader());
    }

    public static final Creator<ImpactOnBalance> CREATOR = new Creator<ImpactOnBalance>() {
        @Override
        public ImpactOnBalance createFromParcel(Parcel in) {
            return new ImpactOnBalance(in);
        }

        @Override
        public ImpactOnBalance[] newArray(int size) {
            return new ImpactOnBalance[size];
        }
    };

    /**
     * @return total fee waiver-adjusted impact on the balance in cents.
     * Impacts whose fee waiver applies are left out.
     */
    public static int getWaivedTotalImpactCents(List<ImpactOnBalance> impactOnBalanceList) {
        // Example: credit 500, debit 200 with no waiver, and debit 300 whose waiver applies gives
        // 500 - 200 = 300. An empty list gives 0.
        int waivedTotalAmountCents = 0;
        for (ImpactOnBalance impactOnBalance: impactOnBalanceList) {
            // The type is resolved on each call. An unknown type string becomes none and falls to
            // the adding branch, the same as a credit.
            if (impactOnBalance.getImpactOnBalanceType() == ImpactType.debit &&
                    !impactOnBalance.getWaiverApplies()) {
                waivedTotalAmountCents -= impactOnBalance.getImpactOnBalanceCents();
            } else if(!impactOnBalance.getWaiverApplies()) {
                waivedTotalAmountCents += impactOnBalance.getImpactOnBalanceCents();
            }
        }
        return waivedTotalAmountCents;
    }

    public String getFeeWaiverDetails() {
        try {
            // A null feeWaiver throws a NullPointerException, which is caught to return "". A
            // waiver whose details are null returns null.
            return feeWaiver.details;
        } catch (NullPointerException npe) {
            return "";
        }
    }

    public String getFeeWaiverTitle() {
        try {
            return feeWaiver.title;
        } catch (NullPointerException npe) {
            return "";
        }
    }

    /**
     * This is the amount added to or deducted from the balance, in cents.
     */
    public int getImpactOnBalanceCents() {
        return this.amount;
    }

    public ImpactType getImpactOnBalanceType() {
        // Matches the constant name exactly and case-sensitively; null or unknown strings give
        // none.
        return ImpactType.getType(this.type);
    }

    /**
     * Returns full impact amount if fee waiver doesn't apply, else returns zero
     */
    public int getWaivedImpactCents() {
        if (getWaiverApplies()) {
            return 0;
        } else {
            return getImpactOnBalanceCents();
        }
    }

    public boolean getWaiverApplies() {
        // Boolean.TRUE.equals treats a null applies flag as not applying.
        return this.feeWaiver != null && Boolean.TRUE.equals(this.feeWaiver.applies);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
        dest.writeInt(amount);
        // writeParcelable also handles a null waiver, which readParcelable in the Parcel
        // constructor restores as null.
        dest.writeParcelable(feeWaiver, flags);
    }

    public static class FeeWaiver implements Parcelable {
        @Expose
        @SerializedName("applies")
        public Boolean applies;
        @Expose
        @SerializedName("title")
        public String title;
        @Expose
        @SerializedName("details")
        public String details;

        public FeeWaiver(Boolean applies,
                         String title,
                         String details) {
            this.applies = applies;
            this.title = title;
            this.details = details;
        }

        public FeeWaiver(Parcel in) {
            byte tmpApplies = in.readByte();
            // Byte 0 restores null, 1 restores true, and any other value restores false.
            applies = tmpApplies == 0 ? null : tmpApplies == 1;
            title = in.readString();
            details = in.readString();
        }

        public static final Creator<FeeWaiver> CREATOR = new Creator<FeeWaiver>() {
            @Override
            public FeeWaiver createFromParcel(Parcel in) {
                return new FeeWaiver(in);
            }

            @Override
            public FeeWaiver[] newArray(int size) {
                return new FeeWaiver[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three-state encoding so a null applies survives the Parcel: null is 0, true is 1 and
            // false is 2.
            dest.writeByte((byte) (applies == null ? 0 : applies ? 1 : 2));
            dest.writeString(title);
            dest.writeString(details);
        }
    }

    public enum ImpactType {
        credit,
        debit,
        none;

        public static ImpactType getType(String type) {
            // Compares each constant's name with the given string, so "Debit" would not match and
            // would give none.
            for(ImpactType thisType : ImpactType.values()) {
                if (thisType.toString().equals(type)) {
                    return thisType;
                }
            }

            return none;
        }
    }
}
