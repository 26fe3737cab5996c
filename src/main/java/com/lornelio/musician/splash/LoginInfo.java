/*
 * An empty class with no fields or methods of its own.
 */
package com.lornelio.musician.splash;

public class LoginInfo {

}
