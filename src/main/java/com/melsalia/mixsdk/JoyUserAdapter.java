/*
 * Abstract base that leaves every IUser method to its subclasses.
 */
package com.melsalia.mixsdk;

import com.melsalia.mixsdk.listener.IUser;

public abstract class JoyUserAdapter implements IUser {

}
