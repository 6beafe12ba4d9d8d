/*
 * Stand-in for the outside share and sign-in service's error (a refused sign-in).
 */
package com.neusoft.education.views.settings;

public class AuthError extends Exception {
}
