/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.neusoft.education;

public final class AppConstants {
}
