/*
 * Listener interface through which a gesture recognizer reports its state changes.
 */
package it.sephiroth.android.library.uigestures;

public interface OnGestureRecognizerStateChangeListener {
	void onStateChanged( final UIGestureRecognizer recognizer );
}
