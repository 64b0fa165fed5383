/*
 * Declares an empty class with no fields or methods in this package.
 */
package com.zalratec.qmzs.free.ttad;

public class TTAdManagerHolder {
}
