// Stand-in for UIGestureRecognizer of the uigestures library (not served by any registry): only
// the type that OnGestureRecognizerStateChangeListener names.
package it.sephiroth.android.library.uigestures;

public abstract class UIGestureRecognizer {
}
