/*
 * Rebuilds GoogleSignInOptionsExtensionParcelable from a parcel. A field-by-field loop fills two
 * ints and a Bundle, which go to the constructor in that order. Fields not present keep 0, 0 and
 * null.
 */
package app.signin;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class OptionsExtensionCreator implements Parcelable.Creator<GoogleSignInOptionsExtensionParcelable> {
    @Override
    public final GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel parcel) {
        // The value from E bounds the loop below, which runs while the parcel position is under
        // it.
        int end = SafeParcelReader.E(parcel);
        int field2 = 0;
        Bundle bundle = null;
        int field1 = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.y(parcel);
            int fieldId = SafeParcelReader.u(header);
            // The value u returns for each header picks the slot: 1 and 2 fill the ints and 3 the
            // Bundle. Any other id goes to D, so fields may come in any order. A repeated id keeps
            // its last value.
            if (fieldId == 1) {
                field1 = SafeParcelReader.A(parcel, header);
            } else if (fieldId == 2) {
                field2 = SafeParcelReader.A(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.D(parcel, header);
            } else {
                bundle = SafeParcelReader.f(parcel, header);
            }
        }
        SafeParcelReader.t(parcel, end);
        return new GoogleSignInOptionsExtensionParcelable(field1, field2, bundle);
    }

    @Override
    public final GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        return new GoogleSignInOptionsExtensionParcelable[size];
    }
}
