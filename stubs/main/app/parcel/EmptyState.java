// Stand-in for the view library's empty saved state (androidx customview's AbsSavedState.EMPTY_STATE,
// an anonymous subclass there): the state with no parent, which app.parcel.AbsSavedState shares.
package app.parcel;

public final class EmptyState extends AbsSavedState {
}
