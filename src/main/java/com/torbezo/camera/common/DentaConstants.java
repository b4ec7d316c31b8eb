/*
 * Declares a public class that has no fields, constructors or methods.
 */
package com.torbezo.camera.common;

public class DentaConstants {
}
