// Stand-in for the saved-state creators that the view library copies share (one class chosen by
// kind; kind 6 is app.parcel.AbsSavedState's, androidx customview's AbsSavedState.CREATOR): a
// saved state read back must have no parent state, and then stands for the empty state.
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbsSavedState;

public final class StateCreator implements Parcelable.ClassLoaderCreator<AbsSavedState> {
    /**
     * The kind is ignored, so every instance reads back as AbsSavedState's creator, whatever kind
     * it was made with.
     */
    public StateCreator(int kind) {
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
