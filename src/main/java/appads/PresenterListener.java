/*
 * Empty interface whose instances are passed to the SurfacePresenter constructor.
 */
package appads;

public interface PresenterListener {
}
