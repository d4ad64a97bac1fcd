/*
 * Stands in for the device's GPU (a device is not rebuilt), on the test class path only, ahead of
 * android-all: an EGL that answers every call plainly and offers no configuration, so libGDX finds
 * no OpenGL ES 2.0 and takes its OpenGL ES 1.x path with the GL10 it is handed.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * Each method returns a fixed answer and ignores its arguments, except that the two config queries
 * write zero into count[0].
 */
public class EGLImpl implements EGL10 {
	@Override
	public boolean eglChooseConfig(EGLDisplay display, int[] attribs, EGLConfig[] configs, int size, int[] count) {
		// Real EGL on a device fills configs with the matching ones and sets their count.
		count[0] = 0;
		return true;
	}

	@Override
	public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) {
		return true;
	}

	@Override
	public EGLContext eglCreateContext(EGLDisplay display, EGLConfig config, EGLContext share, int[] attribs) {
		return EGL_NO_CONTEXT;
	}

	@Override
	public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig config, int[] attribs) {
		return EGL_NO_SURFACE;
	}

	@Override
	public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig config, Object pixmap, int[] attribs) {
		return EGL_NO_SURFACE;
	}

	@Override
	public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig config, Object window, int[] attribs) {
		return EGL_NO_SURFACE;
	}

	@Override
	public boolean eglDestroyContext(EGLDisplay display, EGLContext context) {
		return true;
	}

	@Override
	public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	@Override
	public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig config, int attribute, int[] value) {
		return false;
	}

	@Override
	public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] count) {
		count[0] = 0;
		return true;
	}

	@Override
	public EGLContext eglGetCurrentContext() {
		return EGL_NO_CONTEXT;
	}

	@Override
	public EGLDisplay eglGetCurrentDisplay() {
		return EGL_NO_DISPLAY;
	}

	@Override
	public EGLSurface eglGetCurrentSurface(int readdraw) {
		return EGL_NO_SURFACE;
	}

	@Override
	public EGLDisplay eglGetDisplay(Object nativeDisplay) {
		// Real EGL returns the device's default display here.
		return EGL_NO_DISPLAY;
	}

	@Override
	public int eglGetError() {
		return EGL_SUCCESS;
	}

	@Override
	public boolean eglInitialize(EGLDisplay display, int[] version) {
		return true;
	}

	@Override
	public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
		return true;
	}

	@Override
	public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) {
		return false;
	}

	@Override
	public String eglQueryString(EGLDisplay display, int name) {
		return "";
	}

	@Override
	public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
		return false;
	}

	@Override
	public boolean eglReleaseThread() {
		return true;
	}

	@Override
	public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) {
		return true;
	}

	@Override
	public boolean eglTerminate(EGLDisplay display) {
		return true;
	}

	@Override
	public boolean eglWaitGL() {
		return true;
	}

	@Override
	public boolean eglWaitNative(int engine, Object bindTarget) {
		return true;
	}
}
