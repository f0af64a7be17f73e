// Stand-in for the library's parcel creator under its short name, as AbsSavedState.CREATOR: a
// null parent state reads back as EMPTY_STATE, any other is an error.
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.state.AbsSavedState;

public final class StateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    public final int type;

    public StateCreator(int type) {
        this.type = type;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in, ClassLoader loader) {
        if (in.readParcelable(loader) != null) {
            throw new IllegalStateException("superState must be null");
        }
        return AbsSavedState.EMPTY_STATE;
    }

    @Override
    public AbsSavedState createFromParcel(Parcel in) {
        return createFromParcel(in, null);
    }

    @Override
    public AbsSavedState[] newArray(int size) {
        return new AbsSavedState[size];
    }
}
