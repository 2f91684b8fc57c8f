/*
 * Base Parcelable for saved state that carries a parent's state and writes it into a Parcel. A
 * state built from EMPTY_STATE stores null and writes null, and the reading constructor turns a
 * read null back into EMPTY_STATE, so restored objects always hold a non-null superState.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget.StateCreator;

public abstract class AbsSavedState implements Parcelable {

    public static final EmptyState EMPTY_STATE = new EmptyState();
    public static final Parcelable.Creator<AbsSavedState> CREATOR = new StateCreator(6);
    public final Parcelable superState;

    public AbsSavedState() {
        this.superState = null;
    }

    public AbsSavedState(final Parcelable parcelable) {
        if (parcelable == null) {
            throw new IllegalArgumentException("superState must not be null");
        }
        // Passing EMPTY_STATE stores null, so writeToParcel puts a null parcelable in its place.
        this.superState = parcelable == EMPTY_STATE ? null : parcelable;
    }

    public AbsSavedState(final Parcel in, final ClassLoader loader) {
        Parcelable superState = in.readParcelable(loader);
        if (superState == null) {
            superState = AbsSavedState.EMPTY_STATE;
        }
        this.superState = superState;
    }

    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(superState, flags);
    }
}
