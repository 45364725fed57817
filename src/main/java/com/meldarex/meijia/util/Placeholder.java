/*
 * Declares an empty public class with no fields or methods.
 */
package com.meldarex.meijia.util;

public class Placeholder {
}
