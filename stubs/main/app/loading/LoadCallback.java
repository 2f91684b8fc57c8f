// Stand-in name for emoji2's metadata-loader callback as app.brabevik.TaskRunner names it: the
// same callback as loading.LoadCallback.
package app.loading;

public abstract class LoadCallback extends loading.LoadCallback {
}
