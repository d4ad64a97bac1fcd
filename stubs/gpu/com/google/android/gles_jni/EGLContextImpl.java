/*
 * Stands in for the device's GPU (a device is not rebuilt), on the test class path only, ahead of
 * android-all: an EGL context that holds nothing, so that EGL10's constants can be built without
 * the native OpenGL ES library.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
	public EGLContextImpl(long context) {
	}

	@Override
	public GL getGL() {
		return null;
	}
}
