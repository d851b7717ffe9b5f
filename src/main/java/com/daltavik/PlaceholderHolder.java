/*
 * An empty final class with no fields, methods or behavior.
 */
package com.daltavik;

public final class PlaceholderHolder {}
