/*
 * Base for saved view state that chains the parent's state through a Parcel, using the EMPTY_STATE
 * sentinel in memory where the Parcel itself holds null.
 */
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.emoji2.text.v_2;

import parcel.StateCreator;

public abstract class AbsSavedState implements Parcelable {
    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new StateCreator(12);
    public final Parcelable mSuperState;

    public AbsSavedState() {
        mSuperState = null;
    }

    public AbsSavedState(Parcel in, ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        // A null read from the parcel becomes EMPTY_STATE, so a restored state never holds a null
        // parent.
        mSuperState = superState != null ? superState : EMPTY_STATE;
    }

    public AbsSavedState(Parcelable superState) {
        // A null parent is rejected with an exception; callers with no parent pass EMPTY_STATE.
        if (superState == null) {
            v_2.v("superState must not be null");
            throw null;
        }

        // EMPTY_STATE is kept as null, so writeToParcel writes null and reading it back gives
        // EMPTY_STATE again.
        if (superState == EMPTY_STATE) {
            superState = null;
        }
        mSuperState = superState;
    }

    public final int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mSuperState, flags);
    }
}
