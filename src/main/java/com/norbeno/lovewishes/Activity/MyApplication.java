/*
 * Application subclass with no added behaviour; framework defaults apply.
 */
package com.norbeno.lovewishes.Activity;

import android.app.Application;

public class MyApplication extends Application {
}
